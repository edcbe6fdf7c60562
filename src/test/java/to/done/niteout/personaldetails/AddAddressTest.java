/*
 * Drives the add-address screen under Robolectric against the app's own database. A setup step
 * seeds one outlet, one area and three subareas. Each test then opens AddAddressActivity with
 * intent extras, picks spinner entries, types the three address lines and taps the add button
 * through small helpers. Outcomes are read back from whether the activity finishes and its result
 * code, from error text on the input layouts or the last message bar, and from a raw query of the
 * address table. The helpers idle the main looper after each selection and click, so posted UI
 * work runs before the assertions.
 */
package to.done.niteout.personaldetails;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import to.done.lib.database.DBManager;
import to.done.lib.database.entities.user.Address;
import to.done.niteout.DoneApp;
import to.done.niteout.R;
import to.done.niteout.activities.AddAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {
    /**
     * Shared by setup and the tests; the DAO counts and reads back the rows that the screen saves.
     */
    private DBManager dbManager;
    private RuntimeExceptionDao<Address, Long> addresses;

    @Before
    public void putOutletAreaAndSubareas() {
        // Uses the database held by the application instance, so rows inserted here are the same
        // ones the activity reads.
        dbManager = ((DoneApp) RuntimeEnvironment.getApplication()).getDbManager();
        addresses = dbManager.getRuntimeExceptionDao(Address.class);
        SQLiteDatabase db = dbManager.getWritableDatabase();
        // Outlet 7 is the one every test passes as outlet_id; its city 3 and state 2 reappear in
        // the saved row in addsNewAddress.
        db.execSQL("INSERT INTO outlet (id, name, city_id, state_id) VALUES (?, ?, ?, ?)", new Object[]{7, "Bar", 3, 2});
        db.execSQL("INSERT INTO area (id, area_name) VALUES (?, ?)", new Object[]{5, "Andheri"});
        String subarea = "INSERT INTO subarea (id, subarea_name, area_id, outlet_id) VALUES (?, ?, ?, ?)";
        db.execSQL(subarea, new Object[]{11, "Lokhandwala", 5, 7});
        db.execSQL(subarea, new Object[]{12, "Versova", 5, 7});
        // Subareas 11 and 12 belong to outlet 7 and 13 belongs to outlet 8, so outlet 7's locality
        // spinner is expected to hold two subareas plus a prompt (count 3).
        db.execSQL(subarea, new Object[]{13, "Elsewhere", 5, 8});
    }

    /**
     * Binds the intent to AddAddressActivity and runs it through its full setup lifecycle before
     * returning it.
     */
    private AddAddressActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
    }

    private static void select(AddAddressActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Spinner selection callbacks arrive through the main looper, so idling it lets the
        // selection take effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(AddAddressActivity activity, String building, String street, String landmark) {
        ((EditText) activity.findViewById(R.id.edt_address_1)).setText(building);
        ((EditText) activity.findViewById(R.id.edt_address_2)).setText(street);
        ((EditText) activity.findViewById(R.id.edt_address_3)).setText(landmark);
    }

    /**
     * Clicks add and drains the looper, so any message bar, error or finish caused by the click is
     * visible to the assertions.
     */
    private static void add(AddAddressActivity activity) {
        activity.findViewById(R.id.tv_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the first row, as strings in the listed column order; tests index into this
     * array, so index 3 is tag and indexes 4 to 6 are subarea id, subarea name and area id.
     */
    private static String[] stored(RuntimeExceptionDao<Address, Long> addresses) throws Exception {
        return addresses.queryRaw("SELECT flat_no, street, landmark, tag, subarea_id, subarea_name, area_id,"
                + " area_name, city_id, state_id, new_address FROM address").getFirstResult();
    }

    @Test
    public void addsNewAddress() throws Exception {
        // Position 0 of the locality spinner is the prompt, so positions 1 and 2 are Lokhandwala
        // and Versova.
        AddAddressActivity activity = open(new Intent().putExtra("outlet_id", 7L).putExtra("is_new_address", true));
        Spinner localities = activity.findViewById(R.id.spn_out_subarea);
        assertEquals(3, localities.getCount());
        assertEquals("Select locality...", ((TextView) localities.getSelectedView()).getText().toString());
        assertEquals("Versova", ((TextView) localities.getAdapter().getDropDownView(2, null, localities)).getText().toString());

        // Picks Versova (id 12) and the tag at position 2, which the saved row shows as Work.
        select(activity, R.id.spn_out_subarea, 2);
        // The building text has outer spaces and mixed case; the saved row shows it trimmed and
        // title-cased, so " flat 4B, sea view " becomes "Flat 4b, Sea View".
        type(activity, " flat 4B, sea view ", "main ROAD", "near the park");
        select(activity, R.id.spn_tag, 2);
        add(activity);

        // A successful add finishes with result code 1 and the top-to-bottom exit transition.
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(R.anim.top_to_bottom_exit, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(1, addresses.countOf());
        // Besides the typed text, the row carries the subarea's area (5, Andheri), the outlet's
        // city 3 and state 2 from setup, and new_address stored as 1.
        assertEquals(List.of("Flat 4b, Sea View", "Main Road", "Near The Park", "Work", "12", "Versova", "5",
                "Andheri", "3", "2", "1"), Arrays.asList(stored(addresses)));
    }

    @Test
    public void editsStoredAddress() throws Exception {
        // Saves an address first so the intent can carry it as an extra and the screen opens in
        // edit mode.
        Address address = new Address();
        address.setFlatNo("Flat 1");
        address.setStreet("Old Street");
        address.setLandmark("Tower");
        address.setTag("Home");
        address.setSubareaId(11L);
        address.setSubAreaName("Lokhandwala");
        address.setAreaId(5L);
        address.setAreaName("Andheri");
        addresses.create(address);

        AddAddressActivity activity = open(new Intent().putExtra("outlet_id", 7L).putExtra("address", address));
        Spinner localities = activity.findViewById(R.id.spn_out_subarea);
        // In edit mode the locality spinner is disabled and preselected to the stored subarea.
        assertFalse(localities.isEnabled());
        assertEquals("Lokhandwala", ((TextView) localities.getSelectedView()).getText().toString());
        assertEquals("Home", ((Spinner) activity.findViewById(R.id.spn_tag)).getSelectedItem());
        assertEquals("Old Street", ((EditText) activity.findViewById(R.id.edt_address_2)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_address_2)).setText("new street");
        add(activity);

        assertEquals(1, shadowOf(activity).getResultCode());
        // The count stays at 1, so editing updates the existing row instead of adding another.
        assertEquals(1, addresses.countOf());
        // Only the first eight columns are compared; the edited street comes back title-cased.
        assertEquals(List.of("Flat 1", "New Street", "Tower", "Home", "11", "Lokhandwala", "5", "Andheri"),
                Arrays.asList(stored(addresses)).subList(0, 8));
    }

    @Test
    public void validatesInOrderBeforeSaving() throws Exception {
        AddAddressActivity activity = open(new Intent().putExtra("outlet_id", 7L).putExtra("is_new_address", true));
        TextInputLayout building = activity.findViewById(R.id.float_edt_address_1);
        TextInputLayout street = activity.findViewById(R.id.float_edt_address_2);
        TextInputLayout landmark = activity.findViewById(R.id.float_edt_address_3);

        // With nothing filled in, the first check to fail is the locality, reported in a message
        // bar and not on a field.
        add(activity);
        assertEquals("Please select subarea", messageBar(activity));

        select(activity, R.id.spn_out_subarea, 1);
        // A single space counts as an empty building line.
        type(activity, " ", "", "");
        add(activity);
        assertEquals("Please enter building name/wing etc", building.getError().toString());

        type(activity, "B", "", "");
        add(activity);
        assertEquals("Please enter street", street.getError().toString());
        // Once the building line passes, its earlier error is cleared, so only the failing field
        // shows an error.
        assertNull(building.getError());

        type(activity, "B", "S", "");
        add(activity);
        assertEquals("Please enter landmark", landmark.getError().toString());

        type(activity, "B", "S", "L");
        add(activity);
        // The tag is checked after all three text fields.
        assertEquals("Please add tag", messageBar(activity));

        // Tag position 3 needs free text in the tag field; without it nothing is saved and the
        // activity stays open.
        select(activity, R.id.spn_tag, 3);
        add(activity);
        assertEquals("Please specify tag", ((TextInputLayout) activity.findViewById(R.id.float_edt_tag)).getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals(0, addresses.countOf());

        ((EditText) activity.findViewById(R.id.edt_tag)).setText("gym");
        add(activity);
        assertTrue(activity.isFinishing());
        // The free text is stored wrapped as Other(gym), with its case unchanged.
        assertEquals("Other(gym)", stored(addresses)[3]);
    }

    @Test
    public void hiddenPickerTakesOutletSubareaAndStillChecksFields() throws Exception {
        AddAddressActivity activity = open(new Intent().putExtra("outlet_id", 7L).putExtra("is_new_address", true));
        // Sets the fragment's private showAreaSubarea flag to false by reflection, on the first
        // fragment the activity holds.
        Field showAreaSubarea = AddAddressFragment.class.getDeclaredField("showAreaSubarea");
        showAreaSubarea.setAccessible(true);
        showAreaSubarea.set(activity.getSupportFragmentManager().getFragments().get(0), false);

        // With the picker hidden, no locality check fails; the building field is the first error.
        add(activity);
        assertEquals(0, addresses.countOf());
        assertEquals("Please enter building name/wing etc",
                ((TextInputLayout) activity.findViewById(R.id.float_edt_address_1)).getError().toString());

        type(activity, "B", "S", "L");
        select(activity, R.id.spn_tag, 1);
        add(activity);
        // With no locality chosen, the saved row still takes outlet 7's subarea 11, Lokhandwala,
        // with area 5.
        assertEquals(List.of("11", "Lokhandwala", "5"), Arrays.asList(stored(addresses)).subList(4, 7));
    }

    @Test
    public void failedSaveKeepsScreenOpen() {
        AddAddressActivity activity = open(new Intent().putExtra("outlet_id", 7L).putExtra("is_new_address", true));
        // Dropping the address table after the screen has opened makes the save fail, so the
        // screen shows a message bar and stays open.
        dbManager.getWritableDatabase().execSQL("DROP TABLE address");
        select(activity, R.id.spn_out_subarea, 1);
        type(activity, "B", "S", "L");
        select(activity, R.id.spn_tag, 1);
        add(activity);

        assertFalse(activity.isFinishing());
        assertEquals("Could not save address", messageBar(activity));
    }

    /**
     * The text of the message bar that Toolbox.showMessageBar put on the screen last.
     */
    private static String messageBar(AddAddressActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Reads the last child of the content view, where the newest message bar sits on top of
        // the screen's own layout.
        View bar = content.getChildAt(content.getChildCount() - 1);
        return ((TextView) bar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}
