/*
 * Sets up the process before any screen starts: it hands the preference store this context and
 * configures the universal image loader singleton. The loader caches in memory and uses a
 * downloader that also opens bare file paths. Other classes reach the loader and the shared
 * display options through the static getters; getImageOptions returns null until onCreate has run.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.PreferenceStore;

/**
 * Gives the preference store its context and sets up the image loader before any screen starts.
 */
public class BaseApplication extends Application {

    private static DisplayImageOptions imageOptions;

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions getImageOptions() {
        return imageOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStore.setContext(this);

        // The same options object becomes the loader's default and is also what getImageOptions
        // returns, so explicit loads and default loads cache alike.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new PathImageDownloader(this))
                .defaultDisplayImageOptions(imageOptions)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Also loads a plain file path, which has no scheme: the app's paths carry no prefix.
     */
    static class PathImageDownloader extends BaseImageDownloader {

        PathImageDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
            // Reached for uris whose scheme the base downloader doesn't recognise, including a
            // bare path with no scheme. The whole uri string is then opened as a file, so
            // "/sdcard/a.jpg" is read directly.
            return new FileInputStream(imageUri);
        }
    }
}
