package catalog;

/**
 * Search unlock of the main screen: set once a rewarded ad has paid out, for the life of the
 * activity.
 */
public final class ResultHolder {
    public boolean rewarded;
}
