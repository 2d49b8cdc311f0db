final class ResetAndRestartAction implements Action {

    private Game game;

    ResetAndRestartAction(Game game1) 
    {
        game = game1;
    }

    public final void execute() 
    {
        GameUi.clearAll();
        Screen a = game;
        game.pendingItem = null;
        a.leftKey = null;
        game.restart();
    }
}
