/*
 * Runs one of two jobs, chosen by the constructor used. Mode 0 scans the anr_timestamps table for
 * rows whose comma-separated pending_sdks list names the given SDK, adds those timestamps to a
 * caller-supplied set, then counts down a latch so a waiting thread can read the set. Mode 1 hands
 * a WebView, a name and an argument to the bridge's sendToWebView. The shared Object fields are
 * reinterpreted per mode, so each cast in run matches only the constructor that set that mode.
 */
package app.ads;

import android.database.Cursor;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class SdkQueryRunnable implements Runnable {
    public final int mode;
    public final Object helper;
    public final String sdkName;
    public final Object target;
    public final Object extra;

    /**
     * target must be a mutable set, because matching timestamps are added to it as Long values.
     */
    public SdkQueryRunnable(AnrDatabase helper, String sdkName, HashSet set, CountDownLatch latch) {
        this.mode = 0;
        this.helper = helper;
        this.sdkName = sdkName;
        this.target = set;
        this.extra = latch;
    }

    public SdkQueryRunnable(com.belrenor.web.WebBridge bridge, WebView webView, String sdkName, String argument) {
        this.mode = 1;
        this.helper = bridge;
        this.target = webView;
        this.sdkName = sdkName;
        this.extra = argument;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                String sdkName = this.sdkName;
                CountDownLatch countDownLatch = (CountDownLatch) extra;
                AnrDatabase database = (AnrDatabase) helper;
                try {
                    // Every row is read, and the SDK filtering happens in Java rather than in SQL.
                    Cursor cursor = database.getReadableDatabase().rawQuery("SELECT timestamp,pending_sdks FROM anr_timestamps", null);
                    try {
                        boolean debugEnabled = CommonUtils.loggingEnabled;
                        Set timestamps = (Set) target;
                        // Collect every timestamp whose pending list contains this SDK.
                        while (cursor.moveToNext()) {
                            long timestamp = cursor.getLong(0);
                            String pendingSdks = cursor.getString(1);
                            if (pendingSdks != null && !pendingSdks.isEmpty()) {
                                // Entries are trimmed before comparing, so a stored list "x, y"
                                // matches sdkName "y"; the break stops scanning a row once it has
                                // matched.
                                for (String sdk : pendingSdks.split(",")) {
                                    if (sdk.trim().equals(sdkName)) {
                                        timestamps.add(Long.valueOf(timestamp));
                                        debugEnabled = CommonUtils.loggingEnabled;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Closes the cursor before rethrowing so it is not leaked; the outer catch
                        // then swallows the error, leaving the set with whatever was added before
                        // the failure.
                        try {
                            cursor.close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                        throw e;
                    }
                    cursor.close();
                } catch (Throwable ignored) {
                }
                // Reached after success and after any swallowed failure alike, so a thread
                // awaiting the latch is not left blocked by a query error.
                countDownLatch.countDown();
                return;
            }
            default:
                ((com.belrenor.web.WebBridge) helper).sendToWebView((WebView) target, sdkName, (String) extra);
                return;
        }
    }
}
