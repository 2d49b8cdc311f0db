/*
 * Dials the screen's phone number through the platform when one is set. Otherwise it shows a toast
 * while disconnected, or opens the main menu when connected.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class CallPhoneAction implements Action {
    private PlayScreen game;

    CallPhoneAction(PlayScreen playScreen) 
    {
        game = playScreen;
    }

    public final void execute() 
    {
        if(!game.phone.equals(""))
        {
            try {
                    // A ConnectionNotFoundException is printed, and the action still returns
                    // without trying the other branches.
                    GameMidlet.instance.platformRequest("tel:" + game.phone);
                    return;
            }
            catch(ConnectionNotFoundException connectionnotfoundexception)
            {
            	connectionnotfoundexception.printStackTrace();
            }
            return;
        }
        if(!SocketClient.getInstance().isConnected())
        {
            GameUi.showToast("Đang kết nối");
            GameUi.hideToast();
            return;
        } else
        {
            GameUi.openMainMenu();
            return;
        }
    }
}
