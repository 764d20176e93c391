/*
 * Builds the in-game HUD on a stage: a centered 800 x 1280 root group that holds the target grid,
 * the task panel, three feedback labels, the score, the lives, the pause button, five dialogs and
 * a music controller. Each listener created here keeps a reference back to this scene and reaches
 * the running game through control, which the constructor leaves null, so control has to be
 * assigned before those listeners fire. updateLives and applySettings bring the views and the
 * audio in line with game state after construction.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import game.dialog.BaseDialog;
import game.dialog.FailedDialog;
import game.dialog.LevelCompleteDialog;
import game.dialog.LevelStartDialog;
import game.dialog.PauseDialog;
import game.dialog.SuccessDialog;
import app.resources.AppResources;
import app.settings.GameSettings;
import util.scene.actions.ActorActions;

public class GameScene implements BaseDialog.Listener {
    /**
     * Root components
     */
    public final Stage stage;
    public final AppResources assets;
    public final MusicController music;
    /**
     * Left null by the constructor and set elsewhere; the sound and music toggles do nothing while
     * it is null.
     */
    public GameControl control;
    public Group root;
    public TaskPlace taskPlace;
    public TargetGrid grid;
    public FeedbackLabel correctEffect, wrongEffect, timeoutEffect;
    public ScoreView score;
    public LivesView lives;
    public LevelStartDialog levelIntroDialog;
    public FailedDialog levelFailedDialog;
    public LevelCompleteDialog levelCompletedDialog;
    public SuccessDialog gameFinishedDialog;
    public PauseDialog pauseDialog;
    public ImageButton pauseButton;

    public GameScene(Stage stage) {
        this.stage = stage;
        assets = AppResources.getInstance();
        music = new MusicController();

        root = new Group();
        // An 800 x 1280 layout area whose center lands at half of each of the two values read from
        // stage. Every position below is in its coordinates.
        root.setBounds(stage.getViewport().getWorldWidth() / 2 - 400, stage.getViewport().getWorldHeight() / 2 - 640, 800, 1280);
        stage.getRoot().addActor(root);

        // The grid's answer listener points back at this scene, which is the path tile touches
        // take to reach control.
        grid = new TargetGrid(new GameAnswerListener(this));
        grid.setPosition(10, 390);
        root.addActor(grid);

        taskPlace = new TaskPlace();
        ActorActions.centerActor(taskPlace, 400, 180);
        root.addActor(taskPlace);

        // Each label is added to root already hidden and appears only through
        // FeedbackLabel.animate.
        correctEffect = new FeedbackLabel(assets.strings.get("game.ui.textEffect.correct"), "correctEffectLabel", root);
        wrongEffect = new FeedbackLabel(assets.strings.get("game.ui.textEffect.incorrect"), "wrongEffectLabel", root);
        timeoutEffect = new FeedbackLabel(assets.strings.get("game.ui.textEffect.timeOut"), "timeoutEffectLabel", root);

        // Score is centered at x=650 and lives at x=150, both on y=1230, near the top of the
        // 1280-high root.
        score = new ScoreView(650, 1230, root);
        lives = new LivesView(150, 1230, root);

        pauseButton = new ImageButton(assets.skin, "pause_btn");
        pauseButton.setPosition(630, 45);
        pauseButton.addListener(new PauseButtonListener(this));
        root.addActor(pauseButton);

        levelIntroDialog = new LevelStartDialog(this);
        levelFailedDialog = new FailedDialog(this);
        levelCompletedDialog = new LevelCompleteDialog(this);
        gameFinishedDialog = new SuccessDialog(this);
        pauseDialog = new PauseDialog(this);

        // These listeners hang on the pause dialog's buttons, so they can only be attached after
        // pauseDialog is created.
        pauseDialog.soundButton.addListener(new SoundToggleListener(this));
        pauseDialog.musicButton.addListener(new MusicToggleListener(this));
    }

    public void hideTargets() {
        for (TargetView target : grid.tiles) {
            target.hide();
        }
    }

    /**
     * Hearts with an index below lives stay or are re-added, and the rest are detached. With 3
     * hearts and lives=1, hearts 1 and 2 are removed and heart 0 is re-added if missing. A count
     * of zero or less removes every heart, and a count above the heart total keeps all of them;
     * re-added hearts keep the positions LivesView gave them.
     */
    public void updateLives(int lives) {
        LivesView livesView = this.lives;
        for (int i = 0; i < livesView.hearts.size(); i++) {
            Image heart = livesView.hearts.get(i);
            if (i >= lives) {
                heart.remove();
            } else if (!heart.hasParent()) {
                livesView.heartsGroup.addActor(heart);
            }
        }
    }

    /**
     * Music starts only when it is enabled and applyMusic is true. Every other case stops it if it
     * is playing, so a call with applyMusic=false stops music even while it is enabled.
     */
    public void applySettings(GameSettings settings, boolean applyMusic) {
        music.soundEnabled = settings.soundEnabled;
        music.musicEnabled = settings.musicEnabled;

        if (music.musicEnabled && applyMusic) {
            if (!music.musicPlaying) {
                music.startMusic();
            }
        } else {
            if (music.musicPlaying) {
                music.stopMusic();
            }
        }

        // A checked button means off, hence the negation; the toggle listeners read the buttons
        // back with the same inversion.
        pauseDialog.soundButton.setChecked(!settings.soundEnabled);
        pauseDialog.musicButton.setChecked(!settings.musicEnabled);
    }
}
