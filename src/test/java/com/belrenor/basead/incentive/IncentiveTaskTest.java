/*
 * Tests for incentive tasks: a wrong quiz answer, the countdown that reveals the claim UI, and the
 * rule that keeps or clears a task code. The views report to their controller through a callback
 * field, and the controller reports status changes through its listener.
 */
package com.belrenor.basead.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrenor.adlayer.IncentiveTaskController;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.basead.model.TaskTypeUtil;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncentiveTaskTest {
    @Test
    public void wrongAnswerToastsAndMarksTheTask() {
        QAIncentiveTaskView view = new QAIncentiveTaskView(RuntimeEnvironment.getApplication());
        IncentiveTaskController controller = new IncentiveTaskController();
        int[] changes = new int[1];
        // Counts each status change the controller reports.
        controller.statusListener = () -> changes[0]++;
        view.taskCallback = controller;
        // A wrong answer shows a toast, sets the task status to 2 and notifies the listener once.
        new WrongAnswerClickListener(view).onClick(view);
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast());
        assertEquals(2, controller.task.taskStatus);
        assertEquals(1, changes[0]);
    }

    @Test
    public void claimUiComesOnTheSecondFinishUnlessTheTaskIsDone() {
        CountDownSkipIncentiveTaskView view = new CountDownSkipIncentiveTaskView(RuntimeEnvironment.getApplication());
        ClaimCountDownTimer timer = new ClaimCountDownTimer(view, 3000L);
        // A tick with 2500 ms left shows "3s".
        timer.onTick(2500L);
        assertEquals("3s", view.countdownText.getText().toString());
        // When the task is not done, the first finish leaves the claim UI hidden and the second
        // shows it.
        timer.onCountdownFinished();
        assertFalse(view.claimUiShown);
        timer.onCountdownFinished();
        assertTrue(view.claimUiShown);

        CountDownSkipIncentiveTaskView done = new CountDownSkipIncentiveTaskView(RuntimeEnvironment.getApplication());
        done.taskCompleted = true;
        // A completed task shows the claim UI on the first finish.
        new ClaimCountDownTimer(done, 1000L).onCountdownFinished();
        assertTrue(done.claimUiShown);
    }

    @Test
    public void taskCodesPassOnlyForInteractiveSplashOffers() {
        FeedbackOffer offer = new FeedbackOffer();
        offer.interactionType = 3;
        PlacementInfo splash = new PlacementInfo();
        splash.format = 4;
        // For a placement of format 4, interaction type 3 keeps the code and type 2 gives 0. With
        // level 67, code 1002 gives 0 while 1003 still passes.
        assertEquals(1001L, TaskTypeUtil.resolveTaskCode(1001L, offer, splash));
        offer.interactionType = 2;
        assertEquals(0L, TaskTypeUtil.resolveTaskCode(1001L, offer, splash));
        splash.level = 67;
        assertEquals(0L, TaskTypeUtil.resolveTaskCode(1002L, offer, splash));
        assertEquals(1003L, TaskTypeUtil.resolveTaskCode(1003L, offer, splash));
        assertTrue(offer instanceof ClickableOffer);
    }
}
