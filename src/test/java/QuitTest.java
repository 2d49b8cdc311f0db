/*
 * Tests that end the game: the graphics settings, the quit entry and the download popup, each
 * checked by waiting for the emulator log or the popup to close. Low graphics is tested through a
 * fresh GameUi, which rereads the stored setting.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class QuitTest extends Phone
{
	@Test
	public void graphicsSettingIsSavedAndTakesEffectAtTheNextStart() throws Exception
	{
		mainMenu("Đồ họa thấp");
		assertEquals("Xin khởi động lại game", GameUi.popup.title);
		keys(RIGHT_SOFT);
		assertNull(GameUi.popup);
		new GameUi();
		inMatch();
		// A low-graphics canvas leaves the effect layers empty even while a wave starts.
		assertNull(GameUi.effects[0]);
		mainMenu("Đồ họa thường");
		assertEquals(0, Settings.get("lowGraphic"));
		keys(FIRE);
		until(() -> logged("notifyDestroyed"));
	}

	@Test
	public void quitEndsTheGame() throws Exception
	{
		mainMenu("Thoát");
		until(() -> logged("notifyDestroyed"));
	}

	@Test
	public void downloadOpensTheLinkAndEndsTheGameOrCloses() throws Exception
	{
		server.command("download http://localhost/game.jad Có bản mới");
		until(() -> GameUi.popup != null);
		keys(RIGHT_SOFT);
		assertNull(GameUi.popup);
		server.command("download http://localhost/game.jad Có bản mới");
		until(() -> GameUi.popup != null);
		keys(FIRE);
		until(() -> logged("following URL: http://localhost/game.jad") && logged("notifyDestroyed"));
	}
}
