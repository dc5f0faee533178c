/*
 * Groups the views of one panel (root view, image view, action button and title) and records at
 * construction whether the required views were found.
 */
package app.model;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget.YouFaceMakeccImageView;

public class PanelSlot {
    public View rootView;
    public YouFaceMakeccImageView imageView;
    public Button actionButton;
    public boolean ready;
    public TextView titleView;

    public View getRootView() {
        return rootView;
    }

    public YouFaceMakeccImageView getImageView() {
        return imageView;
    }

    public Button getActionButton() {
        return actionButton;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public PanelSlot(TextView titleView, YouFaceMakeccImageView imageView, View rootView, Button actionButton, String title) {
        this.titleView = titleView;
        this.imageView = imageView;
        this.rootView = rootView;
        this.actionButton = actionButton;
        // The title view is not checked. ready is false when any of the root, button or image
        // views is null, and the log line prints three true/false flags in that order, so it shows
        // true-false-false when only the root is missing.
        if (this.getRootView() == null || this.getActionButton() == null || this.getImageView() == null) {
            setReady(false);
            Log.d(PanelSlot.class.getName(), (this.getRootView() == null) + "-" + (this.getActionButton() == null) + "-" + (this.getImageView() == null) + "YouFaceMakeccSlot: false ");
        } else {
            setReady(true);
        }
    }
}
