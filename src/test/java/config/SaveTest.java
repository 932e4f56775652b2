/*
 * Drives Ok and Apply on the two-instance home and checks the files they leave: the configuration
 * XML, instance.properties with its hash, and the reader's terminal and language files. Most
 * checks change one control and confirm three things: its message appears, Ok does not exit, and
 * the XML stays byte for byte the same. A few checks instead save a default or keep saving the
 * other values. Before each test, instance 0 is shown again with a network reader and timeout 50,
 * so a save needs no serial port.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 4, 5, 7 and 18: Ok and Apply save the chosen instance when every check passes, each check
 * shows its message, and writeToFile sets the evt configuration.
 */
public class SaveTest extends FrameHarness
{
	static YESEFTConfig frame;
	static final TabbedPane tabs = YESEFTConfig.tabbpane;

	@BeforeClass
	public static void startOnConfiguredHome() throws Exception
	{
		frame = startConfigured();
	}

	@Before
	public void showInstanceZero() throws Exception
	{
		configureTwoInstances();
		assertNull(reload(frame));
		// Cleared after the reload, so only messages from the test's own clicks are counted.
		messages.clear();
		exitStatus = null;
		// a network reader, so that no serial port is needed on this machine
		assertNull(set(tabs.objGeneral.txnCardTimeout, "50", "iPP350-UK-IP"));
	}

	/**
	 * Sets the text and, unless reader is null, picks that reader, all in one task on the event
	 * thread.
	 */
	static Throwable set(final JTextField field, final String text, final String reader)
	{
		return run(new Runnable()
		{
			public void run()
			{
				field.setText(text);
				if (reader != null)
					tabs.objGeneral.Pinpad.setSelectedItem(reader);
			}
		});
	}

	/**
	 * Upper-case hex of SHA-1, the form ConfigHash is compared in; a byte 0x0a becomes 0A.
	 */
	static String sha1(byte[] bytes) throws Exception
	{
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes))
			hex.append(String.format("%02X", b));
		return hex.toString();
	}

	@Test
	public void okSavesTheInstanceStoresTheHashRewritesTheReaderFilesAndExits() throws Exception
	{
		// Ok saves and then calls exit; run hides the refused exit and the status left is 0.
		assertNull(click(frame.jbOk));
		assertEquals(Integer.valueOf(0), exitStatus);
		assertEquals(50, saved(0).getTimeout());
		assertEquals("iPP350-UK-IP", properties("properties/terminal.properties").getProperty("pinpad.name"));
		// Saving instance 0 leaves instance 1 unchanged.
		assertEquals(20, saved(1).getTimeout());
		assertEquals(HOME + "/r1", saved(1).getReceiptDir());

		Properties instance = properties("properties/instance.properties");
		// Compared with a SHA-1 of the XML as it is now on disk, so ConfigHash has to be computed
		// after the XML is written.
		assertEquals(sha1(read("conf/YESEFTConfiguration.xml").getBytes("UTF-8")), instance.getProperty("ConfigHash"));
		assertEquals("7100", instance.getProperty("Port"));
		Properties terminal = properties("properties/terminal.properties");
		// With a network reader the serial port entry is present but empty.
		assertEquals("", terminal.getProperty("smartCardReader.port"));
		assertEquals("true", terminal.getProperty("CPXIngenicoCardReader"));
		Properties language = properties("properties/language.properties");
		// The doubled backslash in Java source is a single backslash in the properties value.
		assertEquals("\\sf\\nlAMOUNT #", language.getProperty("en.01"));
		assertEquals("\u00a3", language.getProperty("en.currency.826"));
		// evt.properties and printer are written on Windows only
		assertFalse(file("properties/evt.properties").exists());
		// A save that passes every check shows no dialog.
		assertTrue(messages.isEmpty());
	}

	@Test
	public void applySavesAndStaysAndChecksTheLogFilesCount() throws Exception
	{
		assertNull(click(frame.jbApply));
		// Apply never exits.
		assertNull(exitStatus);
		assertTrue(frame.isShowing());
		assertEquals(50, saved(0).getTimeout());
		assertEquals("iPP350-UK-IP", properties("properties/terminal.properties").getProperty("pinpad.name"));
		assertTrue(messages.isEmpty());

		set(tabs.objGeneral.txnNumberOfLogFiles, "15", null);
		// 15 is below the minimum of 20, so Apply shows the range message.
		click(frame.jbApply);
		assertEquals("Please set NumberOfLogFiles from 20 to 999 .", messages.get(0));

		messages.clear();
		set(tabs.objGeneral.txnNumberOfLogFiles, "2o", null);
		// the save then stops at the same text, as setInxml's comment tells
		assertTrue(click(frame.jbApply) instanceof NumberFormatException);
		// 2o contains the letter o, so the count is not numeric. One message is shown before the
		// save throws NumberFormatException, which run passes back.
		assertEquals("Please Enter Only Numbers in 'Number Of Log Files' field.", messages.get(0));
		assertEquals(1, messages.size());
		assertNull(exitStatus);
	}

	/**
	 * Ok with one value changed: its check shows the message, the instance is not saved and the
	 * window stays.
	 */
	void refuses(String message, final JTextField field, final String text, final boolean socket) throws Exception
	{
		// Reloads instance 0 from freshly written files, so each call starts from the same state.
		showInstanceZero();
		// The XML is read before the click, so an unchanged file shows the refused instance was
		// not written.
		String xml = read("conf/YESEFTConfiguration.xml");
		run(new Runnable()
		{
			public void run()
			{
				field.setText(text);
				// Socket mode is chosen by clicking the radio button, so its listeners run as they
				// would for a user.
				if (socket)
					tabs.objInterfacing.jrbSocket.doClick();
			}
		});
		click(frame.jbOk);
		// messages may hold several texts; only this one has to be present.
		assertTrue(message + " in " + messages, messages.contains(message));
		assertNull(message, exitStatus);
		assertEquals(message, xml, read("conf/YESEFTConfiguration.xml"));
	}

	@Test
	public void eachCheckShowsItsMessage() throws Exception
	{
		// Duplicates are checked against instance 1, which is listed as Instance 1.
		String used = " for Default instance is also used by Instance 1. Please provide another value.";
		Receipt receipt = tabs.objReceipt;
		Interfacing interfacing = tabs.objInterfacing;
		// A single space counts as no directory, so the text is trimmed before it is checked for
		// emptiness.
		refuses("Please provide Receipt directory", receipt.jtfReceiptDir, " ", false);
		// HOME/R1 differs from instance 1's HOME/r1 only in case, yet it is reported as already
		// used, so directories are compared without regard to case.
		refuses("Receipt directory" + used, receipt.jtfReceiptDir, HOME + "/R1", false);
		refuses("Please provide receipt port", receipt.jtfReceiptPort, "", false);
		// The letter o in 72o0 makes the port non-numeric.
		refuses("Only numeric value expected", receipt.jtfReceiptPort, "72o0", false);
		refuses("Receipt port" + used, receipt.jtfReceiptPort, "7201", false);
		refuses("Please provide Input directory", interfacing.jtfInput, "", false);
		refuses("Output directory" + used, interfacing.jtfOutput, HOME + "/out1", false);
		// 61 is one above the 10 to 60 range; the next line's 9 is one below the 10 to 120 range.
		refuses("Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", tabs.objGeneral.txnCardTimeout, "61", false);
		refuses("Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", tabs.objGeneral.txnCheckCardTimeout, "9", false);
		refuses("Please provide Inter Message Port", tabs.objHostedEvt.jtfInterMsgPort, "", false);
		refuses("Inter Message port" + used, tabs.objHostedEvt.jtfInterMsgPort, "8101", false);
		// 256 is out of range for an IPv4 octet.
		refuses("Invalid TM-T70-i-XML Printer IP Address", receipt.jtfXMLPrinterIP, "10.0.0.256", false);

		// the interface port is checked in socket mode, against the other socket instances
		refuses("Interface port" + used, interfacing.jtfPort, "7101", true);
		// An empty port is refused in socket mode.
		refuses("Please provide port", interfacing.jtfPort, "", true);

		// a refused stored transaction limit still saves the rest, but the window stays
		showInstanceZero();
		set(tabs.objGeneral.jtUploadStorTxnNo, "1501", null);
		// 1501 is one over the limit of 1500.
		click(frame.jbOk);
		assertEquals("Stored Transaction limit must be b/w 5 to 1500", messages.get(0));
		assertNull(exitStatus);
		// 300 is instance 0's stored value, so the refused number is not written while the other
		// values are saved.
		assertEquals(300, saved(0).getUploadStoredTxnNumber());

		// a refused prompt timeout is cleared and saved as its default
		showInstanceZero();
		set(tabs.objtimeout.jtfSignAccRejTimeout, "2oo", null);
		set(tabs.objtimeout.jtfVoiceAuthPromTimeout, "1801", null);
		set(tabs.objtimeout.jtfFallbackTime, "", null);
		click(frame.jbApply);
		// One message for each refused field, in the order the fields are checked.
		assertEquals("Accept/Reject signature timeout must Numeric", messages.get(0));
		assertEquals("Voice authrorization prompt timeout must be b/w 30 to 1800", messages.get(1));
		assertEquals("Fallback allowed timeout must be b/w 30 to 900", messages.get(2));
		assertEquals(3, messages.size());
		// 180 and 600 are instanceXml's defaults rather than instance 0's 200 and 700, so each
		// refused value falls back to its default.
		assertEquals(180, saved(0).getIntraMsgTimeOutList(0).getAcceptRejectTimeOut());
		assertEquals(600, saved(0).getIntraMsgTimeOutList(0).getReferralTimeOut());
	}

	@Test
	public void applyWritesTheChosenReadersFiles() throws Exception
	{
		final General general = tabs.objGeneral;
		// language.properties keeps its entries when terminal.properties is missing
		file("properties/terminal.properties").delete();
		// Only a fr entry is written, and the save must leave it in place while adding its own
		// entries.
		write("properties/language.properties", "fr.01=MONTANT\n");
		assertNull(click(frame.jbApply));
		assertEquals("MONTANT", properties("properties/language.properties").getProperty("fr.01"));

		// Added to the combo so that it can be selected.
		general.Pinpad.addItem("Miura-UK-CTLS");
		ScreensTest.choose(general.Pinpad, "Miura-UK-CTLS");
		assertNull(click(frame.jbApply));
		assertEquals("Miura-UK-CTLS", properties("properties/terminal.properties").getProperty("pinpad.name"));

		// a serial reader with no port chosen is refused with its message
		ScreensTest.choose(frame.common.jcmbCountry, "Canada");
		ScreensTest.choose(general.Pinpad, "Vx700 for Chase");
		// Index -1 clears the port selection.
		general.Jcmcomport.setSelectedIndex(-1);
		// Apply still returns normally; the refusal shows only as a dialog.
		assertNull(click(frame.jbApply));
		assertTrue(messages.contains("   Please  Select ComPort  "));

		// WORLDPAY readers have no MAC generator
		ScreensTest.choose(frame.common.jcmbCountry, "United States");
		ScreensTest.choose(general.Pinpad, "Vx820 for WORLDPAY-US");
		// COM7 is added for this one save and removed afterwards, so later tests see the real port
		// list.
		general.Jcmcomport.addItem("COM7");
		ScreensTest.choose(general.Jcmcomport, "COM7");
		assertNull(click(frame.jbApply));
		general.Jcmcomport.removeItem("COM7");
		Properties terminal = properties("properties/terminal.properties");
		// The value is written capitalized, as True.
		assertEquals("True", terminal.getProperty("WORLDPAY_USA_DEBIT"));
		assertNull(terminal.getProperty("smartCardReader.MacGenInterFaceClass"));
	}

	@Test
	public void writeToFileSetsTheEvtConfigurationAndKeepsTheOtherLines() throws Exception
	{
		// The spaces around '=' are not kept: the Configuration line is rewritten whole, while the
		// comment line and the other lines stay in place.
		write("properties/evt.properties", "# evt\nname=evt\nConfiguration = Properties\nlogging.level=1\n");
		// Called directly rather than through a button, so it runs on the test thread.
		frame.writeToFile();
		assertEquals("# evt\nname=evt\nConfiguration=XML\nlogging.level=1\n", read("properties/evt.properties"));

		// When there is no Configuration line, one is appended at the end.
		write("properties/evt.properties", "name=evt\n");
		frame.writeToFile();
		assertEquals("name=evt\nConfiguration=XML\n", read("properties/evt.properties"));
	}
}
