/*
 * Runs after the correct-answer effect: at exactly 20 correct answers it finishes the level as a
 * success; otherwise it shows the next task and resumes catching unless paused.
 */
package app.game.logic;

public class TickRunnable implements Runnable {

	public final GameController controller;

	public TickRunnable(GameController gc) {
		this.controller = gc;
	}

	@Override
	public void run() {
		if (controller.correctCount == 20) {
			GameController.finishLevel(controller, true);
		} else {
			controller.showNextTask();
			if (controller.state != GameState.PAUSED) {
				controller.state = GameState.AWAITING_CATCH;
			}
		}
	}

}
