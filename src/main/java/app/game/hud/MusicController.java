package app.game.hud;

import android.media.MediaPlayer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.example.app.resources.AppResources;

public class MusicController {

    /**
     * Both start off, so nothing plays until applySettings copies the settings in.
     */
    public boolean soundEnabled = false, musicEnabled = false;
    public boolean musicPlaying;
    public final AppResources assets;
    public final Music audio;

    public MusicController() {
        assets = AppResources.getInstance();
        audio = assets.music;
        MediaPlayer musicPlayer = ((AndroidMusic) audio).c;
        // Looping is set only when a player exists.
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
        }
    }

    public void playSound(String soundName) {
        if (soundEnabled) {
            assets.sounds.get(soundName).play();
        }
    }

    public void startMusic() {
        // Does nothing while music is off or already playing. stopMusic has no such guard and
        // always clears the flag.
        if (musicEnabled && !musicPlaying) {
            ((AndroidMusic) audio).b();
            ((AndroidMusic) audio).a();
            musicPlaying = true;
        }
    }

    public void stopMusic() {
        ((AndroidMusic) audio).b();
        musicPlaying = false;
    }
}
