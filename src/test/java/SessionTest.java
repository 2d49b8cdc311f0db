/*
 * Runs the client against a local peer held in the inherited server field. It checks the screen
 * shown at start, and the order and form of the packets the peer logs. It also checks the reply
 * that reaches the chat, and how the interface reacts when the link drops, when the peer kicks the
 * client, or when a connect fails.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SessionTest extends Phone
{
	@Test
	public void startShowsTheLobbyConnectedToTheJadServer()
	{
		assertSame(Views.gameCanvas, shown());
		assertSame(Game.current(), GameUi.screen);
		assertEquals(0, GameUi.waves.number);
	}

	@Test
	public void packetsGoBothWaysKeyedAndInOrderUntilClose() throws Exception
	{
		GameClient.getInstance().sendAction(1, 0);
		GameClient.getInstance().sendAction(1, 1);
		GameClient.getInstance().sendChat("xin chào", 0);
		// The sends complete asynchronously, so the test waits for all three lines before
		// comparing their order.
		until(() -> server.received.size() == 3);
		assertEquals("[ACTION 1 0, ACTION 1 1, CHAT 0 xin chào]", server.received.toString());
		until(() -> ChatManager.instance().active().lines.contains("c0Đã nhận: xin chào"));
		SocketClient.getInstance().close();
		assertFalse(SocketClient.getInstance().isConnected());
	}

	@Test
	public void losingTheServer() throws Exception
	{
		server.command("drop");
		until(() -> "Mất kết nối".equals(GameUi.hud.caption));
		reconnect();
		inMatch();
		server.command("kick bye");
		until(() -> "Mất kết nối".equals(notice()) && GameUi.screen == Game.current() && GameUi.waves.number == 0);
		// Nothing is expected to listen on port 1, so this connect fails and the error form
		// appears.
		SocketClient.getInstance().connect("localhost:1");
		until(() -> shown() instanceof Form);
		assertEquals("SESSION THREAD ERROR", shown().getTitle());
		assertEquals("Xin chờ", notice());
		close(shown());
		until(() -> shown() == Views.gameCanvas);
	}
}
