/**
 * Asks the platform to open the stored URL and prints any failure. In every case it ends the
 * midlet before clearing the popup.
 */
final class DownloadGameAction implements Action {

    private final String url;

	DownloadGameAction(GameUi gameUi, String link)
	{
        this.url = link;
    }

    public final void execute() 
    {
    	try{
    		GameMidlet.instance.platformRequest(url);
    	}
    	catch(Exception exception)
        {
    		exception.printStackTrace();
            System.out.println("NinjaUtil.downloadGame()");
        }
        finally
        {
            GameMidlet.instance.notifyDestroyed();
        }
        GameUi.popup = null;
    }
}
