/*
 * Builds the configuration panel: a tabbed pane holding nine settings screens, each tab with an
 * underlined letter in its title and, for all but one, a keyboard mnemonic. Before the Software
 * Upgrade screen is constructed, softwareupgradeversion makes sure version.txt exists under the
 * home directory and has Version rewrite it. It then copies the file's last line into the static
 * YESEFTConfig.VersionForCountry. main shows the panel alone in a frame.
 */
package config;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

public class TabbedPane extends JPanel 
{

	General objGeneral;
	Interfacing objInterfacing;
	Receipt objReceipt;
	LookNFeel objLooknFeel;
	AVSRules objAVS;
	SoftwareUpgrade objSoftwareUpgrade;
	Canadian objCanadian;
	JTabbedPane tabpane = new JTabbedPane();
	TimeOut objtimeout;
	HostedEvt objHostedEvt;
	
		
	public TabbedPane() 
	{
		
				
		objGeneral = new General();
		objInterfacing = new Interfacing();
		objReceipt = new Receipt();
		objLooknFeel = new LookNFeel();
		objAVS = new AVSRules();
		// Runs before SoftwareUpgrade is constructed, so any read of
		// YESEFTConfig.VersionForCountry during that construction already sees the file's value.
		softwareupgradeversion();
		objSoftwareUpgrade = new SoftwareUpgrade();
		objCanadian = new Canadian();
		objHostedEvt = new HostedEvt();
		objtimeout= new TimeOut();
		// add (name + content) to tab bar
		String genTab = "<html><u>G</u>eneral</html>";
		tabpane.addTab(genTab, objGeneral );
		// setMnemonicAt takes a tab index, so each index must match the order of the addTab calls;
		// here Alt+G selects tab 0.
		tabpane.setMnemonicAt(0, KeyEvent.VK_G);
		
		String interTab = "<html><u>I</u>nterfacing</html>";
		tabpane.addTab(interTab, objInterfacing);
		tabpane.setMnemonicAt(1, KeyEvent.VK_I);
		
		String recTab = "<html><u>R</u>eceipt</html>";
		tabpane.addTab(recTab, objReceipt );
		tabpane.setMnemonicAt(2, KeyEvent.VK_R);
		
		String lookTab = "<html><u>L</u>ook n Feel</html>";
		tabpane.addTab(lookTab, objLooknFeel);
		tabpane.setMnemonicAt(3, KeyEvent.VK_L);
		
		String avsRulesTab = "<html>A<u>V</u>S Rules</html>";
		tabpane.addTab(avsRulesTab, objAVS);
		tabpane.setMnemonicAt(4, KeyEvent.VK_V);
		
		String softUpTab = "<html>Software <u>U</u>pgrade</html>";
		tabpane.addTab(softUpTab, objSoftwareUpgrade);
		tabpane.setMnemonicAt(5, KeyEvent.VK_U);
		
		String canTab = "<html>Ca<u>n</u>adian</html>";
		tabpane.addTab(canTab, objCanadian);
		tabpane.setMnemonicAt(6, KeyEvent.VK_N);
		
		String hostedEvt = "<html><u>H</u>osted IPC</html>";
		tabpane.addTab(hostedEvt, objHostedEvt );
		
		String timeout= "<html><u>T</u>ime Outs</html>";
		tabpane.addTab(timeout, objtimeout);
		// Time Outs is the ninth tab added, so its index is 8; Hosted IPC at index 7 gets no
		// mnemonic.
		tabpane.setMnemonicAt(8, KeyEvent.VK_T);
		
		
		//add tab to pane
		add(tabpane);
		

		// setting border and in that give title
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Instance Properties"));
	}

	public static void main(String args[]) 
	{
		/**************************************************
		Creating frame for the jpanel
		 **************************************************/
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JComponent cpane = new TabbedPane();
		cpane.setOpaque(true);
		frame.setContentPane(cpane);
		frame.pack();
		frame.setVisible(true);
	}

		 
	private void softwareupgradeversion()
	{
    	/****************************************************
		        Getting the YESPAY home path
        *****************************************************/
    	
    	String YESEFTHome ;
	    // When the environment variable is unset, the fixed default directory below is used
	    // instead.
	    YESEFTHome = System.getenv("YESPAY_HOME");

	    if (YESEFTHome == null)
	    {
	    	YESEFTHome = "c:/YESEFT";
	    }
	    FileInputStream fstream = null;

        try
		{
			File f =new File(YESEFTHome + "/version.txt");
			// createNewFile only runs when the file is absent, and new Version() then overwrites
			// it with the current version. If Version fails silently, the file may be empty.
			if(!f.exists())
				f.createNewFile();
			new Version();
         	// Open the file
			 fstream = new FileInputStream(YESEFTHome + "/version.txt");
		
			// Get the object of DataInputStream
			 DataInputStream in = new DataInputStream(fstream);
			 BufferedReader br = new BufferedReader(new InputStreamReader(in));
			 String strLine;
			 
			//Read File Line By Line
			while ((strLine = br.readLine()) != null)   
			{
				// Each line overwrites the field, so the last line wins; an empty file leaves the
				// previous value untouched.
				YESEFTConfig.VersionForCountry=strLine;/*using this string contain version value*/
			 }   
		//Close the input stream
			in.close();
		} 
	   catch (Exception e)//Catch exception if any
		{
			// Failures are only logged; the constructor carries on and all tabs are still built.
			System.out.println("inside softwareupgradeversion catch block");
			 e.printStackTrace();
		}
	   finally
	   {
		   try {
			// Closing here covers an exception thrown between opening and in.close(); a second
			// close of an already closed FileInputStream has no effect.
			if (fstream != null)
				fstream.close();
		} catch (Exception e) 
		{
		}
	   }
	}	
}
