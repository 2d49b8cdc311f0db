/*
 * Canvas and main loop. run ticks the current screen every 50 ms, counts down the notice and toast
 * timers, and repaints. paint draws in layers: the screen, effect texts, chat prompt, notice,
 * menu, popup, toast and soft-key labels. Key presses go to the first layer that takes them, in
 * this order: prompt, popup, menu, left soft key, right soft key, then the screen. Exceptions from
 * ticks and paints are collected by kind, and the first one opens an error dialog thread.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class GameUi extends Canvas implements Runnable
{
	static Menu menu = new Menu();
	static Menu popup;
	static Panel hud = new Panel();
	static Waves waves = new Waves();
	static Vector updateErrors = new Vector();
	static Vector paintErrors = new Vector();
	static Vector sessionErrors = new Vector();
	static boolean errorShown;
	static int centerX;
	static Screen screen;
	static String toast;
	private static int toastTimer;
	private static boolean lowGraphic;
	/**
	 * Both entries are cleared at the start of every tick, so an effect shows only while something
	 * keeps setting it through playEffect.
	 */
	static final String[] effects = new String[2];

	GameUi()
	{
		setFullScreenMode(true);
		centerX = getWidth() / 2;
		Game.chatWidth = getWidth() - 24;
		// The setting is read only here, so a stored change applies to the next GameUi that is
		// created.
		lowGraphic = Settings.get("lowGraphic") == 1;
	}

	public void run()
	{
		while(true)
		{
			try {
				effects[0] = effects[1] = null;
				screen.onTick();
				// Timers count down in 50 ms steps, so a notice set for 5000 ms hides after 100
				// ticks.
				if(Notice.timer > 0 && (Notice.timer -= 50) <= 0)
					Notice.hide();
				// While toastTimer is 0 the toast stays up; hideToast sets it to 1000, which
				// clears the toast after 20 ticks.
				if(toastTimer > 0 && (toastTimer -= 50) <= 0)
					toast = null;
			}
			catch(Exception e)
			{
				error(updateErrors, 0, e);
			}
			repaint();
			try {
				Thread.sleep(50L);
			}
			catch(InterruptedException e)
			{
			}
		}
	}

	static void error(Vector errors, int kind, Exception e)
	{
		errors.addElement(e.toString());
		if(!errorShown)
		{
			// While errorShown stays set, later errors are only added to their list.
			errorShown = true;
			new Thread(new ThreadErrorDialog(kind, e.toString())).start();
		}
	}

	protected void paint(Graphics graphics)
	{
		try {
			Painter g = new Painter(graphics);
			g.g.setColor(0x102040);
			g.g.fillRect(0, 0, getWidth(), getHeight());
			screen.paint(g);
			g.g.setColor(0xffc040);
			for(int i = 0; i < effects.length; i++)
				if(effects[i] != null)
					Font.large.draw(g, effects[i], centerX, 70 + i * 16, 2);
			TextPrompt prompt = ChatManager.instance().prompt;
			if(prompt.open)
				prompt.paint(g, getHeight());
			Notice.paint(g);
			if(open(menu))
				menu.paint(g);
			if(open(popup))
				popup.paint(g);
			if(toast != null)
			{
				Draw.box(centerX - 60, getHeight() - 50, 120, 18, g);
				Font.small.draw(g, toast, centerX, getHeight() - 41, 2);
			}
			if(!prompt.open)
			{
				boolean list = open(menu) || open(popup);
				g.g.setColor(0xffffff);
				// While a list is open, the left label is the select label; otherwise it is the
				// screen's left-key label, or empty when there is none.
				Font.small.draw(g, list ? Texts.labels[1][0] : screen.leftKey != null ? screen.leftKey.label : "", 2, getHeight() - 8, 0);
				Font.small.draw(g, list ? Texts.labels[1][2] : Texts.labels[1][1], getWidth() - 2, getHeight() - 8, 1);
			}
		}
		catch(Exception e)
		{
			error(paintErrors, 1, e);
		}
	}

	private static boolean open(Menu m)
	{
		return m != null && m.items != null;
	}

	protected void keyPressed(int key)
	{
		// -6 and -7 are the left and right soft keys, which get no game action.
		int action = key == -6 || key == -7 ? 0 : getGameAction(key);
		// The open prompt sees the key first; keys it returns false for fall through to the layers
		// below.
		if(ChatManager.instance().prompt.open && ChatManager.instance().prompt.keyPressed(key))
		{
		} else
		if(open(popup))
		{
			if(key == -7)
				popup.index = popup.items.size() - 1;
			popup.keyPressed(key == -7 ? -6 : key, action);
		} else
		if(open(menu))
		{
			if(key == -7)
				menu.items = null;
			else
				menu.keyPressed(key, action);
		} else
		if(key == -6)
		{
			if(screen.leftKey != null)
				screen.leftKey.action.execute();
		} else
		if(key == -7)
			openMainMenu();
		else
			screen.keyPressed(key, action);
		repaint();
	}

	static void showToast(String s)
	{
		toast = s;
		// A timer of zero keeps the toast up until hideToast starts its one-second countdown.
		toastTimer = 0;
	}

	static void hideToast()
	{
		toastTimer = 1000;
	}

	static void openMainMenu()
	{
		// The current Game must be a PlayScreen, because the main menu list lives there.
		menu.setItems(((PlayScreen)Game.current()).mainMenu);
	}

	static void showPopup(String text, MenuItem first, MenuItem second)
	{
		Vector items = new Vector();
		items.addElement(first);
		if(second != null)
			items.addElement(second);
		popup = new Menu();
		popup.title = text;
		popup.setItems(items);
	}

	static void showConfirm(String text, Action action)
	{
		showPopup(text, new MenuItem("Đồng ý", action), new MenuItem("Không", new ClearPopupThirdAction()));
	}

	static void clearAll()
	{
		menu.items = null;
		popup = null;
		toast = null;
	}

	static void drawBar(int x, int y, Painter g, boolean flag)
	{
		// One of the four bars lights up in turn, moving on every 150 ms.
		int lit = (int)(System.currentTimeMillis() / 150 % 4);
		for(int i = 0; i < 4; i++)
		{
			g.g.setColor(i == lit ? 0xffffff : 0x6080a0);
			g.g.fillRect(x - 14 + i * 4, y - 9, 3, 5);
		}
		g.g.setColor(0xffffff);
	}

	static void playEffect(String name, int layer)
	{
		// Effects are skipped when low graphics was set at construction.
		if(!lowGraphic)
			effects[layer] = name;
	}

	void showDownload(String text, String link)
	{
		showPopup(text, new MenuItem("Tải", new DownloadGameAction(this, link)), new MenuItem("Không", new ClearPopupAction(this)));
	}

	void showSms(String text, String message, short code)
	{
		showPopup(text, new MenuItem("Gửi", new ShowMessageAction(this, message, code)), new MenuItem("Không", new ClearPopupSecondAction(this)));
	}
}
