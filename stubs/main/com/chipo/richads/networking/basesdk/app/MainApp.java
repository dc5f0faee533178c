package com.chipo.richads.networking.basesdk.app;

/**
 * Stand-in for the ad SDK's application: the base that relative media paths are resolved against.
 */
public class MainApp {

    public static String basePath = "";

    public static String getBasePath() {
        return basePath;
    }
}
