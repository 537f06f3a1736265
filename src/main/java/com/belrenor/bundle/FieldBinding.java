package com.belrenor.bundle;

import java.lang.reflect.Field;

/**
 * One annotated entity field and the Bundle key it is read from.
 */
public final class FieldBinding {
    /**
     * The key is the Bundle key, which may differ from the field's own name.
     */
    public final Field field;
    public final String key;

    public FieldBinding(Field field, String key) {
        this.field = field;
        this.key = key;
    }
}
