/*
 * Singleton function mapping a File to its parent; AssetSource.findAsset uses it as the step of a
 * generateSequence, which stops when a parent is null.
 */
package app.comic;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFileMapper extends Lambda
        implements Function1 {
    
    public static final ParentFileMapper INSTANCE = new ParentFileMapper();
    
    @Override
    public final Object invoke(Object o) {
        File it = (File) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getParentFile();
    }
    
    ParentFileMapper() {
        super(1);
    }
}
