/*
 * Handles the error form's close command by putting the game canvas back on screen and clearing
 * the errorShown flag that ThreadErrorDialog set.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

final class CloseErrorListener implements CommandListener {

    CloseErrorListener(ThreadErrorDialog threaderrordialog) {}

    public final void commandAction(Command command, Displayable displayable) 
    {
        Display.getDisplay(GameMidlet.instance).setCurrent(Views.gameCanvas);
        GameUi.errorShown = false;
    }
}
