/**
 * Undoes ResetGameAction: unpauses the screen, keeps both panels hidden and the HUD shown, and
 * puts back the left key saved in previousKey.
 */
final class ResetStateAction implements Action {

    private ResetGameAction owner;

    ResetStateAction(ResetGameAction resetGameAction) 
    {
        owner = resetGameAction;
    }

    public final void execute() 
    {
        owner.game.paused = false;
        owner.game.rightPanel.visible = false;
        owner.game.leftPanel.visible = false;
        owner.game.hud.visible = true;
        owner.game.caption = owner.game.hud.caption;
        owner.game.leftKey = owner.game.previousKey;
    }
}
