/*
 * Plain holder for one keyed configuration value, its source and enabled flag.
 */
package app.ads;

public final class Config {
    public String key;
    public String value;
    public String source;
    public boolean enabled;
}
