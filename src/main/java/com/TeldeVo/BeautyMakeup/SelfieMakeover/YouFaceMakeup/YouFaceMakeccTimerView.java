/*
 * A text view that counts whole seconds down from start, showing each one, then hides itself when
 * the count ends or is cancelled. start cancels any running countdown first, so only one
 * CountDownTimer runs at a time. The listener must be set before start, because each tick and the
 * finish call it directly.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts down whole seconds on screen and tells its listener each second and at the end.
 */
public class YouFaceMakeccTimerView extends TextView {

    public interface TimerListener {
        void onTick(int secondsLeft);

        void onFinish();
    }

    private TimerListener listener;
    private CountDownTimer timer;

    public YouFaceMakeccTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerListener(TimerListener listener) {
        this.listener = listener;
    }

    public void start(int seconds) {
        cancel();
        setVisibility(VISIBLE);
        setText(String.valueOf(seconds));
        // seconds * 1000L is computed as a long, so a large second count cannot overflow int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, because ticks arrive slightly before each second
                // mark: 2990 ms left gives (2990 + 999) / 1000 = 3.
                int secondsLeft = (int) ((millisUntilFinished + 999) / 1000);
                setText(String.valueOf(secondsLeft));
                listener.onTick(secondsLeft);
            }

            @Override
            public void onFinish() {
                // Cleared on finish, so a later cancel finds no timer to stop.
                timer = null;
                setVisibility(GONE);
                listener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisibility(GONE);
    }
}
