import javak.microedition.midlet.MiDlet;

final class DownloadGameAction implements Action {

    private final String url;

	DownloadGameAction(GameUi gameUi, String link)
	{
        this.url = link;
    }

    public final void execute() 
    {
    	String url = this.url;
    	
    	try{
    		((MiDlet)GameMidlet.instance).platformRequest(url);
    	}
    	catch(Exception exception)
        {
    		exception.printStackTrace();
            System.out.println("NinjaUtil.downloadGame()");
        }
        finally
        {
            ((MiDlet)GameMidlet.instance).notifyDestroyed();
        }
        GameUi.popup = null;
    }
}
