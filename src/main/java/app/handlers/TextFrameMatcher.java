/*
 * A function reference bound to a receiver, whose two invoke forms expect different receiver
 * types. The no-argument form treats the receiver as a ReaderActivity and calls
 * requestNextChapter. The one-argument form treats it as a MainActivity and tests a JSON design
 * layer against CategoryFilters.filters. Calling a form whose expected type does not match the
 * receiver throws ClassCastException.
 */
package app.handlers;

import com.milalor.reader.MainActivity;
import com.milalor.reader.ReaderActivity;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import app.comic.ui.CategoryFilter;
import app.comic.ui.CategoryFilters;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextFrameMatcher extends FunctionReference implements Function1, Function0 {
    public TextFrameMatcher(int arity, Object receiver, Class owner, String name, String signature) {
        // The arity, receiver, owner, name and signature are passed through unchanged, with flags
        // 0.
        super(arity, receiver, owner, name, signature, 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((ReaderActivity) this.receiver).requestNextChapter();
        return Unit.INSTANCE;
    }

    // True when a text layer has the label and position of one of the category filters.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JSONObject layer = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(layer, "p0");
        ((MainActivity) this.receiver).getClass();
        if (Intrinsics.areEqual(layer.optString("type"), "text")) {
            JSONObject optJSONObject = layer.optJSONObject("frame");
            if (optJSONObject != null) {
                // A missing x_dp or y_dp defaults to -1, so such a layer can match only a filter
                // placed at -1.
                float x = (float) optJSONObject.optDouble("x_dp", -1.0d);
                float y = (float) optJSONObject.optDouble("y_dp", -1.0d);
                Iterable iterable = CategoryFilters.filters;
                // An empty collection skips the loop and yields false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        CategoryFilter categoryFilter = (CategoryFilter) it.next();
                        // Positions are compared by exact float equality after the double-to-float
                        // cast, so a layer at 12.5 matches a filter at 12.5f, while one at 12.4999
                        // does not.
                        if (Intrinsics.areEqual(categoryFilter.label, layer.optString("content")) && categoryFilter.x == x && categoryFilter.y == y) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
