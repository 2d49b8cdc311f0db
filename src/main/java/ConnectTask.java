/*
 * Opens a socket to the given address and connects the connection's output and input streams to
 * the SocketClient. It then starts the client's outgoing queue on one thread and a MessageReader
 * on another, and finally hides the welcome notice. The connecting flag stays raised for the whole
 * attempt and is cleared in finally, whether the attempt succeeds or fails.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask implements Runnable
{
	private final SocketClient client;
	private final String address;

	ConnectTask(SocketClient socketClient, String server)
	{
		client = socketClient;
		address = server;
	}

	public void run()
	{
		client.connecting = true;
		Notice.showWelcome();
		try {
			SocketConnection connection = (SocketConnection)Connector.open("socket://" + address);
			SocketClient.setConnection(client, connection);
			SocketClient.setOutput(client, connection.openDataOutputStream());
			client.input = connection.openDataInputStream();
			client.connected = true;
			new Thread(SocketClient.getQueue(client)).start();
			client.readerThread = new Thread(new MessageReader(client));
			client.readerThread.start();
			Notice.hide();
		}
		catch(Exception e)
		{
			// Kind 2 marks the failure as a session error, so it goes to the sessionErrors list.
			GameUi.error(GameUi.sessionErrors, 2, e);
		}
		finally
		{
			client.connecting = false;
		}
	}
}
