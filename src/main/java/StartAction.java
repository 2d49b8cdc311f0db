/**
 * Action for the start menu item; it calls start on the menu's game.
 */
final class StartAction implements Action {

    private MainMenuAction menu;

    StartAction(MainMenuAction menu) 
    {
        this.menu = menu;
    }

    public final void execute() 
    {
        menu.game.start();
    } 
}
