package app.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A match found by CommonUtils.findMatch: the matcher at that match and the text it ran on. It
 * takes the place of the Kotlin runtime's match result, whose class Java code cannot reach.
 */
public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /**
     * The whole match first, then each group; a group that took no part gives "".
     */
    public List<String> getGroupValues() {
        // groupCount excludes group 0, hence the + 1. For example, a pattern with two groups gives
        // three values.
        List<String> values = new ArrayList<>(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            // Reads the matcher's current match, so calling find on it again changes later
            // results.
            String group = matcher.group(i);
            values.add(group == null ? "" : group);
        }
        return values;
    }
}
