package com.lorradex.nw;

/**
 * A UI resource and the entry that describes it; callers compare the entry's type.
 */
public class UiResources {

    /**
     * Final and set once; the entry and its type never change after construction.
     */
    private final Entry entry;

    public UiResources(Entry entry) {
        this.entry = entry;
    }

    public Entry getEntry() {
        return entry;
    }

    public static final class Entry {

        private final String type;

        public Entry(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
