/*
 * Robolectric tests that launch the activity through GameHost with seeded preferences and play as
 * a player would, tapping level slots and dialog buttons. They check screens, controller state,
 * dialog texts, hearts, sounds, banner visibility, saved preferences, analytics events and alarms.
 * Time is real: pass() sleeps so that the next frame's delta covers the wait. The tests shorten
 * play by writing the controller's timers, lives and counters directly. Each test starts with
 * launchAt, which makes the host and stops music left playing by an earlier test.
 */
package com.torrorel.germanrabbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import app.game.GameScreen;
import app.game.hud.GameScene;
import app.game.hud.TargetGrid;
import app.game.hud.TargetView;
import app.game.logic.GameController;
import app.game.logic.GameState;
import app.levelselect.LevelSelectScreen;
import app.resources.AppResources;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.torrorel.germanrabbits.game.model.Person;
import com.torrorel.germanrabbits.game.model.VerbTask;
import com.torrorel.germanrabbits.notifications.NotificationPublisherReceiver;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Plays levels through the real AndroidLauncher: start, play, win, lose, pause, reminder, banner. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    /**
     * Preference file names without the package prefix, for use with GameHost.prefs.
     */
    private static final String UNLOCKED = "LEVELS_UNLOCKED_PREFS";
    private static final String USER = "USER_DATA_PREFS";

    private GameHost host;

    // the level start dialog, and the banner while it waits
    @Test
    public void levelStartDialogShowsTitleAndVerb_menuGoesBack_startPlaysWithSavedAudio() throws Exception {
        // Written before launch so the saved audio choices are read at start: sound off, music on.
        GameHost.prefs(USER).edit().putBoolean("SOUND_ON", false).putBoolean("MUSIC_ON", true).commit();
        // Current level 13 puts level select on page 2 (13 / 6), which also holds level 17 (17 / 6
        // = 2); both levels are unlocked.
        launchAt(13, 17);
        // Level 13 is slot 1 of that page (13 % 6).
        GameScene hud = open(13).hud;
        assertShown(hud.levelIntroDialog);
        assertEquals("LEVEL 12", text(hud.levelIntroDialog.getTitleLabel()));
        assertEquals("Conjugate the verb\nschlafen (to sleep)", text(hud.levelIntroDialog.messageLabel));
        assertTrue(bannerShown());

        press(hud.levelIntroDialog, "MENU");
        // MENU returns to the page of the current level, page 2.
        assertEquals(2, await(LevelSelectScreen.class).page);
        assertFalse(bannerShown());

        GameScreen test = open(17);
        hud = test.hud;
        assertEquals("TEST 11 - 15", text(hud.levelIntroDialog.getTitleLabel()));
        assertEquals("Verbs in this test:\nnehmen\nschlafen\nhelfen\nlaufen\ntragen",
                text(hud.levelIntroDialog.messageLabel));
        // Music stays off until START, even with MUSIC_ON saved as true.
        assertFalse(musicPlaying());

        GameController gc = start(test);
        assertEquals(GameState.AWAITING_CATCH, gc.state);
        assertFalse(bannerShown());
        assertTrue(musicPlaying());
        // Sounds are counted before the timeout, which would otherwise play one.
        int sounds = soundsPlayed();
        timeOut(gc);
        assertEquals("the timeout happened", 2, gc.lives);
        assertEquals("SOUND_ON=false: silent", sounds, soundsPlayed());
    }

    @Test
    public void formsShowOnTilesEveryThreeTenthsAndARightTapScores() throws Exception {
        launchAt(0);
        GameController gc = play(0);
        TargetGrid grid = gc.hud.grid;
        assertEquals("[sein]", text(gc.hud.taskPlace.verbLabel));
        assertEquals("the 0.45 s frame showed one form", 1, activeTiles(grid));
        // 0.25 s plus one frame's short delta stays under the 0.3 s spawn step, so no new form
        // appears; at 0.3 s the next frame shows a second form.
        gc.spawnTimer = 0.25f;
        host.frame();
        assertEquals(1, activeTiles(grid));
        gc.spawnTimer = 0.3f;
        host.frame();
        assertEquals(2, activeTiles(grid));
        for (int i = 0; i < 2; i++) {
            // The first two entries of the grid's tile order are the tiles filled so far.
            TargetView tile = grid.tiles.get(grid.sequence.get(i));
            assertTrue(tile.active);
            // Every shown form is one of the current verb's conjugations.
            assertTrue(text(tile.label), gc.currentTask.getVerb().getConjugations().contains(text(tile.label)));
        }

        VerbTask task = gc.currentTask;
        int sounds = soundsPlayed();
        // A right tap gives a score of 1 of 20, the correct effect, the catch and right sounds,
        // and no lost heart.
        answer(gc, true);
        assertEquals("1/20", text(gc.hud.score.label));
        assertTrue(gc.hud.correctEffect.label.isVisible());
        assertEquals("catch + right", sounds + 2, soundsPlayed());
        assertEquals(3, hearts(gc));
        // After the 1.05 s effect, the controller asks again with another task.
        pass(1.05f);
        assertEquals(GameState.AWAITING_CATCH, gc.state);
        assertFalse(gc.hud.correctEffect.label.isVisible());
        assertNotSame("the next task", task, gc.currentTask);
    }

    @Test
    public void winningUnlocksTheNextLevelAndSchedulesAReminder_nextLevelOpensIt_theLastLevelFinishesTheGame()
            throws Exception {
        // Only level 28 is unlocked; 29 is the last level, as the finished dialog below shows.
        launchAt(28);
        GameController gc = play(28);
        winWithTheTwentiethRightAnswer(gc);
        GameScene hud = gc.hud;
        assertShown(hud.levelCompletedDialog);
        assertEquals("Level completed!", text(hud.levelCompletedDialog.messageLabel));
        // The win stores the next id as an unlocked key and moves CURRENT_LEVEL to it.
        assertEquals("unlocked", GameHost.prefs(UNLOCKED).getString("29", null));
        assertEquals(29, GameHost.prefs(USER).getInt("CURRENT_LEVEL", -1));
        // The level id is logged as three digits: 29 as "029".
        assertTrue(GameHost.events().toString(), GameHost.events().contains("event level_unlock Bundle[{level_id=029}]"));
        // The time counts from START, so this fast win logs 0 minutes.
        assertTrue("timed from START", GameHost.events().contains("event level_time_success Bundle[{time=0m}]"));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).type);
        // The trigger is one day ahead, with a minute's slack for the time the test takes.
        assertEquals(System.currentTimeMillis() + 24 * 3600_000L, alarms.get(0).triggerAtTime, 60_000);
        assertEquals(NotificationPublisherReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

        // NEXT LEVEL opens level 29 directly, at its start dialog, without going through level
        // select.
        press(hud.levelCompletedDialog, "NEXT LEVEL");
        GameScreen last = (GameScreen) host.screen();
        assertEquals(29, last.gameController.level.getId());
        assertShown(last.hud.levelIntroDialog);
        assertEquals("TEST 21 - 25", text(last.hud.levelIntroDialog.getTitleLabel()));

        gc = start(last);
        winWithTheTwentiethRightAnswer(gc);
        assertShown(gc.hud.gameFinishedDialog);
        assertEquals("You have completed\nall levels!", text(gc.hud.gameFinishedDialog.messageLabel));
        assertTrue(GameHost.events().stream().anyMatch(e -> e.startsWith("event game_finished")));
        // Finishing the game leaves exactly one reminder scheduled.
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    // the banner shows at game over
    @Test
    public void losingATestLevelNamesItInTheFailedDialog_replayRestartsIt_menuGoesBack() throws Exception {
        // Level 5 is a test level, shown as "Test 1 - 5" in the failed message.
        launchAt(5);
        GameController gc = play(5);
        loseTheLastHeart(gc);
        GameScene hud = gc.hud;
        assertEquals(GameState.GAME_OVER, gc.state);
        assertShown(hud.levelFailedDialog);
        assertEquals("Test 1 - 5 failed.\nTry again!", text(hud.levelFailedDialog.messageLabel));
        assertTrue(bannerShown());
        assertTrue(GameHost.events().toString(), GameHost.events().contains("event level_failed Bundle[{level_id=005}]"));
        assertTrue(GameHost.events().stream().anyMatch(e -> e.startsWith("event user_settings_gamover")));

        press(hud.levelFailedDialog, "REPLAY");
        // REPLAY reuses the same controller and resets it: the state, three lives and hearts, a
        // score of 0/20 and the start dialog.
        assertSame(gc, ((GameScreen) host.screen()).gameController);
        assertEquals(GameState.BEFORE_START, gc.state);
        assertEquals(3, gc.lives);
        assertEquals(3, hearts(gc));
        assertEquals("0/20", text(hud.score.label));
        assertShown(hud.levelIntroDialog);

        start((GameScreen) host.screen());
        loseTheLastHeart(gc);
        press(hud.levelFailedDialog, "MENU");
        // MENU goes to page 0, the page of the current level 5 (5 / 6 = 0).
        assertEquals(0, await(LevelSelectScreen.class).page);
        assertFalse(bannerShown());
    }

    // pause (button or Back) shows the banner, play hides it
    @Test
    public void pauseShowsDialogAndBanner_resumeGoesOn_togglesApplyAndSave_backOnLevelSelectFinishes()
            throws Exception {
        launchAt(0);
        GameController gc = play(0);
        GameScene hud = gc.hud;
        assertFalse(bannerShown());
        assertTrue(musicPlaying());

        host.tap(hud.pauseButton);
        assertEquals(GameState.PAUSED, gc.state);
        assertShown(hud.pauseDialog);
        assertTrue(bannerShown());
        assertFalse(musicPlaying());
        // Pausing clears every tile.
        assertEquals(0, activeTiles(hud.grid));

        press(hud.pauseDialog, "RESUME");
        assertEquals(GameState.AWAITING_CATCH, gc.state);
        assertTrue(musicPlaying());
        assertFalse(bannerShown());

        // Back while playing pauses instead of closing the activity; the next frame applies the
        // pause.
        host.activity.onBackPressed();
        host.frame();
        assertEquals(GameState.PAUSED, gc.state);
        assertShown(hud.pauseDialog);
        assertTrue(bannerShown());
        assertFalse(host.activity.isFinishing());

        // Each toggle writes its preference at once, before any RESUME.
        host.tap(hud.pauseDialog.soundButton);
        assertFalse(GameHost.prefs(USER).getBoolean("SOUND_ON", true));
        host.tap(hud.pauseDialog.musicButton);
        assertFalse(GameHost.prefs(USER).getBoolean("MUSIC_ON", true));
        press(hud.pauseDialog, "RESUME");
        assertEquals(GameState.AWAITING_CATCH, gc.state);
        // With both off, resuming starts no music and the timeout plays no sound.
        assertFalse("music off applies", musicPlaying());
        int sounds = soundsPlayed();
        timeOut(gc);
        assertEquals("the timeout happened", 2, gc.lives);
        assertEquals("sound off applies", sounds, soundsPlayed());

        // Waits out the timeout effect before pausing again.
        pass(1.05f);
        host.tap(hud.pauseButton);
        press(hud.pauseDialog, "MENU");
        await(LevelSelectScreen.class);
        assertFalse(bannerShown());
        // On level select, Back finishes the activity.
        host.activity.onBackPressed();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void theReminderAlarmPostsNotification777_openingItLogsTheStart() throws Exception {
        launchAt(4);
        // Winning level 4 schedules the reminder for level 5.
        winWithTheTwentiethRightAnswer(play(4));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Fires the alarm's PendingIntent by hand; idling the main looper then delivers the
        // broadcast to NotificationPublisherReceiver.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(777);
        assertNotNull("notification 777", notification);
        assertEquals("Time to practise!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text names the next level by its level name, here "1 - 5" for level 5.
        assertEquals("Your next level is waiting: 1 - 5",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), open.getComponent().getClassName());
        // Nothing logs the notification start until the app is opened from it.
        assertFalse(GameHost.events().stream().anyMatch(e -> e.contains("started_on_notification")));

        // Launches a second activity from the notification's intent, as tapping it would.
        host = new GameHost(open);
        assertTrue(GameHost.events().toString(), GameHost.events().contains("event started_on_notification {}"));
    }

    @Test
    public void aSessionHoldsTwentyTasksOfEveryPerson_aTestLevelGivesEachOfItsFiveVerbsFour() throws Exception {
        // Level 4 is a single-verb level; level 5 is a test level on the same page.
        launchAt(4, 5);
        GameScreen level = open(4);
        List<VerbTask> tasks = level.gameController.tasks;
        assertEquals(20, tasks.size());
        // The twenty tasks cover every Person value, all with the verb kommen.
        assertEquals(EnumSet.allOf(Person.class), tasks.stream().map(VerbTask::getPerson)
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(Person.class))));
        assertTrue(tasks.stream().allMatch(t -> t.getVerb().getVerb().equals("kommen")));

        press(level.hud.levelIntroDialog, "MENU");
        await(LevelSelectScreen.class);
        tasks = open(5).gameController.tasks;
        assertEquals(20, tasks.size());
        // TreeMap sorts the verbs so the counts compare as one string: five verbs with four tasks
        // each.
        assertEquals("{gehen=4, haben=4, kommen=4, machen=4, sein=4}", tasks.stream().collect(
                Collectors.groupingBy(t -> t.getVerb().getVerb(), TreeMap::new, Collectors.counting())).toString());
    }

    @Test
    public void tileOrderNeverShowsATileTwiceInARowEvenAcrossTheWrap() {
        launchAt(0);
        // One order from a real game plus 100 freshly built grids, to sample many orders.
        List<List<Integer>> orders = new ArrayList<>();
        orders.add(open(0).hud.grid.sequence);
        for (int i = 0; i < 100; i++) {
            orders.add(new TargetGrid(null).sequence);
        }
        for (List<Integer> order : orders) {
            // Each order holds nine distinct tiles.
            assertEquals(order.toString(), 9, new HashSet<>(order).size());
            for (int i = 0; i < order.size(); i++) {
                // The modulo pairs the last entry with the first, so the wrap from the end back to
                // the start is checked too.
                int next = order.get((i + 1) % order.size());
                assertTrue("tile " + next + " twice at " + i + " of " + order, order.get(i) != next);
                assertTrue(next >= 0 && next < 9);
            }
        }
    }

    @Test
    public void aTileShownAgainAfterItWasHiddenSlidesInAndStaysItsTime() throws Exception {
        launchAt(0);
        TargetView tile = open(0).hud.grid.tiles.get(0);
        // The tile is shown, hidden after 1.2 s, then shown again with a new form 0.8 s later.
        tile.show("bin", null);
        pass(1.2f);
        tile.hide();
        pass(0.8f);
        tile.show("bist", null);
        pass(0.8f);
        pass(0.8f);
        pass(0.6f);
        // 2.2 s after the second show, the tile is still active, holds the new form and has slid
        // fully in to y 0.
        assertTrue(tile.active);
        assertEquals("bist", tile.target);
        assertEquals(0, tile.foreground.getY(), 0.01f);
    }

    @Test
    public void aWrongTapAndATimeoutEachCostOneHeart_theThirdLossEndsTheLevel() throws Exception {
        launchAt(0);
        GameController gc = play(0);
        GameScene hud = gc.hud;
        int sounds = soundsPlayed();
        // A wrong tap costs a heart and plays the catch and wrong sounds.
        answer(gc, false);
        assertEquals(2, gc.lives);
        assertEquals(2, hearts(gc));
        assertTrue(hud.wrongEffect.label.isVisible());
        assertEquals("catch + wrong", sounds + 2, soundsPlayed());
        pass(1.05f);
        assertEquals(GameState.AWAITING_CATCH, gc.state);

        // Half a second short of the 30 s limit; one short frame does not reach it.
        gc.questionTimer = 29.5f;
        host.frame();
        assertEquals("not yet 30 s", 2, gc.lives);
        // At 30 s the timeout takes a heart, shows its effect, hides the grid and plays one sound.
        timeOut(gc);
        assertEquals(1, gc.lives);
        assertEquals(1, hearts(gc));
        assertTrue(hud.timeoutEffect.label.isVisible());
        assertFalse(hud.grid.isVisible());
        assertEquals("+ wrong", sounds + 3, soundsPlayed());
        // The grid returns once the effect is over.
        pass(1.05f);
        assertEquals(GameState.AWAITING_CATCH, gc.state);
        assertTrue(hud.grid.isVisible());

        // Kept to check that the failed dialog names this task's right form.
        VerbTask missed = gc.currentTask;
        timeOut(gc);
        pass(1.05f);
        assertEquals(GameState.GAME_OVER, gc.state);
        assertEquals(0, hearts(gc));
        assertShown(hud.levelFailedDialog);
        String list = text(hud.levelFailedDialog.messageLabel);
        // The message is the heading plus exactly one entry, which ends with " : " and the missed
        // task's conjugation.
        assertTrue(list, list.startsWith("You missed:\n") && list.split("\n").length == 2
                && list.endsWith(" : " + missed.getVerb().getConj(missed.getPerson())));
    }

    // ---- helpers

    /** Unlocks the levels and starts the app on the first one's page of level select. */
    private void launchAt(int... ids) {
        // The first id becomes the current level and every id is unlocked; one frame lets level
        // select appear.
        host = GameHost.launch(ids[0], ids);
        host.frame();
        // AppResources is a process singleton: its Music may still play from an earlier test's game
        AppResources.getInstance().music.stop();
    }

    /** Taps the level's slot on the level select page shown. */
    private GameScreen open(int id) {
        // Taps slot id % 6 on the page shown, so id 17 is slot 5; the tap's frames switch to the
        // level's GameScreen.
        host.tap(((LevelSelectScreen) host.screen()).levelButtons.get(id % 6));
        GameScreen game = (GameScreen) host.screen();
        assertEquals(id, game.gameController.level.getId());
        return game;
    }

    private GameController start(GameScreen game) throws Exception {
        press(game.hud.levelIntroDialog, "START");
        pass(0.45f); // the dialog fades out; until then it takes the touches
        return game.gameController;
    }

    private GameController play(int id) throws Exception {
        return start(open(id));
    }

    private void winWithTheTwentiethRightAnswer(GameController gc) throws Exception {
        // 19 right answers so far, so the next right tap is the twentieth of 20 and wins.
        gc.correctCount = 19;
        answer(gc, true);
        // Lets the result effect end so the controller reaches GAME_OVER.
        pass(1.05f);
        assertEquals(GameState.GAME_OVER, gc.state);
    }

    private void loseTheLastHeart(GameController gc) throws Exception {
        // One life left, so the next timeout ends the level.
        gc.lives = 1;
        timeOut(gc);
        pass(1.05f);
    }

    /** 30 s without an answer; the second frame steps the effect to its fade. */
    private void timeOut(GameController gc) {
        gc.questionTimer = 30;
        host.frames(2);
    }

    /** Taps a tile showing a right (or wrong) form of the current task once it has slid in. */
    private void answer(GameController gc, boolean right) throws Exception {
        // Up to 40 rounds of finding, waiting or spawning before giving up.
        for (int i = 0; i < 40; i++) {
            TargetView tile = null;
            for (TargetView t : gc.hud.grid.tiles) {
                // Among active tiles with a visible face whose form checks as wanted, picks the
                // one nearest y 0, which is the one furthest slid in.
                if (t.active && t.foreground.isVisible() && gc.currentTask.check(t.target) == right
                        && (tile == null || Math.abs(t.foreground.getY()) < Math.abs(tile.foreground.getY()))) {
                    tile = t;
                }
            }
            // Taps only when the tile is within 1 unit of rest; the method returns once the
            // controller is processing an answer, and otherwise tries again.
            if (tile != null && Math.abs(tile.foreground.getY()) < 1) {
                host.tap(tile);
                if (gc.state == GameState.PROCESSING_ANSWER) {
                    return;
                }
            } else if (tile != null || activeTiles(gc.hud.grid) == 9) {
                pass(0.75f);
            } else {
                gc.spawnTimer = 0.3f;
                host.frame();
            }
        }
        fail("no tile took the answer");
    }

    /** Sleeps so the next frame's delta is that long, then draws a few (an action sequence steps once a frame). */
    private void pass(float seconds) throws Exception {
        // Example: pass(1.05f) sleeps 1050 ms, so the first of the four frames steps about 1.05 s
        // and the rest step almost nothing.
        Thread.sleep((long) (seconds * 1000));
        host.frames(4);
    }

    private <T extends Screen> T await(Class<T> type) {
        // Allows up to ten frames for a screen switch, then asserts the type.
        for (int i = 0; i < 10 && !type.isInstance(host.screen()); i++) {
            host.frame();
        }
        assertTrue("screen: " + host.screen(), type.isInstance(host.screen()));
        return type.cast(host.screen());
    }

    private void press(Dialog dialog, String text) {
        // Looks only in the dialog's button table and needs the exact text.
        for (Actor button : dialog.getButtonTable().getChildren()) {
            if (button instanceof TextButton && ((TextButton) button).getText().toString().equals(text)) {
                host.tap(button);
                return;
            }
        }
        fail(text + " not in " + dialog.getTitleLabel().getText());
    }

    private void assertShown(Dialog dialog) {
        // A dialog counts as shown when it is on the current screen's stage.
        assertSame(dialog.getTitleLabel().getText() + " shown", host.stage(), dialog.getStage());
    }

    private boolean bannerShown() {
        // The banner only ever switches between VISIBLE and GONE.
        return host.activity.bannerHelper.banner.getVisibility() == View.VISIBLE;
    }

    private static String text(Label label) {
        return label.getText().toString();
    }

    private static boolean musicPlaying() {
        return AppResources.getInstance().music.isPlaying();
    }

    /** Sounds handed to the SoundPool (libGDX's AndroidSound) so far. */
    private static int soundsPlayed() {
        // Reads the soundPool field of the "right" sound by reflection; the count covers every
        // sound played into that pool.
        Object pool = ReflectionHelpers.getField(AppResources.getInstance().sounds.get("right"), "soundPool");
        // playedSounds is the Robolectric shadow's list of play calls.
        return ((List<?>) ReflectionHelpers.getField(shadowOf((android.media.SoundPool) pool), "playedSounds")).size();
    }

    private static int activeTiles(TargetGrid grid) {
        return (int) grid.tiles.stream().filter(t -> t.active).count();
    }

    private static int hearts(GameController gc) {
        // A heart counts while it is attached to a parent; lost hearts are removed.
        return (int) gc.hud.lives.hearts.stream().filter(Actor::hasParent).count();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }
}
