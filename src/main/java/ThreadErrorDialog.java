/*
 * Shows an error form for kind 0, 1 or 2 (update, paint or session thread), listing that thread's
 * stored errors and then the detail text. Its close command restores the game canvas.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

final class ThreadErrorDialog implements Runnable {

    private final int kind;
    private final String detail;

    ThreadErrorDialog(int kind, String detail) 
    {
        this.kind = kind;
        this.detail = detail;
    }

    public final void run() 
    {
        String title = "";
        Vector errors = null;
        if(kind == 0)
        {
            title = "UPDATE THREAD ERROR";
            errors = GameUi.updateErrors;
        }
        if(kind == 1)
        {
            title = "PAINT THREAD ERROR";
            errors = GameUi.paintErrors;
        }
        if(kind == 2)
        {
            title = "SESSION THREAD ERROR";
            errors = GameUi.sessionErrors;
        }
        Form form = new Form(title);
        form.addCommand(new Command("close", Command.STOP, 0));
        form.setCommandListener(new CloseErrorListener(this));
        // kind must be 0, 1 or 2, because errors is used without a null check.
        for(int i = 0; i < errors.size(); i++)
            form.append((String)errors.elementAt(i));

        form.append(detail);
        GameUi.errorShown = true;
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
        
        try {
			// Holds this thread for 30 seconds after showing the form; an interrupt ends the wait
			// silently.
			Thread.sleep(30000L);
		} catch (InterruptedException e) {
		}
    }

}
