/*
 * Runs after the timeout effect: at zero lives it fails the level; otherwise catching resumes on
 * the same task unless the game is paused.
 */
package app.game.logic;

public class TimeoutCheckRunnable implements Runnable {

	public final GameController controller;

	public TimeoutCheckRunnable(GameController gc) {
		this.controller = gc;
	}

	@Override
	public void run() {
		if (controller.lives == 0) {
			GameController.finishLevel(controller, false);
		} else {
			if (controller.state != GameState.PAUSED) {
				controller.state = GameState.AWAITING_CATCH;
			}
		}
	}

}
