/*
 * Adapts a list of strings to a spinner. getView draws the closed spinner's row and
 * getDropDownView draws each row of the open list. Both inflate spnr_dropdown through the helper's
 * inflater and keep a ChildViewHolder as the view tag, so a recycled view skips the lookup. The
 * count and the items come from the tags list passed to the constructor, not from ArrayAdapter's
 * own storage. The closed row shows a tinted down arrow on its right, and row 0 of the open list
 * gets its own fixed colour.
 */
package to.done.niteout.outlet.locationadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ThemedSpinnerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import to.done.lib.ui.FontTextView;
import to.done.niteout.R;

public class AddressTag extends ArrayAdapter<String> {
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private final Context context;
    private List<String> tags;
    private Drawable drawableRight;

    /**
     * Only the context and layout id reach the superclass, so it holds no items. tags is kept by
     * reference, so later edits to that list are what getCount and getItem report.
     */
    public AddressTag(Context context, int resource, List<String> tags) {
        super(context, resource);
        this.context = context;
        this.tags = tags;
        // This class never sets a theme on the helper, so its inflater is the one for the context
        // passed in.
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);

    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when it moves in the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ChildViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = mDropDownHelper.getDropDownViewInflater();
            convertView = inflater.inflate(R.layout.spnr_dropdown, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
            // The arrow is loaded and tinted only when a row is inflated. Recycled rows reuse
            // whatever drawable this field holds from the latest inflation.
            drawableRight = context.getResources().getDrawable(R.drawable.ic_arrow_down);
            drawableRight.setColorFilter(context.getResources().getColor(R.color.primaryText), PorterDuff.Mode.MULTIPLY);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The background, colour and drawables are set on every call because a recycled view may
        // still carry settings from another use.
        convertView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        holder.txt_name.setText(getItem(i));
        holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = mDropDownHelper.getDropDownViewInflater();
            convertView = inflater.inflate(R.layout.spnr_dropdown, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.txt_name.setText(getItem(position));

        // Row 0 gets a fixed literal colour. The else branch must reset the colour to primaryText
        // because a recycled view may last have shown row 0.
        if (position == 0) {
            holder.txt_name.setTextColor(Color.parseColor("#C3C3C3"));
        } else {
            holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        }


        return convertView;
    }


    static class ChildViewHolder {
        @Bind(R.id.addressText)
        FontTextView txt_name;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
