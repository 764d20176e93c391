/*
 * Sets up the play screen and runs its per-frame loop. The stage uses an extend viewport 800 world
 * units wide, with a height that matches the screen's aspect ratio, and the HUD scene and
 * GameController are linked to each other on top of it. While the controller awaits a catch,
 * render advances its timers, spawning conjugations on grid targets and enforcing the 30-second
 * question limit. It then draws a background scaled to cover the screen, followed by the stage.
 * Input goes to the stage only while the screen is shown.
 */
package app.game;

import app.game.hud.GameScene;
import app.game.hud.ShowGridAndRunThree;
import app.game.hud.TargetGrid;
import app.game.hud.TargetView;
import app.game.logic.GameController;
import app.game.logic.GameState;
import app.game.logic.TimeoutCheckRunnable;
import app.launcher.RabbitGame;
import app.resources.AppResources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.torrorel.germanrabbits.game.model.Level;

public class GameScreen implements Screen {

	public final AppResources assets = AppResources.getInstance();
	public final Stage stage;
	public final GameScene hud;
	public GameController gameController;
	public Texture background;
	public float backgroundWidth;
	public float backgroundHeight;
	public float offsetX;
	public float offsetY;
	public final SpriteBatch batch;

	public GameScreen(RabbitGame game, Level level) {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		Gdx.app.log("GermanVerbs", "w="+w);
		Gdx.app.log("GermanVerbs", "h="+h);
		float camW = 800f;
		// Keeps the screen's aspect ratio: a 1080x1920 screen gives 1920 * 800 / 1080, about 1422
		// world units.
		float camH = h * 800f / w;
		Gdx.app.log("GermanVerbs", "camW="+camW);
		Gdx.app.log("GermanVerbs", "camH="+camH);
		ExtendViewport vp = new ExtendViewport(camW, camH);

		stage = new Stage(vp);
		hud = new GameScene(stage);
		gameController = new GameController(hud, game, level);
		hud.control = gameController;

		background = assets.background;
		float screenW = Gdx.graphics.getWidth();
		float screenH = Gdx.graphics.getHeight();

		float scaleX = screenW / background.getWidth();
		float scaleY = screenH / background.getHeight();
		// Taking the larger factor makes the background cover the whole screen and crop the other
		// axis: a 1000x1000 texture on a 1080x1920 screen uses 1.92, so it is drawn 1920x1920 at
		// offsetX -420.
		float scale = (scaleX > scaleY) ? scaleX : scaleY;

		backgroundWidth = background.getWidth() * scale;
		backgroundHeight = background.getHeight() * scale;

		offsetX = (screenW - backgroundWidth) / 2;
		offsetY = (screenH - backgroundHeight) / 2;

		batch = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		GameController gc = gameController;
		if (gc.state == GameState.AWAITING_CATCH) {
			gc.spawnTimer += delta;
			gc.questionTimer += delta;
			// At most one spawn happens per frame, and resetting to 0 drops any time past 0.3 s.
			if (gc.spawnTimer >= 0.3f) {
				gc.spawnTimer = 0;

				// generating next conjugation
				if (gc.conjugationIterator == null || !gc.conjugationIterator.hasNext()) {
					gc.conjugationIterator = gc.conjugations.iterator();
				}
				String conjugation = gc.conjugationIterator.next();

				// show it on the next target in the grid's order, unless that target is busy
				TargetGrid grid = gc.hud.grid;
				synchronized (grid) {
					if (!grid.iterator.hasNext()) {
						grid.iterator = grid.sequence.iterator();
					}
					int index = grid.iterator.next().intValue();
					TargetView target = grid.tiles.get(index);
					// If the target is busy, this conjugation is simply skipped.
					if (!target.active) {
						target.show(conjugation, grid.listener);
					}
				}
			}

			// question timed out
			if (gc.questionTimer >= 30) {
				// Leaving AWAITING_CATCH first stops both timers, so no second timeout fires while
				// the effect plays; the same task stays current afterwards.
				gc.state = GameState.PROCESSING_ANSWER;
				gc.lives--;
				gc.hud.updateLives(gc.lives);
				gc.missedTasks.add(gc.currentTask);
				GameScene scene = gc.hud;
				TimeoutCheckRunnable onDone = new TimeoutCheckRunnable(gc);
				scene.music.playSound("wrong");
				scene.grid.setVisible(false);
				scene.timeoutEffect.animate(new ShowGridAndRunThree(scene, onDone));
				gc.questionTimer = 0;
			}
		}
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Drawn before the stage so the HUD appears on top.
		batch.draw(background, offsetX, offsetY, backgroundWidth, backgroundHeight);
		batch.end();

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

	@Override
	public void pause() {
		Gdx.app.log("GameScreen", "pause called");
		// Has an effect only during AWAITING_CATCH or PROCESSING_ANSWER.
		gameController.pauseGame();
	}

	@Override
	public void resume() {
		Gdx.app.log("GameScreen", "resume called");
	}

}
