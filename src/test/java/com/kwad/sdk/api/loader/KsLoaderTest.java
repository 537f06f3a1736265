package com.kwad.sdk.api.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.util.ApiSafeRunnable;
import com.kwad.sdk.dexapi.kssupport.SPagerAdapter;
import com.kwad.sdk.dexapi.kssupport.SViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsLoaderTest {

    /**
     * These carry the field names pathList and nativeLibraryDirectories that getNativeLibraryPath
     * looks up, so the names must stay.
     */
    static class PluginLoader extends ClassLoader {
        final Object pathList;

        PluginLoader(Object pathList) {
            this.pathList = pathList;
        }
    }

    static class PathList {
        final List<File> nativeLibraryDirectories;

        PathList(List<File> dirs) {
            this.nativeLibraryDirectories = dirs;
        }
    }

    @Test
    public void nativeLibraryPathJoinsTheLoadersDirectories() throws Exception {
        // Directories are joined in list order with File.pathSeparator.
        assertEquals("/a/lib" + File.pathSeparator + "/b/lib", ShareLibraryGetter.getNativeLibraryPath(
                new PluginLoader(new PathList(Arrays.asList(new File("/a/lib"), new File("/b/lib"))))));
        // An empty directory list gives null rather than an empty string.
        assertNull(ShareLibraryGetter.getNativeLibraryPath(new PluginLoader(new PathList(new ArrayList<>()))));
        try {
            ShareLibraryGetter.getNativeLibraryPath(new ClassLoader() { });
            fail();
        } catch (NullPointerException expected) {
            // Neither reader finds a path list in a loader that has none.
        }
    }

    @Test
    public void liteApiIsANewInstanceEachCall() {
        assertNotNull(KsLiteApiManager.getApi());
        // Each call builds a new instance, so callers must not rely on identity.
        assertNotSame(KsLiteApiManager.getApi(), KsLiteApiManager.getApi());
    }

    @Test
    public void safeRunnableKeepsErrorsInside() {
        new ApiSafeRunnable() {
            @Override
            public void doTask() {
                throw new OutOfMemoryError("test");
            }
        }.run();
    }

    @Test
    public void jsonChildNeedsAKeyAndAValue() throws Exception {
        JSONObject json = new JSONObject();
        // An empty key or a null object is skipped, leaving json empty.
        JsonUtil.putValue(json, "", new JSONObject());
        JsonUtil.putValue(json, "o", (JSONObject) null);
        assertEquals(0, json.length());
        JsonUtil.putValue(json, "o", new JSONObject().put("a", 1));
        assertEquals(1, json.getJSONObject("o").getInt("a"));
    }

    @Test
    public void pagerTakesItsAdapterThroughSetSAdapter() {
        Context context = RuntimeEnvironment.getApplication();
        SViewPager pager = new SViewPager(context);
        assertNull(pager.getSAdapter());
        SPagerAdapter adapter = new SPagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        };
        // setSAdapter also installs the adapter as the pager's ordinary adapter.
        pager.setSAdapter(adapter);
        assertSame(adapter, pager.getSAdapter());
        assertSame(adapter, pager.getAdapter());
    }
}
