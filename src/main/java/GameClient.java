import java.io.IOException;

final class GameClient
{
    private static final GameClient instance = new GameClient();
    final SocketClient socket = SocketClient.getInstance();

    static GameClient getInstance()
    {
        return instance;
    }

    void sendAction(int slot, int action)
    {
        Packet packet = new Packet((byte)2);
        try {
            packet.output().writeByte(slot);
            packet.output().writeByte(action);
        }
        catch(IOException e)
        {
        }
        socket.send(packet);
    }

    void requestStart()
    {
        Packet packet = new Packet((byte)3);
        try {
            packet.output().writeByte(Game.current().state);
        }
        catch(IOException e)
        {
        }
        socket.send(packet);
    }

    void sendChat(String text, int code)
    {
        Packet packet = new Packet((byte)1);
        try {
            packet.output().writeByte(code);
            packet.output().writeUTF(text);
        }
        catch(IOException e)
        {
        }
        socket.send(packet);
    }
}
