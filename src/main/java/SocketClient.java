/*
 * Single shared socket client. connect starts a ConnectTask thread, send hands packets to a
 * PacketQueue, and writePacket frames each one as a type byte, a two-byte length and the payload.
 * Once a key is set, every sent and received byte is XORed with the repeating key, using separate
 * read and write positions. closeAll drops the key and the streams, and MessageReader consumes the
 * input side.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class SocketClient {

    private static SocketClient instance = new SocketClient();

    private DataOutputStream output;
    public DataInputStream input;
    public PacketHandler handler;

    private SocketConnection connection;
    public boolean connected;
    public boolean connecting;
    private final PacketQueue queue = new PacketQueue(this);
    private Thread worker;
    public Thread readerThread;
    public int bytesSent;
    public int bytesReceived;
    /**
     * Set by MessageReader when the key packet arrives; connect clears it.
     */
    boolean encrypted;

    public byte key[] = null;
    /**
     * The read and write positions advance independently, so each direction keeps its own place in
     * the key.
     */
    private byte readKeyPos;
    private byte writeKeyPos;

    long lastReceive;
    public String trafficText;
    public static boolean busy;

    public SocketClient() 
    {
        trafficText = "";
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public final boolean isConnected() 
    {
        return connected;
    }

    public final void setHandler(PacketHandler handler) 
    {
        this.handler = handler;
    }

	public final void connect(String serverPort) {
		System.out.println("connect to "+serverPort);
		// A call while connected or connecting does nothing; otherwise encryption is cleared
		// before the connect thread starts.
		if (!connected && !connecting) {
			encrypted = false;
            connection = null;
            worker = new Thread(new ConnectTask(this, serverPort));
            worker.start();
		}
	}

    public final void send(Packet packet)
    {
        // Only enqueues the packet; nothing is written to the stream here.
        queue.enqueue(packet);
    }

    /**
     * synchronized keeps one packet's type, length and payload from interleaving with another's.
     */
    private synchronized void writePacket(Packet packet) 
    {
        byte[] data = packet.data();
        try 
        {
            if(encrypted)
            {
                output.writeByte(encryptByte(packet.type));
            } else
            {
                output.writeByte(packet.type);
            }
            if(data != null)
            {
                int len = data.length;
                if(encrypted)
                {
                    // The high length byte goes first, matching MessageReader's big-endian
                    // decoding.
                    output.writeByte(encryptByte((byte)(len >> 8)));
                    output.writeByte(encryptByte((byte)len));
                } else
                {
                    output.writeShort(len);
                }
                if(encrypted)
                {
                    // Overwrites each element of data with its encrypted byte before writing.
                    for(int i = 0; i < data.length; i++)
                        data[i] = encryptByte(data[i]);

                }
                output.write(data);
                // Counts 5 bytes of overhead per packet, the same figure MessageReader adds on
                // receive.
                bytesSent += 5 + data.length;
            } else
            {
                if(encrypted)
                {
                    output.writeByte(encryptByte((byte)0));
                    output.writeByte(encryptByte((byte)0));
                } else
                {
                    output.writeShort(0);
                }
                bytesSent += 5;
            }
            output.flush();
        }
        catch(IOException e)
        {
    		e.printStackTrace();
        }
    }

    private byte encryptByte(byte b)
    {
        // Example with a 3-byte key: positions 0, 1 and 2 are used, then the position reaches 3
        // and wraps to 0.
        byte result = (byte)(key[writeKeyPos++] & 0xff ^ b & 0xff);
        if(writeKeyPos >= key.length)
            writeKeyPos %= key.length;
        return result;
    }

    public final void close()
    {
        closeAll();
    }

    private void closeAll() 
    {
        // Dropping the key and both positions means the next key starts from position 0.
        key = null;
        readKeyPos = 0;
        writeKeyPos = 0;
        try
        {
            connected = false;
            connecting = false;
            if(connection != null)
            {
                connection.close();
                connection = null;
            }
            if(output != null)
            {
                output.close();
                output = null;
            }
            if(input != null)
            {
                input.close();
                input = null;
            }
            readerThread = null;
            System.gc();
        }
        catch(Exception e)
        {
    		e.printStackTrace();
        }
    }

    /**
     * These static accessors give package classes such as MessageReader access to private state
     * and methods.
     */
    static SocketConnection getConnection(SocketClient socketClient)
    {
        return socketClient.connection;
    }

    static void setConnection(SocketClient socketClient, SocketConnection socketConnection)
    {
        socketClient.connection = socketConnection;
    }

    static void setOutput(SocketClient socketClient, DataOutputStream dataOutputStream)
    {
        socketClient.output = dataOutputStream;
    }

    static PacketQueue getQueue(SocketClient socketClient)
    {
        return socketClient.queue;
    }

    static void writePacket(SocketClient socketClient, Packet packet)
    {
        socketClient.writePacket(packet);
    }

    static void closeAll(SocketClient socketClient)
    {
        socketClient.closeAll();
    }

    /**
     * Mirrors encryptByte using readKeyPos; key must already be set.
     */
    static byte decryptByte(SocketClient socketClient, byte b) 
    {
        byte result = (byte)(socketClient.key[socketClient.readKeyPos++] & 0xff ^ b & 0xff);
        if(socketClient.readKeyPos >= socketClient.key.length)
            socketClient.readKeyPos %= socketClient.key.length;
        return result;
    }


}
