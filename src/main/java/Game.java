/*
 * Runs the lobby and match screen. In the lobby, where the wave number is 0, the player moves
 * places between the building's six-cell grid and three hand slots. In a match, each tick updates
 * every projectile, and the next wave starts once none remain. The static fields hold state shared
 * with GameUi, the chat view and the tests, and current() returns the last Game constructed. Keys
 * scroll the chat while it is open and otherwise change the selection or trigger FIRE actions.
 * paint draws the building, the slot boxes and, when open, the chat history.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

class Game extends Screen
{
	static boolean chatActive;
	static int chatIndex;
	static int chatWidth;
	static Slot[] slots = new Slot[3];
	static int selected;
	static Vector buildings = new Vector();
	static Vector projectiles = new Vector();
	static boolean menuHidden;
	private static Game game;
	/**
	 * A line that starts with 'c' and a digit picks its colour here; the digit wraps modulo four,
	 * so "c5" uses index 1.
	 */
	private static final int[] colours = {0xffffff, 0xff8080, 0x80ff80, 0xffff40};

	MenuItem pendingItem;
	MenuItem previousKey;
	/**
	 * Sent as the first byte of a start request by GameClient.requestStart.
	 */
	int state;

	Game()
	{
		// Constructing a Game also appends another building, but Building.instance always reads
		// the first one.
		game = this;
		buildings.addElement(new Building(GameUi.centerX, Views.gameCanvas.getHeight() / 2 + 10));
	}

	static Game current()
	{
		return game;
	}

	final void refresh()
	{
		// Points chat scrolling at the newest line; an empty log gives -1, so paint then draws no
		// lines.
		chatIndex = ChatManager.instance().active().lines.size() - 1;
	}

	final void reset()
	{
		projectiles.removeAllElements();
		GameUi.waves.number = 0;
	}

	final void restart()
	{
		reset();
		GameUi.screen = this;
	}

	final void start()
	{
		// The left soft key abandons the match, and previousKey keeps it so it can be restored.
		leftKey = previousKey = new MenuItem("Bỏ trận", new ResetAndRestartAction(this));
		SpawnWaveAction.counter = 0;
		GameUi.screen = new SpawnWaveAction();
	}

	public void onTick()
	{
		if(GameUi.waves.number == 0)
			return;
		// Iterating over a snapshot means changes to the projectiles vector made during update do
		// not disturb the loop.
		Projectile[] copy = new Projectile[projectiles.size()];
		projectiles.copyInto(copy);
		for(int i = 0; i < copy.length; i++)
			copy[i].update();
		// Once the last projectile is gone, start sets up the next wave.
		if(projectiles.isEmpty())
			start();
	}

	public void keyPressed(int key, int action)
	{
		if(chatActive)
		{
			if(action == Canvas.UP && chatIndex > 0)
				chatIndex--;
			if(action == Canvas.DOWN && chatIndex < ChatManager.instance().active().lines.size() - 1)
				chatIndex++;
		} else
		if(key == Canvas.KEY_POUND)
		{
			chatActive = true;
			ChatManager.instance().prompt.open = true;
			refresh();
		} else
		if(action == Canvas.LEFT || action == Canvas.RIGHT)
		{
			// Adding 2 modulo 3 steps left and adding 1 steps right: from 0, LEFT gives 2 and
			// RIGHT gives 1.
			selected = (selected + (action == Canvas.LEFT ? 2 : 1)) % 3;
		} else
		if(action == Canvas.FIRE)
		{
			Slot slot = slots[selected];
			Slot[] grid = Building.instance().grid;
			if(GameUi.waves.number == 0 && slot != null)
			{
				new MainMenuAction(this, slot).execute();
			} else
			if(GameUi.waves.number == 0)
			{
				// Moves the first non-null grid cell into the empty selected hand slot and clears
				// that cell; if every cell is null, the hand slot stays empty.
				for(int i = 0; i < grid.length && slots[selected] == null; i++)
				{
					slots[selected] = grid[i];
					grid[i] = null;
				}
			} else
			if(slot != null)
			{
				// During a match, a filled hand slot opens a menu of the three command labels
				// followed by one build entry.
				Vector vector = new Vector();
				for(int i = 0; i < Texts.labels[2].length; i++)
					vector.addElement(new MenuItem(Texts.labels[2][i], new ConnectAction(this, slot)));
				vector.addElement(new MenuItem(Texts.labels[3][0], new BuildMenuAction(this, slot)));
				GameUi.menu.setItems(vector);
			}
		}
	}

	public void paint(Painter g)
	{
		Building building = Building.instance();
		g.g.setColor(0x906030);
		g.g.fillRect(building.x - building.halfWidth, building.y - 2 * building.halfHeight, 2 * building.halfWidth, 2 * building.halfHeight);
		for(int i = 0; i < building.grid.length; i++)
			if(GameUi.waves.number == 0 && building.grid[i] != null)
			{
				g.g.setColor(0xc0c0c0);
				// Grid labels sit in two rows of three, 55 pixels apart around the centre; index 4
				// is centred in the second row.
				Font.small.draw(g, Texts.labels[0][i], GameUi.centerX + (i % 3 - 1) * 55, building.y + 16 + i / 3 * 14, 2);
			}
		for(int i = 0; i < slots.length; i++)
		{
			// Hand boxes are 58 pixels apart, with index 1 centred.
			int x = GameUi.centerX + (i - 1) * 58;
			Draw.box(x - 26, building.y + 46, 52, 18, g);
			if(slots[i] != null)
				Font.small.draw(g, Texts.labels[0][slots[i].index], x, building.y + 55, 2);
			if(i == selected)
			{
				g.g.setColor(0xffff00);
				g.g.drawRect(x - 28, building.y + 44, 56, 22);
			}
		}
		if(chatActive)
		{
			Vector lines = ChatManager.instance().active().lines;
			Draw.box(2, 2, chatWidth + 16, 110, g);
			// Draws backwards from chatIndex, moving up 13 pixels per line, and stops at the box
			// top or after the first line.
			for(int i = chatIndex, y = 104; i >= 0 && y > 2; i--, y -= 13)
			{
				String line = (String)lines.elementAt(i);
				int colour = 0;
				if(line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1)))
				{
					colour = line.charAt(1) - '0';
					line = line.substring(2);
				}
				g.g.setColor(colours[colour % colours.length]);
				Font.small.draw(g, line, 8, y, 0);
			}
		}
	}
}
