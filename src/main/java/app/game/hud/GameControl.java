package app.game.hud;

/**
 * Controller of a running game, reached through {@link GameScene#control}
 */
public interface GameControl {
}
