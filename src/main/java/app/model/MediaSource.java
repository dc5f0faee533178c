/*
 * Describes one image by a url and a local path, or, through the second constructor, by a sort
 * order and a visibility flag. The path-taking constructor turns relative names into full paths
 * under the app's base path and upload folder, and it marks as remote any url that contains the
 * removable prefix.
 */
package app.model;

import android.text.TextUtils;

import com.chipo.richads.networking.basesdk.app.MainApp;

import app.ads.AdConfig;
import app.share.util.AppFileUtils;

public class MediaSource {
    public int sortOrder;
    public String url;
    public String localPath;
    public boolean downloaded, visible = false, remote = false;

    public int getSortOrder() {
        return sortOrder;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public MediaSource(String url, String localPath) {
        // Paths without the prefix are resolved against the app's base path
        if (url.contains(AppFileUtils.removablePrefix)) {
            this.url = url;
            this.remote = true;
        } else {
            // For example, a url "a.jpg" becomes the base path plus the upload path plus "a.jpg",
            // and remote stays false.
            this.url = MainApp.getBasePath() + AdConfig.photoUploadPath +  url;
        }
        // A null or empty local path falls back to the url already resolved above, so both fields
        // then hold the same string.
        if (TextUtils.isEmpty(localPath)) {
            this.localPath = this.url;
        } else if (!localPath.startsWith(AppFileUtils.removablePrefix)) {
            this.localPath = MainApp.getBasePath() + AdConfig.photoUploadPath + localPath;
        } else {
            this.localPath = localPath;
        }
    }

    public MediaSource(int sortOrder, boolean visible) {
        this.sortOrder = sortOrder;
        this.visible = visible;
    }
}
