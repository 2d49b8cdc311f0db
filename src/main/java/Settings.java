/*
 * Stores each named integer as decimal text in record 1 of a record store named after the setting.
 * set adds the record the first time and overwrites it afterwards. get returns 0 when the store is
 * empty or when any step fails.
 */
import javax.microedition.rms.RecordStore;

final class Settings
{
	static void set(String name, int value)
	{
		try {
			// Opening with create set to true makes the store on first use; get does the same.
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] data = String.valueOf(value).getBytes();
			if(store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	static int get(String name)
	{
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			int value = store.getNumRecords() == 0 ? 0 : Integer.parseInt(new String(store.getRecord(1)));
			store.closeRecordStore();
			return value;
		}
		catch(Exception e)
		{
			return 0;
		}
	}
}
