// Stand-in for the belrenor SDK's plugin manager singleton, not carried in this app.
package com.belrenor.plugin;

public final class PluginManager {
    public static PluginManager instance;
}
