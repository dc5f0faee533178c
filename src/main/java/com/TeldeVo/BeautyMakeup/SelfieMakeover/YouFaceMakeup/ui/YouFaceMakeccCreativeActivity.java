/*
 * Photo editor that reads an image uri from its launching intent: the EXTRA_STREAM of ACTION_SEND,
 * otherwise the intent data. It loads that image into the main view and offers dialogs for
 * stickers, borders, text, captions and rewards. Stickers and text are drawn centred, and captions
 * as a bottom band, on an ARGB layer bitmap kept the size of the photo and shown in its own view.
 * Reward stickers join the sticker list once unlocked; that state is stored as 1 under
 * REWARD_UNLOCKED_KEY and set from the ad manager's reward callback.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.BaseApplication;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.BorderDialog;
import app.dialogs.MessageBoxDialog;
import app.dialogs.RewardDialog;
import app.dialogs.StickerDialog;
import app.lifecycle.ResumeHandler;
import app.model.MediaSource;
import app.share.util.AppFileUtils;
import app.util.AdManager;
import app.util.PreferenceStore;
import common.Toaster;

/**
 * The photo editor, opened with an image (ACTION_EDIT data or ACTION_SEND stream). Stickers, text
 * and captions are drawn on a layer the size of the photo, shown over it.
 */
public class YouFaceMakeccCreativeActivity extends AppCompatActivity
        implements View.OnClickListener, RewardDialog.RewardCallback, AdManager.AdListener,
        StickerDialog.StickerSelectListener {

    /** Extra holding an AppFileUtils.IntentType; any type but INTENT_NORMAL opens a template. */
    public static final String EXTRA_INTENT_TYPE = "IntentType";
    /**
     * Preference key whose value 1 means the reward stickers are unlocked; any other value,
     * including the default 0, means locked.
     */
    public static final String REWARD_UNLOCKED_KEY = "Reward_Stickers_Unlocked";

    public Uri imageUri;
    public AppFileUtils.IntentType intentType;
    public ImageView mainView, layerView;
    /**
     * layerBitmap stays null until the first drawing; layerCanvas then creates it and keeps it the
     * same size as mainBitmap.
     */
    public Bitmap mainBitmap, layerBitmap;
    public boolean textDialogShowing;
    /**
     * Colour of the caption band; it starts as white and this class only reads it.
     */
    public int captionBackgroundColor = Color.WHITE;
    public List<MediaSource> stickers, rewardStickers;
    public List<MediaSource> textBackgrounds = new ArrayList<MediaSource>();
    public RewardDialog rewardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youfacemake_activity_creative);
        mainView = (ImageView) findViewById(R.id.img_main);
        layerView = (ImageView) findViewById(R.id.img_layer);

        Intent intent = getIntent();
        // A missing extra falls back to INTENT_NORMAL, so mustAddAsSticker is false for a plain
        // launch.
        intentType = (AppFileUtils.IntentType) intent.getSerializableExtra(EXTRA_INTENT_TYPE);
        if (intentType == null) {
            intentType = AppFileUtils.IntentType.INTENT_NORMAL;
        }
        imageUri = Intent.ACTION_SEND.equals(intent.getAction())
                ? (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();

        stickers = assetSources("stickers");
        rewardStickers = assetSources("rewards");
        // If the stickers were unlocked in an earlier session, the reward stickers are appended to
        // the grid list at start.
        if (PreferenceStore.getIntPref(REWARD_UNLOCKED_KEY, 0) == 1) {
            stickers.addAll(rewardStickers);
        }
        // Builds backgrounds/text_bg_01.png to text_bg_03.png. These bare paths have no scheme, so
        // BaseApplication's downloader opens them as files.
        for (int i = 1; i <= 3; i++) {
            textBackgrounds.add(new MediaSource("backgrounds/text_bg_0" + i + ".png", null));
        }
        // A reward dialog that the system brought back after a restart is the one to update.
        rewardDialog = (RewardDialog) getSupportFragmentManager().findFragmentByTag("reward");
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(this, this);
        }
        rewardDialog.setRewardStickers(rewardStickers);
        // The ad manager is a single shared instance, so this activity replaces any listener set
        // on it before.
        AdManager.getInstance().setListener(this);

        for (int id : new int[] { R.id.btn_sticker, R.id.btn_border, R.id.btn_text, R.id.btn_caption, R.id.btn_rewards }) {
            findViewById(id).setOnClickListener(this);
        }
        // The load is asynchronous, so until the photo arrives layerCanvas returns null and
        // stickers, text and captions are dropped.
        loadMainImage(imageUri, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this activity the one AppUtils works with each time it returns to the foreground.
        ResumeHandler.onActivityResumed(this);
    }

    private List<MediaSource> assetSources(String folder) {
        List<MediaSource> sources = new ArrayList<MediaSource>();
        try {
            // A failure while listing only prints the error, leaving the list empty or holding the
            // names added so far.
            for (String name : getAssets().list(folder)) {
                sources.add(new MediaSource("assets://" + folder + "/" + name, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sources;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sticker) {
            StickerDialog dialog = new StickerDialog(this);
            dialog.setStickers(stickers);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "sticker");
        } else if (id == R.id.btn_border) {
            BorderDialog dialog = new BorderDialog(this);
            dialog.show(getSupportFragmentManager(), "border");
            // Runs the pending show transaction now, so the dialog fragment is attached before
            // setSourceImage is called on it.
            getSupportFragmentManager().executePendingTransactions();
            dialog.setSourceImage(imageUri);
        } else if (id == R.id.btn_text || id == R.id.btn_caption) {
            MessageBoxDialog dialog = new MessageBoxDialog(this);
            if (id == R.id.btn_text) {
                dialog.bind(AppFileUtils.EffectType.TEXT, null, textBackgrounds);
            } else {
                dialog.bind(AppFileUtils.EffectType.CAPTION, null, null);
            }
            // This class only ever sets the flag to true; the public setter is the way to reset
            // it.
            setTextDialogShowing(true);
            dialog.show(getSupportFragmentManager(), "message");
        } else if (id == R.id.btn_rewards) {
            rewardDialog.show(getSupportFragmentManager(), "reward");
        }
    }

    @Override
    public void select(MediaSource source, int position) {
        // The sticker is drawn only when its bitmap arrives; a failed load adds nothing.
        BaseApplication.getImageLoader().loadImage(source.getUrl(), BaseApplication.getImageOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                        addStickerBitmap(bitmap);
                    }
                });
    }

    /** The chosen sticker is already on the layer when the grid closes, so nothing is left to do. */
    public void onStickerDialogDismissed() {
    }

    /**
     * Replacing the photo also resizes an existing layer to the new photo size through
     * layerCanvas, keeping what the layer holds centred.
     */
    public void setMainImage(Bitmap bitmap, boolean flag) {
        mainBitmap = bitmap;
        mainView.setImageBitmap(bitmap);
        if (layerBitmap != null) {
            layerCanvas();
        }
    }

    public void loadMainImage(Uri uri, final boolean flag) {
        BaseApplication.getImageLoader().loadImage(uri.toString(), BaseApplication.getImageOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                        setMainImage(bitmap, flag);
                    }

                    @Override
                    public void onLoadingFailed(String uri, View view, FailReason failReason) {
                        // A failed load only shows a message; mainBitmap keeps whatever it held
                        // before.
                        Toaster.show(YouFaceMakeccCreativeActivity.this, R.string.youfacemake_can_not_add_image);
                    }
                });
    }

    /** A template is edited only by adding stickers over it. */
    public boolean mustAddAsSticker() {
        return intentType != AppFileUtils.IntentType.INTENT_NORMAL;
    }

    public int getCaptionBackgroundColor() {
        return captionBackgroundColor;
    }

    public void setTextDialogShowing(boolean showing) {
        textDialogShowing = showing;
    }

    public void addStickerBitmap(Bitmap sticker) {
        drawCentered(sticker);
    }

    public void addTextBitmap(Bitmap text) {
        drawCentered(text);
    }

    /**
     * Draws a band of the caption background colour across the bottom of the photo with the text
     * on it, centred when gravity centres horizontally and from the left otherwise.
     */
    public void addCaption(String text, int size, int color, Typeface typeface, int gravity) {
        Canvas canvas = layerCanvas();
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(typeface);
        // size is in sp, and scaledDensity turns it into pixels: 20 sp at scaledDensity 3 gives 60
        // px.
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // A quarter of the text size is used as padding above and below the text and as the gap
        // from the left edge.
        float padding = paint.getTextSize() / 4;
        // The band rises from the bottom by the line height (descent minus ascent) plus two
        // paddings. At 60 px with ascent -56 and descent 15, the padding is 15 and the band is 71
        // + 30 = 101 px tall.
        float top = canvas.getHeight() - (metrics.descent - metrics.ascent) - 2 * padding;
        Paint background = new Paint();
        background.setColor(captionBackgroundColor);
        canvas.drawRect(0, top, canvas.getWidth(), canvas.getHeight(), background);
        // Only the horizontal gravity bits are compared, so CENTER counts as centred while LEFT or
        // START does not.
        boolean centred = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        paint.setTextAlign(centred ? Paint.Align.CENTER : Paint.Align.LEFT);
        // ascent is negative, so the baseline at top + padding - ascent puts the top of the text
        // one padding below the top of the band.
        canvas.drawText(text, centred ? canvas.getWidth() / 2f : padding, top + padding - metrics.ascent, paint);
        layerView.invalidate();
    }

    /** Draws the bitmap in the middle of the layer, scaled down to fit it. */
    private void drawCentered(Bitmap bitmap) {
        Canvas canvas = layerCanvas();
        if (canvas == null) {
            return;
        }
        // The scale is capped at 1, so small bitmaps keep their size. A 2000x1000 sticker on a
        // 1000x1000 layer gets min(0.5, 1) = 0.5 and is drawn at 1000x500, starting 250 px from
        // the top.
        float scale = Math.min(1f, Math.min(canvas.getWidth() / (float) bitmap.getWidth(),
                canvas.getHeight() / (float) bitmap.getHeight()));
        float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
        float left = (canvas.getWidth() - width) / 2, top = (canvas.getHeight() - height) / 2;
        // A null source rect draws the whole bitmap into the target rect.
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), null);
        layerView.invalidate();
    }

    /**
     * A canvas on the layer, which is first made the size of the photo, keeping what it holds
     * centred. Null while no photo is shown.
     */
    private Canvas layerCanvas() {
        if (mainBitmap == null) {
            return null;
        }
        int width = mainBitmap.getWidth(), height = mainBitmap.getHeight();
        // The layer is rebuilt only when missing or when the photo size has changed; otherwise the
        // same bitmap keeps being drawn on.
        if (layerBitmap == null || layerBitmap.getWidth() != width || layerBitmap.getHeight() != height) {
            Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (layerBitmap != null) {
                // Old content is centred on the new layer. A larger old layer gets a negative
                // offset and its edges are cropped: an 800 px wide layer on a 600 px photo starts
                // at -100.
                new Canvas(layer).drawBitmap(layerBitmap, (width - layerBitmap.getWidth()) / 2f,
                        (height - layerBitmap.getHeight()) / 2f, null);
            }
            layerBitmap = layer;
            layerView.setImageBitmap(layerBitmap);
        }
        // Each call wraps the same bitmap in a new Canvas, so drawing on it changes layerBitmap;
        // callers then invalidate layerView to show the change.
        return new Canvas(layerBitmap);
    }

    /** Each tap on the reward button is handled by the dialog and the ad listener below. */
    @Override
    public void onRewardAction() {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onAdLoaded() {
        // Tells the reward dialog that an ad is ready.
        rewardDialog.updateRewardState(RewardDialog.REWARD_STATE_LOADED);
    }

    /** The reward stickers join the sticker grid and stay unlocked. */
    @Override
    public void onRewarded() {
        rewardDialog.updateRewardState(RewardDialog.REWARD_STATE_REWARDED);
        // The check keeps the reward stickers from being appended a second time when a reward
        // arrives after they are already unlocked, including those added in onCreate.
        if (PreferenceStore.getIntPref(REWARD_UNLOCKED_KEY, 0) != 1) {
            PreferenceStore.putIntPref(REWARD_UNLOCKED_KEY, 1);
            stickers.addAll(rewardStickers);
        }
    }
}
