/*
 * A 260-square tile whose foreground, a target image with a word label, slides up from below,
 * holds, slides back down and then hides the tile. While the tile is active, the first touch made
 * during AWAITING_CATCH is graded by the current task: the controller moves to PROCESSING_ANSWER,
 * a catch sound plays, the answer is queued and every tile in the grid is hidden. The foreground
 * is drawn clipped to the tile, and an extra region is drawn unclipped over it.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.game.logic.AnswerRunnable;
import app.game.logic.GameController;
import app.game.logic.GameState;
import app.resources.AppResources;
import util.scene.actions.ActorActions;

public class TargetView extends Group {
    public Label label;

    public final Group foreground;
    public final TextureRegion foregroundRegion;
    public AppResources assets;
    /**
     * True from show until hide; touches on an inactive tile are ignored but still consumed.
     */
    public boolean active;
    public AnswerListener listener;
    /**
     * The word currently shown; a touch hands this string to the task check.
     */
    public String target = "";

    public TargetView() {
        setSize(260, 260);

        assets = AppResources.getInstance();
        foreground = new Group();
        addActor(foreground);
        foreground.addActor(new Image(assets.skin.getRegion("target")));
        label = new Label("--NOT INIT--", assets.skin, "targetConjTextStyle");
        foreground.addActor(label);
        foreground.setVisible(false);
        assets.skin.getRegion("target_bg");
        foregroundRegion = assets.skin.getRegion("target_foreground");
        foreground.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (active) {
                    AnswerListener currentListener = listener;
                    if (currentListener != null) {
                        String touched = target;
                        // The cast assumes the listener is a GameAnswerListener whose scene has a
                        // GameController assigned.
                        GameController controller = (GameController) ((GameAnswerListener) currentListener).screen.control;
                        // Only the first catch while waiting for one is evaluated
                        if (controller.state == GameState.AWAITING_CATCH) {
                            // Switching state first makes later touches on any tile fail the check
                            // above. The question timer restarts.
                            controller.state = GameState.PROCESSING_ANSWER;
                            controller.questionTimer = 0;
                            boolean correct = controller.currentTask.check(touched);
                            GameScene hud = controller.hud;
                            AnswerRunnable answer = new AnswerRunnable(controller, correct);
                            hud.music.playSound("catch");
                            SequenceAction answerSequence = ActorActions.sequence(
                                    ActorActions.run(answer),
                                    ActorActions.run(new TargetHideRunnable(TargetView.this)));
                            // The answer is queued on foreground rather than on the tile:
                            // hideTargets, called next, runs hide, which clears only the tile's
                            // own actions, so this sequence still runs on a later act.
                            foreground.addAction(answerSequence);
                            hud.hideTargets();
                        }
                    }
                }
                // The touch is claimed even when the tile is inactive or the state check fails.
                return true;
            }
        });
    }

    /**
     * Shows the given target (the time to show is defined internally)
     *
     * @param name     the target name to show
     * @param listener the listener for this target
     */
    public synchronized void show(String name, AnswerListener listener) {
        active = true;
        this.listener = listener;
        target = name;
        label.setText(target);
        // In foreground coordinates, x=130 is the middle of the 260-wide tile.
        ActorActions.centerText(label, 130, 40);
        // The foreground starts one tile height (260) below its rest spot, rises by the same
        // amount in 0.7 s, holds 1 s and sinks back in 0.7 s, so hide runs about 2.4 s after show.
        float diff = getHeight();
        foreground.setPosition(0, -diff);
        // hide() leaves the foreground's actions, so an earlier show's slide would still run.
        foreground.clearActions();
        MoveByAction moveIn = ActorActions.action(MoveByAction.class);
        moveIn.setAmount(0, diff);
        moveIn.setDuration(0.7f);
        // A null interpolation makes the move linear.
        moveIn.setInterpolation(null);
        DelayAction delay = ActorActions.action(DelayAction.class);
        delay.setDuration(1);
        MoveByAction moveOut = ActorActions.action(MoveByAction.class);
        moveOut.setAmount(0, -diff);
        moveOut.setDuration(0.7f);
        moveOut.setInterpolation(null);
        foreground.addAction(ActorActions.sequence(
                ActorActions.visible(true),
                moveIn,
                delay,
                moveOut,
                ActorActions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Reached only when the slide finishes without a catch clearing the
                        // sequence, and it deactivates the tile.
                        hide();
                    }
                })
        ));
    }

    /**
     * Runs from the end of show, from TargetHideRunnable and from GameScene.hideTargets. It only
     * resets fields and the label, so calling it again sets the same values.
     */
    public synchronized void hide() {
        foreground.setVisible(false);
        listener = null;
        clearActions();
        target = "--INACTIVE--";
        label.setText("--INACTIVE--");
        ActorActions.centerText(label, 130, 40);
        active = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Flushing first makes everything batched so far draw without the scissor. Clipping then
        // hides the foreground while it sits below the tile; at y = -260 it lies wholly outside
        // the clip.
        batch.flush();
        clipBegin(getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
        clipEnd();
        // Drawn after clipEnd, so this region is not clipped. It sits 150 px below the tile's y
        // and covers the sliding foreground.
        batch.draw(foregroundRegion, getX(), getY() - 150);
    }

    /**
     * An empty marker type; the touch handler casts it to GameAnswerListener.
     */
    public interface AnswerListener {
    }
}
