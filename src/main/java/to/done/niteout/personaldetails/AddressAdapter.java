/*
 * Feeds a list of saved addresses into a list view, one row per Address, showing its tag, its
 * built address text and a checkbox that mirrors its checked flag. Rows reuse a ViewHolder kept in
 * the view's tag. The edit icon, visible on checked rows, opens AddAddressActivity with the
 * address and outlet id, using request code 1. The list passed in is stored as given, so
 * setAddress and clear also change the caller's list.
 */
package to.done.niteout.personaldetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import to.done.lib.database.entities.user.Address;
import to.done.lib.ui.FontTextView;
import to.done.lib.utils.Toolbox;
import to.done.lib.utils.WordUtils;
import to.done.niteout.R;
import to.done.niteout.activities.AddAddressActivity;

public class AddressAdapter extends BaseAdapter {
    private static final String TAG = AddressAdapter.class.getSimpleName();

    private final LayoutInflater inflater;
    private final Activity context;
    private final List<Address> addresses;
    private final boolean showAreaSubarea;
    private final long outletId;

    public AddressAdapter(Activity context, List<Address> addresses, boolean showAreaSubarea, long outletId) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
        this.showAreaSubarea = showAreaSubarea;
        this.outletId = outletId;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Address getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Addresses without a stored id report 0, so several rows can share id 0.
        return addresses.get(i).getId() == null ? 0 : addresses.get(i).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final Address address = addresses.get(position);

        ViewHolder holder;
        if (view == null) {
            // The holder is stored in the new view's tag so a recycled view can skip the lookups
            // on later calls.
            view = inflater.inflate(R.layout.address_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Toolbox.LOG(TAG, "--------" + address.isChecked());
        // Both branches set the checkbox and the edit icon, because a recycled row would otherwise
        // keep the previous address's state.
        if (address.isChecked()) {
            holder.checkbox.setChecked(true);
            holder.imgEdit.setVisibility(View.VISIBLE);
        }  else {
            holder.checkbox.setChecked(false);
            holder.imgEdit.setVisibility(View.INVISIBLE);
        }

        // The checkbox ignores touches, so its state changes only through the Address's checked
        // flag on the next getView.
        holder.checkbox.setClickable(false);
        //Tag associate to view can be fetch using v.getTag()
        holder.checkbox.setTag(address);

        String tag;
        // A null or empty tag is shown as "Home"; any other tag is case-normalised, so "office"
        // shows as "Office".
        if (address.getTag() != null && address.getTag().length() != 0)
            tag = WordUtils.capitalizeFully(address.getTag());
        else
            tag = "Home";

        holder.tvTag.setText(tag);
        holder.tvAddress.setText(address.buildAddress(showAreaSubarea));

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Uses the same keys AddAddressFragment reads. is_new_address is put only when
                // true, and a missing boolean reads back as false.
                Bundle args = new Bundle();
                args.putSerializable("address", address);
                args.putLong("outlet_id", outletId);

                if (address.isNewAddress()) {
                    args.putBoolean("is_new_address", true);
                }
                Intent addAddessIntent = new Intent(context, AddAddressActivity.class);
                addAddessIntent.putExtras(args);
                context.startActivityForResult(addAddessIntent, 1);
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        return view;
    }

    /**
     * Appends to the list rather than replacing it, then refreshes the view.
     */
    public void setAddress(Address address) {
        addresses.add(address);
        notifyDataSetChanged();
    }

    public void clear() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public List<Address> getAddresses() {

        return addresses;
    }

    static class ViewHolder {
        @Bind(R.id.tv_tag)
        FontTextView tvTag;
        @Bind(R.id.tv_address)
        FontTextView tvAddress;
        @Bind(R.id.img_edit)
        ImageView imgEdit;
        @Bind(R.id.address_item_checkbox)
        CheckBox checkbox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
