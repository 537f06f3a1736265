package app.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AssetSourceTest {

    @Test
    public void metadataValueIsTheTrimmedRestOfTheLineThatStartsWithKeyAndFullWidthColon() {
        String block = "1. Summer Depth\nsubtitle\uFF1Aother\ntitle\uFF1A  Summer Depth \nauthor\uFF1AKim\n";
        // "subtitle" holds the key but does not start with it
        assertEquals("Summer Depth", AssetSource.findMetadataValue(block, "title"));
        assertEquals("Kim", AssetSource.findMetadataValue(block, "author"));
        assertNull(AssetSource.findMetadataValue(block, "status"));
        // an ASCII colon is no separator, and the key is matched literally
        assertNull(AssetSource.findMetadataValue("author: Kim", "author"));
        assertNull(AssetSource.findMetadataValue("tag\uFF1Ax", "t.g"));
        assertEquals("x", AssetSource.findMetadataValue("t.g\uFF1Ax", "t.g"));
    }
}
