/*
 * Fixed list of four tabs laid along one row at y 198 with height 20; only the first starts
 * selected.
 */
package app.comic.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GameTabs {

    public static final List tabs = CollectionsKt.listOf(new GameTab[] {
        new GameTab("\u5168\u90E8\u6E38\u620F", new TabFrame(31F, 198F, 56F, 20F), true),
        new GameTab("18+", new TabFrame(133F, 198F, 23F, 20F), false),
        new GameTab("\u4E00\u822C\u5411", new TabFrame(208F, 198F, 42F, 20F), false),
        new GameTab("BL", new TabFrame(305F, 198F, 18F, 20F), false)
    });
}
