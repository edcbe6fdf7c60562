/*
 * Checks AddressAdapter inside a plain Robolectric activity. Rows added through setAddress are
 * rendered, the edit icon starts AddAddressActivity for a result, and a recycled row view is
 * rebound to another address. The adapter is built with an empty list, a true flag and outlet 7,
 * which reappears as the outlet_id extra of the edit intent.
 */
package to.done.niteout.personaldetails;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import to.done.lib.database.entities.user.Address;
import to.done.niteout.R;
import to.done.niteout.activities.AddAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {
    /**
     * Fixes street, landmark, subarea and area so that only the tag, flat, checked state and
     * new-address state differ between rows.
     */
    private static Address address(String tag, String flatNo, boolean checked, boolean newAddress) {
        Address address = new Address();
        address.setTag(tag);
        address.setFlatNo(flatNo);
        address.setStreet("Main Road");
        address.setLandmark("Park");
        address.setSubAreaName("Versova");
        address.setAreaName("Andheri");
        address.setChecked(checked);
        address.setNewAddress(newAddress);
        return address;
    }

    @Test
    public void showsRowsAndOpensOneForEditing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        AddressAdapter adapter = new AddressAdapter(activity, new ArrayList<Address>(), true, 7L);
        adapter.setAddress(address("work place", "Flat 1", true, false));
        adapter.setAddress(address(null, "Flat 2", false, true));
        list.setAdapter(adapter);

        View first = adapter.getView(0, null, list);
        // The tag is shown in title case: "work place" becomes "Work Place".
        assertEquals("Work Place", ((TextView) first.findViewById(R.id.tv_tag)).getText().toString());
        // The address line joins flat, street, landmark, subarea and area with commas.
        assertEquals("Flat 1, Main Road, Park, Versova, Andheri",
                ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(((CheckBox) first.findViewById(R.id.address_item_checkbox)).isChecked());
        // The edit icon is visible for an address with newAddress false.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_edit).getVisibility());

        first.findViewById(R.id.img_edit).performClick();
        // Request code 1 with no is_new_address extra marks this as an edit of a stored address.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, edit.requestCode);
        assertEquals(AddAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(7L, edit.intent.getLongExtra("outlet_id", 0));
        assertFalse(edit.intent.hasExtra("is_new_address"));
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // Opening the screen from that intent fills in the building field, which shows that the
        // intent carries the address.
        AddAddressActivity editing = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
        assertEquals("Flat 1", ((EditText) editing.findViewById(R.id.edt_address_1)).getText().toString());

        // Passing the first row as convertView checks that every field is rebound: a null tag
        // shows Home, the checkbox is cleared and the edit icon becomes invisible.
        View reused = adapter.getView(1, first, list);
        assertEquals("Home", ((TextView) reused.findViewById(R.id.tv_tag)).getText().toString());
        assertFalse(((CheckBox) reused.findViewById(R.id.address_item_checkbox)).isChecked());
        assertEquals(View.INVISIBLE, reused.findViewById(R.id.img_edit).getVisibility());
        // Clicking the invisible icon still starts the screen, this time flagged as a new address.
        reused.findViewById(R.id.img_edit).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("is_new_address", false));

        // Clearing the adapter empties the list that uses it.
        adapter.clear();
        assertEquals(0, list.getCount());
    }
}
