import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/* Desc.   : The lines of a text file, one entry a line */
public final class TextTable
{
	private String entries[] = new String[0];
	private int count = 0;

	/* Desc.: Reads the whole stream, replacing the entries read before.
	   encoding: of the file, null for UTF-8; bufferSize: the characters read at a time;
	   maxEntries: the most lines kept */
	public void load(String encoding, InputStream in, int bufferSize, int maxEntries) throws IOException
	{
		entries = new String[maxEntries];
		count = 0;
		InputStreamReader reader = new InputStreamReader(in, encoding == null ? "UTF-8" : encoding);
		char buffer[] = new char[bufferSize];
		StringBuffer line = new StringBuffer();
		int read;
		while ((read = reader.read(buffer, 0, bufferSize)) != -1) {
			for (int i = 0; i < read; i++) {
				if (buffer[i] == '\n') {
					add(line.toString());
					line.setLength(0);
				}
				else if (buffer[i] != '\r')
					line.append(buffer[i]);
			}
		}
		if (line.length() > 0)
			add(line.toString());
	}

	private void add(String line)
	{
		if (count < entries.length)
			entries[count++] = line;
	}

	/* Desc.: Entry i, or null past the last one */
	public String get(int i)
	{
		return i < count ? entries[i] : null;
	}
}
