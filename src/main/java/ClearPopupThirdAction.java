/**
 * Clears GameUi.popup so that no popup remains shown once it runs.
 */
final class ClearPopupThirdAction implements Action {

    public final void execute() 
    {
        GameUi.popup = null;
    }
}
