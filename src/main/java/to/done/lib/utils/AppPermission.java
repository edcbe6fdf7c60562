/*
 * Wraps Android runtime-permission calls for one Activity: it checks whether a permission is held,
 * asks whether a rationale should be shown, requests permissions and shows non-cancelable dialogs.
 * The pieces chain as follows: checkPermission first, then showRequestDailog, whose Grant button
 * calls requestPermision. Next comes isPermissionGranted on the grant array passed to the
 * Activity's result callback, and showDailogWhenPermissionNotGranted when it is refused. Dialog
 * text comes from the two message lookups, keyed on the permission constants.
 */
package to.done.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Use to manage permissions.
 * Handling checkup, request and alert dailog.
 */

public class AppPermission {

    /**
     * @see android.os.Manifest.permission
     */

    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * These values equal the framework permission names, so they can be passed straight to
     * checkPermission and requestPermision and matched in the message switches.
     */
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_SMS = "android.permission.READ_SMS";
    public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";

    /**
     * Request code for permission results.
     */

    public static final int REQUEST_PERMISSION_LOCATION = 2;
    /**
     * The framework echoes the request code back in the result callback, so each code must stay
     * distinct from the others, including REQUEST_PERMISSION_LOCATION above.
     */
    public static final int REQUEST_PERMISSION_PHONE_STATE = 1;
    public static final int REQUEST_PERMISSION_RECIEVE_SMS = 3;
    public static final int REQUEST_PERMISSION_CALL_PHONE = 4;
    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 5;

    /**
     * Serves as the context for every check and request, owns the dialogs, and is the screen that
     * is finished or that starts another; it is set once in the constructor.
     */
    Activity activity;

    public AppPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * To validate permission is already granted or not.
     *
     * @param string string of {@link AppPermission}.
     * @return true if permission granted else false.
     */
    public boolean checkPermission(String string) {
        // Any result other than PERMISSION_GRANTED, including denied, returns false.
        return ContextCompat.checkSelfPermission(activity, string)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * To detect that if we need to show permission request dialog.
     */
    public boolean showAgainPermissionRequest(String permission) {

        // Returns true after an earlier denial without "don't ask again"; it returns false on the
        // first request and after the user has chosen "don't ask again".
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

    }

    /**
     * Calls {@link ActivityCompat#requestPermissions(Activity, String[], int)}
     */
    public void requestPermision(String[] permissions, int requestCode) {
        // Asynchronous: the outcome arrives later in the Activity's onRequestPermissionsResult
        // with the same requestCode, not as a return value.
        ActivityCompat.requestPermissions(activity,
                permissions,
                requestCode);
    }

    /**
     * Show dailog which request the user to act for the permission.
     *
     * @return AlertDailog
     */
    public AlertDialog.Builder showRequestDailog(final String permission, int theme, final int requestCode) {
        AlertDialog.Builder builder;
        // theme is a style resource id passed straight to the builder.
        builder = new AlertDialog.Builder(activity, theme);

        builder.setMessage(getMessageToShowForRequest(permission));
        // Back press and outside taps will not close the dialog; only the Grant button does.
        builder.setCancelable(false);
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Requests just this one permission, so the result array holds one entry, which is
                // what isPermissionGranted reads.
                requestPermision(new String[]{permission}, requestCode);
            }
        });
        // show() already builds and displays the dialog. Calling show() again on the returned
        // builder would open a second dialog.
        builder.show();

        return builder;
    }

    /**
     * It generates a alert message for permission request.
     *
     * @return message
     */
    public String getMessageToShowForRequest(String permission) {
        // Starts empty, so a permission not listed in the switch yields an empty message. A null
        // permission throws NullPointerException in the string switch.
        String message = "";

        // Cases match on string equality. Fine and coarse location share one text, as do the two
        // SMS and the two storage permissions.
        switch (permission) {
            case ACCESS_FINE_LOCATION:
                message = "We request you to grant gps permission for better performance";
                break;
            case ACCESS_COARSE_LOCATION:
                message = "We request you to grant gps permission for better performance";
                break;
            case READ_PHONE_STATE:
                message = "We request you to grant app permission for further proceed.";
                break;
            case RECEIVE_SMS:
                message = "We request you to grant message permission to read OTP.";
                break;
            case READ_SMS:
                message = "We request you to grant message permission to read OTP.";
                break;
            case READ_EXTERNAL_STORAGE:
                message = "We request you to grant storage permission to save data.";
                break;
            case WRITE_EXTERNAL_STORAGE:
                message = "We request you to grant storage permission to save data.";
                break;
            case CALL_PHONE:
                message = "We request you to grant call phone permission to make a call.";
                break;
        }

        return message;
    }

    /**
     * Generate message to show on the permission grant cancel.
     */
    public String getMessageToShowOnCancel(String permission) {

        // Same fallback as the request messages: an unlisted permission gives an empty string.
        String message = "";

        switch (permission) {
            case ACCESS_FINE_LOCATION:
                message = "The app will not able to use gps.";
                break;
            case ACCESS_COARSE_LOCATION:
                message = "The app will not able to use gps.";
                break;
            case READ_PHONE_STATE:
                message = "Sorry we cant proceed until you grant this permission.";
                break;
            case RECEIVE_SMS:
                message = "The app will not able to read OTP message.";
                break;
            case READ_SMS:
                message = "The app will not able to read OTP message.";
                break;
            case READ_EXTERNAL_STORAGE:
                message = "Sorry we cant proceed until you grant this permission.";
                break;
            case WRITE_EXTERNAL_STORAGE:
                message = "Sorry we cant proceed until you grant this permission.";
                break;
            case CALL_PHONE:
                message = "Sorry we cant proceed until you grant this permission.";
                break;
        }

        return message;
    }

    /**
     * Show dailog when permission not grant.
     */
    public AlertDialog.Builder showDailogWhenPermissionNotGranted(final String[] permissions, int theme, final boolean finishScreen,
                                                                  final Class<? extends Activity> activityToOpen) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, theme);

        // Only the first permission chooses the text, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        builder.setMessage(getMessageToShowOnCancel(permissions[0]));
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Starting the next screen before finishing lets one tap do both. With a target
                // class and finishScreen set to true, the current screen is replaced. With null
                // and false, the dialog only closes.
                if (activityToOpen != null) {
                    Intent i = new Intent(activity, activityToOpen);
                    activity.startActivity(i);
                }

                if (finishScreen) {
                    activity.finish();
                }
            }
        });
        builder.show();

        return builder;
    }

    /**
     * Verify permission result for single permission request to {@link Activity#onRequestPermissionsResult(int, String[], int[])} method.
     *
     * @return true if {@link PackageManager#PERMISSION_GRANTED}
     */
    public boolean isPermissionGranted(int[] grantResults) {
        // Reads only index 0, so an empty array yields false and any later entries are ignored.
        return (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

}
