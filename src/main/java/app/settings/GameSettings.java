/*
 * Plain holder that saveSettings writes as SOUND_ON and MUSIC_ON.
 */
package app.settings;

/**
 * The player's sound and music choices; both are on for a new player.
 */
public class GameSettings {
    public boolean soundEnabled = true;
    public boolean musicEnabled = true;
}
