/*
 * Runs once at start-up: passes this activity to AppUtils.init, loads the raw youfacemake_beauty
 * resource through ResourceLoader, creates a YouFaceMakeup folder under the app's external
 * Pictures directory and stores its path in saveDir, then starts the selfie screen.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

import java.io.File;

import app.util.AppUtils;
import app.util.ResourceLoader;

/**
 * The launcher: sets the app up, then opens the selfie screen.
 */
public class YouFaceMakeccSplashActivity extends Activity {

    /**
     * Folder of the selfie screen's photos, ending in "/".
     */
    public static String saveDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init(this);
        ResourceLoader.loadHeader(this, R.raw.youfacemake_beauty);

        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "YouFaceMakeup");
        dir.mkdirs();
        saveDir = dir.getAbsolutePath() + "/";

        startActivity(new Intent(this, YouFaceMakeccSelfieActivity.class));
        // Finishing drops the launcher from the back stack.
        finish();
    }
}
