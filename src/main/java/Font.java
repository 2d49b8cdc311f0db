/*
 * Wraps two system fonts, a small plain one and a bold medium one, to measure, word-wrap and draw
 * text. wrap splits the text on single spaces and keeps adding words to the current line while the
 * joined line fits the width. draw centres the text vertically on y.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class Font
{
	static final Font small = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL);
	static final Font large = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM);

	private final javax.microedition.lcdui.Font font;

	private Font(int style, int size)
	{
		font = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style, size);
	}

	int width(String s)
	{
		return font.stringWidth(s);
	}

	Vector wrap(String s, int width)
	{
		Vector lines = new Vector();
		String line = null;
		// An empty string gives an empty vector, and two spaces in a row produce an empty word.
		for(int i = 0; i < s.length();)
		{
			int end = s.indexOf(' ', i);
			if(end < 0)
				end = s.length();
			String word = s.substring(i, end);
			i = end + 1;
			// For example, "a" then "b" become the single line "a b" when width("a b") <= width; a
			// lone word wider than the limit still gets its own line and is never split.
			if(line != null && width(line + " " + word) <= width)
			{
				line = line + " " + word;
			} else
			{
				if(line != null)
					lines.addElement(line);
				line = word;
			}
		}
		if(line != null)
			lines.addElement(line);
		return lines;
	}

	void draw(Painter g, String s, int x, int y, int align)
	{
		g.g.setFont(font);
		// align 0 is left, 1 is right and any other value centres horizontally.
		g.g.drawString(s, x, y - font.getHeight() / 2, Graphics.TOP | (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER));
	}
}
