/*
 * Handles a tap on a level button: an unlocked level opens a new game screen for it, and a locked
 * one shows the info dialog with a formatted message naming that level and the one before it.
 */
package app.levelselect;

import app.launcher.RabbitGame;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.torrorel.germanrabbits.game.model.Level;

public class LevelClickListener extends ClickListener {
    public final LevelSelectScreen screen;
    public final LevelButton levelButton;

    public LevelClickListener(LevelSelectScreen screen, LevelButton levelButton) {
        this.screen = screen;
        this.levelButton = levelButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Integer levelId = levelButton.level.getId();
        // Level 0 is always in unlockedLevels, so the else branch never looks up id -1.
        if (screen.unlockedLevels.contains(levelId)) {
            RabbitGame game = screen.game;
            Level level = game.levels.get(levelId);
            game.setScreen(new GameScreen(game, level));
        } else {
            Level lockedLevel = screen.game.getLevel(levelId);
            Level previousLevel = screen.game.getLevel(levelId - 1);
            // Test levels get a " test" suffix in the message, the same way their button label
            // marks them.
            String lockedName = lockedLevel.isTest() ? lockedLevel.getLevelName() + " test" : lockedLevel.getLevelName();
            String previousName = previousLevel.isTest() ? previousLevel.getLevelName() + " test" : previousLevel.getLevelName();
            String unlockText = screen.assets.strings.format("dialog.unlock.text", lockedName, previousName);
            screen.infoDialog.showMessage(screen.stage, unlockText);
        }
    }
}
