/*
 * Shows a cropped strip of a bundled board image as an overlay near the bottom of an activity's
 * content view, and removes it again. show first calls dismiss, so at most one overlay is tracked
 * in preview. It then decodes the asset, crops a region scaled from a 375x811 reference, sizes it
 * to 82% of the screen width and adds it to android.R.id.content. A decode failure or a missing
 * content root leaves nothing shown and preview null.
 */
package ads.session;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

import app.ads.CommonUtils;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerHolder {
    
    /**
     * The ImageView currently attached, or null; dismiss casts it back to ImageView.
     */
    public Object preview;
    
    public final void show(Activity host) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.dismiss();
        
        // Decode the board image; any failure is kept as a failure value instead of being thrown
        Object result;
        try {
            InputStream input = host.getAssets().open("ui_preview/main/board_22.png");
            try {
                result = BitmapFactory.decodeStream(input);
            } catch (Throwable error) {
                CommonUtils.closeWithSuppressed(input, error);
                throw error;
            }
            CommonUtils.closeWithSuppressed(input, null);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        
        // A failure value or a null bitmap from decodeStream both end here with no overlay.
        var bitmap = (Bitmap) (!(result instanceof Result.Failure) ? result : null);
        if (bitmap == null) return;
        
        // Crop bounds are given for a 375x811 layout and scaled to the real image size
        var sourceWidth = (float) bitmap.getWidth();
        var sourceHeight = (float) bitmap.getHeight();
        var scaleX = sourceWidth / 375.0f;
        var scaleY = sourceHeight / 811.0f;
        
        // Example: a 750x1622 image gives scale 2, so the crop starts at (38, 1426) and asks for
        // 672x116; the min calls cut the size so the rectangle stays inside the image.
        var cropX = (int) (19.0f * scaleX);
        var cropY = (int) (713.0f * scaleY);
        var cropWidth = Math.min((int) (336.0f * scaleX), bitmap.getWidth() - cropX);
        var cropHeight = Math.min((int) (58.0f * scaleY), bitmap.getHeight() - cropY);
        
        var croppedPreview = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight);
        Intrinsics.checkNotNullExpressionValue(croppedPreview, "createBitmap(...)");
        
        var displayMetrics = host.getResources().getDisplayMetrics();
        var imageWidth = (int) ((float) displayMetrics.widthPixels * 0.82f);
        // The height keeps the crop's aspect ratio: with a 1080 px wide screen, imageWidth is 885,
        // and a 672x116 crop gives 116*885/672, truncated to 152.
        var imageHeight = (int) ((float) (croppedPreview.getHeight() * imageWidth) / croppedPreview.getWidth());
        
        var imageView = new ImageView(host);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(croppedPreview);
        
        var root = (ViewGroup) host.findViewById(android.R.id.content);
        if (root == null) return;
        
        var params = new FrameLayout.LayoutParams(
                imageWidth,
                imageHeight,
                17 | 80);
        // Gravity 17|80 is CENTER combined with BOTTOM, so the overlay sits bottom-centred; this
        // margin lifts it by 12% of the screen height, e.g. 288 px on a 2400 px display.
        params.bottomMargin = (int) ((float) host.getResources().getDisplayMetrics().heightPixels * 0.12f);
        
        root.addView(imageView, params);
        preview = imageView;
    }
    
    /**
     * Looks up the parent at removal time, so the view is detached from whichever ViewGroup holds
     * it; with nothing shown it only clears the field.
     */
    public final void dismiss() {
        View view = (ImageView) preview;
        if (view == null) {
            preview = null;
            return;
        }
        
        var parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        
        preview = null;
    }
}
