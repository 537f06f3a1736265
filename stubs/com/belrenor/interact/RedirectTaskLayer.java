// Stand-in for the belrenor SDK's redirect task layer, not carried in this app.
package com.belrenor.interact;

import com.belrenor.adlayer.TaskLayer;

public class RedirectTaskLayer extends TaskLayer {
}
