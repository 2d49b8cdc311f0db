/**
 * Chat entry line drawn at the bottom of the canvas. Printable keys (code 32 and above) append to
 * the input and relabel the close key. The left soft key runs the send action and the right soft
 * key runs the close action. Any other key returns false, so other layers handle it.
 */
final class TextPrompt
{
	ChatManager listener;
	long lastTime;
	final TextInput input = new TextInput();
	int code;
	boolean open;
	final MenuItem closeKey = new MenuItem("Đóng", new LoginCheckAction(this));
	private final MenuItem sendKey = new MenuItem("Gửi", new CloseTimedAction(this));

	TextPrompt(ChatManager chatManager)
	{
		listener = chatManager;
	}

	boolean keyPressed(int key)
	{
		if(key == -6)
			sendKey.action.execute();
		else if(key == -7)
			closeKey.action.execute();
		else if(key >= 32)
		{
			input.type((char)key);
			closeKey.label = "Xóa";
		} else
			return false;
		return true;
	}

	void paint(Painter g, int height)
	{
		Draw.box(2, height - 34, Views.gameCanvas.getWidth() - 5, 16, g);
		Font.small.draw(g, input.text() + "|", 6, height - 26, 0);
		Font.small.draw(g, sendKey.label, 2, height - 8, 0);
		Font.small.draw(g, closeKey.label, Views.gameCanvas.getWidth() - 2, height - 8, 1);
	}
}
