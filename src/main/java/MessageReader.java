/*
 * Runs the receive loop: each frame is a type byte, a two-byte big-endian length and that many
 * payload bytes, decrypted byte by byte once a key is set. Type -27 frames install the key, and
 * all others go to the handler. When reading ends on a connected client, it reports the loss and
 * closes the socket.
 */
import java.io.IOException;

final class MessageReader implements Runnable {

    private SocketClient client;

    MessageReader(SocketClient socketClient) 
    {
        client = socketClient;
    }

    public final void run() 
    {
        try {
            do
            {
                if(!client.isConnected())
                    break;
                byte type = client.input.readByte();
                if(client.encrypted)
                    type = SocketClient.decryptByte(client, type);
                int length;
                // Left-to-right evaluation makes the first decrypted byte the high byte, and each
                // call advances the shared read position.
                if(client.encrypted)
                    length = ((SocketClient.decryptByte(client, client.input.readByte()) & 0xff) << 8) | SocketClient.decryptByte(client, client.input.readByte()) & 0xff;
                else
                    length = client.input.readUnsignedShort();
                byte data[] = new byte[length];
                int read = 0;
                int offset = 0;
                // Stops once the payload is full or read returns -1; a zero-byte read simply
                // retries.
                do
                {
                    if(read == -1 || offset >= length)
                        break;
                    read = client.input.read(data, offset, length - offset);
                    if(read <= 0)
                        continue;
                    offset += read;
                    // The first chunk of each packet counts 5 extra bytes; later chunks add only
                    // their size.
                    client.bytesReceived += offset == read ? read + 5 : read;
                    int total = SocketClient.getInstance().bytesReceived + SocketClient.getInstance().bytesSent;
                    // Example: 2560 total bytes gives 2 and 512 / 102 = 5, so the text is 2.5Kb.
                    client.trafficText = total / 1024 + "." + total % 1024 / 102 + "Kb";
                } while(true);
                if(client.encrypted)
                {
                    for(int i = 0; i < data.length; i++)
                        data[i] = SocketClient.decryptByte(client, data[i]);

                }
                Packet packet = new Packet(type, data);
                client.lastReceive = System.currentTimeMillis();
                try {
                    if(packet.type == -27)
                        readKeyPacket(packet);
                    else
                        client.handler.handle(packet);
                }
                catch (Exception e) {
                	e.printStackTrace();
                }
            } while(true);
        }
        catch (Exception ignored) {
        	// read failure ends the loop; cleanup follows below
        }
        if(client.connected)
        {
            if(client.handler != null)
            {
                // If data arrived in the last 500 ms, the handler's disconnected is called. A
                // longer silence shows the HUD's connection-lost notice instead.
                if(System.currentTimeMillis() - client.lastReceive > 500L)
                {
                    GameUi.hud.showConnectionLost();
                } else
                {
                    client.handler.disconnected();
                }
            }
            if(SocketClient.getConnection(client) != null)
                SocketClient.closeAll(client);
        }
    }

    private void readKeyPacket(Packet packet) throws IOException 
    {
        int length = packet.input().readByte();
        client.key = new byte[length];
        for(int i = 0; i < length; i++)
            client.key[i] = packet.input().readByte();

        // Chains the key: raw bytes 1, 2, 4 become 1, 3, 7.
        for(int j = 0; j < client.key.length - 1; j++)
            client.key[j + 1] ^= client.key[j];

        client.encrypted = true;
    }
}
