import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/* Desc.   : Strings kept in a record store between starts */
public final class DataStore
{
	private String name;
	/* Desc: how many strings the last getAll call found */
	public int count = 0;

	/* Desc.: Opens the record store of that name, creating it when missing */
	public DataStore(String name)
	{
		this.name = name;
		try {
			RecordStore.openRecordStore(name, true).closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}

	/* Desc.: The stored strings in the order they were added */
	public String[] getAll()
	{
		String strings[] = new String[0];
		count = 0;
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			strings = new String[store.getNumRecords()];
			for (int id = 1; id < store.getNextRecordID() && count < strings.length; id++) {
				try {
					strings[count] = new String(store.getRecord(id));
					count++;
				} catch (InvalidRecordIDException deleted) {
				}
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
		return strings;
	}

	/* Desc.: Removes every stored string */
	public void reset()
	{
		try {
			RecordStore.deleteRecordStore(name);
		} catch (RecordStoreException e) {
		}
	}

	/* Desc.: Adds one string */
	public void add(String line)
	{
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte data[] = line.getBytes();
			store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}
}
