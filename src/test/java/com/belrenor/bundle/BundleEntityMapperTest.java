/*
 * Tests that the Bundle mapper builds an entity by copying Bundle values into fields marked with
 * DataField, under each field's key. A nested Bundle becomes a nested entity, and unmarked fields
 * are left alone.
 */
package com.belrenor.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.belrenor.sdk.core.bridge.entity.BaseInfoEntity;
import com.belrenor.sdk.core.bridge.entity.DataField;
import com.belrenor.sdk.core.bridge.entity.RequestInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleEntityMapperTest {
    /**
     * Defaults on each field show which fields the mapper overwrote.
     */
    public static class Info extends BaseInfoEntity {
        @DataField("unit_id")
        String unitId = "unset";
        @DataField("count")
        int count = 7;
        @DataField("request")
        RequestInfoEntity request;
        String plain = "kept";
    }

    @Test
    public void fillsAnnotatedFieldsAndNestedEntities() {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", "u1");
        bundle.putBundle("request", new Bundle());
        bundle.putString("plain", "ignored");
        Info info = (Info) BundleEntityMapper.toEntity(bundle, Info.class);
        assertEquals("u1", info.unitId);
        // The count key is absent from the Bundle, yet the field ends up 0 instead of its default
        // 7.
        assertEquals(0, info.count);
        assertNotNull(info.request);
        assertEquals("kept", info.plain);
        // Mapping into a class that is not an info entity gives null.
        assertNull(BundleEntityMapper.toEntity(bundle, String.class));
    }
}
