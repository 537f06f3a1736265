package app.ads;

/**
 * Receiver of the monitor's ANR results, handed to the handler through AnrConfig.callback.
 */
public interface AnrCallback {
}
