/*
 * Vertical list of labelled actions, with an optional title, drawn centred on the canvas. UP and
 * DOWN wrap the index around the list. FIRE or the left soft key clears the items and then runs
 * the chosen action. Assigning items opens the menu, and setting them to null closes it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

final class Menu
{
	String title;
	Vector items;
	int index;

	void setItems(Vector vector)
	{
		items = vector;
		index = 0;
	}

	void keyPressed(int key, int action)
	{
		if(action == Canvas.UP)
			index = (index + items.size() - 1) % items.size();
		else if(action == Canvas.DOWN)
			index = (index + 1) % items.size();
		else if(key == -6 || action == Canvas.FIRE)
		{
			MenuItem item = (MenuItem)items.elementAt(index);
			// Clearing the items first means an action that calls setItems on this same menu keeps
			// its new items.
			items = null;
			item.action.execute();
		}
	}

	void paint(Painter g)
	{
		Vector lines = title == null ? new Vector() : Font.small.wrap(title, 140);
		// Height is 14 pixels per title line and per item, plus 8; for example, one title line and
		// two items give 50.
		int h = (lines.size() + items.size()) * 14 + 8;
		int y = Views.gameCanvas.getHeight() / 2 - h / 2;
		Draw.box(GameUi.centerX - 75, y, 150, h, g);
		for(int i = 0; i < lines.size(); i++)
			Font.small.draw(g, (String)lines.elementAt(i), GameUi.centerX, y + 11 + i * 14, 2);
		for(int i = 0; i < items.size(); i++)
		{
			int iy = y + 11 + (lines.size() + i) * 14;
			if(i == index)
			{
				g.g.setColor(0x8060ff);
				g.g.fillRect(GameUi.centerX - 70, iy - 6, 140, 13);
			}
			g.g.setColor(0xffff80);
			Font.small.draw(g, ((MenuItem)items.elementAt(i)).label, GameUi.centerX, iy, 2);
		}
	}
}
