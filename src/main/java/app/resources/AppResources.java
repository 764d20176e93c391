/*
 * Lazy singleton holding the skin, the background texture, the music, five sound effects and the
 * string bundle, all loaded from internal files in the private constructor. Every caller shares
 * the one instance for the life of the process. Music started in one game therefore keeps playing
 * until something stops it.
 */
package app.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashMap;

/**
 * The game's shared assets. Made on the first getInstance call, which must come after libGDX has
 * started, since the files, textures and audio come from Gdx.
 */
public class AppResources {
    private static AppResources instance;

    public final Skin skin;
    public final Texture background;
    public final Music music;
    public final HashMap<String, Sound> sounds = new HashMap<>();
    public final I18NBundle strings;

    private AppResources() {
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        background = new Texture(Gdx.files.internal("background.png"));
        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.wav"));
        // Map keys are the bare names: for example, "right" is loaded from sounds/right.wav and
        // fetched with sounds.get("right").
        for (String name : new String[]{"right", "wrong", "catch", "level-completed", "level-failed"}) {
            sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav")));
        }
        strings = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
    }

    public static AppResources getInstance() {
        if (instance == null) {
            instance = new AppResources();
        }
        return instance;
    }
}
