/*
 * Shows a form for entering or editing a delivery address tied to an outlet, and saves it to the
 * local database. onAttach takes the DB manager and config flags from the application, and
 * onCreateView binds the widgets. It then reads the outlet id, the new-address flag and any
 * existing Address from the arguments, and fills the subarea and tag spinners. The spinner
 * listeners write the chosen subarea and tag straight into the shared address field, while the
 * text fields are copied in only on save. addAddress runs validateFields, stores the address and
 * finishes the host activity with result code 1.
 */
package to.done.niteout.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import to.done.lib.Constants;
import to.done.lib.database.DBManager;
import to.done.lib.database.entities.areas.Subarea;
import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.database.entities.user.Address;
import to.done.lib.ui.FontEditText;
import to.done.lib.utils.GoogleAnalyticsManager;
import to.done.lib.utils.Toolbox;
import to.done.lib.utils.WordUtils;
import to.done.niteout.DoneApp;
import to.done.niteout.R;
import to.done.niteout.outlet.locationadapter.AddressTag;

public class AddAddressFragment extends Fragment {
    @Bind(R.id.edt_address_1)
    FontEditText edtAddressOne;
    @Bind(R.id.edt_address_2)
    FontEditText edtAddressTwo;
    @Bind(R.id.edt_address_3)
    FontEditText edtAddressThree;
    @Bind(R.id.edt_tag)
    FontEditText edtTag;

    @Bind(R.id.float_edt_address_1)
    TextInputLayout tilAddressOne;
    @Bind(R.id.float_edt_address_2)
    TextInputLayout tilAddressTwo;
    @Bind(R.id.float_edt_address_3)
    TextInputLayout tilAddressThree;
    @Bind(R.id.float_edt_tag)
    TextInputLayout tilAddressTag;

    @Bind(R.id.spn_tag)
    Spinner spnTag;
    @Bind(R.id.spn_out_subarea)
    Spinner spnOutletSubarea;

    /**
     * Read from resources in onAttach. When false, the subarea spinner is hidden and
     * validateFields picks a subarea itself.
     */
    private boolean showAreaSubarea;
    private boolean isNewAddress;
    private long outletId;
    private Context context;
    private DBManager dbManager;
    /**
     * The single Address being edited. It is taken from the arguments or created in onCreateView,
     * then changed by both spinner listeners and by addAddress.
     */
    private Address address;
    private AddressTag spinnerArrayAdapter;
    private ArrayList<String> tagList;
    private SubareaAdapter subareaAdapter;
    private ArrayList<Subarea> subareas;
    private Resources resources;

    Subarea subarea = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        context = activity;
        // Assumes the application object is a DoneApp; the cast throws otherwise.
        dbManager = ((DoneApp) activity.getApplicationContext()).getDbManager();
        resources = activity.getResources();
        showAreaSubarea = resources.getBoolean(R.bool.show_area_subarea);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        ButterKnife.bind(this, view);

        // With no arguments, outletId stays 0, isNewAddress stays false and address stays null,
        // which leads into one of the blank-form branches below.
        Bundle argsBundle = getArguments();

        if (argsBundle != null) {
            outletId = argsBundle.getLong("outlet_id");
            isNewAddress = argsBundle.getBoolean("is_new_address");
            address = (Address) argsBundle.getSerializable("address");
        }

        if(!showAreaSubarea)
            spnOutletSubarea.setVisibility(View.GONE);

        // There are three cases. An existing address prefills the fields and uses its own subarea
        // and tag as the first spinner entries. With outlet location selection off, a blank
        // address gets placeholder first entries. Otherwise the subarea is fixed to the Constants
        // values and its spinner is disabled.
        if (address != null) {
            initializeField();
            populateSubarea(false);
            populateTag(false);
        } else if(!context.getResources().getBoolean(R.bool.show_outlet_location_selection)) {
            address = new Address();

            populateSubarea(true);
            populateTag(true);
        } else {
            address = new Address();
            address.setSubAreaName(Constants.SUBAREA_NAME_VAL);
            address.setSubareaId(Constants.SUBAREA_ID_VAL);
            address.setAreaId(Constants.AREA_ID_VAL);

            populateSubarea(false);
            populateTag(false);

            spnOutletSubarea.setEnabled(false);
            spnTag.setEnabled(true);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalyticsManager.sendScreenView(getActivity(), "Add Address Screen");
    }

    private void initializeField() {
        // getFlatNo, getStreet and getLandmark are trimmed directly, so an address passed in must
        // have all three non-null.
        edtAddressOne.setText(address.getFlatNo().trim());
        edtAddressTwo.setText(address.getStreet().trim());
        edtAddressThree.setText(address.getLandmark().trim());
        // The prompt only titles the dropdown. The visible selection is entry 0, which
        // populateSubarea and populateTag fill from this address.
        spnTag.setPrompt(address.getTag());
        spnOutletSubarea.setPrompt(address.getSubAreaName());
        spnOutletSubarea.setEnabled(false);
        spnTag.setEnabled(true);
    }

    private void populateSubarea(boolean enable) {
        // The returned list is changed below, so it must be an ArrayList that may be modified.
        subareas = (ArrayList<Subarea>) dbManager.getAllSubsForOutlet(outletId);

        // Entry 0 is never a real subarea. It is either a placeholder or a copy of the address's
        // subarea name with no id, which is why the listener skips position 0.
        if (enable) {
            Subarea subarea = new Subarea();
            subarea.setSubareaName("Select locality...");
            subareas.add(0, subarea);
        } else {
            Subarea subarea = new Subarea();
            subarea.setSubareaName(address.getSubAreaName());
            subareas.add(0, subarea);
        }

        spnOutletSubarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is ignored, so choosing the header row leaves the address's earlier
                // subarea in place. For example, picking entry 2 copies the id, area id and name
                // of the second subarea loaded for the outlet.
                if (showAreaSubarea && i > 0) {
                    Subarea subarea = subareaAdapter.getItem(i);

                    address.setSubareaId(subarea.getId());
                    address.setAreaId(subarea.getAreaId());

                    address.setSubAreaName(subarea.getSubareaName());

                    // A failed area lookup only prints the stack trace. The subarea and area ids
                    // are already set, so the address can still be saved without an area name.
                    try {
                        address.setAreaName(dbManager.getAreaById(subarea.getAreaId()).getAreaName());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        subareaAdapter = new SubareaAdapter(context, R.layout.spnr_dropdown, subareas, enable);

        spnOutletSubarea.setAdapter(subareaAdapter);
    }

    private void populateTag(boolean enable) {

        // Spinner Drop down elements
        tagList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.spn_tag)));

        // Position 0 holds the address's own tag when it has one. Otherwise it holds the "Select
        // Tag..." placeholder, which validateFields rejects.
        if (address.getTag() != null){

            tagList.add(0, address.getTag());
        } else {

            tagList.add(0, "Select Tag...");
        }

        spnTag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Unlike the subarea listener, this also writes position 0, so the placeholder
                // text itself can end up as the address's tag.
                String tag = spinnerArrayAdapter.getItem(position);
                address.setTag(tag);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerArrayAdapter = new AddressTag(context, R.layout.spnr_dropdown, tagList);
        spnTag.setAdapter(spinnerArrayAdapter);
    }

    @OnClick(R.id.tv_add_address)
    public void addAddress() {
        // If validation fails, the address is left unchanged, apart from the subarea that
        // validateFields may fill in.
        if (validateFields()) {
            address.setFlatNo(WordUtils.capitalizeFully(edtAddressOne.getText().toString().trim()));
            address.setStreet(WordUtils.capitalizeFully(edtAddressTwo.getText().toString().trim()));
            address.setLandmark(WordUtils.capitalizeFully(edtAddressThree.getText().toString().trim()));

            // An "Other" tag gets the free-text tag appended, so "Other" with "gym" becomes
            // "Other(gym)". Any other tag is case-normalised, so "HOME" becomes "Home".
            if (address.getTag().equals("Other")) {
                address.setTag(address.getTag() + "(" + edtTag.getText().toString().trim() + ")");
            } else
                address.setTag(WordUtils.capitalizeFully(address.getTag()));

            // A new address gets id 0 plus the outlet's city and state ids before insertion.
            // Otherwise the id the address already carries is kept.
            if (isNewAddress) {
                // The outlet is used without a null check, so outletId must name a stored outlet
                // whenever isNewAddress is set.
                Outlet outlet = dbManager.getOutlet(outletId);
                address.setId(0L);

                address.setNewAddress(isNewAddress);
                address.setCityId(outlet.getCityId());
                address.setStateId(outlet.getStateId());
            }

            address.setUserId(address.getUserId());

            // A failed insert is logged and shown, and the screen stays open.
            try {
                dbManager.insertAddress(address);
            } catch (SQLException e) {
                e.printStackTrace();
                Toolbox.showMessageBar(context, null, "Could not save address", 4, 1);
                return;
            }

            Intent result = new Intent();
            // The result intent carries no extras; the caller only receives the code 1.
            getActivity().setResult(1, result);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.top_to_bottom_exit, R.anim.no_exit);
        }
    }

    private boolean validateFields() {
        // Checks stop at the first failing rule, in this order: subarea, building, street,
        // landmark, tag, then the free text for "Other". Each later branch clears the error text
        // of the fields before it.
        boolean isCorrect = true;

        // When the subarea picker is hidden, the outlet's first subarea (position 1 of the subarea
        // list) is copied into the address, and the other fields are still checked.
        if (address.getSubareaId() == null && !showAreaSubarea && subareas.size() > 1) {
            Subarea subarea = subareas.get(1);

            address.setSubAreaName(subarea.getSubareaName());
            address.setSubareaId(subarea.getId());
            address.setAreaId(subarea.getAreaId());
        }
        if (address.getSubareaId() == null) {
            Toolbox.showMessageBar(context, null, "Please select subarea", 4, 1);
            isCorrect = false;
        } else if (edtAddressOne.getText().toString().trim().isEmpty()) {
            tilAddressOne.setError("Please enter building name/wing etc");
            isCorrect = false;
        } else if (edtAddressTwo.getText().toString().trim().isEmpty()) {
            tilAddressOne.setError("");
            tilAddressTwo.setError("Please enter street");
            isCorrect = false;
        } else if (edtAddressThree.getText().toString().trim().isEmpty()) {
            tilAddressOne.setError("");
            tilAddressTwo.setError("");
            tilAddressThree.setError("Please enter landmark");
            isCorrect = false;
        } else if (address.getTag() == null || address.getTag().equals("Select Tag...")) {
            tilAddressOne.setError("");
            tilAddressTwo.setError("");
            tilAddressThree.setError("");
            Toolbox.showMessageBar(context, null, "Please add tag", 4, 1);
            isCorrect = false;
        } else if (address.getTag().equals("Other")) {
            tilAddressOne.setError("");
            tilAddressTwo.setError("");
            tilAddressThree.setError("");
            ((TextView) spnTag.getSelectedView()).setError("");

            // The custom tag text is checked only here, and only when the spinner value is exactly
            // "Other".
            if (edtTag.getText().toString().trim().isEmpty()) {
                tilAddressTag.setError("Please specify tag");
                isCorrect = false;
            }
        }
        return isCorrect;
    }
}
