/*
 * The screen used for play: a Game that adds a pause flag, the eight main-menu entries and a
 * caption copied from the HUD. It also has two panels, toggled by '*' and '0', that list the hand
 * slots and show the socket's traffic text. While paused, ticks skip all Game updates. paint draws
 * over Game's scene.
 */
import java.util.Vector;

final class PlayScreen extends Game
{
	String phone = "";
	boolean paused;
	/**
	 * This is the same object as GameUi.hud, so HUD changes made elsewhere show up here.
	 */
	final Panel hud = GameUi.hud;
	final Panel leftPanel = new Panel();
	final Panel rightPanel = new Panel();
	String caption = "";
	final Vector mainMenu = new Vector();

	PlayScreen()
	{
		hud.visible = true;
		mainMenu.addElement(new MenuItem("Tạm dừng", new ResetGameAction(this)));
		mainMenu.addElement(new MenuItem("Làm mới", new ExecuteAction(this)));
		mainMenu.addElement(new MenuItem("Hỗ trợ", new CallPhoneAction(this)));
		mainMenu.addElement(new MenuItem("Đồ họa thấp", new LowGraphicOnAction(this)));
		mainMenu.addElement(new MenuItem("Đồ họa thường", new LowGraphicOffAction(this)));
		mainMenu.addElement(new MenuItem("Chơi lại", new ResetSessionAction(this)));
		mainMenu.addElement(new MenuItem("Về sảnh", new RestartAction(this)));
		mainMenu.addElement(new MenuItem("Thoát", new QuitMidletAction(this)));
	}

	/**
	 * The top-left caption only follows the HUD when this runs; it also closes both panels, the
	 * menu and any popup.
	 */
	static void refresh(PlayScreen screen)
	{
		screen.leftPanel.visible = false;
		screen.rightPanel.visible = false;
		screen.caption = screen.hud.caption;
		GameUi.menu.items = null;
		GameUi.popup = null;
	}

	public void onTick()
	{
		if(!paused)
			super.onTick();
	}

	public void keyPressed(int key, int action)
	{
		// '*' and '0' are handled before Game sees them; every other key, including '#', passes
		// through.
		if(key == '*')
			leftPanel.visible = !leftPanel.visible;
		else if(key == '0')
			rightPanel.visible = !rightPanel.visible;
		else
			super.keyPressed(key, action);
	}

	public void paint(Painter g)
	{
		super.paint(g);
		g.g.setColor(0xffffff);
		Font.small.draw(g, caption, 2, 8, 0);
		if(hud.visible)
			Font.large.draw(g, hud.caption, Views.gameCanvas.getWidth() - 2, 8, 1);
		if(leftPanel.visible)
		{
			Draw.box(2, 60, 60, 46, g);
			for(int i = 0; i < slots.length; i++)
				if(slots[i] != null)
					Font.small.draw(g, Texts.labels[0][slots[i].index], 6, 68 + i * 14, 0);
		}
		if(rightPanel.visible)
		{
			Draw.box(Views.gameCanvas.getWidth() - 63, 60, 60, 18, g);
			Font.small.draw(g, SocketClient.getInstance().trafficText, Views.gameCanvas.getWidth() - 6, 69, 1);
		}
	}
}
