/**
 * Confirmation action created after storing lowGraphic as 1; it ends the midlet.
 */
final class QuitAfterRestartOnAction implements Action {

    QuitAfterRestartOnAction(LowGraphicOnAction lowgraphiconaction) {}

    public final void execute() 
    {
		GameMidlet.instance.notifyDestroyed();
    }
}
