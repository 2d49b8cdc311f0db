/**
 * Passes the stored message and code to MessageSender.send, then closes the popup.
 */
final class ShowMessageAction implements Action {
    private final String message;
    private final short code;

	ShowMessageAction(GameUi gameUi, String message, short code)
	{
        this.message = message;
        this.code = code;
    }

    public final void execute()
    {
        MessageSender.send(message, code);
        GameUi.popup = null;
    }
}
