final class ConnectOffsetAction implements Action {

    private final Slot target;

    ConnectOffsetAction(BuildMenuAction b, Slot t)
    {
        target = t;
    }

    public final void execute() 
    {
		GameClient.getInstance().sendAction(target.index, GameUi.menu.index + 3);
    }
}
