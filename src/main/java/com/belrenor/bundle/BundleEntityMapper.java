package com.belrenor.bundle;

import android.os.Bundle;

import com.belrenor.sdk.core.bridge.entity.BaseInfoEntity;
import com.belrenor.sdk.core.bridge.entity.BiddingResultInfoEntity;
import com.belrenor.sdk.core.bridge.entity.DataField;
import com.belrenor.sdk.core.bridge.entity.OfferInfoEntity;
import com.belrenor.sdk.core.bridge.entity.RequestInfoEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps {@link Bundle} contents onto entity fields annotated with {@link DataField}.
 */
public abstract class BundleEntityMapper {

    // Annotated fields per entity class
    public static final ConcurrentHashMap<Class<?>, List<FieldBinding>> fieldCache = new ConcurrentHashMap<>();

    /**
     * Creates an instance of the given class and fills its annotated fields from the bundle.
     * Returns null if the instance cannot be created.
     */
    public static BaseInfoEntity toEntity(Bundle bundle, Class<?> entityClass) {
        try {
            // The class needs an accessible no-argument constructor and must be a BaseInfoEntity.
            // If either is missing, the outer catch returns null instead of a partial entity.
            BaseInfoEntity entity = (BaseInfoEntity) entityClass.getDeclaredConstructor().newInstance();

            List<FieldBinding> fields = getDataFields(entityClass);
            for (FieldBinding binding : fields) {
                // Primitive getters return 0 or false for a missing key, so such values are never
                // null. Those fields are always overwritten, even when the key is absent.
                Object value = getBundleValue(bundle, binding.key, binding.field.getType());
                if (value != null) {
                    try {
                        // Nested bundles are converted into their entity type; plain Bundle fields keep the bundle
                        if (value instanceof Bundle && binding.field.getType() != Bundle.class) {
                            // This recursion may return null for a nested type it cannot build.
                            // The field is then set to null.
                            value = toEntity((Bundle) value, binding.field.getType());
                        }
                        binding.field.set(entity, value);
                    } catch (Throwable e) {
                        // A field that cannot be set is skipped, and the remaining fields are
                        // still filled.
                        continue;
                    }
                }
            }
            return entity;
        }catch (Throwable e){
            return null;
        }
    }

    /**
     * Reads the value for the given key using the getter that matches the field type.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class<?> type) {
        // 每个 Class 映射为一行，其中子 Bundle 单独处理
        if (type == String.class) {
            return bundle.getString(key);
        } else if (type == String[].class) {
            return bundle.getStringArray(key);
        } else if (type == int.class || type == Integer.class) {
            return bundle.getInt(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return bundle.getBoolean(key);
        } else if (type == long.class || type == Long.class) {
            return bundle.getLong(key);
        } else if (type == double.class || type == Double.class) {
            return bundle.getDouble(key);
        } else if (type == float.class || type == Float.class) {
            return bundle.getFloat(key);
        } else if (type == byte.class || type == Byte.class) {
            return bundle.getByte(key);
        } else if (type == short.class || type == Short.class) {
            return bundle.getShort(key);
        } else if (type == Bundle.class || type == RequestInfoEntity.class || type == OfferInfoEntity.class) {
            // These entity types are read as raw bundles and are converted by toEntity.
            return bundle.getBundle(key);
        } else if (type == BiddingResultInfoEntity.class) {
            return bundle.getBundle(key);
        } else {
            Objects.toString(type);
            // Any other field type yields null, so toEntity leaves that field at its constructed
            // value.
            return null;
        }
    }

    /**
     * Returns the {@link DataField} annotated fields of the class, made accessible and cached.
     */
    public static List<FieldBinding> getDataFields(Class<?> entityClass) {
        // Two threads may both miss the cache and build the list. The later put just replaces an
        // equivalent list.
        List<FieldBinding> bindings = fieldCache.get(entityClass);
        if (bindings != null) return bindings;

        bindings = new ArrayList<>();
        // Only fields declared on this exact class are bound; superclass fields are not included.
        for (Field field : entityClass.getDeclaredFields()) {
            DataField dataField = field.getAnnotation(DataField.class);
            if (dataField != null) {
                field.setAccessible(true);
                bindings.add(new FieldBinding(field, dataField.value()));
            }
        }
        fieldCache.put(entityClass, bindings);
        return bindings;
    }

}
