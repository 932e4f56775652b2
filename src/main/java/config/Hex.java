package config;

/**
 * Turns bytes into hex text and back, two digits a byte.
 */
class Hex
{
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String toString(byte[] bytes)
	{
		StringBuilder text = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++)
		{
			text.append(DIGITS[(bytes[i] >> 4) & 0x0F]);
			text.append(DIGITS[bytes[i] & 0x0F]);
		}
		return text.toString();
	}

	// Digits of either case are read, so "3132333435" gives the bytes of "12345".
	public static byte[] fromString(String hex)
	{
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
