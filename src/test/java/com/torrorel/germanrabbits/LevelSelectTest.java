/*
 * Drives the whole app through GameHost. Each test launches with a current level id and some
 * unlocked ids, or first seeds launch times in LAUNCH_STAT_PREFS. It then draws frames, taps
 * actors or buttons by their text, and checks the screen, dialogs, preferences, logged events and
 * started intents. slots flattens a page's six buttons into one "name/number/state" string, so a
 * whole page is compared at once. Every launch replaces the host field, so helpers that use it
 * work only after a launch.
 */
package com.torrorel.germanrabbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import app.game.GameScreen;
import app.levelselect.LevelButton;
import app.levelselect.LevelSelectScreen;
import app.resources.IconButton;
import game.dialog.InfoDialog;
import game.dialog.RateDialog;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** Level select, its pages and level taps, the rate prompt and the links, run through AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * The running app of the current test; each launch replaces it, and all taps, finds and frames
     * go through it.
     */
    private GameHost host;

    @Test
    public void launchOpensOnThePageOfTheCurrentLevelWithLocks() {
        // The expected slots treat launch arguments as level ids counted six per page, test
        // included, while shown numbers count five: id 13 is page 13 / 6 = 2 (the third), slot 1,
        // number 2 * 5 + 1 + 1 = 12, schlafen, open since 13 is listed.
        assertEquals("nehmen/11./open, schlafen/12./open, helfen/13./locked, laufen/14./locked,"
                + " tragen/15./locked, 11 - 15 test//locked", slots(launch(13, 1, 12, 13)));
    }

    @Test
    public void nextAndPrevTurnThePageAndPrevHidesOnTheFirst() {
        LevelSelectScreen menu = launch(0, 1);
        assertFalse(menu.prevButton.isVisible());
        host.tap(menu.nextButton);
        assertTrue(menu.prevButton.isVisible());
        assertEquals("werden/6./locked, geben/7./locked, sehen/8./locked, fahren/9./locked,"
                + " sprechen/10./locked, 6 - 10 test//locked", slots(menu));
        host.tap(menu.prevButton);
        assertFalse(menu.prevButton.isVisible());
        assertEquals("sein/1./open, haben/2./open, machen/3./locked, gehen/4./locked,"
                + " kommen/5./locked, 1 - 5 test//locked", slots(menu));
    }

    @Test
    public void lastPageHidesNextAndNumbersSkipTheTestLevels() {
        // Id 29 is the sixth slot of the fifth page, its test, so the test reads open, and id 24
        // is fangen, number 21; ids 0 to 29 fill five pages but show only numbers 1 to 25.
        LevelSelectScreen menu = launch(29, 24, 29);
        assertFalse(menu.nextButton.isVisible());
        assertEquals("fangen/21./open, brechen/22./locked, empfehlen/23./locked, schlagen/24./locked,"
                + " sterben/25./locked, 21 - 25 test//open", slots(menu));
        host.tap(menu.prevButton);
        assertTrue(menu.nextButton.isVisible());
        assertEquals("treffen/16./locked, halten/17./locked, waschen/18./locked, fallen/19./locked,"
                + " werfen/20./locked, 16 - 20 test//locked", slots(menu));
    }

    @Test
    public void tappingALevelOpensItWhenUnlockedElseShowsTheUnlockMessage() throws Exception {
        LevelSelectScreen menu = launch(6, 6);
        // Slot 1 here is id 7, geben, which is not unlocked, so the tap gives the message instead
        // of a level.
        host.tap(menu.levelButtons.get(1));
        InfoDialog dialog = host.find(InfoDialog.class, d -> true);
        assertNotNull("no unlock message", dialog);
        assertEquals("geben is locked.\nFinish werden first.", dialog.messageLabel.getText().toString());
        host.tapButton("OK");
        // The dialog leaves the stage only over later frames, so waitFor draws until it has gone
        // before the next tap.
        waitFor(() -> dialog.getStage() == null);

        host.tap(menu.levelButtons.get(0));
        assertTrue("screen: " + host.screen(), host.screen() instanceof GameScreen);
        assertEquals(6, ((GameScreen) host.screen()).gameController.level.getId());
    }

    @Test
    public void fifthLaunchInAWeekShowsTheRatePromptAndRateYesOpensTheStore() {
        // Four earlier launches, the oldest 6 days ago, plus this one make five within a week.
        launchAfter(6, 4, 2, 1);
        assertNotNull("no rate prompt", ratePrompt());
        // Showing the prompt clears all five stored launch times, so every key reads the default
        // 0.
        assertEquals("launch times left", 0, IntStream.range(0, 5)
                .filter(i -> GameHost.prefs("LAUNCH_STAT_PREFS").getLong("last_launch_time_" + i, 0) != 0).count());
        host.tapButton("Yes!");
        host.tapButton("Ok, sure");
        assertOpened("market://details?id=com.example.app");
        assertTrue(rated());
        assertNull(ratePrompt());
    }

    @Test
    public void feedbackYesAsksForTextAndSendLogsItAndMarksRated() throws Exception {
        // Not Really, then Ok, sure asks for feedback in a text field instead of opening the
        // store.
        launchAfter(4, 3, 2, 1);
        host.tapButton("Not Really");
        host.tapButton("Ok, sure");
        assertNull(ratePrompt());
        TextField input = host.find(TextField.class, f -> true);
        input.setText("Mehr Verben bitte");
        host.tapButton("Send");
        waitFor(() -> input.getStage() == null);
        assertTrue(events(), events().contains("feedback_send=Mehr Verben bitte"));
        assertTrue(rated());
    }

    @Test
    public void decliningClosesThePromptWithoutRatingOrOpeningAnything() throws Exception {
        for (String[] walk : new String[][] {{"Yes!", "No, thanks"}, {"Not Really", "No,thanks"},
                {"Not Really", "Ok, sure", "Cancel"}}) {
            // Each walk reseeds the launch times but does not reset rate_forward_done, so a walk
            // that set it would leave the next one without a prompt.
            launchAfter(4, 3, 2, 1);
            for (String button : walk) {
                host.tapButton(button);
            }
            waitFor(() -> ratePrompt() == null && host.find(TextField.class, f -> true) == null);
            String path = Arrays.toString(walk);
            assertFalse(path, rated());
            assertNull(path, shadowOf(host.activity).getNextStartedActivity());
            assertFalse(path, events().contains("feedback_send"));
        }
    }

    @Test
    public void ratePromptNeedsTheLastFiveLaunchesWithinAWeekAndNoRatingYet() {
        // Five launches counting this one, but the oldest was 8 days ago, so there is no prompt.
        assertPromptAfter(false, 8, 3, 2, 1);
        assertPromptAfter(false, 3, 2, 1);
        // Five stored times plus this launch make six; only the last five count, so the 30-day-old
        // one drops out and 6, 4, 2, 1 days plus now qualify.
        assertPromptAfter(true, 30, 6, 4, 2, 1);
        // Preferences persist across launches in one test, so this flag holds for the next launch.
        GameHost.prefs("LAUNCH_STAT_PREFS").edit().putBoolean("rate_forward_done", true).commit();
        assertPromptAfter(false, 4, 3, 2, 1);
    }

    @Test
    public void privacyLinkOpensThePolicyOnlyWithAViewerAndMoreGamesOpensTheStore() {
        launch(0);
        Label link = host.find(Label.class, l -> l.getText().toString().equals("Read Privacy Policy"));
        // Checks that the link is laid out on screen: its centre, mapped to screen coordinates,
        // must lie within the height.
        Vector2 at = link.localToScreenCoordinates(new Vector2(link.getWidth() / 2, link.getHeight() / 2));
        assertTrue("privacy link off the " + host.width + "x" + host.height + " screen at " + at,
                at.y >= 0 && at.y < host.height);
        host.tap(link);
        // With no activity installed that views https links, the tap starts nothing.
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        addViewer();
        host.tap(link);
        assertOpened("https://rabbitgame.example/privacy-policy.html");
        host.tap(host.find(IconButton.class, icon -> true));
        assertOpened("market://search?q=pub:example");
    }

    private LevelSelectScreen launch(int currentLevel, int... unlocked) {
        host = GameHost.launch(currentLevel, unlocked);
        host.frames(2);
        return (LevelSelectScreen) host.screen();
    }

    /** Stores earlier launch times (days ago, oldest first) in place of any, then launches. */
    private void launchAfter(double... daysAgo) {
        SharedPreferences.Editor editor = GameHost.prefs("LAUNCH_STAT_PREFS").edit();
        long now = System.currentTimeMillis();
        // Clears all five keys so that times from an earlier launchAfter in the same test don't
        // remain; with fewer than five values the rest stay absent.
        for (int i = 0; i < 5; i++) {
            editor.remove("last_launch_time_" + i);
        }
        for (int i = 0; i < daysAgo.length; i++) {
            // Index 0 takes the oldest value; 1.5 days gives now minus 129,600,000 ms.
            editor.putLong("last_launch_time_" + i, now - (long) (daysAgo[i] * DAY));
        }
        editor.commit();
        launch(0);
    }

    private void assertPromptAfter(boolean shown, double... daysAgo) {
        launchAfter(daysAgo);
        assertEquals("launches " + Arrays.toString(daysAgo) + " days ago", shown, ratePrompt() != null);
    }

    private static String slots(LevelSelectScreen menu) {
        return menu.levelButtons.stream().map(LevelSelectTest::slot).collect(Collectors.joining(", "));
    }

    private static String slot(LevelButton b) {
        // The state comes from the lock image's visibility; a test slot's number label is empty,
        // which gives "11 - 15 test//locked".
        return b.nameLabel.getText() + "/" + b.numberLabel.getText() + "/" + (b.lockImage.isVisible() ? "locked" : "open");
    }

    private RateDialog ratePrompt() {
        return host.find(RateDialog.class, d -> true);
    }

    private static boolean rated() {
        return GameHost.prefs("LAUNCH_STAT_PREFS").getBoolean("rate_forward_done", false);
    }

    private static String events() {
        return String.join("\n", GameHost.events());
    }

    private void assertOpened(String uri) {
        // Robolectric removes the intent it returns, so each call checks the next started
        // activity, and checking the same link twice fails.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertNotNull("nothing opened for " + uri, intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, String.valueOf(intent.getData()));
    }

    /** Installs an app that views https and market links. */
    private void addViewer() {
        ShadowPackageManager pm = shadowOf(host.activity.getPackageManager());
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An activity reached by an implicit startActivity must declare CATEGORY_DEFAULT to
        // resolve, so the filter needs it as well as the schemes.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("market");
        pm.addIntentFilterForActivity(viewer, filter);
    }

    /** Draws frames (real time passes between them) until done, for at most 2 s. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms; the condition is tested first, so nothing is drawn when it
        // already holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            host.frame();
        }
        assertTrue("still waiting after 2 s", done.getAsBoolean());
    }
}
