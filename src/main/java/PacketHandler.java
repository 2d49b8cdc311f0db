/*
 * Dispatches each received packet by its type byte and reads the packet's fields in order. The
 * types cover chat lines, match start, timed notices, an alert, download and SMS popups, the phone
 * value, and a confirm that sends back a code. Types not listed are ignored.
 */
import java.io.DataInputStream;
import java.io.IOException;

final class PacketHandler
{
	void handle(Packet packet) throws IOException
	{
		DataInputStream in = packet.input();
		switch(packet.type)
		{
		case 1:
			ChatManager.instance().active().addMessage(in.readUTF(), in.readUTF());
			break;
		case 3:
			Game.current().start();
			break;
		case 4:
			String text = in.readUTF();
			String sub = in.readUTF();
			// An empty subtitle is passed as null, and the notice lasts 5000 ms.
			Notice.show(text, sub.equals("") ? null : sub, 5000);
			break;
		case 5:
			GameUi.showPopup(in.readUTF(), new MenuItem("OK", new ClearPopupFourthAction()), null);
			break;
		case 6:
			text = in.readUTF();
			Views.gameCanvas.showDownload(text, in.readUTF());
			break;
		case 7:
			text = in.readUTF();
			Views.gameCanvas.showSms(text, in.readUTF(), in.readShort());
			break;
		case 8:
			((PlayScreen)Game.current()).phone = in.readUTF();
			break;
		case 37:
			// The int is read now and kept in the action, to be sent back only if the confirm is
			// accepted.
			GameUi.showConfirm(in.readUTF(), new SendCodeAction(this, in.readInt()));
			break;
		}
	}

	void disconnected()
	{
		Notice.showMessage("Mất kết nối");
		Game.current().restart();
	}
}
