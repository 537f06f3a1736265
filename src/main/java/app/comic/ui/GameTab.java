/*
 * Immutable tab description that pairs a label with its TabFrame and a selected flag, with value
 * equality across all three fields.
 */
package app.comic.ui;

import kotlin.jvm.internal.Intrinsics;

public final class GameTab {

    public final String label;
    public final boolean selected;
    public final TabFrame frame;

    public GameTab(String label, TabFrame frame, boolean selected) {
        this.label = label;
        this.frame = frame;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameTab)) return false;
        GameTab that = (GameTab) other;
        return Intrinsics.areEqual(label, that.label)
            && Intrinsics.areEqual(frame, that.frame)
            && selected == that.selected;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences label and frame directly, so both must be non-null, while equals
        // compares them null-safely through Intrinsics.areEqual.
        int result = label.hashCode();
        result = 31 * result + frame.hashCode();
        result = 31 * result + Boolean.hashCode(selected);
        return result;
    }

    @Override
    public String toString() {
        return "GameTab(label=" + label + ", frame=" + frame + ", selected=" + selected + ")";
    }
}
