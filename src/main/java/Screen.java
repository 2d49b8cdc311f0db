/**
 * Base for what the canvas shows: the tick, paint and key hooks do nothing by default, and there
 * is an optional left soft key.
 */
abstract class Screen
{
	MenuItem leftKey;

	public void onTick()
	{
	}

	public void paint(Painter g)
	{
	}

	public void keyPressed(int key, int action)
	{
	}
}
