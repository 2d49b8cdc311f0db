/*
 * Thin holder that passes the platform Graphics to every drawing method.
 */
import javax.microedition.lcdui.Graphics;

final class Painter
{
	final Graphics g;

	Painter(Graphics graphics)
	{
		g = graphics;
	}
}
