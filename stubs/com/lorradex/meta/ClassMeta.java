// Stand-in for the lorradex SDK's class metadata annotation.
package com.lorradex.meta;

public @interface ClassMeta {
    int[] data();
}
