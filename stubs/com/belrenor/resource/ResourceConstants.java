// Stand-in for the belrenor SDK's resource folder name, not carried in this app.
package com.belrenor.resource;

public final class ResourceConstants {
    public static final String RESOURCE_DIR = "sdm_resource";
}
