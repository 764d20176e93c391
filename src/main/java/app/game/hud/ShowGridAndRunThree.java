/*
 * Runnable that shows the scene's grid and then runs onShown; showing comes first, so the callback
 * sees a visible grid.
 */
package app.game.hud;

public class ShowGridAndRunThree implements Runnable {
    public final GameScene screen;
    public final Runnable onShown;

    public ShowGridAndRunThree(GameScene screen, Runnable onShown) {
        this.screen = screen;
        this.onShown = onShown;
    }

    @Override
    public void run() {
        screen.grid.setVisible(true);
        onShown.run();
    }
}
