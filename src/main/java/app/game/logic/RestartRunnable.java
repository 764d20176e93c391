/*
 * Restarts the level by calling startSession on the given controller, which resets all session
 * state.
 */
package app.game.logic;

public class RestartRunnable implements Runnable {

	public final GameController controller;

	public RestartRunnable(GameController gc) {
		this.controller = gc;
	}

	@Override
	public void run() {
		controller.startSession();
	}

}
