// Stand-in for the Kuaishou lite SDK's API interface, normally loaded from its plugin dex; no
// member is called in this app.
package com.kwad.sdk.api.loader;

public interface KsLiteApi {
}
