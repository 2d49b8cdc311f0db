/**
 * Pairs a visible label with the action run when it is chosen; both fields can be changed later.
 */
final class MenuItem
{
	String label;
	Action action;

	MenuItem(String label, Action action)
	{
		this.label = label;
		this.action = action;
	}
}
