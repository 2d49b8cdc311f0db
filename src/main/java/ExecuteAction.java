/**
 * Runs the static PlayScreen.refresh on the screen given at construction.
 */
final class ExecuteAction implements Action {
    private PlayScreen game;

    ExecuteAction(PlayScreen playScreen) 
    {
        game = playScreen;
    }

    public final void execute() 
    {
        PlayScreen.refresh(game);
    }
}
