/**
 * Draws the standard panel: a dark blue filled rectangle with a white outline.
 */
final class Draw
{
	static void box(int x, int y, int w, int h, Painter g)
	{
		g.g.setColor(0x203050);
		g.g.fillRect(x, y, w, h);
		g.g.setColor(0xffffff);
		g.g.drawRect(x, y, w, h);
	}
}
