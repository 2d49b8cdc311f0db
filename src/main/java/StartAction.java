final class StartAction implements Action {

    private MainMenuAction menu;

    StartAction(MainMenuAction l) 
    {
        menu = l;
    }

    public final void execute() 
    {
        menu.game.start();
    } 
}
