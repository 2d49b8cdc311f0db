/*
 * Tests for server-driven popups and chat. Each server command opens a popup that the right soft
 * key declines and FIRE accepts. Chat messages are wrapped into the log, typed text is sent, and
 * notices time out after five seconds.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ServerTest extends Phone
{
	/**
	 * Sends a server command, waits for its popup, then answers with one key.
	 */
	static void answer(String command, int key) throws Exception
	{
		server.command(command);
		until(() -> GameUi.popup != null);
		keys(key);
	}

	@Test
	public void askSendsItsCodeOrCloses() throws Exception
	{
		answer("ask 42 Nhận quà?", RIGHT_SOFT);
		assertNull(GameUi.popup);
		answer("ask 42 Nhận quà?", FIRE);
		until(() -> server.received.toString().equals("[CODE 42]"));
	}

	@Test
	public void smsAsksThePhoneToSendOrCloses() throws Exception
	{
		answer("sms 8775 NAP Nạp tiền?", RIGHT_SOFT);
		assertNull(GameUi.popup);
		answer("sms 8775 NAP Nạp tiền?", FIRE);
		until(() -> logged("URL: sms:8775?body=NAP"));
	}

	@Test
	public void alertClosesOnOk() throws Exception
	{
		answer("alert Bảo trì", FIRE);
		assertNull(GameUi.popup);
	}

	@Test
	public void chatShowsWrappedLinesAndSendsTypedTextAtMostOnceASecond() throws Exception
	{
		ChatLog chat = ChatManager.instance().active();
		TextPrompt prompt = ChatManager.instance().prompt;
		keys('#');
		assertTrue(prompt.open && Game.chatActive);
		server.command("chat Lan một hai ba bốn năm sáu bảy tám chín mười mười một mười hai");
		until(() -> chat.lines.contains("c3Lan") && Game.chatIndex == chat.lines.size() - 1);
		// At least two lines follow the sender's name line, so the long message was wrapped.
		assertTrue(chat.lines.lastIndexOf("c3Lan") < chat.lines.size() - 2);
		assertTrue(Font.small.width((String)chat.lines.lastElement()) <= Game.chatWidth);
		// The second send comes right after the first, so only "hi" reaches the server and "x"
		// stays in the input.
		keys('h', 'i', LEFT_SOFT, 'x', LEFT_SOFT);
		until(() -> server.received.contains("CHAT 0 hi") && chat.lines.contains("hi"));
		assertEquals("x", prompt.input.text());
		// 'y' is typed and then removed by the right soft key while text remains; the next press
		// on the remaining text closes the chat.
		keys('y', RIGHT_SOFT);
		assertEquals("x", prompt.input.text());
		keys(RIGHT_SOFT);
		assertFalse(prompt.open || Game.chatActive);
	}

	@Test
	public void chatKeepsFiftyLinesAndFollowsTheNewestUnlessScrolledUp()
	{
		ChatLog chat = ChatManager.instance().active();
		keys('#');
		// Thirty messages fill the log to its fifty-line cap, and the index follows the newest
		// line.
		for(int i = 0; i < 30; i++)
			chat.addMessage("An", "dòng " + i);
		assertEquals(50, chat.lines.size());
		assertEquals(49, Game.chatIndex);
		// After scrolling up one line, a new message leaves chatIndex where it was.
		keys(UP);
		chat.addMessage("An", "mới");
		assertEquals(48, Game.chatIndex);
	}

	@Test
	public void noticeGoesAfterFiveSeconds() throws Exception
	{
		server.command("notice Chào");
		until(() -> "Chào".equals(notice()));
		// The notice is still shown at 4.5 s and goes soon after its 5 s timer runs out.
		Thread.sleep(4500);
		assertEquals("Chào", notice());
		until(() -> notice() == null);
	}
}
