/*
 * Fills the shared menu with a remove item for the slot and, when any slot in Game.slots is
 * filled, one start item.
 */
import java.util.Vector;

final class MainMenuAction implements Action {

    final Game game;
    private final Slot target;

    MainMenuAction(Game game, Slot slot) 
    {
        this.game = game;
        this.target = slot;
    }

    public final void execute() 
    {
        Vector vector = new Vector();
        
        vector.addElement(new MenuItem("Bỏ ra", new ResetAction(this, target)));
        for (int j = 0; j < Game.slots.length; j++) 
        {
            if (Game.slots[j] == null)
            {
                continue;
            }
            vector.addElement(new MenuItem("Bắt đầu", new StartAction(this)));
            // The break stops at the first filled slot, so only one start item appears.
            break;
        }
        GameUi.menu.setItems(vector);
    } 
}
