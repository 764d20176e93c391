/*
 * Applies an answer's result to the controller. A correct answer raises correctCount and the
 * score, plays a sound and runs the correct effect, then TickRunnable. A wrong one costs a life,
 * records the task as missed and runs the wrong effect, then TimeoutRunnable, leaving the same
 * task current.
 */
package app.game.logic;

import app.game.hud.GameScene;
import app.game.hud.ShowGridAndRun;
import app.game.hud.ShowGridAndRunTwo;

public class AnswerRunnable implements Runnable {

	public final GameController controller;
	public final boolean correct;

	public AnswerRunnable(GameController gc, boolean correct) {
		controller = gc;
		this.correct = correct;
	}

	@Override
	public void run() {
		if (correct) {
			controller.correctCount++;
			controller.hud.score.setScore(controller.correctCount);
			GameScene scene = controller.hud;
			TickRunnable onDone = new TickRunnable(controller);
			scene.music.playSound("right");
			scene.correctEffect.animate(new ShowGridAndRun(scene, onDone));
		} else {
			controller.lives--;
			controller.hud.updateLives(controller.lives);
			controller.missedTasks.add(controller.currentTask);
			GameScene scene = controller.hud;
			TimeoutRunnable onDone = new TimeoutRunnable(controller);
			scene.music.playSound("wrong");
			scene.wrongEffect.animate(new ShowGridAndRunTwo(scene, onDone));
		}
	}

}
