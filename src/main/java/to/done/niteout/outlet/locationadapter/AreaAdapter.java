/*
 * Shows a list of SolrArea items in a spinner, using each item's toString() as its label. getView
 * draws the closed row with a tinted area icon on the left and a down arrow on the right, over a
 * transparent background. getDropDownView draws the plain rows of the open list, with row 0 in its
 * own fixed colour. Both inflate spnr_dropdown through the helper's inflater and keep a
 * ChildViewHolder as the view tag for reuse. The count and the items come only from the areas list
 * passed to the constructor.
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

import to.done.lib.database.entities.areas.SolrArea;
import to.done.lib.ui.FontTextView;
import to.done.niteout.R;

public class AreaAdapter extends ArrayAdapter<SolrArea> {
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private final Context context;
    private List<SolrArea> areas;
    private Drawable drawableRight, drawableLeft;

    /**
     * The superclass gets no items. areas is stored by reference and is the only source for
     * getCount and getItem, so an index outside it throws from the list.
     */
    public AreaAdapter(Context context, int resource, List<SolrArea> areas) {
        super(context, resource);
        this.context = context;
        this.areas = areas;
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public SolrArea getItem(int i) {
        return areas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list is reordered.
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
            // Both icons are loaded and tinted only on the inflating branch: the arrow with
            // primaryText and the area icon with color_secondary. Recycled views reuse the
            // drawables held by these fields from the latest inflation.
            drawableRight = context.getResources().getDrawable(R.drawable.ic_arrow_down);
            drawableLeft = context.getResources().getDrawable(R.drawable.ic_area);
            drawableRight.setColorFilter(context.getResources().getColor(R.color.primaryText), PorterDuff.Mode.MULTIPLY);
            drawableLeft.setColorFilter(context.getResources().getColor(R.color.color_secondary), PorterDuff.Mode.MULTIPLY);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // This is reapplied on every call, along with the text colour and icons, so a recycled
        // view never keeps settings from an earlier use.
        convertView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        // A null element in areas makes this toString() call throw NullPointerException.
        holder.txt_name.setText(getItem(i).toString());
        holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);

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

        // The open list shows only text. No background or compound drawables are set here, unlike
        // getView.
        holder.txt_name.setText(getItem(position).toString());

        // Row 0 is drawn in a fixed literal colour and every other row in primaryText. The reset
        // in the else branch is needed because a recycled view may have last shown row 0.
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
