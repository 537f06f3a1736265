/*
 * Checks that activities created under the test application get FLAG_SECURE on their window, both
 * the app's MainActivity and a plain Activity.
 */
package app.handlers;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import com.milalor.reader.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureWindowCallbacksTest {

    @Test
    public void everyActivityTheAppOpensGetsFlagSecure() {
        assertSecure(Robolectric.buildActivity(MainActivity.class).create().get());
        // A plain activity sets no flag itself: only the application's callbacks secure it.
        assertSecure(Robolectric.buildActivity(Activity.class).create().get());
    }

    /**
     * Tests the single flag bit, with the activity's class name as the failure message.
     */
    private static void assertSecure(Activity activity) {
        assertTrue(activity.getClass().getName(),
                (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
