/**
 * Editable text buffer: typing appends one character, update deletes the last one, and deleting
 * from empty text leaves it empty.
 */
final class TextInput
{
	private String text = "";

	String text()
	{
		return text;
	}

	void setText(String s)
	{
		text = s;
	}

	void update()
	{
		if(text.length() > 0)
			text = text.substring(0, text.length() - 1);
	}

	void type(char c)
	{
		text = text + c;
	}
}
