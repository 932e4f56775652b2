package config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A properties file kept line by line, so that setting one key leaves the file's other lines,
 * comments and order as they were.
 */
class CProperties
{
	private final List<String> lines = new ArrayList<String>();

	public void load(String file) throws IOException
	{
		lines.clear();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
				lines.add(line);
		}
		finally
		{
			reader.close();
		}
	}

	// Replaces the line that holds the key, or adds one at the end when no line does.
	public void add(CProperty property)
	{
		String line = property.key + "=" + property.value;
		for (int i = 0; i < lines.size(); i++)
		{
			if (property.key.equals(keyOf(lines.get(i))))
			{
				lines.set(i, line);
				return;
			}
		}
		lines.add(line);
	}

	public void save(String file) throws IOException
	{
		FileWriter writer = new FileWriter(file);
		try
		{
			for (String line : lines)
				writer.write(line + System.getProperty("line.separator"));
		}
		finally
		{
			writer.close();
		}
	}

	// The key ends at the first '=', ':' or blank; comment and blank lines have none.
	private static String keyOf(String line)
	{
		String text = line.trim();
		if (text.length() == 0 || text.startsWith("#") || text.startsWith("!"))
			return null;
		int end = 0;
		while (end < text.length() && "=: \t".indexOf(text.charAt(end)) < 0)
			end++;
		return text.substring(0, end);
	}
}
