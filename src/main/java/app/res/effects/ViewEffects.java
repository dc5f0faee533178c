package app.res.effects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

public class ViewEffects {

    public enum Direction {
        BOTTOM
    }

    /**
     * Shows the view now and hides it after ms. A later call replaces the pending hide, so the
     * view stays for the full time of the newest call.
     */
    public static void hideAfter(final View view, long ms) {
        Runnable pending = (Runnable) view.getTag(R.id.youfacemake_hide_task);
        if (pending != null) {
            view.removeCallbacks(pending);
        }
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        };
        view.setTag(R.id.youfacemake_hide_task, hide);
        view.setVisibility(View.VISIBLE);
        view.postDelayed(hide, ms);
    }

    /**
     * Slides the view in from its own height beyond the given edge.
     */
    public static void slideIn(View view, long ms, Direction from) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(ms);
        view.startAnimation(animation);
    }
}
