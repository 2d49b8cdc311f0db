/**
 * Single-method callback run when a menu item or the left soft key is chosen.
 */
interface Action {

	void execute();
}
