/*
 * Holds one mutable boolean flag, which starts false until assigned.
 */
package app.comic;

public final class Toggle {
    
    public boolean enabled;
}
