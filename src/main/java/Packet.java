/*
 * A typed message that is either being written or was received. When written, it grows through an
 * output stream over a byte buffer; when received, it is read through an input stream over the
 * bytes. data returns the written bytes in the first case and the received bytes otherwise.
 * cleanup fixes the bytes and drops all streams, after which only type and data remain usable.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

final class Packet
{
	final byte type;
	private byte[] data;
	private ByteArrayOutputStream bytes;
	private DataOutputStream output;
	private DataInputStream input;

	Packet(byte type)
	{
		this.type = type;
		bytes = new ByteArrayOutputStream();
		output = new DataOutputStream(bytes);
	}

	Packet(byte type, byte[] data)
	{
		this.type = type;
		this.data = data;
		input = new DataInputStream(new ByteArrayInputStream(data));
	}

	DataOutputStream output()
	{
		return output;
	}

	DataInputStream input()
	{
		return input;
	}

	byte[] data()
	{
		return bytes != null ? bytes.toByteArray() : data;
	}

	void cleanup()
	{
		data = data();
		bytes = null;
		output = null;
		input = null;
	}
}
