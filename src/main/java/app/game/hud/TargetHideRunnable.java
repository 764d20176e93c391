/*
 * Runnable that hides one target tile, so hiding can run as a step in an action sequence.
 */
package app.game.hud;

public class TargetHideRunnable implements Runnable {
    public final TargetView target;

    public TargetHideRunnable(TargetView target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.hide();
    }
}
