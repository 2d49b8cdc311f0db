/**
 * Action for the restart confirmation; it ends the midlet with notifyDestroyed.
 */
final class QuitAfterRestartOffAction implements Action {

    QuitAfterRestartOffAction(LowGraphicOffAction lowgraphicoffaction) {}

    public final void execute() 
    {
		GameMidlet.instance.notifyDestroyed();
    }
}
