// Stand-in for the game's server, not the real one: the client's peer (see README).
import java.io.*;
import java.net.*;
import java.util.*;

public class GameServer {
	public final List<String> received = new Vector<>();
	private final ServerSocket server;
	private Socket socket;
	private byte[] key;
	private int readPos, writePos;

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(Integer.parseInt(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null; )
			try {
				server.command(line.trim());
			} catch (Exception e) {
				System.out.println(e);
			}
		Thread.currentThread().join();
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
				byte[] fresh = new byte[4 + new Random().nextInt(5)];
				new Random().nextBytes(fresh);
				synchronized (this) {
					socket = client;
					key = null;
					send(-27, (byte) fresh.length, fresh);
					for (int j = 0; j < fresh.length - 1; j++)
						fresh[j + 1] ^= fresh[j];
					key = fresh;
					readPos = writePos = 0;
				}
				System.out.println("client connected");
				DataInputStream in = new DataInputStream(client.getInputStream());
				while (true) {
					int type = (byte) read(in.readByte());
					byte[] data = new byte[(read(in.readByte()) & 0xff) << 8 | read(in.readByte()) & 0xff];
					in.readFully(data);
					for (int i = 0; i < data.length; i++)
						data[i] = (byte) read(data[i]);
					got(type, new DataInputStream(new ByteArrayInputStream(data)));
				}
			} catch (IOException e) {
				System.out.println("client gone: " + e);
			}
		}
	}

	private int read(byte b) {
		return b ^ key[readPos++ % key.length];
	}

	private void got(int type, DataInputStream in) throws IOException {
		String line = type == 1 ? "CHAT " + in.readByte() + " " + in.readUTF()
				: type == 2 ? "ACTION " + in.readByte() + " " + in.readByte()
				: type == 3 ? "START " + in.readByte()
				: type == 37 ? "CODE " + in.readInt() : "PACKET " + type;
		received.add(line);
		System.out.println(line);
		if (type == 1)
			send(1, "Server", "Đã nhận: " + line.substring(7));
		else if (type == 3)
			send(3);
		else
			send(4, line, "");
	}

	// Values are written as DataOutputStream does: String as UTF, Short, Integer, Byte, byte[].
	public synchronized void send(int type, Object... values) throws IOException {
		if (socket == null)
			return;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		data.writeShort(0);
		for (Object value : values) {
			if (value instanceof String) data.writeUTF((String) value);
			else if (value instanceof Short) data.writeShort((Short) value);
			else if (value instanceof Integer) data.writeInt((Integer) value);
			else if (value instanceof Byte) data.writeByte((Byte) value);
			else data.write((byte[]) value);
		}
		byte[] packet = bytes.toByteArray();
		packet[0] = (byte) (packet.length - 2 >> 8);
		packet[1] = (byte) (packet.length - 2);
		socket.getOutputStream().write(type ^ (key == null ? 0 : key[writePos++ % key.length]));
		for (int i = 0; i < packet.length; i++)
			packet[i] ^= key == null ? 0 : key[writePos++ % key.length];
		socket.getOutputStream().write(packet);
	}

	public void command(String line) throws Exception {
		String[] w = (line + "   ").split(" ", 4);
		String rest = line.substring(w[0].length()).trim(), text = rest.substring(w[1].length()).trim();
		switch (w[0]) {
			case "chat": send(1, w[1], text); break;
			case "notice": send(4, rest, ""); break;
			case "alert": send(5, rest); break;
			case "download": send(6, text, w[1]); break;
			case "sms": send(7, w[3].trim(), w[2], Short.valueOf(w[1])); break;
			case "phone": send(8, rest); break;
			case "ask": send(37, text, Integer.valueOf(w[1])); break;
			case "start": send(3); break;
			case "kick": send(4, rest, ""); socket.close(); break;
			case "drop": Thread.sleep(1000); socket.close(); break;
			default: System.out.println("unknown command: " + line);
		}
	}
}
