/*
 * Three steps in order, each with a page id, a PNG asset path under ui/main and a label; the ids
 * run from 0x17 to 0x19, that is, 23 to 25.
 */
package app.comic.ui;

public enum SupportStep {

    FIRST_SUPPORT(0x17, "ui/main/\u914D\u56FE1xxhdpi.png", "\u514D\u8D39\u652F\u6301"),
    LAST_SUPPORT(0x18, "ui/main/\u914D\u56FE2xxhdpi.png", "\u6700\u540E1\u6B21"),
    COMPLETE(0x19, "ui/main/\u914D\u56FE3xxhdpi.png", "\u53BB\u5176\u4ED6\u7EBF\u8DEF\u770B\u770B~");

    public final String imagePath;
    public final String label;
    public final int pageId;

    SupportStep(int pageId, String imagePath, String label) {
        this.pageId = pageId;
        this.imagePath = imagePath;
        this.label = label;
    }
}
