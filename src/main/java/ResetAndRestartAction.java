/**
 * Clears all UI state, drops the pending item and left key, then restarts the game.
 */
final class ResetAndRestartAction implements Action {

    private Game game;

    ResetAndRestartAction(Game game1) 
    {
        game = game1;
    }

    public final void execute() 
    {
        GameUi.clearAll();
        game.pendingItem = null;
        game.leftKey = null;
        game.restart();
    }
}
