/*
 * Binds a list of Subarea items to a spinner, drawing the closed view and the drop-down rows from
 * the same spnr_dropdown layout, each with a ChildViewHolder kept as the view's tag. The list
 * passed in answers getCount and getItem directly, and the arrow drawable is built when a closed
 * view is first inflated with enable set.
 */
package to.done.niteout.personaldetails;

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

import to.done.lib.database.entities.areas.Subarea;
import to.done.lib.ui.FontTextView;
import to.done.niteout.R;

/**
 * Spinner adapter over Subarea items, labelled by name. The closed view shows a down arrow only
 * when the user may choose.
 */
public class SubareaAdapter extends ArrayAdapter<Subarea> {
    /**
     * This adapter sets no drop-down theme on the helper, so getDropDownViewInflater returns the
     * inflater of the adapter's context.
     */
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private final Context context;
    /**
     * The adapter keeps this reference rather than a copy, so changes to the caller's list show
     * after the next data-set refresh.
     */
    private List<Subarea> subareas;
    private boolean enable;
    /**
     * Shared by every closed view; it is set only while inflating with enable true and otherwise
     * stays null, which leaves the closed view without an arrow.
     */
    private Drawable drawableRight;

    public SubareaAdapter(Context context, int resource, List<Subarea> subareas, boolean enable) {
        super(context, resource);
        this.context = context;
        this.subareas = subareas;
        this.enable = enable;
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override
    public int getCount() {
        return subareas.size();
    }

    @Override
    public Subarea getItem(int i) {
        return subareas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ChildViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = mDropDownHelper.getDropDownViewInflater();
            // With a null parent the root layout params from the XML are not applied.
            convertView = inflater.inflate(R.layout.spnr_dropdown, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
            if (enable) {
                drawableRight = context.getResources().getDrawable(R.drawable.ic_arrow_down);
                drawableRight.setColorFilter(context.getResources().getColor(R.color.primaryText), PorterDuff.Mode.MULTIPLY);
            }
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Background, label color and icon are applied on every call, recycled view or not, so the
        // closed view always looks the same.
        convertView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        holder.txt_name.setText(getItem(i).getSubareaName());
        holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        // When enable is false drawableRight is null, so this clears the right icon.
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

        holder.txt_name.setText(getItem(position).getSubareaName());

        // Row 0 gets a light gray and every other row primaryText; both branches set a color
        // because a recycled row may carry either one.
        if (position == 0) {
            holder.txt_name.setTextColor(Color.parseColor("#C3C3C3"));
        } else {
            holder.txt_name.setTextColor(context.getResources().getColor(R.color.primaryText));
        }

        return convertView;
    }

    /**
     * Kept as each view's tag so a recycled view finds its label without another lookup; the
     * ButterKnife binder fills txt_name from R.id.addressText and throws if the layout lacks that
     * id.
     */
    static class ChildViewHolder {
        @Bind(R.id.addressText)
        FontTextView txt_name;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
