import javak.microedition.midlet.MiDlet;

final class QuitAfterRestartOnAction implements Action {

    QuitAfterRestartOnAction(LowGraphicOnAction lowgraphiconaction) {}

    public final void execute() 
    {
		((MiDlet)GameMidlet.instance).notifyDestroyed();
    }
}
