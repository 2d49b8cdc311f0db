/**
 * Holds one building's position, its drawing half-extents and a six-cell grid, where each Slot is
 * created with its own index.
 */
final class Building
{
	int x;
	int y;
	int halfWidth = 20;
	int halfHeight = 20;
	final Slot[] grid = new Slot[6];

	Building(int x, int y)
	{
		this.x = x;
		this.y = y;
		for(int i = 0; i < grid.length; i++)
			grid[i] = new Slot(i);
	}

	static Building instance()
	{
		return (Building)Game.buildings.elementAt(0);
	}
}
