import javak.microedition.midlet.MiDlet;

final class QuitMidletAction implements Action {

    QuitMidletAction(PlayScreen playScreen) {}

    public final void execute() 
    {
        ((MiDlet)GameMidlet.instance).notifyDestroyed();
    }
}
