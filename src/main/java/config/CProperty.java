package config;

/**
 * One key and its value, as CProperties sets it in a properties file.
 */
class CProperty
{
	public String key;
	public String value;
}
