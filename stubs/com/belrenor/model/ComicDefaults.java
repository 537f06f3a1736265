// Stand-in for the belrenor SDK's resolved landing page: its type and url.
package com.belrenor.model;

public class ComicDefaults {
    public final int type;
    public final String url;

    public ComicDefaults(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
