/*
 * Runnable that makes the scene's grid visible and then runs onShown, so onShown always finds the
 * grid shown.
 */
package app.game.hud;

public class ShowGridAndRun implements Runnable {
    public final GameScene screen;
    public final Runnable onShown;

    public ShowGridAndRun(GameScene screen, Runnable onShown) {
        this.screen = screen;
        this.onShown = onShown;
    }

    @Override
    public void run() {
        screen.grid.setVisible(true);
        onShown.run();
    }
}
