/*
 * Bundles several small callbacks in one Lambda, picked by the kind number fixed at construction,
 * with captured holding the one object each callback needs. The no-argument invoke either returns
 * captured, stamps a conversion click time in shared preferences, fetches a reward id, or, for
 * every other kind, parses a bundled text catalogue into Comic objects with chapters and page
 * image paths. The one-argument invoke either formats a collection element, tests a JSON layer
 * against a fixed frame box before deferring to a captured predicate, or returns the first regex
 * match in a value's text. For every other kind it advances a GuideController after a reward ad
 * and rebuilds its overlay. The caller must pair each kind with the matching type of captured
 * object and argument, since each branch casts them without checking, and any exception, checked
 * or not, escapes unchanged through sneakyThrow.
 */
package app.comics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.common.n.b.CommonHelper;
import com.milalor.reader.ads.RewardAdActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import ads.session.RewardAdResult;
import app.ads.CommonUtils;
import app.comic.AssetSource;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.comic.Gender;
import app.comic.RawEntry;
import app.comic.ui.FingerAnimation;
import app.comic.ui.GuideController;
import app.comic.ui.SuggestionPicker;
import app.comic.ui.SupportStep;
import app.config.AesDecryptor;
import app.config.VestConfigLoader;
import app.flow.AdHelper;
import app.handlers.DispatchClickListener;
import app.handlers.SetupStep;
import app.text.MatchResultImpl;
import app.util.ViewStringHelper;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Arity is fixed at 1 by super(1) even though both invoke forms are implemented; the form a caller
 * uses decides which switch runs, so a kind meant for one form reaches the other form's default
 * branch.
 */
public final class ComicLoaderTask extends Lambda implements Function1, Function0 {
    /**
     * Selects the branch in both invoke methods: 1, 2 and 5 are read by invoke(), and 0, 3 and 4
     * by invoke(Object); any other value reaches the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Compared or cast per branch to SetupStep, RewardAdActivity, AssetSource, a Function1, a
     * Regex or a GuideController; a mismatched pair fails with ClassCastException only when the
     * branch runs.
     */
    public final Object captured;

    /**
     * Stores both values without checks; nothing runs until one of the invoke methods is called.
     */
    public ComicLoaderTask(Object captured, int kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        // Every Throwable from the branches is caught below and rethrown as the same object
        // through sneakyThrow, so callers see the original exception type.
        try {
            switch (kind) {
                case 1:
                    // Returns the captured object unchanged, acting as a constant supplier.
                    return captured;
                case 2:
                    {
                        // Only the INSTALL_CONVERSION step records a timestamp; any other captured
                        // value just returns Unit.
                        if (captured == SetupStep.INSTALL_CONVERSION) {
                            SharedPreferences sharedPreferences = AdHelper.prefs;
                            // AdHelper.prefs must already be set; a null here throws
                            // NullPointerException, which escapes through sneakyThrow.
                            Intrinsics.checkNotNull(sharedPreferences);
                            // apply() writes asynchronously, so the stored millisecond value may
                            // not be on disk yet when this returns.
                            sharedPreferences.edit().putLong("conversion_clicked_at", System.currentTimeMillis()).apply();
                        }
                        return Unit.INSTANCE;
                    }
                case 5:
                    // Asks the shared VestConfigLoader for the reward id of this RewardAdActivity,
                    // passing a freshly decrypted argument, and returns the result as is.
                    return VestConfigLoader.instance.getRewardId((RewardAdActivity) captured, AesDecryptor.decrypt(""));
                default:
                    {
                        // assetManager is reused further down to list chapter folders, so a null
                        // here sends both the catalogue read and every folder listing to the
                        // AssetSource file fallback.
                        AssetManager assetManager = ((AssetSource) captured).assets;
                        InputStream open;
                        String text;
                        // The file fallback is reached only when assetManager is null;
                        // AssetManager.open reports a missing asset by throwing IOException, which
                        // leaves this branch through sneakyThrow.
                        if (assetManager != null && (open = assetManager.open("")) != null) {
                            Charset charset = Charsets.UTF_8;
                            // Decoded as UTF-8 with an 8 KB buffer; on failure the reader is
                            // closed with the error attached as suppressed and the error is
                            // rethrown, otherwise it is closed right after the read.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(open, charset), 8192);
                            try {
                                text = CommonUtils.readText(reader);
                            } catch (Throwable error) {
                                CommonUtils.closeWithSuppressed(reader, error);
                                throw error;
                            }
                            CommonUtils.closeWithSuppressed(reader, null);
                        } else {
                            // Without an AssetManager the catalogue is looked up as a plain file;
                            // a null result means no catalogue, which yields an empty comic list.
                            File file = AssetSource.findAsset("");
                            if (file != null) {
                                Charset charset = Charsets.UTF_8;
                                // Same read-and-close pattern as the asset path, without the
                                // buffer wrapper.
                                InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
                                try {
                                    text = CommonUtils.readText(reader);
                                } catch (Throwable error) {
                                    CommonUtils.closeWithSuppressed(reader, error);
                                    throw error;
                                }
                                CommonUtils.closeWithSuppressed(reader, null);
                            } else {
                                text = null;
                            }
                        }
                        // Stays the empty list unless text was read; the same empty list is also
                        // reused as the page list for chapters without images.
                        List comics = CollectionsKt.emptyList();
                        if (text != null) {
                            // Each match of this regex starts a new catalogue block.
                            Regex blockRegex = new Regex("");
                            if (text.length() < 0) {
                                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
                            }
                            // All matches are collected first so each one can see where the next
                            // one begins.
                            List matches = SequencesKt.toList(blockRegex.findAll(text, 0));
                            ArrayList infos = new ArrayList<>();
                            int index = 0;
                            // index is this match's position; the negative check only trips if the
                            // counter overflows past Integer.MAX_VALUE.
                            for (Object item : (Iterable) matches) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                MatchResult match = (MatchResult) item;
                                // The following match, or null for the last one.
                                MatchResult nextMatch = (MatchResult) (nextIndex >= 0 && nextIndex <= matches.size() - 1 ? matches.get(nextIndex) : null);
                                // each block runs from its match up to the start of the next one
                                int blockEnd;
                                // For matches starting at 0, 120 and 300 in a 500-character text,
                                // the blocks run from 0 to 120, from 120 to 300 and from 300 to
                                // 500.
                                if (nextMatch != null) {
                                    IntRange nextRange = nextMatch.getRange();
                                    if (nextRange != null) {
                                        blockEnd = nextRange.getFirst();
                                    } else {
                                        blockEnd = text.length();
                                    }
                                } else {
                                    blockEnd = text.length();
                                }
                                // The block includes its own matched header text, since it starts
                                // at the match's first index.
                                String substring = text.substring(match.getRange().getFirst(), blockEnd);
                                Pattern idPattern = Pattern.compile("");
                                Matcher matcher = idPattern.matcher(substring);
                                // Searches the block from index 0; group 1 of the result, trimmed,
                                // becomes the entry id.
                                MatchResultImpl idMatch = CommonUtils.findMatch(matcher, 0, substring);
                                String rawId;
                                String id;
                                String title;
                                RawEntry info;
                                // An entry is kept only if it has both an id and a title; a block
                                // missing either gives null and is skipped at the add below.
                                if (idMatch != null && (rawId = idMatch.getGroupValues().get(1)) != null
                                        && (id = StringsKt.trim((CharSequence) rawId).toString()) != null
                                        && (title = AssetSource.findMetadataValue(substring, "")) != null) {
                                    // The code is optional: when it is missing, blank or one of
                                    // the rejected forms below, it is replaced by a code derived
                                    // from the id.
                                    String rawCode = AssetSource.findMetadataValue(substring, "");
                                    String code;
                                    if (rawCode != null) {
                                        code = StringsKt.trim((CharSequence) rawCode).toString();
                                    } else {
                                        code = null;
                                    }
                                    if (code == null) {
                                        code = "";
                                    }
                                    if (StringsKt.isBlank(code) || StringsKt.contains(code, "", false)
                                            || code.equals("")) {
                                        // derive a three-letter code from the id's hash
                                        int hash = 17;
                                        // Classic 17/31 string hash with int overflow wrapping, so
                                        // the same id always yields the same code.
                                        for (int k = 0; k < id.length(); k++) {
                                            hash = hash * 31 + id.charAt(k);
                                        }
                                        StringBuilder sb2 = new StringBuilder();
                                        for (int k = 0; k < 3; k++) {
                                            // Each letter is 'A' plus the hash masked with 0x19,
                                            // then five bits are shifted out; low bits 11111 give
                                            // 25, so 'Z', and low bits 00110 give 0, so 'A'.
                                            sb2.append((char) ((hash & 0x19) + 65));
                                            hash >>>= 5;
                                        }
                                        code = sb2.toString();
                                    }
                                    // Author and tag text default to empty strings when absent, so
                                    // no entry carries null for them.
                                    String author = AssetSource.findMetadataValue(substring, "");
                                    if (author == null) {
                                        author = "";
                                    }
                                    String tagText = AssetSource.findMetadataValue(substring, "");
                                    if (tagText == null) {
                                        tagText = "";
                                    }
                                    Pattern separator = Pattern.compile("");
                                    // Limit 0 means a split on every separator; the loop below
                                    // performs that split inline.
                                    StringsKt.requireNonNegativeLimit(0);
                                    Matcher separatorMatcher = separator.matcher(tagText);
                                    List parts;
                                    // Without any separator, the whole tag text is the only piece,
                                    // even when it is empty.
                                    if (!separatorMatcher.find()) {
                                        parts = CommonUtils.singletonList(tagText.toString());
                                    } else {
                                        ArrayList pieces = new ArrayList<>(10);
                                        int start = 0;
                                        do {
                                            // Each piece runs from the end of the previous
                                            // separator to the start of this one, so adjacent
                                            // separators produce an empty piece.
                                            pieces.add(tagText.subSequence(start, separatorMatcher.start()).toString());
                                            start = separatorMatcher.end();
                                        } while (separatorMatcher.find());
                                        // The text after the last separator is always added, so n
                                        // separators give n + 1 pieces.
                                        pieces.add(tagText.subSequence(start, tagText.length()).toString());
                                        parts = pieces;
                                    }
                                    ArrayList tags = new ArrayList<>();
                                    for (Object part : (Iterable) parts) {
                                        String tag = (String) part;
                                        // Blank pieces and one rejected value are dropped, so an
                                        // empty tag text yields an empty tag list.
                                        if (!StringsKt.isBlank(tag) && !tag.equals("")) {
                                            tags.add(part);
                                        }
                                    }
                                    Pattern summaryPattern = Pattern.compile("");
                                    Matcher summaryMatcher = summaryPattern.matcher(substring);
                                    // The summary is group 1 of the first match in the block,
                                    // trimmed; a block without one gets an empty summary.
                                    MatchResultImpl summaryMatch = CommonUtils.findMatch(summaryMatcher, 0, substring);
                                    String rawSummary;
                                    String summary;
                                    if (summaryMatch != null && (rawSummary = summaryMatch.getGroupValues().get(1)) != null) {
                                        summary = StringsKt.trim((CharSequence) rawSummary).toString();
                                    } else {
                                        summary = null;
                                    }
                                    String summaryText = summary == null ? "" : summary;
                                    Pattern numberPattern = Pattern.compile("");
                                    Matcher numberMatcher = numberPattern.matcher(substring);
                                    // Group 1 of this match is parsed as a decimal int; with no
                                    // match, no group or text that is not a valid int, the number
                                    // falls back to 3.
                                    MatchResultImpl numberMatch = CommonUtils.findMatch(numberMatcher, 0, substring);
                                    int number;
                                    if (numberMatch != null) {
                                        String digits = numberMatch.getGroupValues().get(1);
                                        if (digits != null) {
                                            // Radix check of the inline parse; 10 lies in 2..36,
                                            // so it does not throw.
                                            if (10 > new IntRange(2, 36).getLast()) {
                                                throw new IllegalArgumentException("radix 10 was not in valid range " + new IntRange(2, 36));
                                            }
                                            // decimal parse accumulating negatively; null when malformed or out of range
                                            int length = digits.length();
                                            Integer parsedValue;
                                            done: {
                                                invalid: {
                                                    // An empty digit string is invalid.
                                                    if (length != 0) {
                                                        char first = digits.charAt(0);
                                                        int limit;
                                                        int cursor;
                                                        boolean negative;
                                                        // A first character below '0' must be a sign
                                                        // followed by at least one more character, so a lone
                                                        // '+' or '-' is invalid.
                                                        if (first < '0') {
                                                            if (length == 1) {
                                                                break invalid;
                                                            }
                                                            if (first == '-') {
                                                                // A negative number may reach Integer.MIN_VALUE,
                                                                // while a positive one stops at -Integer.MAX_VALUE,
                                                                // because the total is built as a negative value and
                                                                // negated at the end.
                                                                limit = Integer.MIN_VALUE;
                                                                cursor = 1;
                                                                negative = true;
                                                            } else {
                                                                if (first != '+') {
                                                                    break invalid;
                                                                }
                                                                limit = -2147483647;
                                                                cursor = 1;
                                                                negative = false;
                                                            }
                                                        } else {
                                                            limit = -2147483647;
                                                            cursor = 0;
                                                            negative = false;
                                                        }
                                                        int accumulated = 0;
                                                        // The starting guard is Integer.MIN_VALUE / 36, a
                                                        // cheap first bound; the exact limit / 10 is
                                                        // computed only once the total drops below it.
                                                        int limitBeforeMultiply = -59652323;
                                                        while (true) {
                                                            if (cursor >= length) {
                                                                if (negative) {
                                                                    parsedValue = accumulated;
                                                                    break done;
                                                                }
                                                                // A positive result is the negated total: "123"
                                                                // builds 0, -1, -12, -123 and returns 123.
                                                                parsedValue = -accumulated;
                                                                break done;
                                                            }
                                                            int digit = Character.digit((int) digits.charAt(cursor), 10);
                                                            if (digit < 0) {
                                                                // Any non-digit after the sign makes the whole value
                                                                // invalid.
                                                                break;
                                                            }
                                                            // Multiplying by 10 once the total is below limit /
                                                            // 10 would pass the limit, so the parse fails.
                                                            if (accumulated < limitBeforeMultiply) {
                                                                if (limitBeforeMultiply != -59652323) {
                                                                    break;
                                                                }
                                                                limitBeforeMultiply = limit / 10;
                                                                if (accumulated < limitBeforeMultiply) {
                                                                    break;
                                                                }
                                                            }
                                                            int multiplied = accumulated * 10;
                                                            // Checks that subtracting the digit stays at or
                                                            // above the limit; for "2147483648", after
                                                            // "214748364" the total is -214748364, times 10
                                                            // gives -2147483640, and that is below -2147483647 +
                                                            // 8, so the parse fails and the number becomes 3.
                                                            if (multiplied < limit + digit) {
                                                                break;
                                                            }
                                                            accumulated = multiplied - digit;
                                                            cursor++;
                                                        }
                                                    }
                                                }
                                                // Reached from every break out of the invalid block
                                                // or out of the loop, so the parse yields null.
                                                parsedValue = null;
                                            }
                                            if (parsedValue != null) {
                                                number = parsedValue;
                                            } else {
                                                number = 3;
                                            }
                                        } else {
                                            number = 3;
                                        }
                                    } else {
                                        number = 3;
                                    }
                                    // With the defaults above, every kept entry has non-null text
                                    // fields and a number.
                                    info = new RawEntry(id, title, code, author, tags, summaryText, number);
                                } else {
                                    info = null;
                                }
                                if (info != null) {
                                    infos.add(info);
                                }
                                index = nextIndex;
                            }
                            List emptyList = comics;
                            // Deduplicates by title, keeping the first entry with each title in
                            // catalogue order.
                            HashSet hashSet = new HashSet<>();
                            ArrayList unique = new ArrayList<>();
                            for (Object next : infos) {
                                if (hashSet.add(((RawEntry) next).title)) {
                                    unique.add(next);
                                }
                            }
                            // One cover per comic, by position; the list has 27 names, which also
                            // caps how many comics are built.
                            List covers = CollectionsKt.listOf(new String[]{"01_magic_spell.jpg", "02_willing_to_be_deceived.jpg",
                                    "03_flower_bait.jpg", "04_prey_in_tower.jpg", "05_forced_kiss_mark.jpg",
                                    "06_between_sizes.jpg", "07_sacrificial_husband.jpg", "08_lab_predator.jpg",
                                    "09_dog_training.jpg", "10_source_of_sin.jpg", "summer_depth.jpg",
                                    "parent_child_restaurant.jpg", "craving_fire.jpg", "husband_liberated.jpg",
                                    "private_tutoring.jpg", "disciple_saint_hand.jpg", "innocent_time.jpg",
                                    "pure_collapse.jpg", "neighbor_bj.jpg", "", "honest_grocery.jpg",
                                    "exchange_tenderness.jpg", "professional_tutor.jpg", "secret_training.jpg",
                                    "s_club.jpg", "swimming_coach.jpg", "love_girl_friend.jpg"});
                            // At most 27 entries survive; further unique entries are dropped, and
                            // with fewer entries each comic still takes the cover at its own
                            // position.
                            Iterable selected = (Iterable) CollectionsKt.take(unique, covers.size());
                            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                            comics = result;
                            int position = 0;
                            for (Object item : selected) {
                                int nextPosition = position + 1;
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                RawEntry comicInfo = (RawEntry) item;
                                Gender female = Gender.FEMALE;
                                Gender gender;
                                // Positions 0 to 9 and position 18 are female and every other
                                // position is male; for example 10 (summer_depth) is male and 18
                                // (neighbor_bj) is female.
                                if (position >= 10 && position != 18) {
                                    gender = Gender.MALE;
                                } else {
                                    gender = female;
                                }
                                // The display name is the cover file name without its extension;
                                // with no dot the whole name is kept.
                                String name = StringsKt.substringBeforeLast((String) covers.get(position), ".", (String) covers.get(position));
                                int underscore = StringsKt.indexOf(name, '_', 0, false);
                                // only a leading number such as "01_" is dropped: summer_depth stays whole
                                if (underscore != -1 && Character.isDigit(name.charAt(0))) {
                                    underscore++;
                                    name = name.substring(underscore, name.length());
                                }
                                // The comic id is taken from the entry's title, not from its
                                // parsed id.
                                String comicId = comicInfo.title;
                                String coverPath = "comics/covers/" + covers.get(position);
                                // The chapter count cycles from 30 to 50: position 0 gives 30,
                                // position 20 gives 50, and position 21 wraps back to 30.
                                int chapterCount = position % 21 + 30;
                                List styles;
                                if (gender == female) {
                                    styles = CollectionsKt.listOf(new String[]{"female_magic_spell", "female_willing_to_be_deceived",
                                            "female_flower_bait"});
                                } else {
                                    styles = CollectionsKt.listOf(new String[]{"male_summer_depth", "male_craving_fire",
                                            "male_private_tutoring"});
                                }
                                // Female comics count from position 0 and male ones from 10, so
                                // each cycles through its own three styles: position 11 gives
                                // index 1, male_craving_fire, and position 18 gives index 0,
                                // female_magic_spell; adding 3 before the second modulo keeps the
                                // index non-negative.
                                String style = (String) styles.get(((position - (gender == female ? 0 : 10)) % 3 + 3) % 3);
                                IntRange chapterRange = new IntRange(1, chapterCount);
                                ArrayList chapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapterRange, 10));
                                IntIterator iterator = chapterRange.iterator();
                                while (iterator.hasNext()) {
                                    int chapterNumber = iterator.nextInt();
                                    List pages;
                                    // only the first three chapters ship with page images
                                    if (chapterNumber <= 3) {
                                        // The chapter number fills %02d, so chapter 3 becomes
                                        // chapter_03 inside the style folder.
                                        String dir = String.format(ViewStringHelper.concatThree("comics/", style, "/chapter_%02d"),
                                                Arrays.copyOf(new Object[]{Integer.valueOf(chapterNumber)}, 1));
                                        String[] names;
                                        List entries;
                                        // Lists the folder through the AssetManager when one is
                                        // present, otherwise through the file fallback; a folder
                                        // that cannot be found or listed gives no pages rather
                                        // than an error.
                                        if (assetManager != null && (names = assetManager.list(dir)) != null) {
                                            entries = ArraysKt.asList(names);
                                        } else {
                                            File folder = AssetSource.findAsset(dir);
                                            if (folder != null) {
                                                String[] fileNames = folder.list();
                                                if (fileNames != null) {
                                                    entries = ArraysKt.asList(fileNames);
                                                } else {
                                                    entries = emptyList;
                                                }
                                            } else {
                                                entries = emptyList;
                                            }
                                        }
                                        ArrayList images = new ArrayList<>();
                                        for (Object entry : (Iterable) entries) {
                                            String fileName = (String) entry;
                                            Intrinsics.checkNotNull(fileName);
                                            // Only names ending in .jpg, in any letter case, count
                                            // as pages.
                                            if (StringsKt.endsWith(fileName, ".jpg", true)) {
                                                images.add(entry);
                                            }
                                        }
                                        // Sorted by file name as plain strings, so pages keep
                                        // reading order only when their numbers are zero-padded;
                                        // page_10 would sort before page_2.
                                        Iterable sorted = (Iterable) CollectionsKt.sorted(images);
                                        ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                                        Iterator sortedIterator = sorted.iterator();
                                        while (sortedIterator.hasNext()) {
                                            // Each page path is the folder path plus the file
                                            // name.
                                            paths.add(dir + "/" + (String) sortedIterator.next());
                                        }
                                        pages = paths;
                                    } else {
                                        pages = emptyList;
                                    }
                                    // Chapter ids use the one-based comic position, nextPosition,
                                    // rather than the zero-based index.
                                    String chapterId = CommonHelper.joinNumbers(nextPosition, chapterNumber, "comic_", "_chapter_");
                                    String chapterTitle = ViewStringHelper.concatStringIntString("", chapterNumber, "");
                                    // The fourth argument is true for every chapter after the
                                    // third, the same chapters that get no pages.
                                    chapters.add(new ComicChapter(chapterId, chapterNumber, chapterTitle, chapterNumber > 3, pages));
                                }
                                // The entry's fields pass through unchanged, except that the tags
                                // list is cast to ArrayList.
                                result.add(new Comic(name, comicId, comicInfo.author, comicInfo.status,
                                        (ArrayList) comicInfo.tags, comicInfo.description, gender, coverPath, chapters));
                                position = nextPosition;
                            }
                        }
                        // Returns an empty list when no catalogue text was found; otherwise one
                        // Comic per kept entry, in catalogue order.
                        return comics;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object value) {
        try {
            // captured is read once, and each branch casts it to the type its kind expects.
            Object target = captured;
            switch (kind) {
                case 0:
                    // Returns a placeholder instead of recursing when a collection contains
                    // itself; any other element, null included, goes through String.valueOf.
                    return value == target ? "(this Collection)" : String.valueOf(value);
                case 3:
                    {
                        JSONObject layer = (JSONObject) value;
                        // The frame object may be absent, in which case all four measures stay -1.
                        JSONObject optJSONObject = layer.optJSONObject("frame");
                        List slots = SuggestionPicker.defaultSlots;
                        String name = layer.optString("name");
                        String type = layer.optString("type");
                        float height = -1.0F;
                        // Each frame value defaults to -1 when missing; -1 fails every range test
                        // below, so a layer without a frame is judged by the captured predicate
                        // alone.
                        float x = optJSONObject != null ? (float) optJSONObject.optDouble("", -1.0) : -1.0F;
                        float y;
                        if (optJSONObject != null) {
                            y = (float) optJSONObject.optDouble("", -1.0);
                        } else {
                            y = -1.0F;
                        }
                        float width = optJSONObject != null ? (float) optJSONObject.optDouble("width_dp", -1.0) : -1.0F;
                        if (optJSONObject != null) {
                            height = (float) optJSONObject.optDouble("height_dp", -1.0);
                        }
                        // A layer matches directly when it is a shape with the required name
                        // prefix, x exactly 0, y from 260 to 290, width at least 370 and height
                        // from 100 to 130 (for example y 275, width 375, height 120); only
                        // otherwise is the captured Function1 called, and its result must be a
                        // Boolean.
                        return type.equals("shape") && name.startsWith("") && x == 0.0F
                                && 260.0F <= y && y <= 290.0F && width >= 370.0F
                                && 100.0F <= height && height <= 130.0F
                                || (Boolean) ((Function1) target).invoke(layer);
                    }
                case 4:
                    {
                        String input;
                        if (value != null) {
                            input = value.toString();
                        } else {
                            input = null;
                        }
                        // A null value is searched as the empty string.
                        if (input == null) {
                            input = "";
                        }
                        // The Kotlin Regex is turned into its java Pattern so the first match can
                        // be searched from index 0.
                        Matcher matcher = ((Regex) target).toPattern().matcher(input);
                        MatchResultImpl match = CommonUtils.findMatch(matcher, 0, input);
                        String found;
                        if (match != null) {
                            // Returns the whole matched text rather than a group, or null when
                            // nothing matches.
                            found = match.matcher.group();
                        } else {
                            found = null;
                        }
                        return found;
                    }
                default:
                    {
                        RewardAdResult rewardAdResult = (RewardAdResult) value;
                        GuideController guideController = (GuideController) target;
                        // onSkip runs first, whatever the ad outcome.
                        guideController.onSkip.invoke();
                        int previous = guideController.currentStep;
                        int progress;
                        // A rewarded ad moves one step forward, capped at 3; otherwise the step is
                        // only clamped into 0 to 3. For example, step 2 rewarded becomes 3, and
                        // step 5 unrewarded becomes 3.
                        if (rewardAdResult.rewarded) {
                            progress = previous + 1;
                            if (progress > 3) {
                                progress = 3;
                            }
                        } else {
                            progress = CommonUtils.coerceInInt(previous, 0, 3);
                        }
                        guideController.currentStep = progress;
                        Activity activity = guideController.activity;
                        // The step is updated even when the activity is finishing; only the
                        // overlay rebuild is skipped.
                        if (!activity.isFinishing()) {
                            FrameLayout hostLayout = guideController.hostLayout;
                            ViewGroup viewGroup = guideController.host;
                            if (hostLayout != null) {
                                // The previous overlay is removed before a new one is added, so
                                // this controller has at most one overlay attached.
                                viewGroup.removeView(hostLayout);
                            }
                            int level = guideController.currentStep;
                            SupportStep step;
                            // Steps 3 and above show COMPLETE, step 2 shows LAST_SUPPORT, and
                            // steps 0 and 1 show FIRST_SUPPORT.
                            if (level >= 3) {
                                step = SupportStep.COMPLETE;
                            } else if (level >= 2) {
                                step = SupportStep.LAST_SUPPORT;
                            } else {
                                step = SupportStep.FIRST_SUPPORT;
                            }
                            // Layout numbers below are in a design space 375 units wide; scale
                            // maps them to pixels, so a screen 1080 pixels wide gives 2.88 and a
                            // margin of 49 becomes 141 pixels.
                            float scale = activity.getResources().getDisplayMetrics().widthPixels / 375.0F;
                            FrameLayout frameLayout = new FrameLayout(activity);
                            // A semi-transparent black backdrop, alpha 145 of 255, dims the screen
                            // under the card.
                            frameLayout.setBackgroundColor(Color.argb(145, 0, 0, 0));
                            ImageView imageView = new ImageView(activity);
                            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                            imageView.setScaleType(scaleType);
                            // The board image for the current step; if the asset is missing, open
                            // throws IOException, which leaves the callback through sneakyThrow
                            // after the old overlay has already been removed.
                            InputStream open = activity.getAssets().open("ui_preview/main/board_" + step.pageId + ".png");
                            Bitmap decodeStream;
                            try {
                                decodeStream = BitmapFactory.decodeStream(open);
                            } catch (Throwable error) {
                                CommonUtils.closeWithSuppressed(open, error);
                                throw error;
                            }
                            CommonUtils.closeWithSuppressed(open, null);
                            // These factors map the 375 by 811 design onto the real bitmap size.
                            float width = decodeStream.getWidth() / 375.0F;
                            float height = decodeStream.getHeight() / 811.0F;
                            // The crop box runs from design point 49,193 to 326,536, clamped
                            // inside the bitmap; for a 750 by 1622 image both factors are 2, so
                            // the crop runs from 98,386 to 652,1072, a 554 by 686 region.
                            int left = CommonUtils.coerceInInt((int) (49.0F * width), 0, decodeStream.getWidth() - 1);
                            int top = CommonUtils.coerceInInt((int) (193.0F * height), 0, decodeStream.getHeight() - 1);
                            int width2 = (int) (326.0F * width);
                            int bitmapWidth = decodeStream.getWidth();
                            int right = width2 > bitmapWidth ? bitmapWidth : width2;
                            int height2 = (int) (536.0F * height);
                            int bitmapHeight = decodeStream.getHeight();
                            // The crop width and height are right minus left and bottom minus top,
                            // with right and bottom capped at the source bitmap's size.
                            Bitmap createBitmap = Bitmap.createBitmap(decodeStream, left, top, right - left,
                                    (height2 > bitmapHeight ? bitmapHeight : height2) - top);
                            // The white rectangle uses the same factors but is placed in the
                            // cropped bitmap's coordinates; in the 750 by 1622 example it runs
                            // from 252,558 to 502,686, because 750.6 exceeds the crop height and
                            // is capped.
                            int maskLeft = CommonUtils.coerceInInt((int) (126.0F * width), 0, createBitmap.getWidth() - 1);
                            int maskTop = CommonUtils.coerceInInt((int) (279.0F * height), 0, createBitmap.getHeight() - 1);
                            int width3 = (int) (251.0F * width);
                            int croppedWidth = createBitmap.getWidth();
                            int maskRight = width3 > croppedWidth ? croppedWidth : width3;
                            int height3 = (int) (375.3F * height);
                            int croppedHeight = createBitmap.getHeight();
                            int maskBottom = height3 > croppedHeight ? croppedHeight : height3;
                            // Bitmaps from decodeStream and createBitmap may be immutable, so
                            // drawing needs a mutable ARGB_8888 copy.
                            Bitmap mutableCopy = createBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            Canvas canvas = new Canvas(mutableCopy);
                            Paint paint = new Paint();
                            paint.setColor(-1);
                            // Colour -1 is opaque white, so this paints a solid white block over
                            // that area of the board.
                            canvas.drawRect(maskLeft, maskTop, maskRight, maskBottom, paint);
                            Intrinsics.checkNotNull(mutableCopy);
                            imageView.setImageBitmap(mutableCopy);
                            // Card slot of 277 by 343 design units at 49,193; gravity 51 is
                            // TOP|LEFT, so the margins place the slot from the top-left corner.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (277.0F * scale),
                                    (int) (343.0F * scale), 51);
                            layoutParams.leftMargin = (int) (49.0F * scale);
                            layoutParams.topMargin = (int) (193.0F * scale);
                            frameLayout.addView(imageView, layoutParams);
                            ImageView imageView2 = new ImageView(activity);
                            imageView2.setScaleType(scaleType);
                            // Any failure while opening or decoding this image is caught by the
                            // outer catch, unlike the board image above, whose failure ends the
                            // callback.
                            try {
                                InputStream open2 = activity.getAssets().open(step.imagePath);
                                try {
                                    imageView2.setImageBitmap(BitmapFactory.decodeStream(open2));
                                } catch (Throwable error) {
                                    CommonUtils.closeWithSuppressed(open2, error);
                                    throw error;
                                }
                                CommonUtils.closeWithSuppressed(open2, null);
                            } catch (Throwable error) {
                                // a missing illustration leaves the slot empty
                            }
                            // Illustration slot of 225 by 110 design units at 75,266, drawn over
                            // the card.
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int) (225.0F * scale),
                                    (int) (110.0F * scale), 51);
                            layoutParams2.leftMargin = (int) (75.0F * scale);
                            layoutParams2.topMargin = (int) (266.0F * scale);
                            frameLayout.addView(imageView2, layoutParams2);
                            TextView textView = new TextView(activity);
                            // The step's label is shown as 16sp white centred text on an orange
                            // button with rounded corners.
                            textView.setText(step.label);
                            textView.setTextColor(-1);
                            textView.setTextSize(16.0F);
                            textView.setGravity(Gravity.CENTER);
                            textView.setIncludeFontPadding(false);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.rgb(255, 94, 0));
                            gradientDrawable.setCornerRadius(10.0F * scale);
                            textView.setBackground(gradientDrawable);
                            // Only the button gets a click listener; the backdrop and the images
                            // get none here.
                            textView.setOnClickListener(new DispatchClickListener(step, guideController, 3));
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) (192.0F * scale),
                                    (int) (48.0F * scale), 51);
                            layoutParams3.leftMargin = (int) (92.0F * scale);
                            layoutParams3.topMargin = (int) (464.0F * scale);
                            frameLayout.addView(textView, layoutParams3);
                            // The animated finger hint sits at 206,496 and overlaps the lower part
                            // of the button, which spans 92,464 to 284,512.
                            ImageView finger = FingerAnimation.createFingerHint(activity);
                            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams((int) (62.5F * scale),
                                    (int) (48.2F * scale), 51);
                            layoutParams4.leftMargin = (int) (206.0F * scale);
                            layoutParams4.topMargin = (int) (496.0F * scale);
                            frameLayout.addView(finger, layoutParams4);
                            // Stored so that the next call can remove this overlay before adding
                            // its own.
                            guideController.hostLayout = frameLayout;
                            // Added last, filling the host with MATCH_PARENT in both directions.
                            viewGroup.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
                        }
                        // Always returns Unit; a finishing activity only skips the view work.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original Throwable is thrown as is; the
        // declared RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy
        // the compiler, though nothing is ever returned.
        throw (T) thrown;
    }
}
