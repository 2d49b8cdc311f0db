/**
 * Holds one global on-screen notice. show sets it, paint draws it in a 128 by 40 box near the top
 * center, and hide clears it.
 */
public final class Notice
{
    static boolean visible;
    private static String text;
    private static String subtext;
    public static int timer;
    public static boolean closing;

    public static void show(String text, String sub, int t)
    {
        // A null text leaves the notice and its timer as they were.
        if(text == null)
            return;
        visible = true;

        Notice.text = text;
        subtext = sub;
        timer = t;
    }

    public static void showWelcome()
    {
        show("Xin chờ", null, 5000);
        closing = true;
    }

    public static void showMessage(String message)
    {
    	show(message, null, 5000);
    	closing = true;
    }

    public static void paint(Painter g)
    {
        if(!visible)
        {
            return;
        } else
        {
            // With closing set, nothing draws while timer is above 4990, so a fresh 5000 shows
            // only once it is 4990 or below.
            if(closing && timer > 4990)
                return;

            if(Game.menuHidden)
                return;
            Draw.box(GameUi.centerX - 64, 10, 128, 40, g);
            // Closing notices get a bar sized to the text, with the text shifted 5 pixels right; a
            // subtext uses two lines.
            if(closing)
            {
            	GameUi.drawBar(GameUi.centerX - Font.large.width(text) / 2 - 10, 30, g, false);
                Font.large.draw(g, text, GameUi.centerX + 5, 23, 2);
            } else
            if(subtext != null)
            {
                Font.large.draw(g, text, GameUi.centerX, 18, 2);
                Font.small.draw(g, subtext, GameUi.centerX, 32, 2);
            } else
            {
                Font.large.draw(g, text, GameUi.centerX, 23, 2);
            }

            return;
        }
    }

    public static void hide()
    {
        text = "";
        subtext = null;
        closing = false;
        timer = 0;
        visible = false;
    }
}
