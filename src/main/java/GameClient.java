/*
 * Builds outgoing packets and hands them to the socket client. Each packet holds a type byte, a
 * first byte, a second byte only when it is non-negative, and an optional UTF string. Type 1 is
 * chat (code, text), type 2 is a slot action (slot, action) and type 3 is a start request (state).
 */
import java.io.IOException;

final class GameClient
{
	private static final GameClient instance = new GameClient();
	final SocketClient socket = SocketClient.getInstance();

	static GameClient getInstance()
	{
		return instance;
	}

	void sendAction(int slot, int action)
	{
		send(2, slot, action, null);
	}

	void requestStart()
	{
		send(3, Game.current().state, -1, null);
	}

	void sendChat(String text, int code)
	{
		send(1, code, -1, text);
	}

	private void send(int type, int first, int second, String text)
	{
		Packet packet = new Packet((byte)type);
		try {
			packet.output().writeByte(first);
			if(second >= 0)
				packet.output().writeByte(second);
			if(text != null)
				packet.output().writeUTF(text);
		}
		catch(IOException e)
		{
		}
		socket.send(packet);
	}
}
