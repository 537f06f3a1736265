// Stand-in for the belrenor SDK's view-creation parameters, not carried in this app.
package com.belrenor.adview;

public final class AdViewParams {
}
