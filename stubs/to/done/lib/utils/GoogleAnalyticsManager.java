/*
 * Stand-in for the app's Google Analytics reporting: the analytics SDK is not served here, so this
 * only logs the screen name that would be sent.
 */
package to.done.lib.utils;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsManager {
    public static void sendScreenView(Context context, String screenName) {
        Log.i("GoogleAnalyticsManager", "screen view: " + screenName);
    }
}
