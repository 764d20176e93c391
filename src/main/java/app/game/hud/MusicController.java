/*
 * Wraps the shared looping music track and named sound effects behind two enable flags, and
 * musicPlaying records whether this controller has started the track. Both flags start false, so
 * nothing plays until settings are applied.
 */
package app.game.hud;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import app.resources.AppResources;

public class MusicController {

    public boolean soundEnabled = false, musicEnabled = false;
    public boolean musicPlaying;
    public final AppResources assets;
    public final Music audio;

    public MusicController() {
        assets = AppResources.getInstance();
        audio = assets.music;
        audio.setLooping(true);
    }

    public void playSound(String soundName) {
        if (soundEnabled) {
            assets.sounds.get(soundName).play();
        }
    }

    public void startMusic() {
        if (musicEnabled && !musicPlaying) {
            // Stopping first makes play restart the track from the beginning instead of resuming
            // it.
            audio.stop();
            audio.play();
            musicPlaying = true;
        }
    }

    public void stopMusic() {
        audio.stop();
        musicPlaying = false;
    }

    public void stopAll() {
        stopMusic();
        // Every loaded sound is stopped too, whatever the flags say.
        for (Sound sound : assets.sounds.values()) {
            sound.stop();
        }
    }
}
