/*
 * Checks the spinner adapters for city, area, outlet, tag and date on a Robolectric activity. Each
 * picker test builds an adapter, sets it on a spinner shown as the activity's content, checks the
 * closed view's label, color, background and icons, and then each drop-down row; two tests also
 * check that rows use the popup theme given to the spinner.
 */
package to.done.niteout.outlet.locationadapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

import to.done.lib.database.entities.areas.SolrArea;
import to.done.lib.database.entities.areas.SolrCity;
import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.utils.FormatedDate;
import to.done.niteout.R;
import to.done.niteout.personaldetails.DateAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private Activity activity;
    private Spinner spinner;
    /**
     * A resolved color value, not a resource id, so it can be compared with getCurrentTextColor.
     */
    private int primaryText;

    @Before
    public void setUp() {
        // A fresh activity before each test, so no spinner or content view carries over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        primaryText = activity.getResources().getColor(R.color.primaryText);
    }

    /**
     * Sets the adapter on a Spinner on the screen, and checks the closed view: the first item's
     * label over the background, with the left icon and the down arrow.
     */
    private void assertClosed(SpinnerAdapter adapter, String label, int background, int leftIcon) {
        // Keeps a spinner the test built with a popup theme; otherwise a plain Spinner is used.
        if (spinner == null)
            spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        // Showing the spinner and idling lets layout run, so getSelectedView returns the closed
        // view for position 0.
        activity.setContentView(spinner);
        shadowOf(Looper.getMainLooper()).idle();

        TextView closed = (TextView) spinner.getSelectedView();
        assertEquals(label, closed.getText().toString());
        assertEquals(primaryText, closed.getCurrentTextColor());
        // The background must be a ColorDrawable or this cast throws.
        assertEquals(activity.getResources().getColor(background), ((ColorDrawable) closed.getBackground()).getColor());
        Drawable[] icons = closed.getCompoundDrawables();
        // A leftIcon of 0 means no left drawable is expected.
        assertEquals(leftIcon, icons[0] == null ? 0 : shadowOf(icons[0]).getCreatedFromResId());
        // Index 2 of the compound drawables is the right one, where the arrow sits.
        assertEquals(R.drawable.ic_arrow_down, shadowOf(icons[2]).getCreatedFromResId());
    }

    /**
     * Checks every drop-down row's label; the first row is gray, the others primaryText.
     */
    private void assertDropDown(SpinnerAdapter adapter, String... labels) {
        // spinner.getCount reports the adapter's count, so this checks the adapter holds exactly
        // these labels.
        assertEquals(labels.length, spinner.getCount());
        for (int i = 0; i < labels.length; i++) {
            // A null convertView makes the adapter inflate a fresh row each time.
            TextView row = (TextView) adapter.getDropDownView(i, null, spinner);
            assertEquals(labels[i], row.getText().toString());
            assertEquals(i == 0 ? Color.parseColor("#C3C3C3") : primaryText, row.getCurrentTextColor());
        }
    }

    @Test
    public void cityPicker() {
        Resources.Theme popup = activity.getResources().newTheme();
        // Spinner passes this popup theme to an adapter that implements ThemedSpinnerAdapter; the
        // assertSame below checks that a drop-down row's context carries it.
        spinner = new Spinner(activity, null, android.R.attr.spinnerStyle, 0, Spinner.MODE_DROPDOWN, popup);
        CityAdapter adapter = new CityAdapter(activity, R.layout.spnr_dropdown,
                Arrays.asList(new SolrCity("Mumbai"), new SolrCity("Pune")));
        assertClosed(adapter, "Mumbai", R.color.spn_bg, R.drawable.ic_city);
        assertDropDown(adapter, "Mumbai", "Pune");
        assertSame(popup, adapter.getDropDownView(1, null, spinner).getContext().getTheme());
    }

    @Test
    public void areaPicker() {
        // A plain spinner without a popup theme; this picker's closed view is transparent and uses
        // the area icon.
        AreaAdapter adapter = new AreaAdapter(activity, R.layout.spnr_dropdown,
                Arrays.asList(new SolrArea("Andheri"), new SolrArea("Bandra")));
        assertClosed(adapter, "Andheri", R.color.transparent, R.drawable.ic_area);
        assertDropDown(adapter, "Andheri", "Bandra");
    }

    @Test
    public void outletPicker() {
        Resources.Theme popup = activity.getResources().newTheme();
        spinner = new Spinner(activity, null, android.R.attr.spinnerStyle, 0, Spinner.MODE_DROPDOWN, popup);
        Gson gson = new Gson();
        OutletArrayAdapter adapter = new OutletArrayAdapter(activity, R.layout.spnr_dropdown, Arrays.asList(
                gson.fromJson("{\"name\":\"Blue Bar\"}", Outlet.class), gson.fromJson("{\"name\":\"Red Pub\"}", Outlet.class)));
        assertClosed(adapter, "Blue Bar", R.color.spn_bg, R.drawable.ic_store);
        assertDropDown(adapter, "Blue Bar", "Red Pub");
        assertSame(popup, adapter.getDropDownView(1, null, spinner).getContext().getTheme());
    }

    @Test
    public void tagPicker() {
        // No left icon is expected, and the first entry is the gray row 0 in the drop-down.
        AddressTag adapter = new AddressTag(activity, R.layout.spnr_dropdown, Arrays.asList("Select Tag...", "Home"));
        assertClosed(adapter, "Select Tag...", R.color.transparent, 0);
        assertDropDown(adapter, "Select Tag...", "Home");
    }

    @Test
    public void datePicker() {
        // Date 0 is the epoch, and 86,400,000 ms is one day, so the second date is 400 days later;
        // the expected texts come from getDisplayDate, so locale and time zone do not matter.
        FormatedDate first = new FormatedDate(new Date(0));
        FormatedDate second = new FormatedDate(new Date(86_400_000L * 400));
        spinner = new Spinner(activity);
        DateAdapter adapter = new DateAdapter(activity, R.layout.spnr_dropdown, Arrays.asList(first, second));
        spinner.setAdapter(adapter);
        activity.setContentView(spinner);
        shadowOf(Looper.getMainLooper()).idle();

        TextView closed = (TextView) spinner.getSelectedView();
        assertEquals(first.getDisplayDate(), closed.getText().toString());
        // The closed view shows the arrow, while the drop-down row checked below has no right icon
        // and uses primaryText.
        assertEquals(R.drawable.ic_arrow_down, shadowOf(closed.getCompoundDrawables()[2]).getCreatedFromResId());
        TextView row = (TextView) adapter.getDropDownView(1, null, spinner);
        assertEquals(second.getDisplayDate(), row.getText().toString());
        assertEquals(primaryText, row.getCurrentTextColor());
        assertNull(row.getCompoundDrawables()[2]);
    }
}
