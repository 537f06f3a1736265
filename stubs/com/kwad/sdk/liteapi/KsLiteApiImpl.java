// Stand-in for the Kuaishou lite SDK's API implementation, normally loaded from its plugin dex:
// com.kwad.sdk.api.loader.KsLiteApiManager builds it through its public no-arg constructor.
package com.kwad.sdk.liteapi;

import com.kwad.sdk.api.loader.KsLiteApi;

public class KsLiteApiImpl implements KsLiteApi {
}
