/*
 * Starts the app with GameHost's defaults, draws three frames and checks that the first screen is
 * level select. It then prints the page, the screen size, the visible label texts, the visible
 * level slots with their lock state and the page buttons, and whether a more-games button exists.
 * Finally it asserts that the page has six slots.
 */
package com.torrorel.germanrabbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.levelselect.LevelButton;
import app.levelselect.LevelSelectScreen;
import app.resources.IconButton;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and prints what its first screen, level select, shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsOnLevelSelect() {
        GameHost host = new GameHost();
        host.frames(3);

        assertTrue("first screen: " + host.screen(), host.screen() instanceof LevelSelectScreen);
        LevelSelectScreen menu = (LevelSelectScreen) host.screen();
        System.out.println("Level select, page " + menu.page + ", screen " + host.width + "x" + host.height);

        System.out.println("Texts:");
        // Walks every actor from the stage root, not just the slots.
        printLabels(menu.stage.getRoot());

        System.out.println("Buttons:");
        for (LevelButton slot : menu.levelButtons) {
            if (slot.isVisible()) {
                System.out.println("  level slot '" + slot.nameLabel.getText() + "' number '" + slot.numberLabel.getText()
                        + "' " + (slot.lockImage.isVisible() ? "locked" : "open"));
            }
        }
        System.out.println("  next page: " + (menu.nextButton.isVisible() ? "shown" : "hidden"));
        System.out.println("  previous page: " + (menu.prevButton.isVisible() ? "shown" : "hidden"));
        Actor moreGames = host.find(IconButton.class, icon -> true);
        System.out.println("  more games: " + (moreGames != null ? "shown" : "none"));

        // Five levels plus the page's test slot.
        assertEquals(6, menu.levelButtons.size());
    }

    /** Prints every visible non-empty Label's text, skipping hidden actors and whatever they hold. */
    private static void printLabels(Actor actor) {
        // A hidden group hides its children too, so the whole subtree is skipped.
        if (!actor.isVisible()) {
            return;
        }
        // getText() is libGDX's StringBuilder, whose length field lets empty labels, such as a
        // test slot's number, be left out.
        if (actor instanceof Label && ((Label) actor).getText().length > 0) {
            System.out.println("  \"" + ((Label) actor).getText() + "\"");
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                printLabels(child);
            }
        }
    }
}
