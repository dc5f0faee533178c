/*
 * Shows one photo that arrives as the intent's data URI and acts on it through three buttons. The
 * image view is filled from the URI string by the application's image loader, while the file field
 * keeps the URI's path for the buttons. Delete happens only once DeleteConfirmDialog calls back
 * onDeleteConfirmed; properties and share use the file at once.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.BaseApplication;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

import java.io.File;

import app.dialog.DeleteConfirmDialog;
import app.dialog.FilePropertiesDialog;
import app.lifecycle.ResumeHandler;
import app.share.util.AppFileUtils;
import app.util.AppUtils;

/**
 * Shows the photo it is opened with (ACTION_VIEW) and offers delete, properties and share.
 */
public class YouFaceMakeccViewModeActivity extends AppCompatActivity implements View.OnClickListener {

    public File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youfacemake_activity_view);
        // The intent must carry a data URI, and its path is used as a file path, so the actions
        // expect a file: URI.
        file = new File(getIntent().getData().getPath());
        BaseApplication.getImageLoader().displayImage(getIntent().getData().toString(),
                (ImageView) findViewById(R.id.img_view), BaseApplication.getImageOptions());
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_properties).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeHandler.onActivityResumed(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_delete) {
            new DeleteConfirmDialog(this).show(getSupportFragmentManager(), "delete");
        } else if (id == R.id.btn_properties) {
            new FilePropertiesDialog(this, file).show(getSupportFragmentManager(), "properties");
        } else if (id == R.id.btn_share) {
            AppFileUtils.shareImage(this, file.getAbsolutePath());
        }
    }

    /**
     * Called by the confirm dialog: deletes the photo, tells the media scanner and closes.
     */
    public void onDeleteConfirmed() {
        file.delete();
        // The media scan runs after the delete so indexes drop the removed photo, and finishing
        // then leaves no screen showing a missing file.
        AppUtils.scanMediaFile(file.getAbsolutePath());
        finish();
    }
}
