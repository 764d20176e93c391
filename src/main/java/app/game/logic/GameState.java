package app.game.logic;

// the state of the current level/session
public enum GameState {
	BEFORE_START,
	/**
	 * Only this state advances spawning and the question timer in GameScreen.
	 */
	AWAITING_CATCH,
	PROCESSING_ANSWER,
	PAUSED,
	GAME_OVER;
}
