/*
 * Tests two static helpers of AssetSource. findMetadataValue pulls a value out of a text block by
 * key, and findAsset resolves an asset path by searching upward from user.dir for a module's
 * src/main/assets folder. The second test points user.dir at a temporary tree and restores it
 * afterwards.
 */
package app.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssetSourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void metadataValueIsTheTrimmedRestOfTheLineThatStartsWithKeyAndFullWidthColon() {
        // The subtitle line comes before the title line, and the title value is padded with spaces
        // that must be trimmed.
        String block = "1. Summer Depth\nsubtitle\uFF1Aother\ntitle\uFF1A  Summer Depth \nauthor\uFF1AKim\n";
        // "subtitle" holds the key but does not start with it
        assertEquals("Summer Depth", AssetSource.findMetadataValue(block, "title"));
        assertEquals("Kim", AssetSource.findMetadataValue(block, "author"));
        assertNull(AssetSource.findMetadataValue(block, "status"));
        // an ASCII colon is no separator, and the key is matched literally
        assertNull(AssetSource.findMetadataValue("author: Kim", "author"));
        // Read as a regular expression, "t.g" would match "tag", so the null shows the key is not
        // treated as a pattern.
        assertNull(AssetSource.findMetadataValue("tag\uFF1Ax", "t.g"));
        assertEquals("x", AssetSource.findMetadataValue("t.g\uFF1Ax", "t.g"));
    }

    @Test
    public void assetFileIsFoundInTheNearestAncestorsModuleAssets() throws Exception {
        File root = folder.getRoot();
        File cover = new File(root, "app/src/main/assets/comics/covers/s_club.jpg");
        cover.getParentFile().mkdirs();
        cover.createNewFile();
        // From app/build/tmp the search climbs through build to app, where src/main/assets holds
        // the cover.
        File start = new File(root, "app/build/tmp");
        start.mkdirs();
        String userDir = System.getProperty("user.dir");
        // user.dir is shared by the whole JVM, so it is restored in finally for the tests that run
        // afterwards.
        System.setProperty("user.dir", start.getPath());
        try {
            assertEquals(cover, AssetSource.findAsset("comics/covers/s_club.jpg"));
            // A path that exists in no assets folder yields null rather than an exception.
            assertNull(AssetSource.findAsset("comics/covers/absent.jpg"));
        } finally {
            System.setProperty("user.dir", userDir);
        }
    }
}
