/*
 * Runs a reward-ad flow over an activity. requestAd starts the ad once through the ad controller.
 * showOverlay draws a dimmed full-screen layer into the host, holding a cropped, retouched board
 * image and a pill-shaped button whose label and image follow the current step. Positions come
 * from a design 375 units wide, scaled by the screen width, so the same numbers fit any width. The
 * overlay object keeps the shared state: whether an ad was requested, the step, and the attached
 * layer, which the next showOverlay call removes before adding its replacement.
 */
package app.comic.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import ads.session.AdController;
import app.ads.CommonUtils;
import app.handlers.DispatchClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdFlowOverlay {
    public final Activity activity;
    public final AdController adGateway;
    public final FrameLayout host;
    /**
     * Set once by requestAd and never cleared within this class, so any later requestAd call
     * returns at once.
     */
    public boolean adRequested;
    /**
     * A step of 0 or less shows SUPPORT, 1 shows PROGRESS, and 2 or more shows COMPLETE; requestAd
     * resets it to 0, and showOverlay only reads it.
     */
    public int step;
    /**
     * The layer now attached to host, or null before the first showOverlay; it is kept so the next
     * call can remove it instead of stacking layers.
     */
    public FrameLayout overlayView;
    public final Function0 onAdFinished;
    public final Function1 onAdShown;
    public final Function0 onFlowClosed;

    public AdFlowOverlay(Activity activity, FrameLayout host, AdController adGateway, Function1 onAdShown, Function0 onAdFinished, Function0 onFlowClosed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(adGateway, "adGateway");
        Intrinsics.checkNotNullParameter(onAdShown, "onAdShown");
        Intrinsics.checkNotNullParameter(onAdFinished, "onAdFinished");
        Intrinsics.checkNotNullParameter(onFlowClosed, "onFlowClosed");
        this.activity = activity;
        this.host = host;
        this.adGateway = adGateway;
        this.onAdShown = onAdShown;
        this.onAdFinished = onAdFinished;
        this.onFlowClosed = onFlowClosed;
    }

    // Replaces the current overlay with the board picture and button that match the current step.
    public static final void showOverlay(AdFlowOverlay overlay) {
        try {
            // Remove the old layer first; without this, each call would pile another full-screen
            // layer onto host.
            FrameLayout previous = overlay.overlayView;
            FrameLayout host = overlay.host;
            if (previous != null) {
                host.removeView(previous);
            }
            int step = overlay.step;
            AdButtonState buttonState;
            if (step <= 0) {
                buttonState = AdButtonState.SUPPORT;
            } else if (step == 1) {
                buttonState = AdButtonState.PROGRESS;
            } else {
                buttonState = AdButtonState.COMPLETE;
            }
            Context context = overlay.activity;
            FrameLayout layout = new FrameLayout(context);
            layout.setBackgroundColor(Color.argb(145, 0, 0, 0));
            // Design coordinates assume a screen 375 units wide; e.g. at 1080 pixels wide the
            // scale is 2.88, so the board's left edge of 28 becomes 80 pixels after truncation.
            float scale = context.getResources().getDisplayMetrics().widthPixels / 375.0f;
            // The board is 320 by 372 design units at (28, 213), and the button is 198 by 54 at
            // (89, 507).
            PixelRect boardRect = new PixelRect((int) (28.0f * scale), (int) (213.0f * scale), (int) (320.0f * scale), (int) (372.0f * scale));
            PixelRect buttonRect = new PixelRect((int) (89.0f * scale), (int) (507.0f * scale), (int) (198.0f * scale), (int) (54.0f * scale));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The step's code picks the image, e.g. board_17.png for SUPPORT; a missing asset
            // makes open throw IOException, which reaches the outer catch.
            InputStream inputStream = context.getAssets().open("ui_preview/main/board_" + buttonState.code + ".png");
            Bitmap decoded;
            try {
                decoded = BitmapFactory.decodeStream(inputStream);
            } catch (Throwable th) {
                // A decode error is rethrown after the helper gets both the stream and the error;
                // on the success path the helper is called below with null instead.
                try {
                    throw th;
                } finally {
                    CommonUtils.closeWithSuppressed(inputStream, th);
                }
            }
            CommonUtils.closeWithSuppressed(inputStream, null);
            // Crops the source as if it were 375 by 798 design units, keeping x 28 to 348 and y
            // 213 to 585, the board's 320 by 372 area; e.g. a 750 by 1596 image gives left 56, top
            // 426, width 640 and height 744.
            int cropLeft = (int) ((decoded.getWidth() * 28.0f) / 375.0f);
            int cropTop = (int) ((decoded.getHeight() * 213.0f) / 798.0f);
            Bitmap cropped = Bitmap.createBitmap(decoded, cropLeft, cropTop, ((int) ((decoded.getWidth() * 348.0f) / 375.0f)) - cropLeft, ((int) ((decoded.getHeight() * 585.0f) / 798.0f)) - cropTop);
            Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");
            // These factors map board design units to cropped-image pixels, so the retouch
            // rectangles below scale with the asset's resolution.
            float scaleX = cropped.getWidth() / 320.0f;
            float scaleY = cropped.getHeight() / 372.0f;
            // The cover spans board units (276, -6) to (324, 42); its edges are clamped to the
            // bitmap, because -6 lies above the top and 324 lies past the width of 320.
            int coverLeft = (int) (276.0f * scaleX);
            int coverTop = (int) ((-6.0f) * scaleY);
            if (coverTop < 0) {
                coverTop = 0;
            }
            int coverRight = (int) (324.0f * scaleX);
            int croppedWidth = cropped.getWidth();
            if (coverRight > croppedWidth) {
                coverRight = croppedWidth;
            }
            int coverBottom = (int) (42.0f * scaleY);
            int croppedHeight = cropped.getHeight();
            if (coverBottom > croppedHeight) {
                coverBottom = croppedHeight;
            }
            // The colour is sampled at board units (262, 18), forced inside the bitmap so getPixel
            // can't go out of range.
            int sampleX = CommonUtils.coerceInInt((int) (scaleX * 262.0f), 0, cropped.getWidth() - 1);
            int sampleY = CommonUtils.coerceInInt((int) (scaleY * 18.0f), 0, cropped.getHeight() - 1);
            // Canvas needs a mutable bitmap, and createBitmap's result may be immutable, so
            // drawing happens on an ARGB_8888 copy.
            Bitmap covered = cropped.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(covered);
            Paint paint = new Paint();
            // paint over the top right corner with a colour sampled beside it
            paint.setColor(covered.getPixel(sampleX, sampleY));
            canvas.drawRect(coverLeft, coverTop, coverRight, coverBottom, paint);
            float fillScaleX = covered.getWidth() / 320.0f;
            float fillScaleY = covered.getHeight() / 372.0f;
            // The white block uses the same mapping, from (159, 300) to (284, 396.3); left and top
            // are clamped to the last pixel, and right and bottom to the size.
            int fillLeft = CommonUtils.coerceInInt((int) (159.0f * fillScaleX), 0, covered.getWidth() - 1);
            int fillTop = CommonUtils.coerceInInt((int) (300.0f * fillScaleY), 0, covered.getHeight() - 1);
            int fillRight = (int) (284.0f * fillScaleX);
            int coveredWidth = covered.getWidth();
            if (fillRight > coveredWidth) {
                fillRight = coveredWidth;
            }
            // 396.3 is past the height of 372 units, so the bottom always clamps to the bitmap
            // height; e.g. a height of 744 gives 792 before clamping.
            int fillBottom = (int) (396.3f * fillScaleY);
            int coveredHeight = covered.getHeight();
            if (fillBottom > coveredHeight) {
                fillBottom = coveredHeight;
            }
            // A second mutable copy carries the cover drawn above into the bitmap that is
            // displayed.
            Bitmap filled = covered.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas2 = new Canvas(filled);
            Paint paint2 = new Paint();
            // blank the lower right area in white
            paint2.setColor(-1);
            canvas2.drawRect(fillLeft, fillTop, fillRight, fillBottom, paint2);
            Intrinsics.checkNotNull(filled);
            imageView.setImageBitmap(filled);
            // Top-left gravity, so the margins place the image at absolute design
            // coordinates.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boardRect.width, boardRect.height, Gravity.TOP | Gravity.LEFT);
            layoutParams.leftMargin = boardRect.x;
            layoutParams.topMargin = boardRect.y;
            layout.addView(imageView, layoutParams);
            TextView textView = new TextView(context);
            textView.setText(buttonState.label);
            // -1 is opaque white as an ARGB int.
            textView.setTextColor(-1);
            textView.setTextSize(20.0f);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(FingerAnimation.yellowGradient);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // A radius of half the height turns the gradient into a pill with round ends.
            gradientDrawable.setCornerRadius(buttonRect.height / 2.0f);
            textView.setBackground(gradientDrawable);
            textView.setOnClickListener(new DispatchClickListener(buttonState, overlay, 4));
            // No gravity is given, so FrameLayout uses its default top-start placement and the
            // margins again act as design coordinates.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(buttonRect.width, buttonRect.height);
            layoutParams2.leftMargin = buttonRect.x;
            layoutParams2.topMargin = buttonRect.y;
            layout.addView(textView, layoutParams2);
            // The finger hint appears only on the first two steps; COMPLETE shows just the board
            // and the button.
            if (buttonState != AdButtonState.COMPLETE) {
                // This is the same width-based factor as scale; the hint at (218, 537) overlaps
                // the right part of the button.
                float iconScale = context.getResources().getDisplayMetrics().widthPixels / 375.0f;
                ImageView iconView = FingerAnimation.createFingerHint(context);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) (62.5f * iconScale), (int) (48.2f * iconScale), Gravity.TOP | Gravity.LEFT);
                layoutParams3.leftMargin = (int) (218.0f * iconScale);
                layoutParams3.topMargin = (int) (537.0f * iconScale);
                layout.addView(iconView, layoutParams3);
            }
            // The new layer is stored before it is attached so the next call can remove it; -1 is
            // MATCH_PARENT, so it covers all of host.
            overlay.overlayView = layout;
            host.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final void requestAd() {
        // Ignores a repeat request and never starts an ad in an activity that is finishing.
        if (this.adRequested || this.activity.isFinishing()) {
            return;
        }
        // The flag is set before the ad starts, so a re-entrant call made during
        // showRewardAdDefault is also ignored.
        this.adRequested = true;
        this.step = 0;
        ReaderResultCallback adFlowCallback = new ReaderResultCallback(this, 1);
        AdController.showRewardAdDefault(this.adGateway, this.activity, this.onAdShown, adFlowCallback);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
