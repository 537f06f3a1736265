/*
 * Holds the fixed list of filter chips, laid out in four rows, with each chip's x, y and width
 * given in layout units.
 */
package app.comic.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CategoryFilters {
    /**
     * Rows sit 30 units apart starting at y 78, and each chip starts 14 units after the previous
     * one ends, e.g. 58 + 42 + 14 = 114 after the wider second chip of row 1; labels repeat, so
     * only row and column together identify an entry.
     */
    public static final List<CategoryFilter> filters = CollectionsKt.listOf(new CategoryFilter[]{new CategoryFilter(0, 0, "全部", 16.0f, 78.0f, 28.0f), new CategoryFilter(0, 1, "都市", 58.0f, 78.0f, 28.0f), new CategoryFilter(0, 2, "纯爱", 100.0f, 78.0f, 28.0f), new CategoryFilter(0, 3, "校园", 142.0f, 78.0f, 28.0f), new CategoryFilter(0, 4, "搞笑", 184.0f, 78.0f, 28.0f), new CategoryFilter(0, 5, "短篇", 226.0f, 78.0f, 28.0f), new CategoryFilter(0, 6, "玄幻", 268.0f, 78.0f, 28.0f), new CategoryFilter(0, 7, "玄幻", 310.0f, 78.0f, 28.0f), new CategoryFilter(1, 0, "奇幻", 16.0f, 108.0f, 28.0f), new CategoryFilter(1, 1, "黑白漫", 58.0f, 108.0f, 42.0f), new CategoryFilter(1, 2, "总裁", 114.0f, 108.0f, 28.0f), new CategoryFilter(1, 3, "悬疑", 156.0f, 108.0f, 28.0f), new CategoryFilter(1, 4, "热血", 198.0f, 108.0f, 28.0f), new CategoryFilter(1, 5, "古风", 240.0f, 108.0f, 28.0f), new CategoryFilter(1, 6, "ABO", 282.0f, 108.0f, 30.0f), new CategoryFilter(2, 0, "全部", 16.0f, 138.0f, 28.0f), new CategoryFilter(2, 1, "连载", 58.0f, 138.0f, 28.0f), new CategoryFilter(2, 2, "完结", 100.0f, 138.0f, 28.0f), new CategoryFilter(3, 0, "最新", 16.0f, 168.0f, 28.0f), new CategoryFilter(3, 1, "最热", 58.0f, 168.0f, 28.0f), new CategoryFilter(3, 2, "最近更新", 100.0f, 168.0f, 56.0f)});
}
