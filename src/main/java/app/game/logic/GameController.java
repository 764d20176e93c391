/*
 * Holds one level session's state and drives it through public fields that GameScreen and the
 * runnables read and change directly. startSession resets lives, score and the spawn timer, builds
 * a shuffled queue of 20 person/verb tasks and shows the first one. showNextTask advances that
 * queue cyclically and fills the conjugation pool that render spawns from. finishLevel ends the
 * session: on success it unlocks and stores the next level or reports the game finished, on
 * failure it shows the missed tasks, and in both cases it logs events through the Android platform
 * services.
 */
package app.game.logic;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.hud.GameControl;
import app.game.hud.GameScene;
import app.game.hud.TaskPlace;
import app.launcher.AndroidPlatformServices;
import app.launcher.MainGame;
import app.launcher.RabbitGame;
import app.settings.GameSettings;
import util.scene.actions.ActorActions;

import com.torrorel.germanrabbits.game.model.Level;
import com.torrorel.germanrabbits.game.model.Person;
import com.torrorel.germanrabbits.game.model.Verb;
import com.torrorel.germanrabbits.game.model.VerbTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public class GameController implements GameControl {

	public GameState state = GameState.BEFORE_START; // level state
	public GameScene hud;
	public RabbitGame game;
	public final MainGame platform;
	public int lives; // lives left
	public float spawnTimer; // timer counting seconds to next spawn time (for checking). When > rate - spawn and reset spawnTimer
	public VerbTask currentTask;
	public ArrayList<VerbTask> tasks;
	public HashSet<VerbTask> missedTasks; // to display in the end of the game
	public Iterator<VerbTask> taskIterator;
	public int correctCount; // how many answered correctly
	/**
	 * Seconds the current question has been open, advanced by render while awaiting a catch;
	 * reaching 30 counts as a miss and resets it to 0.
	 */
	public float questionTimer;
	public ArrayList<String> conjugations;
	public Iterator<String> conjugationIterator;
	public Level level;
	public GameSettings settings; // user settings
	public long startTime; // session Start time - to measure levels times

	public GameController(GameScene hud, RabbitGame game, Level level) {
		this.hud = hud;
		this.game = game;
		this.level = level;
		this.platform = game.platform;
		startSession();
	}

	public static void finishLevel(GameController gc, boolean success) {
		gc.state = GameState.GAME_OVER;
		// Whole minutes, truncated by integer division: 150000 ms gives 2.
		long time = (System.currentTimeMillis() - gc.startTime) / 1000 / 60;
		if (success) {
			gc.hud.hideTargets();

			int nextLevelId = gc.level.getNextLevelId();
			// A positive id means another level follows; otherwise the game-finished dialog is
			// shown.
			if (nextLevelId > 0) {
				// unlock next level and save it to prefs
				AndroidPlatformServices services = (AndroidPlatformServices) gc.platform;
				SharedPreferences.Editor editor = services.activity.getSharedPreferences("com.torrorel.germanrabbits.LEVELS_UNLOCKED_PREFS",
						Context.MODE_PRIVATE).edit();
				editor.putString(String.valueOf(nextLevelId), "unlocked");
				// commit writes synchronously before the dialog is shown.
				editor.commit();
				SharedPreferences.Editor userData = services.activity.getSharedPreferences("com.torrorel.germanrabbits.USER_DATA_PREFS",
						Context.MODE_PRIVATE).edit();
				userData.putInt("CURRENT_LEVEL", nextLevelId);
				userData.commit();
				((AndroidPlatformServices) gc.platform).logEvent("level_unlock", "level_id", String.format(Locale.US, "%03d", nextLevelId));
				((AndroidPlatformServices) gc.platform).scheduleNotification(gc.game.getLevel(nextLevelId));
				((AndroidPlatformServices) gc.platform).logEvent("level_time_success", "time", String.valueOf(time)+"m");
				GameScene scene = gc.hud;
				scene.music.stopAll();
				scene.music.playSound("level-completed");
				scene.levelCompletedDialog.show(scene.stage);
			} else {
				GameScene scene = gc.hud;
				scene.music.stopAll();
				scene.music.playSound("level-completed");
				scene.gameFinishedDialog.show(scene.stage);
				((AndroidPlatformServices) gc.platform).logEvent("game_finished", "", "");
			}
		} else {
			gc.hud.hideTargets();
			GameScene scene = gc.hud;
			scene.music.stopAll();
			scene.music.playSound("level-failed");
			scene.levelFailedDialog.showFailure(scene.stage, gc.level, gc.missedTasks);
			((AndroidPlatformServices) gc.platform).logEvent("level_failed", "level_id",
					String.format(Locale.US, "%03d", gc.level.getId()));
			((AndroidPlatformServices) gc.platform).logEvent("level_time_failed", "time", String.valueOf(time)+"m");
		}
		((AndroidPlatformServices) gc.platform).showBanner();
		((AndroidPlatformServices) gc.platform).logEvent("user_settings_gamover", "soundOn", String.valueOf(gc.settings.soundEnabled));
		((AndroidPlatformServices) gc.platform).logEvent("user_settings_gamover", "musicOn", String.valueOf(gc.settings.musicEnabled));
	}

	public final void startSession() {
		// load user settings
		settings = new GameSettings();
		hud.applySettings(settings, false);

		state = GameState.BEFORE_START;

		// reset HUD
		hud.hideTargets();
		// Three lives; the failure runnables end the level when this reaches 0.
		lives = 3;
		hud.updateLives(lives);
		correctCount = 0;
		hud.score.setScore(correctCount);
		spawnTimer = 0;

		Verb verb = level.getVerbs().get(0);

		// prepare tasks queue
		tasks = new ArrayList<>();
		// Three rounds of five persons plus five single entries, with SIE_YOU twice, make 20
		// tasks, which is also the count of correct answers TickRunnable needs to finish.
		for (int i = 0; i < 3; i++) {
			tasks.add(new VerbTask(Person.ICH, verb));
			tasks.add(new VerbTask(Person.DU, verb));
			tasks.add(new VerbTask(Person.WIR, verb));
			tasks.add(new VerbTask(Person.IHR, verb));
			tasks.add(new VerbTask(Person.SIE_THEY, verb));
		}
		tasks.add(new VerbTask(Person.ER, verb));
		tasks.add(new VerbTask(Person.SIE_SHE, verb));
		tasks.add(new VerbTask(Person.ES, verb));
		tasks.add(new VerbTask(Person.SIE_YOU, verb));
		tasks.add(new VerbTask(Person.SIE_YOU, verb));

		// needed for the test levels
		if (level.isTest() && level.getVerbs().size() > 4) {
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 4; j++) {
					tasks.get(i*4 + j).setVerb(level.getVerbs().get(i));
				}
			}
		}

		// Shuffling after the verbs are assigned mixes them across the queue.
		Collections.shuffle(tasks);
		taskIterator = tasks.iterator();

		// Needs taskIterator to be set just above.
		showNextTask();

		missedTasks = new HashSet<>();
		((AndroidPlatformServices) platform).showBanner();
		hud.levelIntroDialog.showStart(hud.stage, level);
	}

	public void pauseGame() {
		// Only active play can be paused; in any other state the call does nothing, so repeated
		// calls have no effect.
		if (state != GameState.AWAITING_CATCH && state != GameState.PROCESSING_ANSWER) {
			return;
		}
		state = GameState.PAUSED;
		hud.music.stopAll();
		hud.hideTargets();
		hud.pauseDialog.show(hud.stage);
		((AndroidPlatformServices) platform).showBanner();
	}

	public final void showNextTask() {
		// After the last task the queue restarts in the same shuffled order.
		if (!taskIterator.hasNext()) {
			taskIterator = tasks.iterator();
		}
		currentTask = taskIterator.next();

		// prepare the list of conjugations for the current task
		conjugations = new ArrayList<>();
		// Three copies of each form: a verb with six forms yields 18 entries, which is a full pass
		// of 5.4 s at one spawn every 0.3 s.
		for (int i = 0; i < 3; i++) {
			conjugations.addAll(currentTask.getVerb().getConjugations());
		}
		Collections.shuffle(conjugations);
		conjugationIterator = conjugations.iterator();

		if (level.isTest()) {
			hud.hideTargets();
		}

		// show the verb, the person and the translation of the current task
		TaskPlace taskPlace = hud.taskPlace;
		taskPlace.verbLabel.setText("[" + currentTask.getVerb().getVerb() + "]");
		ActorActions.centerText(taskPlace.verbLabel, taskPlace.getWidth() / 2.0F, 85.0F);
		// The person label text comes from the strings bundle, keyed by the Person enum name.
		taskPlace.personLabel.setText(taskPlace.assets.strings.get(currentTask.getPerson().name()) + "...");
		ActorActions.centerText(taskPlace.personLabel, taskPlace.getWidth() / 2.0F, 135.0F);
		taskPlace.verbTranslateLabel.setText("(" + currentTask.getVerb().getTranslation() + ")");
		ActorActions.centerText(taskPlace.verbTranslateLabel, taskPlace.getWidth() / 2.0F, 30.0F);
	}



}
