// Stand-in for the belrenor SDK's bridge field annotation, not carried in this app: the Bundle key
// of an entity field.
package com.belrenor.sdk.core.bridge.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataField {
    String value();
}
