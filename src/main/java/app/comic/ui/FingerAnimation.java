/*
 * Builds a looping hand-hint animation from PNG frames in the ui/main/finger asset folder, and
 * holds fixed layout data: three two-color int arrays and a three-by-three grid of tap areas.
 * Frame names are listed, filtered to .png and sorted by name, so the file names set the frame
 * order. Each frame is then decoded and added to an AnimationDrawable, which is shown in a new
 * ImageView.
 */
package app.comic.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.CommonUtils;
import app.handlers.AnimationStarter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class FingerAnimation {

    public static final int blueGradient[] = {
        0xff6e0000, 0xff000000
    };
    public static final int redGradient[] = {
        0xe6ffb6fa, 0xe6c1fffc
    };
    public static final int yellowGradient[] = {
        0xffffa040, 0xfff26000
    };

    public static ImageView createFingerHint(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final AnimationDrawable animation = new AnimationDrawable();
        List files;

        try {
            // If listing the folder fails, the frame list is left empty instead of throwing.
            String[] names = context.getAssets().list("ui/main/finger");
            if (names == null) {
                names = new String[0];
            }
            ArrayList pngFiles = new ArrayList();
            for (String name : names) {
                if (StringsKt.endsWith(name, ".png", false)) {
                    pngFiles.add(name);
                }
            }
            // Sorting is by string, so frame10.png comes before frame2.png unless the names are
            // zero-padded.
            files = CollectionsKt.sorted(pngFiles);
        } catch (Throwable e) {
            files = CollectionsKt.emptyList();
        }

        for (String name : (List<String>) files) {
            InputStream is;
            try {
                is = context.getAssets().open("ui/main/finger/" + name);
            } catch (Throwable e) {
                // An asset that cannot be opened is skipped, and the loop moves on to the next
                // name.
                continue;
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap != null) {
                    // Each frame lasts 40 ms, about 25 frames per second; a null decode result
                    // adds no frame.
                    animation.addFrame(new BitmapDrawable(context.getResources(), bitmap), 40);
                }
            } catch (Throwable e) {
                // A frame that fails to load is skipped
                try {
                    CommonUtils.closeWithSuppressed(is, e);
                } catch (Throwable ignored) {
                }
                continue;
            }
            try {
                // The stream is closed after a successful decode, and any failure while closing is
                // swallowed.
                CommonUtils.closeWithSuppressed(is, null);
            } catch (Throwable ignored) {
            }
        }
        ImageView imageview = new ImageView(context);
        // With no frames, the ImageView is returned with no drawable and no listener.
        if (animation.getNumberOfFrames() > 0) {
            animation.setOneShot(false);
            imageview.setImageDrawable(animation);
            // The drawable is handed to an AnimationStarter that is registered as the view's
            // attach-state listener.
            imageview.addOnAttachStateChangeListener((new AnimationStarter(animation, 1)));
        }
        return imageview;
    }



    public static List getTapFrames() {
        // Nine entries in three rows of three. Row tops step by about 201 (212, 413, 614), columns
        // sit near x 14, 130 and 247, and the last three values are the same in every entry.
        return CollectionsKt.listOf(new ComicTapArea[] {
            new ComicTapArea(14F, 212F, 110F, 190F, 148F),
            new ComicTapArea(130F, 212F, 110F, 190F, 148F),
            new ComicTapArea(247F, 212F, 110F, 190F, 148F),
            new ComicTapArea(16F, 413F, 110F, 190F, 148F),
            new ComicTapArea(132F, 413F, 110F, 190F, 148F),
            new ComicTapArea(249F, 413F, 110F, 190F, 148F),
            new ComicTapArea(14F, 614F, 110F, 190F, 148F),
            new ComicTapArea(130F, 614F, 110F, 190F, 148F),
            new ComicTapArea(247F, 614F, 110F, 190F, 148F)
        });
    }

}
