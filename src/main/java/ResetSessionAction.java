final class ResetSessionAction implements Action {

    private Game game;

    ResetSessionAction(Game game1) 
    {
        game = game1;
    }

    public final void execute() 
    {
        int i = Game.selected;
        game.reset();
        game.state = i;
        GameClient.getInstance().requestStart();
    }
}
