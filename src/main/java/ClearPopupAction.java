/**
 * Action that dismisses any open popup by setting GameUi.popup to null.
 */
final class ClearPopupAction implements Action {
	
    ClearPopupAction(GameUi gameUi) {
    	
    }

    public final void execute() 
    {
        GameUi.popup = null;
    }
}
