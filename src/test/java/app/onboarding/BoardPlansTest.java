/*
 * Tests BoardPlans.boardPlanFor, which maps an onboarding variant name to an OnboardingBoardPlan.
 * Known variants drop or keep optional parts such as the reward background, the second entry and
 * the count-ad tip board. An unknown name gets the generic plan, whose suppression matches no
 * text.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardPlansTest {

    @Test
    public void defaultMarkersDropOrKeepOptionalParts() {
        OnboardingBoardPlan manwa = BoardPlans.boardPlanFor("manwa");
        assertNull(manwa.rewardBackgroundAsset);
        // -1 marks a board that the plan does not have.
        assertEquals(-1, manwa.secondEntryBoard);
        assertEquals(-1, manwa.countAdTipBoard);
        // The manwa plan hides this progress text on the "layer" board.
        assertTrue(manwa.isSuppressed("layer", "还需看0/X个视频进入"));

        OnboardingBoardPlan eh = BoardPlans.boardPlanFor("eh");
        assertNull(eh.entryGuide);
        assertEquals("ui/eh/计数广告背景xxhdpi.png", eh.rewardBackgroundAsset);
        // The ARGB colour is held as a signed int, so an opaque colour is negative.
        assertEquals(Integer.valueOf(-16739195), eh.progress.coverArgb);

        OnboardingBoardPlan generic2 = BoardPlans.boardPlanFor("generic2");
        assertEquals(3, generic2.secondEntryBoard);
        assertEquals(4, generic2.countAdTipBoard);
        assertEquals(1, generic2.secondEntryActions.size());

        OnboardingBoardPlan jm = BoardPlans.boardPlanFor("jm");
        assertTrue(jm.isSuppressed("jm2", "text"));
        assertFalse(jm.progress.remaining);
    }

    @Test
    public void unknownVariantGetsGenericPlanWithEmptySuppression() {
        OnboardingBoardPlan plan = BoardPlans.boardPlanFor("other");
        assertEquals(3, plan.adTipBoard);
        assertEquals(4, plan.startupBoard);
        assertFalse(plan.isSuppressed("layer", "text"));
        // The generic cover uses a two-colour gradient and no frame.
        assertEquals(2, plan.progress.coverGradient.length);
        assertNull(plan.progress.coverFrame);
    }
}
