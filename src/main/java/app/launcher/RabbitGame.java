/*
 * Game subclass whose create() reads every Level from the internal levels.json as a JSON list. It
 * then opens LevelSelectScreen at the saved CURRENT_LEVEL, or at 0 when none is saved. levels
 * stays null until create has run, so getLevel needs create first.
 */
package app.launcher;

import android.content.Context;

import app.levelselect.LevelSelectScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.torrorel.germanrabbits.game.model.Level;

import java.util.ArrayList;

/**
 * The game: loads the levels and opens level select on the page of the current level.
 */
public class RabbitGame extends Game {
    public final MainGame platform;

    /**
     * All levels, where a level's id is its index.
     */
    public ArrayList<Level> levels;

    public RabbitGame(MainGame platform) {
        this.platform = platform;
    }

    public Level getLevel(int id) {
        // Ids index the list directly, so an id outside 0..size-1 throws.
        return levels.get(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void create() {
        levels = new Json().fromJson(ArrayList.class, Level.class, Gdx.files.internal("levels.json"));
        // Assumes platform is AndroidPlatformServices; the cast fails for any other MainGame.
        int currentLevel = ((AndroidPlatformServices) platform).activity
                .getSharedPreferences("com.torrorel.germanrabbits.USER_DATA_PREFS", Context.MODE_PRIVATE)
                .getInt("CURRENT_LEVEL", 0);
        setScreen(new LevelSelectScreen(this, platform, currentLevel, false));
    }
}
