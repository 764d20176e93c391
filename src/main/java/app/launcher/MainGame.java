package app.launcher;

/**
 * The platform as the game holds it. On Android it is AndroidPlatformServices.
 */
public interface MainGame {
}
