package config;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.FileReader;
import java.net.URL;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

class YESEFTConfig extends JFrame {

	Common common = new Common();
	static TabbedPane tabbpane = new TabbedPane();
	Instance instance = new Instance();
	Configuration myConfig1 = new Configuration();

	int EvtPort1, Deltrans1;
	int RecieptWidth1, RecieptPort1;
	int Port1, CheckedCard1, Timeout1, getinstant123;
	String yesPayHome = null;

	XMLConfigurationWriter writer;

	boolean checkCardTimetiout;
	Boolean merchantID = true;
	boolean checkInterMsgPortUnique;

	/**
	 * Validates the two timeout fields on the General tab. The result goes into the
	 * checkCardTimetiout field rather than being returned, so callers must read the field after
	 * calling. Only the first failing check shows a dialog, and the method then stops.
	 */
	void checkCardTimetiout() {

		int cardTimeout3 = 0;
		String cardTimeout2 = tabbpane.objGeneral.text1.getText().trim();
		String checkCardTimeout1 = tabbpane.objGeneral.text2.getText().trim();
		int checkCardTimeout = 0;

		// A blank or all-space field fails here, before any parsing.
		if (cardTimeout2.equalsIgnoreCase("") || cardTimeout2 == null) {

			checkCardTimetiout = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (checkCardTimeout1.equalsIgnoreCase("") || checkCardTimeout1 == null) {

			checkCardTimetiout = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try {
			// Parses the untrimmed text, so a value with surrounding spaces passes the blank check
			// above but is rejected here with the same message.
			cardTimeout3 = Integer.parseInt(tabbpane.objGeneral.text1.getText());

			// Card inactivity timeout must be within 10 to 60, inclusive.
			if (cardTimeout3 < 10 || cardTimeout3 > 60) {

				checkCardTimetiout = false;
				JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}

		catch (Exception e) {
			checkCardTimetiout = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);

			return;
		}
		try {
			checkCardTimeout = Integer.parseInt(tabbpane.objGeneral.text2.getText());

			// Check card timeout must be within 10 to 120, inclusive.
			if (checkCardTimeout < 10 || checkCardTimeout > 120) {

				checkCardTimetiout = false;
				JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		} catch (Exception e) {
			checkCardTimetiout = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);

			return;
		}

		// Reached only when both fields parse and are in range.
		checkCardTimetiout = true;

	}

	/**
	 * Builds the display label used in dialogs. For example, 0 gives "Default instance" and 3
	 * gives "Instance 3".
	 */
	public String getInstanceName(int instanceNumber) {
		String getInstanceName;

		if (instanceNumber == 0) {

			getInstanceName = "Default instance";

		} else {
			getInstanceName = "Instance " + instanceNumber;
		}

		return getInstanceName;
	}

	public void Runsoftwareupgrade() {
		YESEFTConfiguration config1 = new YESEFTConfiguration();
		Configuration myConfig = new Configuration();

		try {
			// Reads the saved file afresh on every call. If it cannot be read, config1 stays a new
			// empty configuration and the loop below writes nothing.
			FileReader reader = new FileReader(yesPayHome + "/conf" + "/YESEFTConfiguration.xml");
			config1 = YESEFTConfiguration.unmarshal(reader);
			reader.close();
		} catch (Exception ex) {
			System.err.println("Configuration XML file does not exist; creating new configuration...");
		}

		// j is used below as a list position. The values read with it are taken to belong to the
		// instance whose id is getinstant123.
		int j = getinstant123;

		String Classpath123 = common.jtfClasspath.getText();
		String BaseDir123 = common.jtfBasedir.getText();
		Boolean sendtrans123 = common.jcbsend.isSelected();

		if (sendtrans123 == true) {
			sendtrans123 = true;
		} else {
			sendtrans123 = false;
		}

		int Envirindex123 = common.jcmbEnvir.getSelectedIndex();
		// The combo index is zero-based and the stored environment is one-based. For example,
		// index 2 becomes 3.
		Envirindex123++;

		Boolean Auto123 = tabbpane.objSoftwareUpgrade.Auto.isSelected();
		Boolean Checkupgrad = tabbpane.objSoftwareUpgrade.Stratup.isSelected();

		boolean uptTerminal = false;

		// Stored environments 3, 4 and 5 (combo indices 2, 3 and 4) mark the terminal as UPT.
		// Every other value clears the flag.
		if (Envirindex123 == 3 || Envirindex123 == 4 || Envirindex123 == 5)
			uptTerminal = true;
		// settings of the selected instance
		Boolean printreciept1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPrintReceiptFlag();

		String printer1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPrinter();

		int Timeout = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getTimeout();
		Boolean Enable = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPINByPass();
		Boolean Disable = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getDisableCancel();
		Boolean Mode = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getDebug();
		Boolean Ask = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAskGratuity();
		int CheckedCard = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCheckCardTimeout();
		Boolean Combined = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCombiReader();
		int InterfaceMethod = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getInterfaceMethod();

		int Port = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPort();
		String InputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getInputDir();
		String OutputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getOutputDir();

		// receipt settings
		String Recieptdir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptDir();
		int RecieptWidth = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptWidth();

		int pinpadport5 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPinPadPort();

		int RecieptPort = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptPort();
		Boolean SendReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getSendReceipt();

		Boolean Details = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAvsDetailsMandatory();
		Boolean UseAvs = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getUseAvsRules();
		int RuleIndex = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAvsRuleIndex();

		Boolean FullScreen = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getFullScreen();
		Boolean AlwaysTop = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAlwaysOnTop();
		String Top = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getTop();
		String Left = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getLeft();
		String Cfont = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getFontName();

		String LogoFile = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getLogoFile();
		String Cimage = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getWatermark();
		int windowSize = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getWindowsSize();

		String Background12 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getBackGroundColor();

		// ***************** Referral mode ****************//
		int Referralmode123 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReferralMode();

		// ***************Pin message show**************//
		Boolean Extend1 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getExtendedPinMessage();
		Boolean creditDebitVer = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCreditDebitVer();

		// Every instance in the file is rewritten, not only the selected one. Class path, base
		// dir, send-transaction flag, environment, EVT port, delete-after minutes, auto-upgrade
		// and check-upgrade come from the form and go to all instances. The other settings are
		// carried over from each instance's own saved entry.
		for (int i = 0; i < config1.getInstanceConfigurationList().getInstanceConfigurationCount(); i++) {

			int instanceId = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInstanceId();

			// Matches on the stored instance id, not on the list position i.
			if (instanceId == getinstant123) {

				myConfig.setClassPath(Classpath123);
				myConfig.setBaseDir(BaseDir123);

				myConfig.setPrintReceiptFlag(printreciept1234);
				myConfig.setTransactionResultMandatory(sendtrans123);

				myConfig.setPrinter(printer1234);
				myConfig.setEnvironment(Envirindex123);

				myConfig.setTimeout(Timeout);
				myConfig.setPINByPass(Enable);
				myConfig.setDisableCancel(Disable);
				myConfig.setDebug(Mode);
				myConfig.setAskGratuity(Ask);
				myConfig.setCombiReader(Combined);
				myConfig.setCheckCardTimeout(CheckedCard);

				myConfig.setPort(Port);
				myConfig.setInputDir(InputDir);
				myConfig.setOutputDir(OutputDir);
				myConfig.setInterfaceMethod(InterfaceMethod);

				myConfig.setReceiptDir(Recieptdir);

				myConfig.setPinPadPort(pinpadport5);

				myConfig.setReceiptPort(RecieptPort);
				myConfig.setReceiptWidth(RecieptWidth);
				myConfig.setSendReceipt(SendReciept);

				myConfig.setFullScreen(FullScreen);
				myConfig.setAlwaysOnTop(AlwaysTop);

				myConfig.setTop(Top);
				myConfig.setLeft(Left);
				myConfig.setBackGroundColor(Background12);
				myConfig.setFontName(Cfont);

				myConfig.setLogoFile(LogoFile);
				myConfig.setWatermark(Cimage);
				myConfig.setAvsDetailsMandatory(Details);
				myConfig.setAvsRuleIndex(RuleIndex);
				myConfig.setUseAvsRules(UseAvs);

				myConfig.setEVTPort(EvtPort1);

				myConfig.setDeleteTransAfterMin(Deltrans1);

				myConfig.setReferralMode(Referralmode123);

				myConfig.setExtendPinMessage(Extend1);

				myConfig.setAutoUpgrade(Auto123);
				myConfig.setCheckUpgrade(Checkupgrad);

				myConfig.setWindowsSize(windowSize);
				myConfig.setUPTTerminal(uptTerminal);
				myConfig.setMerchantID(merchantID);
				myConfig.setCreditDebitVerification(creditDebitVer);
				// Each instance is written separately under its own id.
				writer.writeConfig(myConfig, instanceId);
			} else {
				// For the other instances, the locals declared above are reused and overwritten
				// with this entry's values.
				Boolean printreciept1 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPrintReceiptFlag();
				String printer1 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPrinter();
				String Timeout123 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getTimeout() + "";
				Enable = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPINByPass();
				Disable = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getDisableCancel();
				Mode = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getDebug();
				Ask = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAskGratuity();
				String CheckedCard1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCheckCardTimeout() + "";
				Combined = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCombiReader();

				InterfaceMethod = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInterfaceMethod();
				String Port1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPort() + "";
				InputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInputDir();
				OutputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getOutputDir();

				Recieptdir = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptDir();
				String RecieptWidth1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptWidth() + "";

				String RecieptPort1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptPort() + "";
				SendReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getSendReceipt();

				Details = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAvsDetailsMandatory();
				UseAvs = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getUseAvsRules();
				RuleIndex = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAvsRuleIndex();

				FullScreen = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getFullScreen();
				AlwaysTop = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAlwaysOnTop();
				String Top1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getTop() + "";
				String Left1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getLeft() + "";
				Cfont = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getFontName();
				LogoFile = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getLogoFile();
				Cimage = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getWatermark();

				String Background123 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getBackGroundColor();

				int Referralmode1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReferralMode();

				Boolean Extend1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getExtendedPinMessage();
				String pinpadport6 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPinPadPort() + "";
				merchantID = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getMerchantID();

				int window = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getWindowsSize();

				creditDebitVer = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCreditDebitVer();

				myConfig1.setClassPath(Classpath123);
				myConfig1.setBaseDir(BaseDir123);

				myConfig1.setPrintReceiptFlag(printreciept1);
				myConfig1.setTransactionResultMandatory(sendtrans123);
				myConfig1.setEnvironment(Envirindex123);
				myConfig1.setPrinter(printer1);

				myConfig1.setEVTPort(EvtPort1);

				myConfig1.setDeleteTransAfterMin(Deltrans1);

				// The value was turned into a decimal string just above, so parsing it back gives
				// the same int.
				Timeout1 = Integer.parseInt(Timeout123);
				myConfig1.setTimeout(Timeout1);
				myConfig1.setPINByPass(Enable);
				myConfig1.setDisableCancel(Disable);
				myConfig1.setDebug(Mode);
				myConfig1.setAskGratuity(Ask);
				myConfig1.setCombiReader(Combined);
				CheckedCard1 = Integer.parseInt(CheckedCard1234);
				myConfig1.setCheckCardTimeout(CheckedCard1);

				Port1 = Integer.parseInt(Port1234);
				myConfig1.setPort(Port1);
				myConfig1.setInputDir(InputDir);
				myConfig1.setOutputDir(OutputDir);
				myConfig1.setInterfaceMethod(InterfaceMethod);
				myConfig1.setReceiptDir(Recieptdir);

				RecieptPort1 = Integer.parseInt(RecieptPort1234);
				myConfig1.setReceiptPort(RecieptPort1);

				myConfig1.setPinPadPort(Integer.parseInt(pinpadport6));

				RecieptWidth1 = Integer.parseInt(RecieptWidth1234);
				myConfig1.setReceiptWidth(RecieptWidth1);
				myConfig1.setSendReceipt(SendReciept);

				myConfig1.setFullScreen(FullScreen);
				myConfig1.setAlwaysOnTop(AlwaysTop);

				myConfig1.setTop(Top);
				myConfig1.setLeft(Left);
				myConfig1.setBackGroundColor(Background123);
				myConfig1.setFontName(Cfont);

				myConfig1.setLogoFile(LogoFile);
				myConfig1.setWatermark(Cimage);

				myConfig1.setAvsDetailsMandatory(Details);
				myConfig1.setAvsRuleIndex(RuleIndex);
				myConfig1.setUseAvsRules(UseAvs);

				myConfig1.setReferralMode(Referralmode1234);

				myConfig1.setExtendPinMessage(Extend1234);

				myConfig1.setAutoUpgrade(Auto123);
				myConfig1.setCheckUpgrade(Checkupgrad);

				myConfig1.setWindowsSize(window);

				myConfig1.setUPTTerminal(uptTerminal);

				myConfig1.setMerchantID(merchantID);
				myConfig1.setCreditDebitVerification(creditDebitVer);
				writer.writeConfig(myConfig1, instanceId);

			}

		}

	}

	/**
	 * Checks that the entered inter message port is not already stored for another instance. The
	 * result goes into the checkInterMsgPortUnique field. Comparison is against the ports saved in
	 * the file, so unsaved edits in other instances are not seen.
	 */
	public void checkInterMsgPortUnique() {
		System.out.println("Inside checkInterMsgPortUnique");
		YESEFTConfiguration config12 = new YESEFTConfiguration();
		try {
			FileReader reader = new FileReader(yesPayHome + "/conf" + "/YESEFTConfiguration.xml");
			config12 = YESEFTConfiguration.unmarshal(reader);
			reader.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.err.println("Configuration XML file does not exist; creating new configuration...");
		}

		int port1 = 0;
		int port2 = 0;
		int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount();
		// The combo's selected index is compared with list positions in the file.
		int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

		// Blank input is rejected before parsing, with its own message.
		if (tabbpane.objHostedEvt.jtfInterMsgPort.getText().trim().equals("")) {
			System.out.println("*******Test5*******");

			checkInterMsgPortUnique = false;
			JOptionPane.showMessageDialog(null, "Please provide Inter Message Port", "", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			// Only numeric form is checked here, with no range limit.
			port1 = Integer.parseInt(tabbpane.objHostedEvt.jtfInterMsgPort.getText().trim());
		} catch (Exception e) {

			e.printStackTrace();
			checkInterMsgPortUnique = false;
			JOptionPane.showMessageDialog(null, "Only numeric value expected", "", JOptionPane.INFORMATION_MESSAGE);
			return;

		}
		for (int i = 0; i < totalInstance; i++) {

			port2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getIntraMessagePort();

			// Skips the selected instance's own entry, so keeping its current port passes.
			if (instanceToCompare != i) {

				if (port1 == port2) {
					checkInterMsgPortUnique = false;
					// Stops at the first clash and names both instances in the message.
					JOptionPane.showMessageDialog(null, "Inter Message port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);

					return;
				}

			}

		}
		// Set only when no other instance uses the same port.
		checkInterMsgPortUnique = true;

	}

	/**
	 * Returns null when the resource is missing. A label given a null icon shows no image. The
	 * relative path resolves against NoTitle's package.
	 */
	protected static ImageIcon createImageIcon(String path) {
		URL imgURL = NoTitle.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			return null;
		}
	}

	public static void main(String[] args) {
		new YESEFTConfig();
	}

	/**
	 * Bottom strip holding an image and the Ok, Apply and Cancel buttons, laid out left to right.
	 */
	class NoTitle extends JPanel implements ActionListener {

		JButton jbOk, jbApply, jbCancel;

		JLabel picture = new JLabel();

		public NoTitle() {

			String name = "images/emboss.jpg";

			picture.setFont(picture.getFont().deriveFont(Font.ITALIC));
			picture.setHorizontalAlignment(SwingConstants.CENTER);
			picture.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

			// Replaces the empty border set just above, so only the lowered bevel shows.
			picture.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

			ImageIcon icon = createImageIcon(name);
			picture.setIcon(icon);

			jbOk = new JButton("Ok");
			// The mnemonics make Alt+O, Alt+A and Alt+C trigger the buttons.
			jbOk.setMnemonic(KeyEvent.VK_O);
			jbOk.setActionCommand("ok");
			jbOk.addActionListener(this);
			jbApply = new JButton("Apply");
			jbApply.setMnemonic(KeyEvent.VK_A);

			jbCancel = new JButton("Cancel");
			jbCancel.setMnemonic(KeyEvent.VK_C);
			jbCancel.setActionCommand("cancel");
			jbCancel.addActionListener(this);

			JPanel panel = new JPanel();

			panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
			panel.add(picture);
			// A fixed 305-pixel gap separates the image from the buttons. The 10-pixel gaps below
			// space the buttons apart.
			panel.add(Box.createRigidArea(new Dimension(305, 0)));
			panel.add(jbOk);
			panel.add(Box.createRigidArea(new Dimension(10, 0)));
			panel.add(jbApply);
			panel.add(Box.createRigidArea(new Dimension(10, 0)));
			panel.add(jbCancel);

			add(panel);

		}

		protected ImageIcon createImageIcon(String path) {
			URL imgURL = NoTitle.class.getResource(path);
			if (imgURL != null) {
				return new ImageIcon(imgURL);
			} else {
				return null;
			}
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The command strings are the ones set with setActionCommand in the constructor.
			String chk = e.getActionCommand();
			// Both Ok and Cancel end the whole process at once. Nothing in this handler saves
			// settings first.
			if (chk.equals("cancel")) {
				System.exit(0);
			}
			if (chk.equals("ok")) {
				System.exit(0);
			}

		}

	}

}
