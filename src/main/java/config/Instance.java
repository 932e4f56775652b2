package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Instance panel: the instance being edited, one entry per instance of
 * conf/YESEFTConfiguration.xml in file order, and the MID and TID of its terminal.
 */
class Instance extends JPanel
{
	JLabel jlbInstance;
	JComboBox jcmbInstance;
	// Shows the MID and TID once loadTerminalEmvCodes has read them.
	JLabel jlbmerchantid;

	String merchantID;
	String terminalID;
	String classpath;
	int xmlrecirptport;
	int xpinpadport;
	int xmlport1;

	YESEFTConfig yeseftconfig;
	String yesPayHome;

	public Instance()
	{
		yesPayHome = System.getenv("YESPAY_HOME");
		if (yesPayHome == null)
			yesPayHome = "c:/YESEFT";

		int count = 0;
		try
		{
			FileReader reader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
			count = YESEFTConfiguration.unmarshal(reader).getInstanceConfigurationList().getInstanceConfigurationCount();
			reader.close();
		}
		catch (Exception e)
		{
			System.err.println("Configuration XML file does not exist; only the default instance is listed");
		}
		jlbInstance = new JLabel("Instance");
		jcmbInstance = new JComboBox();
		// The names are the ones getInstanceName gives the frame's messages.
		jcmbInstance.addItem("Default instance");
		for (int i = 1; i < count; i++)
			jcmbInstance.addItem("Instance " + i);

		jlbmerchantid = new JLabel();
		jlbmerchantid.setVisible(false);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 20, 2, 20);
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		add(jlbInstance, c);
		c.gridx = 1;
		add(jcmbInstance, c);
		c.gridx = 2;
		add(jlbmerchantid, c);
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Instance"));
	}

	public void setreferenceofyeseftconfig(YESEFTConfig yeseftconfig)
	{
		this.yeseftconfig = yeseftconfig;
	}

	/**
	 * Writes the first run's interface port, receipt port and classpath to
	 * properties/instance.properties, keeping the keys already there.
	 */
	public void writeDefault()
	{
		File file = new File(yesPayHome + "/properties/instance.properties");
		Properties props = new Properties();
		try
		{
			if (file.exists())
			{
				FileInputStream in = new FileInputStream(file);
				props.load(in);
				in.close();
			}
			props.setProperty("Port", String.valueOf(xmlport1));
			props.setProperty("ReceiptPort", String.valueOf(xmlrecirptport));
			props.setProperty("ClassPath", classpath);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			props.store(out, null);
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
