/*
 * Adapts a list of FormatedDate values to a spinner, showing each value's display date both in the
 * closed spinner and in its dropdown. Both views inflate the same row layout through a themed
 * dropdown helper and reuse a holder kept in the view's tag. The closed view adds a down-arrow
 * icon tinted with the primary text colour; dropdown rows get that colour as text and no icon.
 */
package to.done.niteout.personaldetails;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ThemedSpinnerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import to.done.lib.ui.FontTextView;
import to.done.lib.utils.FormatedDate;
import to.done.niteout.R;

public class DateAdapter extends ArrayAdapter<FormatedDate> {

    private final Context context;
    private List<FormatedDate> formatedDates;
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private Drawable drawableRight;

    public DateAdapter(Context context, int textViewResourceId , List<FormatedDate> formatedDates ) {
        // Only the context and the row id go to ArrayAdapter, so its own list stays empty.
        // getCount and getItem are overridden to read formatedDates, and the adapter's add or
        // clear would not reach that list.
        super(context,  textViewResourceId);
        this.context = context;
        this.formatedDates = formatedDates;
        this.mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);

    }

    @Override
    public int getCount() {
        return formatedDates.size();
    }

    @Override
    public FormatedDate getItem(int i) {
        return formatedDates.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;

        if (view == null) {
            view = mDropDownHelper.getDropDownViewInflater().inflate(R.layout.spnr_dropdown, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
            //Configure icon. It is being added here so that it is applied only to currently selected text.
            drawableRight = context.getResources().getDrawable(R.drawable.ic_arrow_down);
            drawableRight.setColorFilter(context.getResources().getColor(R.color.primaryText), PorterDuff.Mode.MULTIPLY);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        holder.txt_name.setText(getItem(i).getDisplayDate());
        holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mDropDownHelper.getDropDownViewInflater().inflate(R.layout.spnr_dropdown, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.txt_name.setText(getItem(position).getDisplayDate());
        // Dropdown rows get the primary text colour but no arrow icon.
        holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        return convertView;
    }

    static class ChildViewHolder {
        @Bind(R.id.addressText)
        FontTextView txt_name;

        public ChildViewHolder(View  view) {
            ButterKnife.bind(this,view);
        }

    }

}
