/**
 * Shared chat owner with one log and one text prompt. Submitted text is sent to the server and
 * also appended to the local log.
 */
final class ChatManager
{
	private static final ChatManager instance = new ChatManager();
	private final ChatLog log = new ChatLog("Chat", Game.chatWidth);
	final TextPrompt prompt = new TextPrompt(this);

	static ChatManager instance()
	{
		return instance;
	}

	ChatLog active()
	{
		return log;
	}

	void submit(String text, int code)
	{
		GameClient.getInstance().sendChat(text, code);
		log.addText(text);
	}

	void close()
	{
		Game.chatActive = false;
	}
}
