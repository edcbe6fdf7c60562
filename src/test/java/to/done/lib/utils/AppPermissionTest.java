/*
 * Drives AppPermission against a Robolectric activity: checking and requesting a permission
 * through an explanation dialog, reading the grant results, and the dialog shown after a refusal
 * with its optional move to another activity. Two helpers check the latest dialog's text and tap
 * its positive button, and each test uses its own fresh activity.
 */
package to.done.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import to.done.niteout.activities.AddAddressActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppPermissionTest {
    /**
     * JUnit builds a new test instance per test method, so every test gets a fresh activity with
     * no permissions granted.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppPermission permission = new AppPermission(activity);

    /**
     * Returns the latest dialog after checking that it is showing, cannot be cancelled, and has
     * the expected message and positive button text.
     */
    private static AlertDialog shownDialog(String message, String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    /**
     * Idling the main looper runs whatever the click posted, such as dismissal, the permission
     * request or starting an activity, before the test asserts.
     */
    private static void tap(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksWithExplanationAndIsGranted() {
        // Nothing is granted yet, and the rationale flag is false until the shadow package manager
        // sets it.
        assertFalse(permission.checkPermission(AppPermission.CALL_PHONE));
        assertFalse(permission.showAgainPermissionRequest(AppPermission.CALL_PHONE));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AppPermission.CALL_PHONE, true);
        assertTrue(permission.showAgainPermissionRequest(AppPermission.CALL_PHONE));

        // The dialog must appear first; the permission request is made only after Grant is tapped.
        permission.showRequestDailog(AppPermission.CALL_PHONE, 0, AppPermission.REQUEST_PERMISSION_CALL_PHONE);
        AlertDialog dialog = shownDialog("We request you to grant call phone permission to make a call.", "Grant");
        tap(dialog);

        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(AppPermission.REQUEST_PERMISSION_CALL_PHONE, request.requestCode);
        assertArrayEquals(new String[]{AppPermission.CALL_PHONE}, request.requestedPermissions);

        shadowOf(activity).grantPermissions(AppPermission.CALL_PHONE);
        assertTrue(permission.checkPermission(AppPermission.CALL_PHONE));
        // Results count as granted when GRANTED comes first even if a later entry is DENIED, and
        // not when the array is empty or holds only DENIED.
        assertTrue(permission.isPermissionGranted(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        assertFalse(permission.isPermissionGranted(new int[]{PackageManager.PERMISSION_DENIED}));
        assertFalse(permission.isPermissionGranted(new int[0]));
    }

    @Test
    public void refusalTellsWhatFollowsAndMovesOn() {
        // With false and no class, tapping Ok only closes the dialog: no activity starts and this
        // one keeps running.
        permission.showDailogWhenPermissionNotGranted(new String[]{AppPermission.ACCESS_FINE_LOCATION}, 0, false, null);
        tap(shownDialog("The app will not able to use gps.", "Ok"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // With true and a class, tapping Ok starts that activity and finishes the current one.
        permission.showDailogWhenPermissionNotGranted(new String[]{AppPermission.READ_SMS}, 0, true, AddAddressActivity.class);
        tap(shownDialog("The app will not able to read OTP message.", "Ok"));
        assertEquals(AddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
