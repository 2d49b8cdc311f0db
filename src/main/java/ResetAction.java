/**
 * Puts the slot back into the building grid at its own index and empties the selected slot. It
 * then clears the pending item and left key, and restarts.
 */
final class ResetAction implements Action {

    private MainMenuAction menu;
    private final Slot target;

    ResetAction(MainMenuAction menu, Slot slot) 
    {
        this.menu = menu;
        target = slot;
    }

    public final void execute() 
    {
    	Game.slots[Game.selected] = null;
        Building.instance().grid[target.index] = target;
        menu.game.pendingItem = null;
        menu.game.leftKey = null;
        menu.game.restart();
    } 
}
