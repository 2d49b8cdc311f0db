/**
 * Submits the prompt's text and code at most once per second, then clears the input.
 */
final class CloseTimedAction implements Action {
    private TextPrompt owner;

    CloseTimedAction(TextPrompt textPrompt) 
    {
        owner = textPrompt;
    }

    public final void execute() 
    {
        if(owner.listener != null)
        {
            long time;
            // Example: with the last submit at 5000 ms, a call at 5600 returns, while one at 6000
            // proceeds.
            if((time = System.currentTimeMillis()) - owner.lastTime < 1000L)
                return;
            owner.lastTime = time;
            owner.listener.submit(owner.input.text(), owner.code);
            owner.input.setText("");
            owner.closeKey.label = "Đóng";
        }
    }
}
