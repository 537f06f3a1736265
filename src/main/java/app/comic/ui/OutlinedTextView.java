package app.comic.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class OutlinedTextView extends TextView {
    public float strokeWidth;
    public final TextStroke outline;

    /**
     * outlineStyle is not null-checked here, but onDraw reads its argb whenever strokeWidth is
     * above 0.
     */
    public OutlinedTextView(Context context, TextStroke outlineStyle) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.outline = outlineStyle;
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // With no stroke width set, this behaves like a plain TextView.
        if (this.strokeWidth <= 0.0f) {
            super.onDraw(canvas);
            return;
        }
        // draw the outline first, then the filled text on top
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(this.strokeWidth);
        // The colour string is parsed on every draw; an invalid string throws
        // IllegalArgumentException. TextView's draw sets the paint to the text colour, so the
        // outline colour goes through a colour filter, which it keeps.
        getPaint().setColorFilter(new PorterDuffColorFilter(Color.parseColor(this.outline.argb), PorterDuff.Mode.SRC_IN));
        super.onDraw(canvas);
        // The paint must be reset to FILL with a zero stroke, or later draws would stay outlined.
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setStrokeWidth(0.0f);
        getPaint().setColorFilter(null);
        super.onDraw(canvas);
    }
}
