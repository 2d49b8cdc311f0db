/**
 * Clears all UI state and then restarts the stored game.
 */
final class RestartAction implements Action {
    private Game game;

    RestartAction(Game game1) 
    {
        game = game1;
    }

    public final void execute() 
    {
        GameUi.clearAll();
        game.restart();
    }
}
