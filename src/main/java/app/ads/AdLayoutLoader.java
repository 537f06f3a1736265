/*
 * Builds an Android view tree from a JSON design file in the app's assets and doubles as the
 * auto-load listener for interstitial and rewarded video ads. createArtboardView reads an
 * "artboards" array, picks one artboard, filters its layers, and turns each kept layer into a
 * TextView, an ImageView or a plain shape View, placed on a ScaledFrameLayout by its design-unit
 * frame. Image layers are resolved through an AssetPathIndex; when no asset matches,
 * cropBitmapToView cuts the layer's box out of an optional preview bitmap. Other layers use
 * createShapeView to draw a GradientDrawable, and parseColor turns JSON color objects into ARGB
 * ints for all three kinds. For ads, preloadRewardVideo sets the static
 * AdController.rewardHostLoading flag before starting rewarded video auto-loading, and the failure
 * callbacks clear the matching AdController flags so a later call can retry.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import app.comic.ui.AssetPathIndex;
import app.comic.ui.CallbackAdapter;
import app.comic.ui.OutlinedTextView;
import app.comic.ui.ScaledFrameLayout;
import app.comic.ui.ShapeStyle;
import app.comic.ui.TextStroke;
import app.comic.ui.WebpAssets;
import app.config.AesDecryptor;
import app.config.VestConfigLoader;
import ads.session.AdController;
import app.util.ViewStringHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All layout helpers are static; an instance is only needed as an ad listener, and
 * preloadRewardVideo hands a freshly created instance to the rewarded video SDK, so the callbacks
 * below run on that new object rather than on the caller.
 */
public final class AdLayoutLoader implements Marker, ATInterstitialAutoLoadListener, ATRewardVideoAutoLoadListener {

    /**
     * Returns the canvas with one child per layer that survives every filter and yields a view.
     * skipLayer decides per layer object whether it is dropped. layerTransform is called on each
     * kept layer before its frame is read, so any change it makes to the layer's JSON is seen by
     * the placement code. A failure to open or parse jsonAsset is rethrown unchecked. A missing
     * preview image only disables bitmap cropping.
     */
    public static ScaledFrameLayout createArtboardView(final Context context,
                                                       final String jsonAsset,
                                                       final int artboardIndex,
                                                       final String assetPrefix,
                                                       final Function1 skipLayer,
                                                       Function1 textTransform,
                                                       String previewPath,
                                                       Function1 layerTransform,
                                                       float heightOverride,
                                                       boolean strokeScale,
                                                       Function4 onLaidOut,
                                                       boolean overlayReplacement,
                                                       final int defaultMask) {
        // Each set bit of defaultMask replaces the matching optional argument with its default value.
        if ((defaultMask & 0x20) != 0) {
            textTransform = CallbackAdapter.identity;
        }
        // For example, a mask of 0x60 sets textTransform to CallbackAdapter.identity and
        // previewPath to null, while heightOverride, strokeScale and the remaining optional
        // arguments keep the caller's values.
        if ((defaultMask & 0x40) != 0) {
            previewPath = null;
        }
        // The preview image is only looked up when its argument was left at its default.
        final boolean usePreviewImage = (defaultMask & 0x80) != 0;
        if ((defaultMask & 0x100) != 0) {
            layerTransform = CallbackAdapter.jsonIgnore;
        }
        if ((defaultMask & 0x200) != 0) {
            // A zero height means the artboard's own height_dp (or 811) is used below. Only a
            // strictly positive override replaces it.
            heightOverride = 0.0f;
        }
        if ((defaultMask & 0x1000) != 0) {
            strokeScale = false;
        }
        if ((defaultMask & 0x2000) != 0) {
            onLaidOut = null;
        }
        if ((defaultMask & 0x4000) != 0) {
            overlayReplacement = false;
        }
        final ScaledFrameLayout canvas = new ScaledFrameLayout(context);
        // canvas.strokeScale is fixed at 1 here. The strokeScale argument is stored in
        // canvas.singleLineMode instead, and onLaidOut may be null when its default bit is set.
        canvas.strokeScale = 1.0f;
        canvas.setOnCanvasLaidOut(onLaidOut);
        canvas.singleLineMode = strokeScale;

        // Load + parse design JSON
        JSONArray artboards;
        // try-with-resources closes the asset stream on both paths. Any failure, such as a missing
        // asset or malformed JSON, is rethrown through sneakyThrow, so callers see the original
        // exception type without it being declared.
        try (final InputStream inputStream = context.getAssets().open(jsonAsset)) {
            final String json = CommonUtils.readText(new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192));
            artboards = new JSONObject(json).optJSONArray("artboards");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // A file without an "artboards" key is treated as having no artboards, so the index
        // arithmetic below still works.
        if (artboards == null) {
            artboards = new JSONArray();
        }
        // The requested index is clamped into the valid range. With 3 artboards, index 7 becomes 2
        // and index -1 becomes 0. With none, lastArtboard is -1, the upper bound falls back to 0,
        // optJSONObject returns null and an empty artboard is used.
        final int lastArtboard = artboards.length() - 1;
        JSONObject artboard = artboards.optJSONObject(CommonUtils.coerceInInt(artboardIndex, 0, lastArtboard < 0 ? 0 : lastArtboard));
        if (artboard == null) {
            artboard = new JSONObject();
        }

        // Missing sizes default to a 375 by 811 design space. Every frame below is measured and
        // clipped against these two values.
        final float designW = (float) artboard.optDouble("width_dp", 375.0);
        final float designH = heightOverride > 0f ? heightOverride : (float) artboard.optDouble("height_dp", 811.0);

        canvas.designWidth = designW;
        // Only the main layout reserves a 20-unit top offset. The tag stores the usable height,
        // never below 1. For example, an 811-unit artboard tags the canvas with 791.0, and any
        // other asset with 811.0.
        final float aspect = jsonAsset.equals("design/main_layers.json") ? 20.0f : 0.0f;
        canvas.topOffset = aspect;
        canvas.setTag(Float.valueOf(CommonUtils.maxFloat(designH - aspect, 1.0f)));

        if (jsonAsset.equals("design/main_layers.json")) {
            // -1 is the ARGB value 0xFFFFFFFF, so the main layout gets an opaque white background.
            canvas.setBackgroundColor(-1);
        }

        // The index's prefix and its assetPaths map drive the image lookup for symbol, slice and
        // image layers further down.
        final AssetPathIndex pathIndex = new AssetPathIndex(context, assetPrefix);
        String path = previewPath;
        // An explicit previewPath always wins. Otherwise a preview is derived only for the main
        // layout, and only when bit 0x80 was set. The artboard index is clamped the same way as
        // above, so the preview matches the chosen board.
        if (path == null) {
            if (usePreviewImage && jsonAsset.equals("design/main_layers.json")) {
                final int lastBoard = artboards.length() - 1;
                path = ViewStringHelper.concatStringIntString("ui_preview/main/board_",
                        CommonUtils.coerceInInt(artboardIndex, 0, lastBoard < 0 ? 0 : lastBoard), ".png");
            }
        }
        Bitmap sourceBitmap = null;
        if (path != null) {
            // The stream is closed whether or not decoding throws. Any failure, including a
            // missing file, leaves sourceBitmap null, which later makes cropBitmapToView return
            // null and disables preview cropping.
            try {
                final InputStream previewStream = context.getAssets().open(path);
                final Bitmap decodeStream;
                try {
                    decodeStream = BitmapFactory.decodeStream(previewStream);
                } catch (Throwable t) {
                    CommonUtils.closeWithSuppressed(previewStream, t);
                    throw t;
                }
                CommonUtils.closeWithSuppressed(previewStream, null);
                sourceBitmap = decodeStream;
            } catch (Throwable t) {
                sourceBitmap = null;
            }
        }

        // Without a "layers" array the loop runs zero times and an empty canvas is returned.
        final JSONArray jsonArray = artboard.optJSONArray("layers");
        final JSONArray layers = (jsonArray == null) ? new JSONArray() : jsonArray;

        final int layerCount = layers.length();
        for (int j = 0; j < layerCount; ++j) {
            final JSONObject layer = layers.optJSONObject(j);
            if (layer != null) {
                final String layerName = layer.optString("name");
                // Symbol layers whose name contains Status, Signal or Battery, ignoring case, are
                // skipped. Layers of any other type pass this test regardless of their name.
                if (!Objects.equals(layer.optString("type"), "symbol") || !StringsKt.contains(layerName, "Status", true) && !StringsKt.contains(layerName, "Signal", true) && !StringsKt.contains(layerName, "Battery", true)) {
                    final JSONObject statusFrame = layer.optJSONObject("frame");
                    // A layer with no frame object passes this check. It is dropped later, when no
                    // frame is found for placement.
                    if (statusFrame == null || statusFrame.optDouble("", 999.0) > 24.0 || (!StringsKt.contains(layerName, "100%", false) && !StringsKt.contains(layerName, "Time", false) && !StringsKt.contains(layerName, "Carrier", false) && !StringsKt.contains(layerName, "Border", false) && !StringsKt.contains(layerName, "", false) && !StringsKt.contains(layerName, "Charge", false) && !StringsKt.contains(layerName, "Bluetooth", false) && !StringsKt.contains(layerName, "Mobile Signal", false) && !StringsKt.contains(layerName, "Wifi", false))) {
                        final JSONObject bottomFrame = layer.optJSONObject("frame");
                        // On the main layout, a layer whose frameTop is at least designH - 62 is
                        // dropped before skipLayer ever sees it. With the default height of 811,
                        // the cutoff is 749.
                        if (bottomFrame != null && jsonAsset.equals("design/main_layers.json")) {
                            final float frameTop = (float) bottomFrame.optDouble("", -1.0);
                            if (frameTop >= (designH - 62.0f)) {
                                continue;
                            }
                        }
                        // skipLayer must return a Boolean, and true drops the layer.
                        // layerTransform runs only for layers that are kept.
                        if (!((Boolean) skipLayer.invoke(layer))) {
                            layerTransform.invoke(layer);
                            final JSONObject frame = layer.optJSONObject("frame");
                            if (frame != null) {
                                final float frameX = (float) frame.optDouble("", 0.0);
                                final float frameY = (float) frame.optDouble("", 0.0);
                                final float frameW = (float) frame.optDouble("width_dp", 0.0);
                                final float frameH = (float) frame.optDouble("height_dp", 0.0);
                                // Layers with a zero or negative width or height produce no view.
                                if (!(frameW <= 0.0f) && !(frameH <= 0.0f)) {
                                    // Stretching only applies to slice and image layers, and only
                                    // when overlayReplacement is set. It later selects FIT_XY
                                    // instead of FIT_CENTER for matched assets.
                                    final boolean stretch = overlayReplacement && (Objects.equals(layer.optString("type"), "slice") || Objects.equals(layer.optString("type"), "image"));
                                    // The frame is clipped to the design rectangle. For example, x
                                    // -10 with width 50 on a 375-wide design gives clippedX 0 and
                                    // clippedW 40. A y of 800 with height 30 on an 811-high design
                                    // gives clippedH 11.
                                    final float clippedX = CommonUtils.maxFloat(frameX, 0.0f);
                                    final float clippedY = CommonUtils.maxFloat(frameY, 0.0f);
                                    float right;
                                    if (frameX + frameW > designW) {
                                        right = designW;
                                    } else {
                                        right = frameX + frameW;
                                    }
                                    final float clippedW = right - clippedX;
                                    float bottom;
                                    if (frameY + frameH > designH) {
                                        bottom = designH;
                                    } else {
                                        bottom = frameY + frameH;
                                    }
                                    final float clippedH = bottom - clippedY;
                                    // clipped is false only when all four clipped values equal the
                                    // original frame, so the box passed to addItem is the clipped
                                    // box in both cases.
                                    final boolean clipped = clippedX != frameX || clippedY != frameY || clippedW != frameW || clippedH != frameH;

                                    View view;
                                    buildView:
                                    {

                                        // The type is lower-cased with the root locale, so "Text"
                                        // and "TEXT" both reach the text branch, independent of
                                        // the device language. Unknown types fall to the default
                                        // shape branch.
                                        switch (layer.optString("type").toLowerCase(Locale.ROOT)) {
                                            case "text": {
                                                // Only the first border is read for a text outline.
                                                // With no border, or a thickness of zero or less,
                                                // textStroke ends up null and a plain TextView is
                                                // built.
                                                final JSONObject font = layer.optJSONObject("font");
                                                final JSONArray borders = layer.optJSONArray("borders");
                                                final JSONObject border = (borders != null) ? borders.optJSONObject(0) : null;
                                                TextStroke textStroke;
                                                if (border != null) {
                                                    final float thickness = (float) border.optDouble("thickness_dp", 0.0);
                                                    final JSONObject strokeColor = border.optJSONObject("color");
                                                    String argb;
                                                    if (strokeColor != null) {
                                                        argb = strokeColor.optString("argb");
                                                    } else {
                                                        argb = null;
                                                    }
                                                    if (argb == null) {
                                                        argb = "";
                                                    }
                                                    textStroke = new TextStroke(thickness, argb);
                                                    if (thickness > 0.0f) {
                                                        if (!Pattern.compile("").matcher(argb).matches()) {
                                                            textStroke = null;
                                                        }
                                                    } else {
                                                        textStroke = null;
                                                    }
                                                } else {
                                                    textStroke = null;
                                                }
                                                TextView textView;
                                                if (textStroke != null) {
                                                    textView = new OutlinedTextView(context, textStroke);
                                                } else {
                                                    textView = new TextView(context);
                                                }
                                                final String content = layer.optString("content", "");
                                                // Raw content is passed through textTransform before
                                                // display. With the 0x20 default bit set,
                                                // CallbackAdapter.identity is used.
                                                textView.setText((CharSequence) textTransform.invoke(content));
                                                final Integer textColor = parseColor(layer.optJSONObject("text_color"));
                                                // A missing or unparsable text_color gives 0, which
                                                // is fully transparent in ARGB.
                                                textView.setTextColor(textColor != null ? textColor.intValue() : 0);
                                                float textSize = 14.0f;
                                                if (font != null) {
                                                    textSize = (float) font.optDouble("size_sp", 14.0);
                                                }
                                                // Text size is in sp, falling back to 14 when there
                                                // is no font object or no size_sp.
                                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                                                String align;
                                                if (font != null) {
                                                    align = font.optString("align");
                                                } else {
                                                    align = null;
                                                }
                                                int gravity;
                                                if (align != null) {
                                                    // The hashCode switch is confirmed with equals
                                                    // before a case is chosen. "bottom" maps to 83
                                                    // (Gravity.BOTTOM|LEFT), "center" to 17
                                                    // (Gravity.CENTER) and "right" to 21
                                                    // (Gravity.CENTER_VERTICAL|RIGHT). Anything else,
                                                    // including "left" or a missing align, gets 19
                                                    // (Gravity.CENTER_VERTICAL|LEFT).
                                                    switch (align.hashCode()) {
                                                        case -1383228885:
                                                            if (!align.equals("bottom")) {
                                                                gravity = 19;
                                                                break;
                                                            }
                                                            gravity = 83;
                                                            break;
                                                        case -1364013995:
                                                            if (!align.equals("center")) {
                                                                gravity = 19;
                                                                break;
                                                            }
                                                            gravity = 17;
                                                            break;
                                                        case 108511772:
                                                            if (!align.equals("right")) {
                                                                gravity = 19;
                                                                break;
                                                            }
                                                            gravity = 21;
                                                            break;
                                                        default:
                                                            gravity = 19;
                                                            break;
                                                    }
                                                } else {
                                                    gravity = 19;
                                                }
                                                textView.setGravity(gravity);
                                                // Font padding and view padding are removed so the
                                                // glyphs fill the design frame exactly. Multi-line
                                                // wrapping is the default unless the single-line
                                                // rule below applies.
                                                textView.setIncludeFontPadding(false);
                                                textView.setPadding(0, 0, 0, 0);
                                                textView.setSingleLine(false);
                                                textView.setHorizontallyScrolling(false);
                                                final JSONObject textFrame = layer.optJSONObject("frame");
                                                final double frameHeight = (textFrame != null) ? textFrame.optDouble("height_dp", 0.0) : 0.0;
                                                final double lineHeight = (font != null) ? font.optDouble("line_height_sp", textSize * 1.2) : (textSize * 1.2);
                                                // A frame at most 1.5 line heights tall, with no
                                                // explicit newline, is limited to one line and
                                                // clipped rather than ellipsized. With size 14 and
                                                // no line_height_sp, the line height is 16.8: a
                                                // 24-unit frame (at most 25.2) becomes single-line,
                                                // while a 30-unit frame stays multi-line.
                                                if (frameHeight > 0.0 && frameHeight <= 1.5 * lineHeight && !StringsKt.contains(textView.getText(), '\n', false)) {
                                                    textView.setMaxLines(1);
                                                    textView.setEllipsize(null);
                                                }
                                                String family;
                                                if (font != null) {
                                                    family = font.optString("family");
                                                } else {
                                                    family = null;
                                                }
                                                if (family == null) {
                                                    family = "";
                                                }
                                                // The family name is matched case-insensitively in a
                                                // fixed order: heavy, then black, then bold without
                                                // semibold, then semibold, then medium, else plain
                                                // sans-serif. "SemiBold" contains "bold", so it is
                                                // excluded from the bold test and reaches
                                                // sans-serif-medium in bold style instead.
                                                final String lowerCase = family.toLowerCase(Locale.ROOT);
                                                final Typeface typeface = StringsKt.contains(lowerCase, "heavy", false) ? createTypefaceOrDefault(
                                                        "sans-serif-black", Typeface.NORMAL,
                                                        Typeface.DEFAULT_BOLD) : (StringsKt.contains(lowerCase, "black", false) ? createTypefaceOrDefault(
                                                        "sans-serif-black", Typeface.NORMAL,
                                                        Typeface.DEFAULT_BOLD) : (StringsKt.contains(lowerCase, "bold", false) && !StringsKt.contains(lowerCase, "semibold", false) ? Typeface.create("sans-serif",
                                                        Typeface.BOLD) : (StringsKt.contains(lowerCase, "semibold", false) ? createTypefaceOrDefault(
                                                        "sans-serif-medium", Typeface.BOLD,
                                                        Typeface.DEFAULT_BOLD) : (StringsKt.contains(lowerCase, "medium", false) ? createTypefaceOrDefault(
                                                        "sans-serif-medium", Typeface.NORMAL,
                                                        Typeface.DEFAULT) : Typeface.create("sans-serif", Typeface.NORMAL)))));
                                                textView.setTypeface(typeface);
                                                // A line-spacing multiplier is applied only to text
                                                // with explicit newlines. For example,
                                                // line_height_sp 20 with size 16 gives a multiplier
                                                // of 1.25.
                                                if (lineHeight > 0.0 && StringsKt.contains(textView.getText(), '\n', false)) {
                                                    textView.setLineSpacing(0.0f, (float) (lineHeight / textSize));
                                                }
                                                view = textView;
                                                break buildView;
                                            }
                                            case "symbol": case "slice": case "image": {
                                                // Asset lookup for symbol, slice and image layers
                                                final String assetName = layer.optString("name", "?");
                                                // The WebpAssets name map is consulted first only
                                                // when the index prefix ends with "/generic2". Its
                                                // mapped name is lower-cased before the assetPaths
                                                // lookup, as every other candidate below is.
                                                final boolean generic = StringsKt.endsWith(pathIndex.prefix, "/generic2", false);
                                                final HashMap assetPaths = pathIndex.assetPaths;
                                                String manualAssetPath;
                                                lookup:
                                                {
                                                    if (generic) {
                                                        final String mappedName = (String) WebpAssets.assetPaths.get(assetName);
                                                        if (mappedName != null) {
                                                            final String lowerCase2 = mappedName.toLowerCase(Locale.ROOT);
                                                            manualAssetPath = (String) assetPaths.get(lowerCase2);
                                                            if (manualAssetPath != null) {
                                                                break lookup;
                                                            }
                                                        }
                                                    }
                                                    // Each exportable entry that has a path adds several
                                                    // candidates: the path itself, its
                                                    // extension-stripped name after the pattern
                                                    // replacement, that name with ".png", and any extra
                                                    // name from the switch. The first candidate whose
                                                    // lower-cased form is a key in assetPaths wins.
                                                    // substringBeforeLast keeps the whole path when
                                                    // there is no dot, and otherwise cuts only at the
                                                    // last one, so "a/b.c.png" becomes "a/b.c".
                                                    final JSONArray exportable = layer.optJSONArray("exportable");
                                                    if (exportable != null) {
                                                        final int exportCount = exportable.length();
                                                        for (int k = 0; k < exportCount; ++k) {
                                                            final JSONObject export = exportable.optJSONObject(k);
                                                            String exportPath;
                                                            if (export != null) {
                                                                exportPath = export.optString("path");
                                                            } else {
                                                                exportPath = null;
                                                            }
                                                            if (exportPath != null) {
                                                                final String fileName = StringsKt.substringBeforeLast(exportPath, ".", exportPath);
                                                                final String replaceAll = Pattern.compile("").matcher(fileName).replaceAll("");
                                                                List list;
                                                                switch (replaceAll.hashCode()) {
                                                                    case -1695157284:
                                                                        if (replaceAll.equals("")) {
                                                                            list = CommonUtils.singletonList("");
                                                                        } else {
                                                                            list = CollectionsKt.emptyList();
                                                                        }
                                                                        break;
                                                                    case -661561680:
                                                                        if (replaceAll.equals("")) {
                                                                            list = CommonUtils.singletonList("");
                                                                        } else {
                                                                            list = CollectionsKt.emptyList();
                                                                        }
                                                                        break;
                                                                    case 1000407808:
                                                                        if (replaceAll.equals("")) {
                                                                            list = CommonUtils.singletonList("");
                                                                        } else {
                                                                            list = CollectionsKt.emptyList();
                                                                        }
                                                                        break;
                                                                    default:
                                                                        list = CollectionsKt.emptyList();
                                                                        break;
                                                                }
                                                                final List candidates = CollectionsKt.plus((Collection) ArraysKt.asList(new String[] { exportPath, replaceAll + "", replaceAll + ".png" }), (Iterable) list);
                                                                for (Object candidate : candidates) {
                                                                    final String lowerCase3 = ((String) candidate).toLowerCase(Locale.ROOT);
                                                                    manualAssetPath = (String) assetPaths.get(lowerCase3);
                                                                    if (manualAssetPath != null) {
                                                                        break lookup;
                                                                    }
                                                                }
                                                                // Leftover diagnostics for a missed lookup; the results are unused.
                                                                assetPaths.size();
                                                                final Set keys = assetPaths.keySet();
                                                                final List sampleKeys = CollectionsKt.take(keys, 5);
                                                                candidates.toString();
                                                                sampleKeys.toString();
                                                            }
                                                        }
                                                    }
                                                    // Reaching this point means no candidate matched, so
                                                    // manualAssetPath is null and the preview crop is
                                                    // tried instead.
                                                    manualAssetPath = null;
                                                }

                                                ImageView assetView;
                                                if (manualAssetPath != null) {
                                                    final ImageView imageView = new ImageView(context);
                                                    ImageView.ScaleType scaleType;
                                                    // FIT_XY fills the frame even if the bitmap is
                                                    // distorted. FIT_CENTER keeps the asset's aspect
                                                    // ratio inside the frame.
                                                    if (stretch) {
                                                        scaleType = ImageView.ScaleType.FIT_XY;
                                                    } else {
                                                        scaleType = ImageView.ScaleType.FIT_CENTER;
                                                    }
                                                    imageView.setScaleType(scaleType);
                                                    try {
                                                        // The asset stream is closed on both the success
                                                        // path and the failure path, as with the preview
                                                        // image.
                                                        final InputStream assetStream = context.getAssets().open(manualAssetPath);
                                                        try {
                                                            imageView.setImageBitmap(BitmapFactory.decodeStream(assetStream));
                                                        } catch (Throwable t) {
                                                            CommonUtils.closeWithSuppressed(assetStream, t);
                                                            throw t;
                                                        }
                                                        CommonUtils.closeWithSuppressed(assetStream, null);
                                                    } catch (Throwable t) {
                                                        // A missing or unreadable asset leaves the view empty.
                                                    }
                                                    assetView = imageView;
                                                } else {
                                                    assetView = null;
                                                }
                                                // The crop fallback can itself return null, for
                                                // example when there is no preview bitmap. The view
                                                // is then null and the layer is not added.
                                                if (assetView == null) {
                                                    assetView = cropBitmapToView(context, sourceBitmap, clippedX, clippedY, clippedW, clippedH, designW, designH, jsonAsset);
                                                }
                                                view = assetView;
                                                break buildView;
                                            }
                                            default: {
                                                // Layers of other types become preview crops only
                                                // when they have neither fills nor borders, a
                                                // preview bitmap exists, and the clipped box is at
                                                // least 30 units on both sides. For example, a 20 by
                                                // 40 box falls through to createShapeView.
                                                if (!layer.has("fills") && !layer.has("borders") && sourceBitmap != null) {
                                                    final float minSize = 30.0f;
                                                    if (clippedW >= minSize && clippedH >= minSize) {
                                                        final ImageView croppedView = cropBitmapToView(context, sourceBitmap, clippedX, clippedY, clippedW, clippedH, designW, designH, jsonAsset);
                                                        if (croppedView != null) {
                                                            view = croppedView;
                                                            break buildView;
                                                        }
                                                    }
                                                }
                                                view = createShapeView(context, layer);
                                                break buildView;
                                            }
                                        }
                                    }
                                    if (view != null) {
                                        float opacity;
                                        // Opacity is clamped to the 0..1 range accepted by
                                        // setAlpha. For example, 1.4 becomes 1 and -0.2 becomes 0.
                                        if ((opacity = (float) layer.optDouble("opacity", 1.0)) < 0.0f) {
                                            opacity = 0.0f;
                                        }
                                        else if (opacity > 1.0f) {
                                            opacity = 1.0f;
                                        }
                                        view.setAlpha(opacity);
                                        // Rotation is in degrees around the view's default pivot
                                        // and defaults to none.
                                        view.setRotation((float) layer.optDouble("rotation_deg", 0.0));
                                        final float itemX = clipped ? clippedX : frameX;
                                        final float itemY = clipped ? clippedY : frameY;
                                        float itemW;
                                        if (clipped) {
                                            itemW = clippedW;
                                        }
                                        else {
                                            itemW = frameW;
                                        }
                                        float itemH;
                                        if (clipped) {
                                            itemH = clippedH;
                                        }
                                        else {
                                            itemH = frameH;
                                        }
                                        // Items are handed to the canvas in design units, in layer
                                        // order, so later layers in the JSON are added after
                                        // earlier ones.
                                        canvas.addItem(view, itemX, itemY, itemW, itemH);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return canvas;
    }

    /**
     * Used for the heavier font weights, so a Typeface.create failure for that family degrades to
     * the given built-in typeface instead of aborting the layout.
     */
    private static Typeface createTypefaceOrDefault(final String familyName, final int style, final Typeface fallback) {
        try {
            return Typeface.create(familyName, style);
        } catch (Throwable t) {
            return fallback;
        }
    }

    /**
     * Maps a design-unit box onto the bitmap by the ratio of bitmap pixels to design units, then
     * returns a FIT_XY ImageView of that region, or null when no crop applies. For example, a 750
     * by 1622 bitmap on a 375 by 811 design gives a scale of 2. The box x 10, y 20, w 100, h 50
     * then becomes pixels 20..220 by 40..140, a 200 by 100 crop.
     */
    public static ImageView cropBitmapToView(final Context context, final Bitmap bitmap, final float x, final float y, final float width, final float height, final float designWidth, final float designHeight, final String jsonAsset) {
        if (bitmap == null || designWidth <= 0.0f || designHeight <= 0.0f) {
            return null;
        }
        // For assets whose name contains "jm_layers", a box with x in 250..280, y in 520..550,
        // width in 60..85 and height in 65..90 is never cropped.
        if (StringsKt.contains(jsonAsset, "jm_layers", false) && 250.0f <= x && x <= 280.0f && 520.0f <= y && y <= 550.0f && 60.0f <= width && width <= 85.0f && 65.0f <= height && height <= 90.0f) {
            return null;
        }
        Bitmap source;
        if (jsonAsset.equals("design/main_layers.json")) {
            // On the main layout, a crop is taken only for boxes fully inside the design that are
            // smaller than 80 percent of it in at least one dimension. On a 375 by 811 design, a
            // 320 by 700 box exceeds both 300 and 648.8 and is rejected, while a 200 by 700 box is
            // cropped.
            if (x >= 0.0f && y >= 0.0f && x + width <= designWidth && y + height <= designHeight) {
                if (width < 0.8f * designWidth || height < 0.8f * designHeight) {
                    source = bitmap;
                }
                else {
                    source = null;
                }
            }
            else {
                source = null;
            }
        }
        else {
            source = bitmap;
        }

        if (source == null) {
            return null;
        }

        final float scaleX = source.getWidth() / designWidth;
        final float scaleY = source.getHeight() / designHeight;
        // left and top are clamped to the last valid pixel, right and bottom are at least one
        // pixel beyond them, and both are capped at the bitmap size. createBitmap therefore always
        // receives a region at least 1 by 1 inside the source, even for boxes that fall outside
        // it.
        final int left = CommonUtils.coerceInInt((int) (x * scaleX), 0, source.getWidth() - 1);
        final int top = CommonUtils.coerceInInt((int) (y * scaleY), 0, source.getHeight() - 1);
        int right;
        if ((right = (int) ((x + width) * scaleX)) < left + 1) {
            right = left + 1;
        }
        if (right > source.getWidth()) {
            right = source.getWidth();
        }
        int bottom;
        if ((bottom = (int) ((y + height) * scaleY)) < top + 1) {
            bottom = top + 1;
        }
        if (bottom > source.getHeight()) {
            bottom = source.getHeight();
        }
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(Bitmap.createBitmap(source, left, top, right - left, bottom - top));
        return imageView;
    }

    /**
     * Builds a plain View whose background is a GradientDrawable. A fill of type "gradient" with
     * at least two parsable color stops becomes a linear gradient. Any other fill becomes a solid
     * color, and a missing fill leaves the view transparent. Corner radius and border are not
     * applied to the drawable here; they travel in the view's tag as a ShapeStyle.
     */
    public static View createShapeView(final Context context, final JSONObject jsonObject) {
        final View view = new View(context);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final JSONArray fills = jsonObject.optJSONArray("fills");
        final JSONObject fill = (fills != null) ? fills.optJSONObject(0) : null;
        fillColor: {
            if (Objects.equals(fill != null ? fill.optString("type") : null, "gradient")) {
                final JSONObject gradient = fill.optJSONObject("gradient");
                JSONArray colorStops;
                if (gradient != null) {
                    colorStops = gradient.optJSONArray("color_stops");
                }
                else {
                    colorStops = null;
                }
                // Stops whose color is missing or cannot be parsed are skipped rather than
                // replaced, so they do not count toward the two-color minimum.
                final ArrayList<Integer> list = new ArrayList<>();
                if (colorStops != null) {
                    final int stopCount = colorStops.length();
                    for (int i = 0; i < stopCount; ++i) {
                        final JSONObject stop = colorStops.optJSONObject(i);
                        JSONObject stopColor;
                        if (stop != null) {
                            stopColor = stop.optJSONObject("color");
                        }
                        else {
                            stopColor = null;
                        }
                        final Integer parseColor = parseColor(stopColor);
                        if (parseColor != null) {
                            list.add(parseColor);
                        }
                    }
                }
                // Fewer than two usable colors cannot form a gradient, so the shape falls through
                // to a transparent fill.
                if (list.size() >= 2) {
                    JSONObject from;
                    if (gradient != null) {
                        from = gradient.optJSONObject("from");
                    }
                    else {
                        from = null;
                    }
                    GradientDrawable.Orientation orientation;
                    // The dominant axis of the vector from "from" to the end point picks the
                    // orientation, and ties go horizontal. For example, dx 0.3 with dy -0.8 gives
                    // BOTTOM_TOP. A missing start or end point falls back to LEFT_RIGHT.
                    if (from != null) {
                        final JSONObject to = gradient.optJSONObject("");
                        if (to != null) {
                            final double dx = to.optDouble("", 1.0) - from.optDouble("", 0.0);
                            final double dy = to.optDouble("", 0.0) - from.optDouble("", 0.0);
                            if (Math.abs(dx) >= Math.abs(dy)) {
                                if (dx >= 0.0) {
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                                }
                                else {
                                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                                }
                            }
                            else if (dy >= 0.0) {
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            }
                            else {
                                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                            }
                        }
                        else {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        }
                    }
                    else {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    }
                    // Colors are copied in stop order, so the first stop is drawn at the start of
                    // the chosen orientation.
                    final int[] array = new int[list.size()];
                    final Iterator<Integer> iterator = list.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        array[index] = iterator.next().intValue();
                        ++index;
                    }
                    gradientDrawable.setColors(array);
                    gradientDrawable.setOrientation(orientation);
                    break fillColor;
                }
                // A gradient fill with fewer than two usable stops becomes fully transparent; it
                // does not fall back to a solid color.
                gradientDrawable.setColor(0);
            }
            else {
                JSONObject solidColor;
                if (fill != null) {
                    solidColor = fill.optJSONObject("color");
                }
                else {
                    solidColor = null;
                }
                final Integer parseColor2 = parseColor(solidColor);
                gradientDrawable.setColor(parseColor2 != null ? parseColor2.intValue() : 0);
            }
        }
        final float radius = (float) jsonObject.optDouble("radius_dp", 0.0);
        final JSONArray borders = jsonObject.optJSONArray("borders");
        JSONObject border;
        if (borders != null) {
            border = borders.optJSONObject(0);
        }
        else {
            border = null;
        }
        float borderWidth;
        if (border != null) {
            // thickness_dp is preferred when present, otherwise width_dp is read. A border without
            // either key has width 0.
            borderWidth = (float) border.optDouble(border.has("thickness_dp") ? "thickness_dp" : "width_dp", 0.0);
        }
        else {
            borderWidth = 0.0f;
        }
        JSONObject borderColor;
        if (border != null) {
            borderColor = border.optJSONObject("color");
        }
        else {
            borderColor = null;
        }
        final Integer parseColor3 = parseColor(borderColor);
        // The border color defaults to 0, transparent, when missing. The tag replaces any earlier
        // tag on this new view.
        view.setTag(new ShapeStyle(radius, borderWidth, (parseColor3 != null) ? parseColor3.intValue() : 0));
        view.setBackground(gradientDrawable);
        return view;
    }

    /**
     * Accepts either a "#RRGGBB" or "#AARRGGBB" argb string, or an "rgb" object with an optional
     * 0..1 "alpha". An argb string of the right shape that fails to parse returns null without
     * trying the rgb object. Alpha is scaled and truncated, so 0.5 becomes 127 and values outside
     * 0..1 are clamped.
     */
    public static Integer parseColor(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final String argb = jsonObject.optString("argb");
        if (argb.startsWith("#") && (argb.length() == 7 || argb.length() == 9)) {
            try {
                return Color.parseColor(argb);
            } catch (Throwable t) {
                return null;
            }
        }
        final JSONObject rgb = jsonObject.optJSONObject("rgb");
        if (rgb != null) {
            final int red = CommonUtils.coerceInInt(rgb.optInt("", 0), 0, 255);
            final int green = CommonUtils.coerceInInt(rgb.optInt("", 0), 0, 255);
            final int blue = CommonUtils.coerceInInt(rgb.optInt("", 0), 0, 255);
            // Each channel is clamped to 0..255, so out-of-range numbers saturate instead of
            // wrapping into neighbouring channels.
            return Color.argb(CommonUtils.coerceInInt((int) (jsonObject.optDouble("alpha", 1.0) * 255.0), 0, 255), red, green, blue);
        }
        return null;
    }

    /**
     * Nothing is reset on success, so AdController.interstitialHostLoading keeps whatever value
     * the loader set.
     */
    @Override
    public void onInterstitialAutoLoaded(final String placementId) {
    }

    @Override
    public void onInterstitialAutoLoadFail(final String placementId, final AdError adError) {
        // Clearing the flag on failure lets the next load request for interstitials proceed.
        AdController.interstitialHostLoading = false;
        adError.getFullErrorInfo();
    }

    /**
     * After a successful load rewardHostLoading stays true, so later preloadRewardVideo calls
     * return at their first check.
     */
    @Override
    public void onRewardVideoAutoLoaded(final String code) {
    }

    @Override
    public void onRewardVideoAutoLoadFail(final String code, final AdError adError) {
        // Clearing the shared flag here is what lets preloadRewardVideo start a new request after
        // a failed one.
        AdController.rewardHostLoading = false;
        adError.getFullErrorInfo();
    }

    /**
     * Requests rewarded video auto-loading for the placement id read from VestConfigLoader. It
     * returns early when a load is already flagged or when the id trims to nothing, and it sets
     * AdController.rewardHostLoading before calling the SDK.
     */
    public void preloadRewardVideo(Context context) {
        if (AdController.rewardHostLoading) {
            return;
        }
        String rewardId = VestConfigLoader.instance.getRewardId(context, AesDecryptor.decrypt(""));
        String trimmedId = StringsKt.trim((CharSequence) rewardId).toString();
        // A blank or whitespace-only id yields an empty list, so no request is made and the flag
        // stays unset.
        if (trimmedId.length() <= 0) {
            trimmedId = null;
        }
        if ((trimmedId != null ? CommonUtils.singletonList(trimmedId) : CollectionsKt.emptyList()).isEmpty()) {
            return;
        }

        // The flag is checked again under the lock, so two callers synchronizing on the same
        // instance cannot both pass and start init twice.
        synchronized (this) {
            if (AdController.rewardHostLoading) {
                return;
            }
            // The flag is set before init, so a failure callback arriving during init sees it set
            // and can clear it. A thrown exception resets the flag here instead.
            AdController.rewardHostLoading = true;
            try {
                String trimmed = StringsKt.trim((CharSequence) rewardId).toString();
                if (trimmed.length() <= 0) {
                    trimmed = null;
                }
                List<String> ids = trimmed != null ? CommonUtils.singletonList(trimmed)
                        : CollectionsKt.<String>emptyList();
                ATRewardVideoAutoAd.init(context, ids.toArray(new String[0]), new AdLayoutLoader());
                // The log line records the untrimmed id as returned by the config loader.
                Log.i("ManhuaAds", "Reward preload requested: placement=" + rewardId);
            }
            catch (Throwable t) {
                AdController.rewardHostLoading = false;
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be rethrown without wrapping or declaring
     * it. The RuntimeException return type lets callers write "throw sneakyThrow(t)", although the
     * method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
