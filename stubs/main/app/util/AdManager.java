package app.util;

/**
 * Stand-in for the rewarded-video ad network. A load makes an ad ready at once; showing it plays
 * it to its end at once, uses it up and reports the reward to the one listener.
 */
public class AdManager {

    public interface AdListener {
        void onAdLoaded();

        void onRewarded();
    }

    private static AdManager instance;

    private AdListener listener;
    private boolean loaded;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void reloadAd() {
        loadAd();
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewarded();
        }
    }
}
