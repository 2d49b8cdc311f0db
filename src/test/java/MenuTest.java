/*
 * Main-menu tests. Pausing freezes the projectiles until the left soft key resumes. Refresh closes
 * the panels and takes the HUD caption. Replay sends a start request, and returning to the lobby
 * clears the wave. The phone entry waits for a connection or a server-sent value before dialling.
 * Tick and paint exceptions open their error forms until closed.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest extends Phone
{
	@Test
	public void pauseHoldsTheMatchAndResumeGoesOn() throws Exception
	{
		inMatch();
		mainMenu("Tạm dừng");
		assertEquals("Thôi", Game.current().leftKey.label);
		// 1.5 s is thirty ticks, and the paused match must still hold the single projectile of its
		// first wave.
		Thread.sleep(1500);
		assertEquals(1, Game.projectiles.size());
		keys(LEFT_SOFT);
		assertEquals("Bỏ trận", Game.current().leftKey.label);
		until(() -> GameUi.waves.number == 2);
	}

	@Test
	public void refreshClosesThePanelsAndTakesTheHudCaption()
	{
		PlayScreen screen = (PlayScreen)Game.current();
		keys('*', '0');
		assertTrue(screen.leftPanel.visible && SocketClient.getInstance().trafficText.endsWith("Kb"));
		GameUi.hud.caption = "Đợt 7";
		mainMenu("Làm mới");
		assertFalse(screen.leftPanel.visible || screen.rightPanel.visible || GameUi.menu.items != null);
		assertEquals("Đợt 7", screen.caption);
	}

	@Test
	public void replayAndBackToLobby() throws Exception
	{
		keys(RIGHT);
		mainMenu("Chơi lại");
		until(() -> server.received.contains("START 1") && GameUi.screen == Game.current());
		mainMenu("Về sảnh");
		assertEquals(0, GameUi.waves.number);
	}

	@Test
	public void supportCallsTheServersPhoneElseShowsTheMenuOrWaits() throws Exception
	{
		mainMenu("Hỗ trợ");
		// With no phone value yet, choosing the entry leaves the main menu open.
		assertSame(((PlayScreen)Game.current()).mainMenu, GameUi.menu.items);
		keys(RIGHT_SOFT);
		// With the socket closed, the entry shows a connecting toast that clears by itself.
		SocketClient.getInstance().close();
		mainMenu("Hỗ trợ");
		assertEquals("Đang kết nối", GameUi.toast);
		until(() -> GameUi.toast == null);
		reconnect();
		server.command("phone 19001234");
		until(() -> ((PlayScreen)Game.current()).phone.length() > 0);
		mainMenu("Hỗ trợ");
		until(() -> logged("following URL: tel:19001234"));
	}

	@Test
	public void tickAndPaintErrorsShowTheirFormsUntilClosed() throws Exception
	{
		GameUi.waves.number = 1;
		// A null projectile makes the next tick throw, which opens the update error form.
		Game.projectiles.addElement(null);
		until(() -> shown() != Views.gameCanvas);
		assertEquals("UPDATE THREAD ERROR", shown().getTitle());
		Game.current().reset();
		close(shown());
		// Index 9 is past the six slot labels, so the next paint throws.
		Game.slots[0] = new Slot(9);
		Views.gameCanvas.paint(Image.createImage(176, 220).getGraphics());
		until(() -> shown() != Views.gameCanvas && shown().getTitle().startsWith("PAINT"));
		// The bad slot is removed before closing, so later paints succeed and the canvas comes
		// back.
		Game.slots[0] = null;
		close(shown());
		until(() -> shown() == Views.gameCanvas);
	}
}
