package to.done.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

public class Toolbox {
    public static void LOG(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Shows the message in a bar at the bottom of view, or of the activity's content when view is
     * null, for the given number of seconds. Every type of message shows alike.
     */
    public static void showMessageBar(Context context, View view, String message, int seconds, int type) {
        if (view == null)
            view = ((Activity) context).findViewById(android.R.id.content);
        Snackbar.make(view, message, seconds * 1000).show();
    }
}
