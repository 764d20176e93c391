/*
 * Carries a GameScene to tile touch handlers, which cast to this type to reach the controller.
 */
package app.game.hud;

public class GameAnswerListener implements TargetView.AnswerListener {
    public final GameScene screen;

    public GameAnswerListener(GameScene screen) {
        this.screen = screen;
    }
}
