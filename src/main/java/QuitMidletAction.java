/**
 * Ends the running midlet by calling notifyDestroyed on GameMidlet.instance.
 */
final class QuitMidletAction implements Action {

    QuitMidletAction(PlayScreen playScreen) {}

    public final void execute() 
    {
        GameMidlet.instance.notifyDestroyed();
    }
}
