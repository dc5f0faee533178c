/*
 * Shows a short toast with the given string resource over the activity.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

public class Toaster {

    public static void show(Activity activity, int stringId) {
        Toast.makeText(activity, stringId, Toast.LENGTH_SHORT).show();
    }
}
