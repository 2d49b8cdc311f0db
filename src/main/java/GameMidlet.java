/*
 * Entry point. On first start it builds the canvas and the play screen, shows the canvas and
 * starts its tick thread. It then installs the packet handler and connects to the address in the
 * "Server" application property.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet
{
	public static MIDlet instance;

	protected void startApp()
	{
		// A later call to startApp returns here, so the setup runs only once.
		if(instance != null)
			return;
		instance = this;
		Views.gameCanvas = new GameUi();
		GameUi.screen = new PlayScreen();
		Display.getDisplay(this).setCurrent(Views.gameCanvas);
		new Thread(Views.gameCanvas).start();
		SocketClient.getInstance().setHandler(new PacketHandler());
		SocketClient.getInstance().connect(getAppProperty("Server"));
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
