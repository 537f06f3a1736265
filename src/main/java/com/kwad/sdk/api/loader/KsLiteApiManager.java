/*
 * Builds a new KsLiteApiImpl through Class.newInstance on each getApi call and returns it as
 * KsLiteApi, or returns null after printing the stack trace when access or instantiation fails.
 */
package com.kwad.sdk.api.loader;

import com.kwad.sdk.liteapi.KsLiteApiImpl;

public class KsLiteApiManager {
    private static final String ImplClassName = "com.kwad.sdk.liteapi.KsLiteApiImpl";

    public static KsLiteApi getApi() {
        try {
            return (KsLiteApi) KsLiteApiImpl.class.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
