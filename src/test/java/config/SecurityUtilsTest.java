package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 17: the file hashes are the hex SHA1 of the file's bytes followed by the hidden salt (an
 * empty entry of the masked table in this build).
 */
public class SecurityUtilsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileHashesAreTheHexSha1OfTheBytesAndNullForAMissingFile() throws Exception
	{
		File file = folder.newFile("YESEFTConfiguration.xml");
		byte[] bytes = "<YESEFTConfiguration/>\n".getBytes("UTF-8");
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		StringBuilder expected = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes))
			expected.append(String.format("%02X", b));

		assertEquals(expected.toString(), SecurityUtils.getHashForFile(file.getPath(), "SHA1"));
		assertEquals(expected.toString(), SecurityUtils.getSaultedHashForFile(file.getPath(), "SHA1"));
		assertNull(SecurityUtils.getHashForFile(new File(folder.getRoot(), "missing").getPath(), "SHA1"));
	}
}
