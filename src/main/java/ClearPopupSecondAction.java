/**
 * Action that closes the open popup by nulling GameUi.popup.
 */
final class ClearPopupSecondAction implements Action {
    ClearPopupSecondAction(GameUi gameUi) {}

    public final void execute() 
    {
        GameUi.popup = null;
    }
}
