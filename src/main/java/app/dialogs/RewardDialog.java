/*
 * Offers a rewarded ad in exchange for a grid of stickers, tracking the ad's progress through six
 * numbered states that set the notice text and the reward button. The shared AdManager singleton
 * holds the ad, and RewardCallback hears of reward taps and closing. Within one round, three ads
 * can play; after that, the next show of the dialog starts a countdown that blocks the button
 * until it ends and then resets the count. dismiss cancels that countdown and starts a new ad load
 * if none is ready, so a later opening can play sooner.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StickerAdapter;
import app.model.MediaSource;
import app.ui.base.BaseDialogFragment;
import app.util.AdManager;

public class RewardDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView notifyText;
    private Button rewardButton;
    private Button cancelButton;
    private List<MediaSource> rewardStickers = new ArrayList<>();
    private GridView rewardGrid;
    private StickerAdapter adapter;
    private RewardCallback callback;
    private Activity activity;
    /**
     * Ads started in the current round. Showing is refused once this exceeds maxAdAttempts, so
     * with the default of 2 three ads play (at counts 0, 1 and 2). It returns to zero only when
     * the countdown finishes.
     */
    private int adWatchCount = 0;
    private CountDownTimer countDownTimer;
    /**
     * Stays -1 until the first updateRewardState call; onClick treats -1 like any state other than
     * NORMAL or LOADING.
     */
    private int rewardState = -1;
    public static final int REWARD_STATE_NORMAL = 0;
    public static final int REWARD_STATE_LOADING = 1;
    public static final int REWARD_STATE_LOADED = 2;
    public static final int REWARD_STATE_LOAD_FAILED = 3;
    public static final int REWARD_STATE_REWARDED = 4;
    public static final int REWARD_STATE_FAILED = 5;
    public int maxAdAttempts = 2;
    /**
     * Manual reloads since the last successful load. A reload is allowed while this is 0, 1 or 2,
     * which gives three tries; the LOADED state sets it back to 0.
     */
    private int retryCount = 0;
    /**
     * Set on every countdown tick and zeroed in onFinish; while it is above zero, reward taps only
     * show a wait toast.
     */
    private long waitSeconds = 0;

    public RewardDialog(Activity activity, RewardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Used by the system when it recreates the dialog; the host is then the callback. */
    public RewardDialog() {
    }

    /**
     * Cancels the countdown, leaving waitSeconds at its last tick value, and starts an ad load
     * when none is ready. It then notifies the callback and removes the fragment only if it is
     * still attached, so a call on an unattached dialog still reaches onDismissed.
     */
    @Override
    public void dismiss() {
        Log.d(tag, "dismiss2---");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!AdManager.getInstance().isLoaded()) {
            AdManager.getInstance().loadAd();
        }
        this.callback.onDismissed();
        if(isAdded()) {
            super.dismiss();
        }
    }

    public interface RewardCallback {
        void onRewardAction();

        void onDismissed();
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    /**
     * Replaces the list and builds a new adapter. The grid gets the adapter now only if the view
     * exists; otherwise onCreateView builds its own from the stored list.
     */
    public void setRewardStickers(List<MediaSource> sources) {
        this.rewardStickers = sources;
        adapter = new StickerAdapter(activity, rewardStickers);
        if (rewardGrid != null && adapter != null)
            rewardGrid.setAdapter(adapter);
    }

    /**
     * @param flag 0 reload ,1 loading ,2 loaded ,3 load failed ,4 rewarded ,5 failed
     */
    public void updateRewardState(int flag) {
        Log.d("TAG", "switchVideoLoaded:flag " + flag);
        // Does nothing before onCreateView binds the button. Each call first resets the button to
        // the get-rewards text and makes it visible, then the case overrides that. LOAD_FAILED,
        // REWARDED and FAILED hide the button; an unknown flag keeps the reset text and leaves
        // rewardState unchanged.
        if (rewardButton == null) return;
        rewardButton.setText(R.string.youfacemake_get_rewards);
        rewardButton.setVisibility(View.VISIBLE);
        switch (flag) {
            case REWARD_STATE_NORMAL:
                rewardState = REWARD_STATE_NORMAL;
                notifyText.setText(R.string.youfacemake_reload_rewards_text);
                // While a countdown runs, the reset text stays for the next tick to overwrite;
                // otherwise the button offers a reload.
                if (waitSeconds <= 0) {
                    rewardButton.setText(R.string.youfacemake_reload_failed_rewards);
                }
                rewardButton.setVisibility(View.VISIBLE);
                break;
            case REWARD_STATE_LOADING:
                rewardState = REWARD_STATE_LOADING;
                notifyText.setText(R.string.youfacemake_tut_rewards);
                rewardButton.setText(R.string.youfacemake_loading_rewards);
                rewardButton.setVisibility(View.VISIBLE);
                break;
            case REWARD_STATE_LOADED:
                rewardState = REWARD_STATE_LOADED;
                // A successful load restores the full manual reload budget.
                setRetryCount(0);
                notifyText.setText(R.string.youfacemake_tut_rewards);
                if (waitSeconds <= 0) {
                    rewardButton.setText(R.string.youfacemake_get_rewards);
                }
                rewardButton.setVisibility(View.VISIBLE);
                break;
            case REWARD_STATE_LOAD_FAILED:
                rewardState = REWARD_STATE_LOAD_FAILED;
                notifyText.setText(R.string.youfacemake_failed_rewards);
                rewardButton.setText(R.string.youfacemake_load_failed_rewards);
                rewardButton.setVisibility(View.GONE);
                break;
            case REWARD_STATE_REWARDED:
                rewardState = REWARD_STATE_REWARDED;
                notifyText.setText(R.string.youfacemake_rewarded_text);
                rewardButton.setText(R.string.youfacemake_rewarded_btn);
                rewardButton.setVisibility(View.GONE);
                break;
            case REWARD_STATE_FAILED:
                rewardState = REWARD_STATE_FAILED;
                notifyText.setText(R.string.youfacemake_tut_rewards);
                rewardButton.setText(R.string.youfacemake_get_rewards);
                rewardButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_video_reward_btn:
            case R.id.app_toolbar_back:
                this.dismiss();
                break;
            case R.id.get_reward_btn:
                try {
                    // During the cool-down, a tap only shows the remaining seconds and returns
                    // before onRewardAction is called.
                    if (waitSeconds > 0) {
                        Toast.makeText(activity
                                , activity.getResources()
                                        .getString(R.string.youfacemake_wait_to_rewards, waitSeconds)
                                , Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    if (AdManager.getInstance().isLoaded()) {
                        // Refuses once adWatchCount passes maxAdAttempts, such as the fourth tap
                        // with the default limit. The toast then reports waitSeconds, which is 0
                        // at this point because a positive wait returned above.
                        if (adWatchCount > maxAdAttempts || waitSeconds > 0) {
                            Toast.makeText(activity
                                    , activity.getResources()
                                            .getString(R.string.youfacemake_wait_to_rewards, waitSeconds)
                                    , Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            adWatchCount++;
                            AdManager.getInstance().showAd();
                        }
                    } else {
                        // With no ad ready, a reload is tried from NORMAL up to three times.
                        // Otherwise, unless a load is in progress, the state becomes FAILED, which
                        // hides the button, and a failure toast is shown; a dialog still at -1
                        // also takes this path.
                        if (rewardState == REWARD_STATE_NORMAL && retryCount <= 2) {
                            retryCount = retryCount + 1;
                            AdManager.getInstance().reloadAd();
                        } else {
                            if (rewardState != REWARD_STATE_LOADING) {
                                updateRewardState(REWARD_STATE_FAILED);
                            }
                            Toast.makeText(activity
                                    , R.string.youfacemake_failed_rewards
                                    , Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after every path above except the cool-down return, including after a
                // caught exception.
                callback.onRewardAction();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogRewardTheme);
        // A recreated dialog has neither field, so the host activity fills both; it must implement
        // RewardCallback or the cast throws.
        if (activity == null) {
            activity = getActivity();
            callback = (RewardCallback) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.youfacemake_reward_sticker_dialog, container, false);
        rewardGrid = (GridView) layout.findViewById(R.id.grid_reward_sticker);
        rewardGrid.setClickable(false);
        notifyText = (TextView) layout.findViewById(R.id.text_reward_notify);
        cancelButton = (Button) layout.findViewById(R.id.cancel_video_reward_btn);
        rewardButton = (Button) layout.findViewById(R.id.get_reward_btn);
        adapter = new StickerAdapter(activity, rewardStickers);
        if (rewardGrid != null && adapter != null)
            rewardGrid.setAdapter(adapter);
        cancelButton.setOnClickListener(this);
        rewardButton.setOnClickListener(this);

        initToolbar(activity, layout, R.string.youfacemake_get_rewards, 0, this);
        // If no ad is ready this starts a load and leaves the state unchanged; a ready ad shows
        // the LOADED state at once.
        if (!AdManager.getInstance().isLoaded()) {
            AdManager.getInstance().loadAd();
        } else {
            updateRewardState(REWARD_STATE_LOADED);
        }
        return layout;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.d("TAG", "countDownTimer  start: " + adWatchCount);
        // The countdown starts only when the dialog is shown after the limit was passed. An
        // unfinished wait resumes from waitSeconds; for example, 12 gives 12000 ms. Otherwise the
        // wait is 32 s. The dialog is shown first, so the first tick sets the wait on its new view.
        super.show(manager, tag);
        if (adWatchCount > maxAdAttempts) {
            // 等待时间
            long futureTime = waitSeconds > 0 ? waitSeconds * 1000 : 32000;
            // A dialog closed by back or an outside touch did not cancel its countdown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(futureTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction; for example, 31500 ms left shows 31.
                    waitSeconds = millisUntilFinished / 1000;
                    String btnText = activity.getResources().getString(R.string.youfacemake_wait_btn_text_rewards, waitSeconds);
                    rewardButton.setText(btnText);
                    Log.d("TAG", "countDownTimer  onTick: " + waitSeconds);
                }

                @Override
                public void onFinish() {
                    waitSeconds = 0;
                    // Ending the wait opens a new round of ads, and the state is chosen by whether
                    // an ad is ready.
                    adWatchCount = 0;
                    if (AdManager.getInstance().isLoaded()) {
                        updateRewardState(REWARD_STATE_LOADED);
                    } else {
                        updateRewardState(REWARD_STATE_NORMAL);
                    }
                    Log.d("TAG", "countDownTimer  onFinish: ");
                }

            }.start();
        }
        // Does nothing while rewardButton is still null, because updateRewardState returns early
        // without a view.
        if (AdManager.getInstance().isLoaded()) {
            updateRewardState(REWARD_STATE_LOADED);
        }
    }
}
