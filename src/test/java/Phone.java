/*
 * Base class for the UI tests. Before each test it boots the game and server if needed and
 * reconnects a dropped socket. Then, on the display's event thread, it returns to the lobby, puts
 * the hand slots back into the grid, unpauses, hides the notice and resets the chat prompt.
 * Helpers press keys serially, poll conditions for up to six seconds, choose main-menu entries by
 * label, and inspect menu labels, the shown screen, the log and the notice.
 */
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

// Runs the game once per JVM in MicroEmulator headless, against the stand-in server.
public abstract class Phone
{
	/**
	 * Raw key codes passed to the canvas; -6 and -7 are the left and right soft keys that GameUi
	 * checks for.
	 */
	static final int FIRE = -5, UP = -1, DOWN = -2, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static GameServer server;
	static final Vector log = new Vector();

	@Before
	public void lobby() throws Exception
	{
		if(server == null)
		{
			server = new GameServer(14444);
			// Keeps every emulator log message, so tests can look for platform requests and
			// notifyDestroyed.
			Logger.addAppender(event -> log.addElement(event.getMessage()));
			Headless.main(new String[] {"--propertiesjad", "Program.jad", "--rms", "memory", "--appclassloader", "system", "GameMidlet"});
			// Setup waits for the socket client's key to be set before any test runs.
			until(() -> SocketClient.getInstance().key != null);
		}
		if(!SocketClient.getInstance().isConnected())
			reconnect();
		serially(() -> {
			new RestartAction(Game.current()).execute();
			// Hand slots go back to their own grid cells by index before the hand is emptied, so
			// the grid is whole again.
			for(int i = 0; i < 3; i++)
				if(Game.slots[i] != null)
					Building.instance().grid[Game.slots[i].index] = Game.slots[i];
			Game.slots = new Slot[3];
			Game.selected = 0;
			((PlayScreen)Game.current()).paused = false;
			Notice.hide();
			ChatManager.instance().prompt.input.setText("");
			// Runs the prompt's close-key action on the now empty input.
			new LoginCheckAction(ChatManager.instance().prompt).execute();
		});
		// Cleared last, so output from this setup is not seen by the test.
		log.removeAllElements();
		server.received.clear();
	}

	static void reconnect() throws Exception
	{
		SocketClient.getInstance().connect(GameMidlet.instance.getAppProperty("Server"));
		until(() -> SocketClient.getInstance().key != null);
	}

	static void until(Callable<Boolean> condition) throws Exception
	{
		// The deadline is six seconds, polled every 20 ms; passing it fails the test with "timed
		// out".
		long end = System.currentTimeMillis() + 6000;
		while(!condition.call())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	// Keys come on the event thread, as on a phone, so they never run while a frame is painted.
	static void keys(int... codes)
	{
		serially(() -> {
			for(int code : codes)
				Views.gameCanvas.keyPressed(code);
		});
	}

	static void serially(Runnable task)
	{
		FutureTask<Object> done = new FutureTask<>(task, null);
		if(MIDletBridge.getMIDletContext(GameMidlet.instance) == null)
			done.run(); // the game has quit: nothing paints
		else
			Display.getDisplay(GameMidlet.instance).callSerially(done);
		try {
			// Blocks until the task has run, so keys take effect before the next test line;
			// exceptions from the task are rethrown unchecked.
			done.get();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	static void mainMenu(String label)
	{
		keys(RIGHT_SOFT);
		// The label must be in the menu, because the loop stops only on a match.
		while(!item(GameUi.menu.index).equals(label))
			keys(DOWN);
		keys(FIRE);
	}

	static String item(int index)
	{
		return ((MenuItem)GameUi.menu.items.elementAt(index)).label;
	}

	static void inMatch() throws Exception
	{
		// FIRE takes a grid place into hand slot 0 before the match starts.
		keys(FIRE);
		Game.current().start();
		until(() -> GameUi.screen == Game.current());
	}

	static Displayable shown()
	{
		return Display.getDisplay(GameMidlet.instance).getCurrent();
	}

	static void close(Displayable form)
	{
		// Delivers an OK command named "close" to the form, as if the user pressed it.
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(new Command("close", Command.OK, 0), form);
	}

	static boolean logged(String text)
	{
		return log.toString().contains(text);
	}

	static String notice() throws Exception
	{
		// Reads Notice's private text by reflection; the result is null while the notice is
		// hidden.
		Field text = Notice.class.getDeclaredField("text");
		text.setAccessible(true);
		return Notice.visible ? (String)text.get(null) : null;
	}
}
