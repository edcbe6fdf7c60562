/*
 * Shows a list of Outlet items in a spinner, labelled by each outlet's getName(). It also accepts
 * a drop-down theme, as a ThemedSpinnerAdapter. getView draws the closed row over the spn_bg
 * colour, with a tinted store icon on the left and a down arrow on the right. getDropDownView
 * draws text-only rows, with row 0 in its own fixed colour. Both inflate spnr_dropdown through
 * mDropDownHelper and keep a ChildViewHolder as the view tag. The count and the items come only
 * from the outlets list given to the constructor.
 */
package to.done.niteout.outlet.locationadapter;

import android.content.Context;
import android.content.res.Resources;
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

import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.ui.FontTextView;
import to.done.niteout.R;

public class OutletArrayAdapter extends ArrayAdapter<Outlet> {
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private final Context context;
    private List<Outlet> outlets;
    private Drawable drawableRight, drawableLeft;

    /**
     * Only the context and layout id reach ArrayAdapter, which therefore holds no items. outlets
     * is kept by reference and is the only source for getCount and getItem, so an out-of-range
     * index throws from that list.
     */
    public OutletArrayAdapter(Context context, int resource, List<Outlet> outlets) {
        super(context, resource);
        this.context = context;
        this.outlets = outlets;
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override
    public int getCount() {
        return outlets.size();
    }

    @Override
    public Outlet getItem(int i) {
        return outlets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when outlets are reordered.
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
            // The drawables are loaded and tinted only on inflation: the arrow with primaryText
            // and the store icon with color_secondary. Recycled rows reuse the drawables held by
            // these fields from the latest inflation.
            drawableRight = context.getResources().getDrawable(R.drawable.ic_arrow_down);
            drawableLeft = context.getResources().getDrawable(R.drawable.ic_store);
            drawableRight.setColorFilter(context.getResources().getColor(R.color.primaryText), PorterDuff.Mode.MULTIPLY);
            drawableLeft.setColorFilter(context.getResources().getColor(R.color.color_secondary), PorterDuff.Mode.MULTIPLY);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Every call resets the background, text colour and icons, since a recycled view may carry
        // settings from an earlier position.
        convertView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.spn_bg)));
        // The label is getName(), so a null Outlet element throws NullPointerException here.
        holder.txt_name.setText(getItem(i).getName());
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

        holder.txt_name.setText(getItem(position).getName());

        // Row 0 gets a fixed literal colour and other rows get primaryText. The else branch is
        // needed so that a recycled view that last showed row 0 does not keep that colour.
        if (position == 0) {
            holder.txt_name.setTextColor(Color.parseColor("#C3C3C3"));
        } else {
            holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        }


        return convertView;
    }

    /**
     * The theme is stored in the helper, whose inflater then styles rows inflated from now on in
     * both getView and getDropDownView. Rows already inflated keep their old styling while they
     * are recycled.
     */
    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        mDropDownHelper.setDropDownViewTheme(theme);
    }

    /**
     * This returns the theme last given to setDropDownViewTheme, or null if none has been set.
     */
    @Override
    public Resources.Theme getDropDownViewTheme() {
        return mDropDownHelper.getDropDownViewTheme();
    }

    static class ChildViewHolder {
        @Bind(R.id.addressText)
        FontTextView txt_name;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
