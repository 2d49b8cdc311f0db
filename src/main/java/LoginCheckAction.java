/**
 * Updates the prompt's input and, when the text is empty, closes the prompt and tells its
 * listener.
 */
final class LoginCheckAction implements Action {

    private TextPrompt owner;

    LoginCheckAction(TextPrompt textPrompt) 
    {
        owner = textPrompt;
    }

    public final void execute() 
    {
        owner.input.update();
        if(owner.input.text().equals(""))
        {
            owner.open = false;
            owner.listener.close();
        }
    }

}
