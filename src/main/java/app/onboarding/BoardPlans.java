/*
 * Builds the fixed onboarding layout for each named variant. boardPlanFor maps a variant string to
 * one OnboardingBoardPlan holding board indices, tap rectangles, progress texts, background and
 * guide assets, and preview suppression sets. Every case passes a bit mask as the last argument of
 * OnboardingBoardPlan and of each ProgressTextPlan it builds. Those constructors use the mask to
 * swap chosen arguments for defaults, so the value passed in that position may never be stored.
 * Two standalone guide assets sit in static fields beside the switch.
 */
package app.onboarding;

import app.ads.CommonUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.Collections;

public abstract class BoardPlans {
    public static final GuideAssetPlan firstGuideAsset = new GuideAssetPlan(
        "ui/jm/弹窗1xxhdpi.png",
        new RectDp(12.7f, 84.0f, 350.7f, 402.7f),
        false
    );

    /**
     * Its frame has the same x, y, width and height as the rewardAction rectangle of the jm case
     * below.
     */
    public static final GuideAssetPlan secondGuideAsset = new GuideAssetPlan(
        "ui/jm/按钮xxhdpi.png",
        new RectDp(72.0f, 549.0f, 231.0f, 112.0f),
        false
    );

    // Unknown variants fall back to the generic layout.
    public static OnboardingBoardPlan boardPlanFor(String variant) {
        // A null variant throws NullPointerException, as any switch on a null String does.
        // Matching is exact and case-sensitive, so "JM" goes to default.
        switch (variant) {
            case "manwa":
                // Mask 62080 is 0x80|0x200|0x1000|0x2000|0x4000|0x8000. taskCountText and
                // rewardBackgroundAsset end up null, secondEntryBoard and countAdTipBoard become
                // -1, and secondEntryActions and the layer-name set are empty, while the one
                // suppressed text is kept. Progress mask 96 (0x20|0x40) clears coverGradient and
                // coverFrame.
                return new OnboardingBoardPlan(
                    0, 1, 4, 5,
                    ArraysKt.asList(new RectDp[] { new RectDp(32.0f, 326.0f, 135.0f, 42.0f), new RectDp(32.0f, 401.0f, 135.0f, 42.0f), new RectDp(32.0f, 476.0f, 135.0f, 42.0f), new RectDp(32.0f, 551.0f, 135.0f, 42.0f) }),
                    new RectDp(54.0f, 426.0f, 268.0f, 76.0f),
                    new ProgressTextPlan(new RectDp(90.0f, 450.0f, 196.0f, 28.0f), 20.0f, "还需看{done}/5个视频进入", false, null, null, null, 96),
                    null,
                    CommonUtils.singletonList("ui/manwa/背景2xxhdpi.webp"),
                    null,
                    new GuideAssetPlan(
                        "ui/main/finger",
                        new RectDp(120.0f, 335.0f, 62.5f, 48.15f),
                        true
                    ),
                    new GuideAssetPlan(
                        "ui/manwa/青蛙引导xxhdpi.png",
                        new RectDp(266.0f, 477.0f, 45.0f, 50.0f),
                        false
                    ),
                    0,
                    null,
                    0,
                    null,
                    Collections.singleton("还需看0/X个视频进入"),
                    62080
                );
            case "eh":
                // Mask 62592 sets 0x400 where manwa sets 0x200, so this case keeps its reward
                // background asset but drops entryGuide. Progress mask 32 clears only
                // coverGradient, so the solid cover colour and the cover frame are kept.
                return new OnboardingBoardPlan(
                    0, 1, 3, 5,
                    ArraysKt.asList(new RectDp[] { new RectDp(133.0f, 183.0f, 109.0f, 25.0f), new RectDp(133.0f, 236.0f, 109.0f, 25.0f), new RectDp(256.0f, 369.0f, 36.0f, 25.0f) }),
                    new RectDp(67.0f, 503.0f, 242.0f, 57.0f),
                    new ProgressTextPlan(new RectDp(75.0f, 519.0f, 226.0f, 25.0f), 18.0f, "还看{done}/5个视频进入里站", false, -16739195, null, new RectDp(67.0f, 519.0f, 242.0f, 25.0f), 32),
                    null,
                    CommonUtils.singletonList("ui/eh/首页背景xxhdpi.png"),
                    "ui/eh/计数广告背景xxhdpi.png",
                    null,
                    new GuideAssetPlan(
                        "ui/main/finger",
                        new RectDp(240.0f, 546.0f, 62.5f, 48.15f),
                        true
                    ),
                    0,
                    null,
                    0,
                    null,
                    CommonUtils.setOfItems(new String[] { "还看0/X个视频进入里站", "未成年人应在监护人指导下使用本应用" }),
                    62592
                );
            case "jm":
                // Mask 29184 is 0x200|0x1000|0x2000|0x4000, leaving 0x80 and 0x8000 clear. This is
                // therefore the only case that keeps both taskCountText and a non-empty layer-name
                // set, and it has the only two-entry background carousel. Progress mask 120 sets
                // 0x08 through 0x40, forcing remaining to false and all cover fields to null in
                // both text plans.
                return new OnboardingBoardPlan(
                    0, 1, 4, 5,
                    CommonUtils.singletonList(new RectDp(72.0f, 511.0f, 231.0f, 61.0f)),
                    new RectDp(72.0f, 549.0f, 231.0f, 112.0f),
                    new ProgressTextPlan(new RectDp(117.0f, 669.0f, 141.0f, 22.0f), 16.0f, "【今日進度：{done}/5】", false, null, null, null, 120),
                    new ProgressTextPlan(new RectDp(87.0f, 495.0f, 208.0f, 44.0f), 16.0f, "今日任務：觀看5段短視頻，\n立刻獲得今日獨家全彩漫畫！", false, null, null, null, 120),
                    ArraysKt.asList(new String[] { "ui/jm/首页背景2xxhdpi.png", "ui/jm/首页背景3xxhdpi.png" }),
                    null,
                    new GuideAssetPlan(
                        "ui/jm/指示引导（位移动画）xxhdpi.png",
                        new RectDp(268.0f, 536.0f, 53.0f, 58.0f),
                        false
                    ),
                    new GuideAssetPlan(
                        "ui/jm/指示引导2（位移动画）xxhdpi.png",
                        new RectDp(263.0f, 534.0f, 71.0f, 76.0f),
                        false
                    ),
                    0,
                    null,
                    0,
                    CommonUtils.setOfItems(new String[] { "jm2", "jm5" }),
                    CommonUtils.setOfItems(new String[] { "看視頻 解鎖海量精彩！", "解鎖海量精彩！", "今日任务：观看3段短视频，\n立刻获得今日独家全彩漫畫", "今日任務：觀看x段短視頻，\n立刻獲得今日獨家全彩漫畫！", "【今日進度：0/X】", "0" }),
                    29184
                );
            case "generic2":
                // Mask 33408 is 0x80|0x200|0x8000, so secondEntryBoard 3, its action rectangle and
                // countAdTipBoard 4 are kept rather than reset. Progress mask 112 omits 0x08,
                // making this the only plan whose remaining flag stays true.
                return new OnboardingBoardPlan(
                    1, 5, 2, 0,
                    CommonUtils.singletonList(new RectDp(92.0f, 643.0f, 192.0f, 54.0f)),
                    new RectDp(94.5f, 626.0f, 186.0f, 50.0f),
                    new ProgressTextPlan(new RectDp(94.5f, 640.0f, 186.0f, 22.0f), 16.0f, "还看{done}个领取免费会员", true, null, null, null, 112),
                    null,
                    CollectionsKt.emptyList(),
                    null,
                    null,
                    null,
                    3,
                    CommonUtils.singletonList(new RectDp(24.0f, 731.0f, 327.0f, 56.0f)),
                    4,
                    null,
                    Collections.singleton("还看X个领取免费会员"),
                    33408
                );
            default:
                // Mask 127616 is manwa's 62080 plus 0x10000. This turns the null passed for
                // suppressedPreviewTextContents into an empty set, so isSuppressed never calls
                // contains on null. Progress mask 80 (0x10|0x40) keeps the two-colour
                // coverGradient.
                return new OnboardingBoardPlan(
                    0, 1, 3, 4,
                    CommonUtils.singletonList(new RectDp(57.0f, 575.0f, 262.0f, 68.0f)),
                    new RectDp(57.0f, 575.0f, 262.0f, 68.0f),
                    new ProgressTextPlan(new RectDp(57.0f, 575.0f, 262.0f, 68.0f), 18.0f, "已看{done}/5个视频进入首页", false, null, new int[]{-427265, -241213}, null, 80),
                    null,
                    CollectionsKt.emptyList(),
                    null,
                    new GuideAssetPlan(
                        "ui/generic/指示（位移动画）xxhdpi.png",
                        new RectDp(252.0f, 608.8f, 85.1f, 88.4f),
                        false
                    ),
                    new GuideAssetPlan(
                        "ui/generic/指示（位移动画）xxhdpi.png",
                        new RectDp(252.0f, 608.8f, 85.1f, 88.4f),
                        false
                    ),
                    0,
                    null,
                    0,
                    null,
                    null,
                    127616
                );
        }
    }

}
