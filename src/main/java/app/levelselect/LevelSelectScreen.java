/*
 * Builds the level-select screen: it reads unlocked level ids from Android preferences, lays out
 * six reusable level buttons for the current page plus navigation, artwork, links and an optional
 * rate dialog inside one 800x1280 group, and draws a cover-scaled background behind the stage.
 * Changing pages means setting page, then calling updateNavButtons and refreshLevelButtons. The
 * click listeners read unlockedLevels, game, infoDialog and stage from this object.
 */
package app.levelselect;

import android.content.Context;
import android.content.SharedPreferences;

import app.launcher.AndroidPlatformServices;
import app.launcher.MainGame;
import app.launcher.RabbitGame;
import app.launcher.ShowAdRunnable;
import game.dialog.InfoDialog;
import game.dialog.RateDialog;
import app.resources.AppResources;
import app.resources.ClickCallbackListener;
import app.resources.IconButton;
import util.scene.actions.ActorActions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.torrorel.germanrabbits.game.model.Level;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class LevelSelectScreen implements Screen {
	public final RabbitGame game;
	public final AppResources assets;
	public final Stage stage;
	public final SpriteBatch batch;
	public final InfoDialog infoDialog;
	public ArrayList<LevelButton> levelButtons;
	public Texture background;
	public float backgroundX, backgroundY, backgroundWidth, backgroundHeight;
	public ImageButton nextButton, prevButton;
	public Group levelGroup;
	/**
	 * Zero-based page of six ids; page p shows ids 6p to 6p+5.
	 */
	public int page;
	public List<Integer> unlockedLevels = new ArrayList<>();

	public LevelSelectScreen(RabbitGame game, MainGame platform, int lastLevelId, boolean showAd) {
		this.game = game;
		// Opens on the page holding the last level, e.g. lastLevelId 13 gives page 2 with ids 12
		// to 17.
		this.page = lastLevelId / 6;

		// The cast throws unless platform is the Android implementation, which the preference and
		// activity calls below need.
		AndroidPlatformServices services = (AndroidPlatformServices) platform;
		ArrayList<Integer> unlocked = new ArrayList<>();
		// Only the keys are used, each parsed as a level id; a key that is not a decimal integer
		// makes Integer.valueOf throw.
		for (String key : services.activity.getSharedPreferences("com.torrorel.germanrabbits.LEVELS_UNLOCKED_PREFS", Context.MODE_PRIVATE).getAll().keySet()) {
			unlocked.add(Integer.valueOf(key));
		}
		unlockedLevels = unlocked;

		assets = AppResources.getInstance();

		float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		// Keeps the world 800 units wide at the screen's aspect, e.g. 1080x1920 gives a height of
		// about 1422.
		float worldHeight = height * 800 / width;
		ExtendViewport worldViewport = new ExtendViewport(800, worldHeight);
		stage = new Stage(worldViewport);

		// bg
		background = assets.background;
		float scaleX = width / background.getWidth();
		float scaleY = height / background.getHeight();
		// The larger scale makes the image cover the whole screen, cropped on one axis: an
		// 800x1280 image on 1080x1920 uses 1.5, becomes 1200x1920 and starts at x -60.
		float bgScale = scaleX > scaleY ? scaleX : scaleY;
		backgroundWidth = background.getWidth() * bgScale;
		backgroundHeight = background.getHeight() * bgScale;
		backgroundX = (width - backgroundWidth) / 2;
		backgroundY = (height - backgroundHeight) / 2;

		batch = new SpriteBatch();

		levelGroup = new Group();
		// Centers a fixed 800x1280 layout in the world; every position below is relative to this
		// group.
		levelGroup.setBounds(stage.getViewport().getWorldWidth() / 2 - 400, stage.getViewport().getWorldHeight() / 2 - 640, 800, 1280);
		stage.getRoot().addActor(levelGroup);

		// Level 0 counts as unlocked even if nothing is stored yet.
		unlockedLevels.add(0);
		levelButtons = new ArrayList<>();
		// Slot i of a page is centered at (posX[i], posY[i]); refreshLevelButtons keeps the same
		// slot order.
		float[] posX = new float[]{140, 400, 660, 140, 660, 400};
		float[] posY = new float[]{880, 800, 880, 610, 610, 400};
		for (int i = 0; i < 6; i++) {
			int levelId = page * 6 + i;
			Level level = game.getLevel(levelId);
			LevelButton levelButton = new LevelButton(level);
			ActorActions.centerActor(levelButton, posX[i], posY[i]);
			levelButton.addListener(new LevelClickListener(this, levelButton));
			boolean lockVisible = !unlockedLevels.contains(levelId);
			levelButton.lockImage.setVisible(lockVisible);
			levelButtons.add(levelButton);
			levelGroup.addActor(levelButton);
		}

		nextButton = new ImageButton(assets.skin, "next_page_btn");
		ActorActions.centerActor(nextButton, 660, 390);
		nextButton.addListener(new NextPageListener(this));
		levelGroup.addActor(nextButton);

		prevButton = new ImageButton(assets.skin, "prev_page_btn");
		ActorActions.centerActor(prevButton, 140, 390);
		prevButton.addListener(new PrevPageListener(this));
		levelGroup.addActor(prevButton);

		updateNavButtons();

		// Title
		Image titleImage = new Image(assets.skin.getRegion("title"));
		levelGroup.addActor(titleImage);
		ActorActions.centerActor(titleImage, 400, 1140);

		// cat
		Image catImage = new Image(assets.skin.getRegion("cat_menu"));
		levelGroup.addActor(catImage);
		ActorActions.centerActor(catImage, 400, 180);

		// text
		Label msgLabel = new Label(assets.strings.get("menu.ui.msgText"), assets.skin, "menuMsgTextStyle");
		msgLabel.setAlignment(Align.center);
		msgLabel.setFontScale(0.7f);
		ActorActions.centerActor(msgLabel, 400, 110);
		levelGroup.addActor(msgLabel);

		Image rabbitImage = new Image(assets.skin.getRegion("menu_rabbit"));
		levelGroup.addActor(rabbitImage);
		ActorActions.centerActor(rabbitImage, 400, 560);

		Label privacyLink = new Label("Read Privacy Policy", assets.skin, "privacyLinkStyle");
		privacyLink.setFontScale(0.8f);
		ActorActions.centerText(privacyLink, 440, 10);
		privacyLink.addListener(new PrivacyLinkListener(this));
		levelGroup.addActor(privacyLink);

		infoDialog = new InfoDialog();
		infoDialog.prefWidth = 540;
		infoDialog.prefHeight = 500;

		services.prepareMoreGames();
		Actor moreGames = new IconButton("more_games_icon");
		Function0<Object> onMoreGamesClick = () -> {
			services.showMoreGames();
			services.logEvent("More Games Clicked", "More Games Clicked", "More Games Clicked");
			return null;
		};
		moreGames.addListener(new ClickCallbackListener(onMoreGamesClick));
		moreGames.setPosition(20, 20);
		levelGroup.addActor(moreGames);

		// rate: offer the dialog when the last five launches fall within a week
		boolean rateCondition = false;
		SharedPreferences launchPrefs = services.activity.getSharedPreferences("com.torrorel.germanrabbits.LAUNCH_STAT_PREFS", Context.MODE_PRIVATE);
		// When this flag is true the launch check is skipped and the dialog is not offered.
		boolean forwardDone = launchPrefs.getBoolean("rate_forward_done", false);
		if (!forwardDone) {
			int count = 5;
			ArrayList<Long> launchTimestamps = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				long time = launchPrefs.getLong("last_launch_time_" + i, 0L);
				// Zero marks an unwritten slot, so fewer than five stored launches leaves
				// rateCondition false.
				if (time != 0L) {
					launchTimestamps.add(time);
				}
			}

			if (launchTimestamps.size() >= count) {
				// Compares slot 4 with slot 0 against seven days in milliseconds, 604,800,000,
				// which fits in an int.
				long timeDiff = launchTimestamps.get(count - 1) - launchTimestamps.get(0);
				rateCondition = timeDiff <= 1000 * 60 * 60 * 24 * 7;

				if (rateCondition) {
					// Clearing the five slots after a match means five new launches must be stored
					// before the dialog can show again.
					SharedPreferences.Editor prefEditor = launchPrefs.edit();
					for (int i = 0; i < count; i++) {
						prefEditor.remove("last_launch_time_" + i);
					}
					prefEditor.apply();
				}
			}
		}
		if (rateCondition) {
			RateDialog rateDialog = new RateDialog(stage, game.platform);
			ActorActions.centerActor(rateDialog, 400, 123);
			levelGroup.addActor(rateDialog);
			services.logEvent("rate_dialog_show", "show", "true");
		}

		if (showAd) {
			Runnable action = () -> {

			};
			// Posts the ad runnable to the Android UI thread instead of running it here.
			services.activity.runOnUiThread(new ShowAdRunnable(services, action));
		}
	}

	@Override
	public void resize(int width, int height) {
		// Passing false refits the viewport to the new size without moving the camera.
		stage.getViewport().update(width, height, false);
	}

	/**
	 * Reuses the six existing buttons for the current page's ids, swapping their Level and lock
	 * visibility instead of rebuilding actors.
	 */
	public final void refreshLevelButtons() {
		for (int i = 0; i < 6; i++) {
			int levelId = page * 6 + i;
			LevelButton levelButton = levelButtons.get(i);
			levelButton.setLevel(game.getLevel(levelId));
			boolean lockVisible = !unlockedLevels.contains(levelId);
			levelButton.lockImage.setVisible(lockVisible);
		}
	}

	public final void updateNavButtons() {
		prevButton.setVisible(page != 0);
		// Next shows only while a later full page exists: 24 levels make 4 pages and it hides on
		// page 3; a trailing partial page is never reached.
		nextButton.setVisible(page < (game.levels.size() / 6 - 1));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// The background is drawn first through its own batch in screen pixels, then the stage
		// draws on top.
		batch.draw(background, backgroundX, backgroundY, backgroundWidth, backgroundHeight);
		batch.end();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}
}
