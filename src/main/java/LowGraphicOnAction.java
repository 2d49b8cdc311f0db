/**
 * Stores lowGraphic as 1, then asks for confirmation with an action that ends the midlet.
 */
final class LowGraphicOnAction implements Action {

    LowGraphicOnAction(PlayScreen playScreen) {}

    public final void execute() 
    {
        Settings.set("lowGraphic", 1);
        GameUi.showConfirm("Xin khởi động lại game", new QuitAfterRestartOnAction(this));
    }
}
