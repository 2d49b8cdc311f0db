/**
 * Asks the platform to compose a text message with the given body, addressed to the numeric code.
 */
final class MessageSender
{
	static void send(String message, short code)
	{
		try {
			GameMidlet.instance.platformRequest("sms:" + code + "?body=" + message);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
