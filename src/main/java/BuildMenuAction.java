/*
 * Loads the shared menu with offset-sending items for the stored slot.
 */
import java.util.Vector;

final class BuildMenuAction implements Action {

    private final Slot target;

    BuildMenuAction(Game game, Slot slot) 
    {
        target = slot;
    }

    public final void execute() 
    {
        Vector vector = new Vector();
        // Starting at 1 leaves label 0 out of the menu.
        for(int i = 1; i < Texts.labels[3].length; i++)
            vector.addElement(new MenuItem(Texts.labels[3][i], new ConnectOffsetAction(this, target)));

        GameUi.menu.setItems(vector);
    }

}
