/*
 * Sends queued packets in order on its own thread while the client is connected. enqueue appends a
 * packet and wakes the thread. run writes the head packet and then removes it; when the queue is
 * empty it waits up to 200 ms, so it rechecks the connection regularly.
 */
import java.util.Vector;

final class PacketQueue implements Runnable
{
	private final SocketClient client;
	private final Vector packets = new Vector();

	PacketQueue(SocketClient socketClient)
	{
		client = socketClient;
	}

	synchronized void enqueue(Packet packet)
	{
		packets.addElement(packet);
		notify();
	}

	public void run()
	{
		while(client.isConnected())
		{
			synchronized(this)
			{
				if(packets.isEmpty())
				{
					try {
						wait(200);
					}
					catch(InterruptedException e)
					{
					}
				} else
				{
					// The write happens while holding the lock, so enqueue blocks until the write
					// finishes.
					SocketClient.writePacket(client, (Packet)packets.elementAt(0));
					packets.removeElementAt(0);
				}
			}
		}
	}
}
