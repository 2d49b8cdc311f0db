/**
 * Pauses the play screen, hides both side panels and shows the HUD with its caption. It then sets
 * a left key whose ResetStateAction undoes the pause.
 */
final class ResetGameAction implements Action {

    final PlayScreen game;

    ResetGameAction(PlayScreen playScreen) 
    {
        game = playScreen;
    }

    public final void execute() 
    {
        game.paused = true;
        game.rightPanel.visible = false;
        game.leftPanel.visible = false;
        game.hud.visible = true;
        game.caption = game.hud.caption;
        game.leftKey = new MenuItem("Thôi", new ResetStateAction(this));
    }

}
