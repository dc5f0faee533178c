package app.lifecycle;

import android.app.Activity;

import app.util.AppUtils;

public class ResumeHandler {

    /**
     * The resumed activity becomes the one AppUtils works with.
     */
    public static void onActivityResumed(Activity activity) {
        AppUtils.activity = activity;
    }
}
