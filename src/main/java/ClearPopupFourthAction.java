/**
 * Dismisses the current popup by clearing the shared GameUi.popup field.
 */
final class ClearPopupFourthAction implements Action {

    public final void execute() 
    {
        GameUi.popup = null;
    }
}
