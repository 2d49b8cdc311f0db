/**
 * Resets the game, sets its state to the Game.selected value read beforehand, then requests a
 * start from the client.
 */
final class ResetSessionAction implements Action {

    private Game game;

    ResetSessionAction(Game game1) 
    {
        game = game1;
    }

    public final void execute() 
    {
        int selected = Game.selected;
        game.reset();
        game.state = selected;
        GameClient.getInstance().requestStart();
    }
}
