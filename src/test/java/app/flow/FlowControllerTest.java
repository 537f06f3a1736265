/*
 * Tests the onboarding flow. FlowController moves a FlowState through INTRO, CMP, REWARD and MAIN
 * and persists it through FlowStore. Tests seed state directly with saveState and FlowState.copy,
 * passing stage, reward count and a third number. TaskRemovedListenerService stamps a kill time
 * into the same preferences.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.milalor.reader.TaskRemovedListenerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetAdTaskPrefs() {
        // One test points AdHelper at the "ad_task" preferences; clearing the static field keeps
        // the other tests from writing there.
        AdHelper.prefs = null;
    }

    @Test
    public void fifthRewardedVideoLeadsToMain() {
        FlowController controller = new FlowController(new FlowStore(app));
        assertEquals(Stage.INTRO, controller.getState().stage);
        // Seeds REWARD with a reward count of 0.
        controller.store.saveState(FlowState.copy(controller.getState(), Stage.REWARD, 0, 14));
        // An unrewarded step leaves the count at 0.
        assertEquals(0, controller.onRewardStep(false).rewardCount);
        // Rewarded steps one to four stay in REWARD; the fifth moves to MAIN with a count of 5.
        for (int i = 1; i < 5; i++) {
            assertEquals(Stage.REWARD, controller.onRewardStep(true).stage);
        }
        FlowState last = controller.onRewardStep(true);
        assertEquals(Stage.MAIN, last.stage);
        assertEquals(5, last.rewardCount);
    }

    @Test
    public void passedCmpTaskReturnsToRewardAndIsRemembered() {
        AdHelper.prefs = app.getSharedPreferences("ad_task", 0);
        FlowController controller = new FlowController(new FlowStore(app));
        // From INTRO, advanceFromCmp leaves the stage unchanged.
        controller.advanceFromCmp();
        assertEquals(Stage.INTRO, controller.getState().stage);
        controller.store.saveState(FlowState.copy(controller.getState(), Stage.CMP, 4, 12));
        // Completing from CMP returns to REWARD with the count of 4 kept and sets "cpm_completed".
        // One more rewarded step then reaches 5 and MAIN.
        controller.completeReward();
        assertEquals(Stage.REWARD, controller.getState().stage);
        assertEquals(4, controller.getState().rewardCount);
        assertTrue(AdHelper.prefs.getBoolean("cpm_completed", false));
        assertEquals(Stage.MAIN, controller.onRewardStep(true).stage);
    }

    @Test
    public void stateSurvivesNewStoreUntilWiped() {
        FlowStore store = new FlowStore(app);
        store.saveState(FlowState.copy(store.loadState(), Stage.CMP, 3, 12));
        // This save passes 0, yet the reloaded count is 3: the count saved first survives.
        store.saveState(FlowState.copy(store.loadState(), Stage.REWARD, 0, 14));
        FlowState loaded = new FlowStore(app).loadState();
        assertEquals(Stage.REWARD, loaded.stage);
        assertEquals(3, loaded.rewardCount);
        // The cached state is dropped so loadState reads the wiped preferences and falls back to
        // INTRO with a count of 0.
        store.cached = null;
        store.prefs.edit().clear().apply();
        assertEquals(Stage.INTRO, store.loadState().stage);
        assertEquals(0, new FlowStore(app).loadState().rewardCount);
    }

    @Test
    public void removedTaskStampsUserKilledAt() {
        TaskRemovedListenerService service = Robolectric.setupService(TaskRemovedListenerService.class);
        // onTaskRemoved writes "user_killed_at", which a fresh store's preferences then show as a
        // positive time.
        service.onTaskRemoved(new Intent());
        assertTrue(new FlowStore(app).prefs.getLong("user_killed_at", 0L) > 0L);
    }
}
