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
			controller.hud.score.setValue(controller.correctCount);
			GameScene scene = controller.hud;
			TickRunnable onDone = new TickRunnable(controller);
			scene.sounds.play("right");
			scene.correctAnimation.play(new ShowGridAndRun(scene, onDone));
		} else {
			controller.lives--;
			controller.hud.updateLives(controller.lives);
			controller.missedTasks.add(controller.currentTask);
			GameScene scene = controller.hud;
			TimeoutRunnable onDone = new TimeoutRunnable(controller);
			scene.sounds.play("wrong");
			scene.wrongAnimation.play(new ShowGridAndRunTwo(scene, onDone));
		}
	}

}
