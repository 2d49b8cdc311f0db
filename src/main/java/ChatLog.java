/*
 * Keeps a chat log's wrapped display lines, capped at the 50 newest, and refreshes the current
 * screen when the reader was at the bottom.
 */
import java.util.Vector;

public final class ChatLog
{
	public int width;

	public String title;

	public Vector lines = new Vector();

	public ChatLog(String title, int width)
	{
		this.title = title;
		this.width = width;
	}

	public final void addMessage(String name, String text)
	{
		boolean flag = false;
		// Checked before appending: true only when this log is the open chat and the view sits on
		// the last existing line.
		if(Game.chatActive && ChatManager.instance().active() == this && Game.chatIndex == lines.size() - 1)
			flag = true;
		// The sender line carries prefix c3, and each wrapped body line carries c0.
		lines.addElement("c3" + name);
		Vector vector = Font.small.wrap(text, Game.chatWidth);
		for(int i = 0; i < vector.size(); i++)
			lines.addElement("c0" + vector.elementAt(i));

		trimLines();
		if(flag)
			Game.current().refresh();
	}

	private void trimLines()
	{
		for(; lines.size() > 50; lines.removeElementAt(0));
	}

	public final void addText(String string)
	{
		boolean flag = false;
		if(Game.chatActive && ChatManager.instance().active() == this && Game.chatIndex == lines.size() - 1)
			flag = true;
		Vector vector = Font.small.wrap(string, Game.chatWidth - 20);
		for(int i = 0; i < vector.size(); i++)
			lines.addElement(vector.elementAt(i));

		trimLines();
		if(flag)
			Game.current().refresh();
	}
}
