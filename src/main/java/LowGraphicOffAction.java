/**
 * Stores lowGraphic as 0, then shows a confirmation whose action ends the midlet.
 */
final class LowGraphicOffAction implements Action {
    LowGraphicOffAction(PlayScreen playScreen) {}

    public final void execute() 
    {
        Settings.set("lowGraphic", 0);
        GameUi.showConfirm("Xin khởi động lại game", new QuitAfterRestartOffAction(this));
    }
}
