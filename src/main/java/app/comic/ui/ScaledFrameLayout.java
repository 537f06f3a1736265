/*
 * Scales a fixed-width design canvas to the view's size. Children are added with boxes in design
 * units. onMeasure picks one scale factor and a horizontal centering offset, shrinks registered
 * text to fit its box and measures each child exactly. onLayout then places children at their
 * scaled boxes, and the design height comes from a Float set as this view's tag. Because onLayout
 * reads the scale and offsets written by onMeasure, positions are only correct after a measure
 * pass. An optional callback receives the new scale and offsets on each measure.
 */
package app.comic.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledFrameLayout extends FrameLayout {

    /**
     * Position records kept in insertion order. This order drives measuring and layout, while the
     * children's drawing order follows the index passed to addView.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Called during onMeasure with this view, the scale, and the x and y offsets in pixels.
     */
    public Function4 onCanvasLaidOut;
    /**
     * Canvas width in design units. The default of 375 is also the fixed divisor used when the
     * height is unbounded.
     */
    public float designWidth;
    public int offsetX;
    public int offsetY;
    /**
     * Pixels per design unit, rewritten by each onMeasure and never below 0.1.
     */
    public float scale;
    public float strokeScale;
    /**
     * Subtracted from y when an item is added, so changing it later does not move items already
     * added.
     */
    public float topOffset;

    /**
     * When true, only maxLines of 1 marks a TextView as single-line and every text is scaled. When
     * false, text without a line break also counts as single-line.
     */
    public boolean singleLineMode;

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    public ScaledFrameLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        designWidth = 375.0F;
        scale = 1.0F;
        strokeScale = 1.0F;
    }


    public final void addItem(View view, float x, float y, float width, float height) {
        // Example: with topOffset 100, an item at y 441 is stored at 341 and placed at offsetY +
        // 341 * scale.
        items.add(new Position(view, x, y - topOffset, width, height));
        addView(view);
    }

    public final void addItemAt(View view, float x, float y, float width, float height, int index) {
        items.add(new Position(view, x, y - topOffset, width, height));
        // The index is clamped to 0..childCount, so an out-of-range index appends or prepends the
        // view instead of throwing.
        addView(view, CommonUtils.coerceInInt(index, 0, getChildCount()));
    }

    public final void addItemFirst(View view, float x, float y, float width, float height) {
        items.add(new Position(view, x, y - topOffset, width, height));
        // Index 0 makes the view the first child, so it draws beneath the others.
        addView(view, 0);
    }

    public final Function4<android.view.ViewGroup, Float, Integer, Integer, Unit> getOnCanvasLaidOut() {
        return this.onCanvasLaidOut;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Iterator iterator = items.iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            Position position = (Position) iterator.next();
            // Example: with scale 2 and offsetX 165, a box at design x 16 gets a left edge of 165
            // + 32 = 197 pixels.
            int childLeft = offsetX + CommonUtils.roundToInt(position.x * scale);
            int childTop = offsetY + CommonUtils.roundToInt(position.y * scale);
            // Width and height are rounded and kept at a minimum of 1 pixel, so a tiny box never
            // collapses to zero size.
            int childWidth = Math.max(1, CommonUtils.roundToInt(position.width * scale));
            int childHeight = Math.max(1, CommonUtils.roundToInt(position.height * scale));
            android.view.View view = position.view;
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            OutlinedTextView outlinedView;
            if (view instanceof OutlinedTextView) {
                outlinedView = (OutlinedTextView) view;
            } else {
                outlinedView = null;
            }
            if (outlinedView != null) {
                // The outline width is recomputed on every layout, so it follows the current
                // scale.
                outlinedView.strokeWidth = outlinedView.outline.widthDp * scale;
            }
            ShapeStyle shape = position.shapeStyle;
            if (shape != null) {
                Drawable drawable = view.getBackground();
                GradientDrawable gradient;
                if (drawable instanceof GradientDrawable) {
                    gradient = (GradientDrawable) drawable;
                } else {
                    gradient = null;
                }
                if (gradient != null) {
                    // Corner radius and border are recomputed in pixels on each pass. A border is
                    // set only for a positive width, is at least 1 pixel, and is truncated rather
                    // than rounded.
                    gradient.setCornerRadius(shape.radiusDp * scale);
                    if (shape.borderWidthDp > 0.0F) {
                        int strokeWidth = Math.max(1, (int) (shape.borderWidthDp * scale));
                        gradient.setStroke(strokeWidth, shape.borderColor);
                    }
                }
            }
        } while (true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero width from the spec is raised to 1, so the later divisions and sizes stay
        // positive.
        int width = Math.max(1, View.MeasureSpec.getSize(widthMeasureSpec));

        Object tag = getTag();
        Float tagHeight;
        if (tag instanceof Float) {
            tagHeight = (Float) tag;
        } else {
            tagHeight = null;
        }
        // A Float tag holds the design height of the canvas
        float designHeight;
        if (tagHeight != null) {
            // Without a Float tag the design height falls back to 1. This makes the height-based
            // ratio large, so width usually decides the scale.
            designHeight = CommonUtils.maxFloat(tagHeight, 1.0F);
        } else {
            designHeight = 1.0F;
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        float newScale;
        // With a bounded height the canvas must fit both ways. Example: a 1080 by 1600 view with a
        // 375 by 800 design gives min(2.88, 2.0) = 2.0.
        if (heightMode != View.MeasureSpec.UNSPECIFIED && heightSize > 0) {
            newScale = CommonUtils.maxFloat(Math.min(width / CommonUtils.maxFloat(designWidth, 1.0F), heightSize / CommonUtils.maxFloat(designHeight, 1.0F)), 0.1F);
        } else {
            // With an unbounded height only width counts, divided by a fixed 375 rather than by
            // designWidth.
            newScale = CommonUtils.maxFloat(width / 375.0F, 0.1F);
        }
        scale = newScale;
        // Centers the scaled canvas; in the example above, (1080 - 750) / 2 = 165. The offset is
        // never negative, so a canvas wider than the view aligns left.
        offsetX = Math.max(0, (width - CommonUtils.roundToInt(designWidth * newScale)) / 2);
        offsetY = 0;
        Function4 function4 = onCanvasLaidOut;
        if (function4 != null) {
            // Runs before the measured size is set and before any child is measured.
            function4.invoke(this, newScale, offsetX, offsetY);
        }
        // The natural height is the design height at this scale. EXACTLY replaces it with the spec
        // size, AT_MOST caps it at the spec size, and both keep a minimum of 1.
        int height = Math.max(1, CommonUtils.roundToInt(designHeight * newScale));
        switch (heightMode) {
            default:
                break;
            case android.view.View.MeasureSpec.EXACTLY:
                height = Math.max(1, heightSize);
                break;
            case android.view.View.MeasureSpec.AT_MOST:
                height = height <= heightSize ? height : heightSize;
                height = Math.max(1, height);
                break;
        }
        setMeasuredDimension(width, height);
        Iterator iterator = items.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Position position = (Position) iterator.next();
            Float baseTextSize = position.baseTextSizeSp;
            float itemHeight = position.height;
            float itemWidth = position.width;
            View view = position.view;
            // Only items given a base text size are fitted, and a view tagged "fixsp" keeps its
            // current text size.
            if (baseTextSize != null && view instanceof TextView && !Intrinsics.areEqual(view.getTag(), "fixsp")) {
                TextView textView = (TextView) view;
                boolean singleLine;
                if (singleLineMode) {
                    singleLine = textView.getMaxLines() == 1;
                } else if (textView.getMaxLines() == 1) {
                    singleLine = true;
                } else {
                    singleLine = !StringsKt.contains(textView.getText(), '\n', false);
                }
                float textSize;
                if (singleLineMode) {
                    // The base size in sp is multiplied by scale / density, with a floor of 0.1.
                    // Example: base 14, scale 2.88 and density 2.75 give about 14.66 sp.
                    textSize = baseTextSize * CommonUtils.maxFloat(newScale / CommonUtils.maxFloat(getResources().getDisplayMetrics().density, 0.1F), 0.1F);
                } else {
                    if (StringsKt.contains(textView.getText(), '\n', false)) {
                        // Text with a line break keeps its base size unscaled.
                        textSize = baseTextSize;
                    } else {
                        textSize = baseTextSize * CommonUtils.maxFloat(newScale / CommonUtils.maxFloat(getResources().getDisplayMetrics().density, 0.1F), 0.1F);
                    }
                }
                CharSequence text = textView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                float availableWidth = itemWidth * newScale;
                float availableHeight = itemHeight * newScale;
                float density = getResources().getDisplayMetrics().density;
                // Empty text or a non-positive width skips fitting, but the 9 sp floor below still
                // applies.
                if (text.length() != 0 && !(availableWidth <= 0.0F)) {
                    if (singleLine) {
                        // Characters above Latin-1 count as a full em, the others as 0.56 em, in
                        // pixels as the available width is
                        float textWidth = 0.0F;
                        for (int index = 0; index < text.length(); index++) {
                            textWidth += text.charAt(index) > '\u00ff' ? density * textSize : density * textSize * 0.56F;
                        }
                        // The size shrinks in proportion. Example: 10 Latin characters at 14 sp
                        // and density 3 are estimated at 10 * 42 * 0.56 = 235.2 px; with 200 px
                        // available, the size becomes 14 * 200 / 235.2, about 11.9 sp.
                        if (!(textWidth <= availableWidth)) {
                            textSize = textSize * availableWidth / textWidth;
                        }
                    } else {
                        List lines = StringsKt.split(text.toString(), new String[]{String.valueOf('\n')}, false, 0);
                        // The multi-line estimate works in pixels too.
                        float textSizePx = density * textSize;
                        int lineCount = 0;
                        for (String line : (List<String>) lines) {
                            if (line.length() == 0) {
                                // An empty line, including one produced by a trailing line break,
                                // still counts as one line.
                                lineCount++;
                            } else {
                                float lineWidth = 0.0F;
                                for (int index = 0; index < line.length(); index++) {
                                    lineWidth += line.charAt(index) > '\u00ff' ? textSizePx : textSizePx * 0.56F;
                                }
                                // A non-empty line wraps into ceil(width / available) lines, with
                                // a minimum of 1; for example, 500 px of text in 200 px counts as
                                // 3 lines.
                                lineCount = Math.max(1, (int) Math.ceil(lineWidth / availableWidth)) + lineCount;
                            }
                        }
                        // Line height is taken as 1.375 times the text size
                        float textHeight = lineCount * (textSizePx * 1.375F);
                        if (availableHeight > 0.0F && textHeight > availableHeight) {
                            // Only height is checked in this branch; the size shrinks in
                            // proportion when the wrapped lines overflow it.
                            textSize = textSize * availableHeight / textHeight;
                        }
                    }
                }

                // The final size is never below 9 sp, even if the text then overflows its box.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.maxFloat(textSize, 9.0F));
                // Turns off horizontal scrolling so text wraps within the width.
                textView.setHorizontallyScrolling(false);
            }
            // Children are measured EXACTLY at their scaled size.
            int childWidthSpec = android.view.View.MeasureSpec.makeMeasureSpec(Math.max(1, (int) (itemWidth * scale)), android.view.View.MeasureSpec.EXACTLY);
            int childHeightSpec = android.view.View.MeasureSpec.makeMeasureSpec(Math.max(1, (int) (itemHeight * scale)), android.view.View.MeasureSpec.EXACTLY);
            view.measure(childWidthSpec, childHeightSpec);
        } while (true);
    }

    /**
     * Set this before a measure pass to receive that pass's scale and offsets.
     */
    public final void setOnCanvasLaidOut(Function4<? super ViewGroup, ? super Float, ? super Integer, ? super Integer, Unit> onCanvasLaidOut) {
        this.onCanvasLaidOut = onCanvasLaidOut;
    }
}
