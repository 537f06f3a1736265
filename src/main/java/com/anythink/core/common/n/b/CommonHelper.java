package com.anythink.core.common.n.b;

import android.util.SparseArray;

/**
 * Shared steps of the data classes' hashCode chains.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * One step over a float field: (hash + Float.hashCode(value)) * multiplier.
     */
    public static int hashAndScale(float value, int hash, int multiplier) {
        // Overflow wraps silently, which is fine for a hash; Float.hashCode uses the bit pattern,
        // so 0.0f and -0.0f give different steps.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * An id made of two numbers: prefix + first + infix + second, e.g. "comic_1_chapter_2".
     */
    public static String joinNumbers(int first, int second, String prefix, String infix) {
        // Numbers print in decimal with their sign, e.g. (-1, 2, "a", "b") gives "a-1b2".
        return prefix + first + infix + second;
    }

    /**
     * A command message: the command under the first key, its argument under the second.
     */
    public static void putCommand(int command, SparseArray message, int commandKey, int argumentKey, Object argument) {
        message.put(commandKey, command);
        message.put(argumentKey, argument);
    }
}
