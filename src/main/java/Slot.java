/**
 * A placeable item, identified by its index into the building grid and into the first label row.
 */
final class Slot
{
	final int index;

	Slot(int i)
	{
		index = i;
	}
}
