/**
 * Global reference to the canvas that GameMidlet sets at start.
 */
final class Views
{
	static GameUi gameCanvas;
}
