/**
 * Sends the stored slot's index together with the menu index that is selected when the action
 * runs.
 */
final class ConnectAction implements Action {

    private final Slot target;

    ConnectAction(Game game, Slot slot)
    {
        target = slot;
    }

    public final void execute() 
    {
        GameClient.getInstance().sendAction(target.index, GameUi.menu.index);
	}
}
