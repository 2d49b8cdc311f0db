import javak.microedition.midlet.MiDlet;

final class QuitAfterRestartOffAction implements Action {

    QuitAfterRestartOffAction(LowGraphicOffAction lowgraphicoffaction) {}

    public final void execute() 
    {
		((MiDlet)GameMidlet.instance).notifyDestroyed();
    }
}
