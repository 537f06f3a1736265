/*
 * Checks AdLayoutLoader.createArtboardView and its views against the design files and images in
 * the app's assets, under Robolectric with native graphics. The board helper fixes every argument
 * the screens vary little, using a filter that keeps all layers. Each test then reads the built
 * ScaledFrameLayout's children, tags and drawables. Other tests draw or measure single views from
 * the same UI package: the shrinking single-line text and the outlined text. The last tests cover
 * out-of-range boards, missing design files and whether every named image decodes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.comic.ui.CallbackAdapter;
import app.comic.ui.OutlinedTextView;
import app.comic.ui.ScaledFrameLayout;
import app.comic.ui.ShapeStyle;
import app.comic.ui.TextStroke;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdLayoutLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A layer filter returns true to skip a layer, so returning false keeps every layer.
     */
    private static final Function1 KEEP_ALL = layer -> Boolean.FALSE;

    // Builds a board the way the screens call the loader, with the filter letting every layer through.
    private ScaledFrameLayout board(String json, int index, String prefix, String preview, int mask) {
        // Only the file, board index, asset prefix, preview and mask vary; the other arguments are
        // the same no-op callbacks, defaults and flags for every board.
        return AdLayoutLoader.createArtboardView(context, json, index, prefix, KEEP_ALL, CallbackAdapter.identity, preview,
                CallbackAdapter.jsonIgnore, 0.0f, false, null, false, mask);
    }

    /**
     * Collects only direct TextView children, in child order; text nested deeper in the board is
     * not seen.
     */
    private static List<String> texts(ScaledFrameLayout canvas) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getChildCount(); i++) {
            View child = canvas.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void everyBoardTheScreensAskForOpensWithItsTapWords() throws Exception {
        // file, board, asset prefix, preview, mask, one word the board must show
        Object[][] boards = {
                {"design/main_layers.json", 0, "ui/main", "ui_preview/main/board_0.png", 32672, "搜索漫画"},
                {"design/main_layers.json", 1, "ui/main", "ui_preview/main/board_1.png", 32672, "周榜"},
                {"design/main_layers.json", 2, "ui/main", "ui_preview/main/board_2.png", 32672, "最近更新"},
                {"design/main_layers.json", 3, "ui/main", null, 32608, "热搜"},
                {"design/main_layers.json", 4, "ui/main", null, 32608, null},
                {"design/main_layers.json", 5, "ui/main", null, 32608, "返回"},
                {"design/main_layers.json", 6, "ui/main", null, 32736, "收藏"},
                {"design/main_layers.json", 7, "ui/main", null, 32608, "返回"},
                {"design/main_layers.json", 8, "ui/main", null, 32608, "返回"},
                {"design/main_layers.json", 9, "ui/main", null, 32608, "全选"},
                {"design/main_layers.json", 10, "ui/main", null, 32608, "取消"},
                {"design/main_layers.json", 11, "ui/main", null, 32736, "欧美"},
                {"design/main_layers.json", 12, "ui/main", null, 32736, "韩漫"},
                {"design/main_layers.json", 20, "ui/main", null, 32736, "黑白漫"},
                {"design/main_layers.json", 21, "ui/main", null, 32736, "全部游戏"},
                {"design/jm_layers.json", 6, "ui/jm", "ui_preview/jm/board_6.png", 32672, "无删减模式"},
                {"design/jm_layers.json", 8, "", "ui_preview/jm/board_8.png", 32672, "第3步"},
                {"design/_layers.json", 0, "", "ui_preview//board_0.png", 3200, "进入"},
                {"design/_layers.json", 1, "", "ui_preview//board_1.png", 3200, "看视频"},
        };
        // Each row builds a board and then reparses the design file, so the child count can be
        // compared with the layer count, one view per layer. Rows with a null word check only the
        // count.
        for (Object[] b : boards) {
            String json = (String) b[0];
            int index = (Integer) b[1];
            ScaledFrameLayout canvas = board(json, index, (String) b[2], (String) b[3], (Integer) b[4]);
            InputStream in = context.getAssets().open(json);
            JSONObject design = new JSONObject(CommonUtils.readText(new java.io.InputStreamReader(in, "UTF-8")));
            in.close();
            // Layers are read from artboards[index].layers, the same board the loader was asked
            // for.
            int layers = design.getJSONArray("artboards").getJSONObject(index).getJSONArray("layers").length();
            assertEquals(json + " board " + index, layers, canvas.getChildCount());
            if (b[5] != null) {
                assertTrue(json + " board " + index + " " + texts(canvas), texts(canvas).contains(b[5]));
            }
        }
    }

    @Test
    public void layersKeepTheDesignsLookAndTheMainBoardItsCut() {
        ScaledFrameLayout canvas = board("design/main_layers.json", 9, "ui/main", null, 32608);
        // main_layers boards are white, their top 20 dp reserved, and their height is the design's less that band.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) canvas.getBackground()).getColor());
        // The tag holds the board height without the 20 dp band, so board 9's design is 811 dp
        // tall.
        assertEquals(20.0f, canvas.topOffset, 0.0f);
        assertEquals(791.0f, (Float) canvas.getTag(), 0.0f);
        // Child 0 is the first layer, a shape whose fill colour and corner radius come from the
        // design.
        View shape = canvas.getChildAt(0);
        assertEquals(0xFFFFE3D1, ((GradientDrawable) shape.getBackground()).getColor().getDefaultColor());
        assertEquals(8.0f, ((ShapeStyle) shape.getTag()).radiusDp, 0.0f);
        TextView word = (TextView) canvas.getChildAt(1);
        assertEquals("全选", word.getText().toString());
        assertEquals(0xFFB23C00, word.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void singleLineTextShrinksToItsFrameOnADenseScreen() {
        ScaledFrameLayout canvas = new ScaledFrameLayout(context);
        canvas.singleLineMode = true;
        TextView word = new TextView(context);
        word.setTextSize(14.0f);
        word.setMaxLines(1);
        word.setText("一二三四五六七八九十");
        canvas.addItem(word, 0.0f, 0.0f, 100.0f, 20.0f);
        // Width is exact and height is unbounded, so only the width decides the frame's scale.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // ten full-em characters at 14 sp take 280 px of the 200 px the frame has at density 2: 10 sp fits
        assertEquals(20.0f, word.getTextSize(), 0.01f);
    }

    @Test
    public void outlineIsDrawnInItsOwnColour() {
        // The outline is red and the fill white, so any pure red pixel can only come from the
        // stroke.
        OutlinedTextView word = new OutlinedTextView(context, new TextStroke(3.0f, "#FFFF0000"));
        word.setText("W");
        word.setTextSize(40.0f);
        word.setTextColor(0xFFFFFFFF);
        // Overrides the 3 set through TextStroke, so the stroke is wide enough to leave fully red
        // pixels.
        word.strokeWidth = 8.0f;
        word.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        word.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        word.draw(new Canvas(bitmap));
        int red = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                red += bitmap.getPixel(x, y) == 0xFFFF0000 ? 1 : 0;
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void aBoardPastTheLastIsClampedAndAMissingDesignEndsTheScreen() {
        ScaledFrameLayout last = board("design/_layers.json", 7, "", null, 3200);
        // Board 7 comes out the same as board 1, so an index past the end gives the last board.
        assertEquals(texts(board("design/_layers.json", 1, "", null, 3200)), texts(last));
        try {
            // fail throws an AssertionError, which the catch also takes; the instanceof check then
            // fails on it, so only a FileNotFoundException passes.
            board("design/manwa_layers.json", 3, "", null, 3200);
            fail("a design file that can't be opened must end the screen");
        } catch (Throwable t) {
            assertTrue(t.toString(), t instanceof FileNotFoundException);
        }
    }

    @Test
    public void everyImageTheCodeNamesDecodes() throws Exception {
        String[] images = {"ui_preview/main/board_6.png", "ui_preview/main/board_17.png", "ui_preview/main/board_18.png",
                "ui_preview/main/board_19.png", "ui_preview/main/board_22.png", "ui_preview/main/board_23.png",
                "ui_preview/main/board_24.png", "ui_preview/main/board_25.png", "ui_preview/jm/board_6.png",
                "ui/cmp/cpm_task_steps_background.jpg", "ui/cmp/cpm_task_background.jpg", "ui/cmp/cmp_unrestricted_guide.png",
                "ui/eh/背景xxhdpi.png", "ui/jm/弹窗1xxhdpi.png", "ui/jm/按钮xxhdpi.png", "ui/generic/指示（位移动画）xxhdpi.png",
                "ui/main/配图1xxhdpi.png", "ui/main/配图2xxhdpi.png", "ui/main/配图3xxhdpi.png",
                "ui/main/finger/finger_1.png", "ui/main/finger/finger_2.png"};
        for (String path : images) {
            // open throws if the path is missing, and decodeStream returns null for data that is
            // not an image, so both cases fail here.
            InputStream in = context.getAssets().open(path);
            assertNotNull(path, BitmapFactory.decodeStream(in));
            in.close();
        }
    }
}
