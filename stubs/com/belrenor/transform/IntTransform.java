// Stand-in for the belrenor SDK's int transform, not carried in this app: without it a value is
// passed through unchanged.
package com.belrenor.transform;

public final class IntTransform {
    public static int apply(int value) {
        return value;
    }
}
