// Stand-in for the belrenor SDK's preference store, not carried in this app: only the listener
// notification that app.tasks.DispatchRunnable (mode 0) posts to it.
package com.belrenor.wire;

import android.content.SharedPreferences;

public interface PreferenceStore {
    void notifyListener(SharedPreferences.OnSharedPreferenceChangeListener listener, String key);
}
