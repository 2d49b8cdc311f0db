/**
 * Clears the UI, then sends a type 37 packet holding the code as an int over the client's socket.
 */
final class SendCodeAction implements Action {
    private final int code;

    SendCodeAction(PacketHandler handler, int code) 
    {
        this.code = code;
    }

    public final void execute() 
    {
        GameUi.clearAll();
        GameClient client = GameClient.getInstance();
        Packet packet = null;
        try {
            (packet = new Packet((byte)37)).output().writeInt(code);
            client.socket.send(packet);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        finally
        {
            // Runs after both a successful send and the early return from the catch.
            packet.cleanup();
        }
    }
}
