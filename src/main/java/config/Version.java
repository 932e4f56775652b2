/*
 * Writes the version string from yes.yeseft.Version to version.txt under the home directory,
 * replacing its contents and silently ignoring any failure.
 */
package config;

import java.io.FileOutputStream;

public class Version {
	
	private String YESEFTHomeVersion = "";
	public Version()
	{
		YESEFTHomeVersion = System.getenv("YESPAY_HOME");

	    if (YESEFTHomeVersion == null)
	    {
	    	YESEFTHomeVersion = "c:/YESEFT";
	    }
	    
			try
			{
	         	// Open the file
				FileOutputStream fos = new FileOutputStream(YESEFTHomeVersion + "/version.txt");
				fos.write(yes.yeseft.Version.getVersion().getBytes());
				
				fos.close();
			}
			catch(Exception e)
			{
				
			}
		
	}
}
