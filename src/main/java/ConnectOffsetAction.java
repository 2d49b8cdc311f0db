/**
 * Sends the slot index with the chosen menu index plus 3, so the first item sends 3.
 */
final class ConnectOffsetAction implements Action {

    private final Slot target;

    ConnectOffsetAction(BuildMenuAction menu, Slot slot)
    {
        target = slot;
    }

    public final void execute() 
    {
		GameClient.getInstance().sendAction(target.index, GameUi.menu.index + 3);
    }
}
