package config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class encrypts and decrypts values with Triple DES and calculates
 * hash values of strings and files.
 */

public class SecurityUtils 
{
	private static byte[] masterKey = null;
	public static boolean toggled,enabled;
	
	// Builds the 24 byte key from the hash of four properties of the key file
	private static byte[] getMasterKey() 
	{
		if (masterKey == null) 
		{
			String sFilePath = System.getProperty(strings[6]);
			if (sFilePath == null || sFilePath.trim().equals("")) 
				sFilePath = "";
			sFilePath += strings[4];
			String sFileName = sFilePath + strings[7];
			Properties prop = new Properties();
			try 
			{
				FileInputStream in = new FileInputStream(sFileName);
				prop.load(in);
				in.close();
			} 
			catch (Exception e) 
			{
				return null;
			}
			String p1 = prop.getProperty(strings[8]);
			String p2 = prop.getProperty(strings[3]);
			String p3 = prop.getProperty(strings[5]);
			String p4 = prop.getProperty(strings[9]);
			if (p1 == null || p2 == null || p3 == null || p4 == null) 
				return null;
			
			byte[] digest = getHash((p1 + p2 + p3 + p4).getBytes());
			if (digest == null || digest.length < 16) 
				return masterKey;
			masterKey = new byte[24];
			for (int i = 0; i < digest.length; i++) {
				masterKey[i] = digest[i];
			}
			for (int i = digest.length; i < masterKey.length; i++) {
				masterKey[i] = 0;
			}
		} 
		return masterKey;
	}


	/**
	 * This method calculates the hash value of given string value by using
	 * java.security.MessageDigest class.
	 * @param data
	 * @return the hash as a hex string
	 */
	public static String getHash(String data) 
	{
		byte[] digest = getHash(data.getBytes());
		return Hex.toString(digest);
	}

	/**
	 * This method calculates the hash value of the given byte array by using
	 * java.security.MessageDigest class.
	 * @param data
	 * @return the hash value
	 */
	public static byte[] getHash(byte[] data) 
	{
		byte[] digest = null;
		try 
		{
			MessageDigest md = MessageDigest.getInstance(strings[11]);
			digest = md.digest(data);
		} 
		catch (NoSuchAlgorithmException e) 
		{
		}
		return digest;
	}
	
	/**
	 * This method calculates hash value of given string value by using
	 * java.security.MessageDigest class.
	 * @param data
	 * @return the hash as a hex string
	 */
	public static String getHash(String data, String sAlgorithm) 
	{
		byte[] digest = getHash(data.getBytes(), sAlgorithm);
		return Hex.toString(digest);
	}

	/**
	 * This method calculates hash value of the given byte array by using
	 * java.security.MessageDigest class.
	 * @param data
	 * @return the hash value
	 */
	public static byte[] getHash(byte[] data, String sAlgorithm) 
	{
		byte[] digest = null;
		try 
		{
			MessageDigest md = MessageDigest.getInstance(sAlgorithm);
			digest = md.digest(data);
		} 
		catch (NoSuchAlgorithmException e) 
		{
		}
		return digest;
	}

	/**
	 * This method encrypts the value by using Triple DES algorithm.
	 * @param data
	 * @return the encrypted hex string
	 */
	public static String encrypt3Des(String data) 
	{
		if (data == null) 
			return null;
		byte[] encrypted = encrypt3Des(data.getBytes());
		return Hex.toString(encrypted);
	}

	/**
	 * This method encrypts the value by using Triple DES algorithm.
	 * @param data
	 * @return the encrypted byte array
	 */
	public static byte[] encrypt3Des(byte[] data) 
	{
		byte[] encrypted = null;
		try 
		{
			SecretKeySpec skey = new SecretKeySpec(getMasterKey(),strings[10]);
			Cipher cipher = Cipher.getInstance(strings[10]);
			cipher.init(Cipher.ENCRYPT_MODE, skey);
			encrypted = cipher.doFinal(data);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * This method decrypts the value by using Triple DES algorithm.
	 * @param data
	 * @return the decrypted string
	 */
	public static String decrypt3Des(String data) 
	{
		if (data == null) 
			return null;
		byte[] decrypted = decrypt3Des(Hex.fromString(data));
		return new String(decrypted);
	}

	/**
	 * This method decrypts the value by using Triple DES algorithm.
	 * @param data
	 * @return the decrypted byte array, or the given data if decryption fails
	 */
	public static byte[] decrypt3Des(byte[] data) 
	{
		byte[] decrypted = data;
		try 
		{
			SecretKeySpec skey = new SecretKeySpec(getMasterKey(),strings[10]);
			Cipher cipher = Cipher.getInstance(strings[10]);
			cipher.init(Cipher.DECRYPT_MODE, skey);
			decrypted = cipher.doFinal(data);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return decrypted;
	}

	public static String getHashForFile(String sFileLocation, String algorithm) 
	{
		String hashValue = null;
		try 
		{
			hashValue = Hex.toString(getHash(getBytesFromFile(new File(sFileLocation)),algorithm));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return hashValue;
	}

	// Returns the contents of the file in a byte array followed by the salt.
	private static byte[] getBytesFromFile(File file) throws Exception 
	{
		InputStream is = null;
		byte[] bytes = null;
		int offset = 0;
		int numRead = 0;

		try 
		{
			is = new FileInputStream(file);
			bytes = new byte[(int) file.length()];
			while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) 
			{
				offset += numRead;
			}
			if (offset < bytes.length) 
				throw new IOException(strings[1] + file.getName());
		}
		catch (Exception exception) 
		{
			throw exception;
		}
		finally 
		{
			if (is != null) 
				is.close();
			is = null;
		}
		byte[] param1bytes = strings[0].getBytes();
		byte[] desBytes = new byte[(int) file.length() + param1bytes.length];
		System.arraycopy(bytes, 0, desBytes, 0, bytes.length);
		System.arraycopy(param1bytes, 0, desBytes, bytes.length, strings[0].length());
		return desBytes;
	}

	public static void main(String[] args) 
	{
		decrypt3Des(strings[2]);
		if (enabled)
			toggled = !toggled;
	}
	
	//gets the saulted hash value of a file
	public static String getSaultedHashForFile(String sFileLocation, String sAlgorithm) 
	{
		String sHashValue = null;
		try 
		{
			sHashValue = Hex.toString(getHash(getSaultedBytesFromFileCanada(new File(sFileLocation)), sAlgorithm));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return sHashValue;
	}

	// Returns the contents of the file in a byte array and sault is added to that byte array.
	private static byte[] getSaultedBytesFromFileCanada(File file) throws Exception 
	{
		InputStream is = null;
		byte[] bytes = null;
		int offset = 0;
		int numRead = 0;
		try 
		{
			is = new FileInputStream(file);
			bytes = new byte[(int) file.length()];

			while (offset < bytes.length && (numRead = is.read(bytes, offset,bytes.length - offset)) >= 0) 
			{
				offset += numRead;
			}
			if (offset < bytes.length)
				throw new IOException(strings[1] + file.getName());
		} 
		catch (Exception exception) 
		{
			throw exception;
		} 
		finally 
		{
			if (is != null)
				is.close();
			is = null;
		}
		byte[] StrBytes = strings[0].getBytes();
		byte[] DesBytes = new byte[(int) file.length() + StrBytes.length];
		System.arraycopy(bytes, 0, DesBytes, 0, bytes.length);
		System.arraycopy(StrBytes, 0, DesBytes, bytes.length, strings[0].length());
		return DesBytes;
	}

	private static final String[] strings;
	static
	{
		// each entry is masked by XOR with the repeating key 2, 33, 22, 30, 109
		final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] ss = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
		{
			final char[] data = encoded[i].toCharArray();
			for (int i1 = 0; i1 < data.length; i1++)
				data[i1] ^= (i1 % 5) == 0 ? 2 : (i1 % 5) == 1 ? 33
				  : (i1 % 5) == 2 ? 22 : (i1 % 5) == 3 ? 30 : 109;
			ss[i] = new String(data).intern();
		}
		strings = ss;
		masterKey = null;
	}
}
