/*
 * Stand-in for the game's server, not the real one: just enough for the client to run.
 * Run: java stubs/GameServer.java 14444. It listens on 127.0.0.1, sends the key packet, then XORs
 * every byte both ways with the chained key. It prints each packet it gets, answers a chat with a
 * chat from "Server", a START request with START, an ACTION or a CODE with a NOTICE, and sends what
 * is typed on its input: chat NAME TEXT, notice TEXT, alert TEXT, download LINK TEXT,
 * sms CODE MESSAGE TEXT, phone NUMBER, ask CODE TEXT, start, kick TEXT, drop.
 */
import java.io.*;
import java.net.*;
import java.util.*;

public class GameServer {
    /** What the server printed of the packets it got, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket server;
    private Socket socket;
    private DataOutputStream out;
    private byte[] key;
    private int readPos, writePos;

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(Integer.parseInt(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; )
            server.command(line.trim());
    }

    public GameServer(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::serve);
        accept.setDaemon(true);
        accept.start();
    }

    private void serve() {
        while (true) {
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                synchronized (this) {
                    socket = client;
                    out = new DataOutputStream(client.getOutputStream());
                    key = new byte[4 + new Random().nextInt(5)];
                    new Random().nextBytes(key);
                    byte[] data = new byte[key.length + 1];
                    data[0] = (byte) key.length;
                    System.arraycopy(key, 0, data, 1, key.length);
                    out.writeByte(-27);
                    out.writeShort(data.length);
                    out.write(data);
                    for (int j = 0; j < key.length - 1; j++)
                        key[j + 1] ^= key[j];
                    readPos = writePos = 0;
                }
                System.out.println("client connected");
                while (true) {
                    int type = (byte) (in.readByte() ^ key[readPos++ % key.length]);
                    int length = (in.readByte() ^ key[readPos++ % key.length]) << 8 & 0xff00;
                    length |= (in.readByte() ^ key[readPos++ % key.length]) & 0xff;
                    byte[] data = new byte[length];
                    in.readFully(data);
                    for (int i = 0; i < length; i++)
                        data[i] ^= key[readPos++ % key.length];
                    got(type, new DataInputStream(new ByteArrayInputStream(data)));
                }
            } catch (IOException e) {
                System.out.println("client gone: " + e);
            }
        }
    }

    private void got(int type, DataInputStream in) throws IOException {
        String line;
        if (type == 1) {
            line = "CHAT " + in.readByte() + " " + in.readUTF();
            send(1, "Server", "Đã nhận: " + line.substring(7));
        } else if (type == 2) {
            line = "ACTION " + in.readByte() + " " + in.readByte();
            send(4, line, "");
        } else if (type == 3) {
            line = "START " + in.readByte();
            send(3);
        } else if (type == 37) {
            line = "CODE " + in.readInt();
            send(4, line, "");
        } else {
            line = "PACKET " + type;
        }
        received.add(line);
        System.out.println(line);
    }

    /** Sends a packet: each value is written as DataOutputStream does (String: UTF, Short, Integer). */
    public synchronized void send(int type, Object... values) throws IOException {
        if (out == null)
            return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof String) data.writeUTF((String) value);
            else if (value instanceof Short) data.writeShort((Short) value);
            else data.writeInt((Integer) value);
        }
        byte[] body = bytes.toByteArray();
        byte[] packet = new byte[body.length + 3];
        packet[0] = (byte) type;
        packet[1] = (byte) (body.length >> 8);
        packet[2] = (byte) body.length;
        System.arraycopy(body, 0, packet, 3, body.length);
        for (int i = 0; i < packet.length; i++)
            packet[i] ^= key[writePos++ % key.length];
        out.write(packet);
        out.flush();
    }

    /** One command, as typed on the input. */
    public void command(String line) throws Exception {
        String[] w = (line + "  ").split(" ", 2);
        String rest = w[1].trim();
        String[] a = (rest + "  ").split(" ", 3);
        switch (w[0]) {
            case "chat": send(1, a[0], rest.substring(a[0].length()).trim()); break;
            case "notice": send(4, rest, ""); break;
            case "alert": send(5, rest); break;
            case "download": send(6, rest.substring(a[0].length()).trim(), a[0]); break;
            case "sms": send(7, a[2].trim(), a[1], Short.valueOf(a[0])); break;
            case "phone": send(8, rest); break;
            case "ask": send(37, rest.substring(a[0].length()).trim(), Integer.valueOf(a[0])); break;
            case "start": send(3); break;
            case "kick": send(4, rest, ""); close(); break;
            case "drop": Thread.sleep(1000); close(); break;
            default: System.out.println("unknown command: " + line);
        }
    }

    private synchronized void close() throws IOException {
        if (socket != null)
            socket.close();
        out = null;
    }
}
