/*
 * Drives the configuration frame, started once on a freshly reset home, through the Common panel's
 * environment and country lists and the General, Receipt, Hosted EVT and Interfacing tabs. Each
 * test checks which lists, fields and check boxes a choice rebuilds, shows or locks. choose makes
 * each selection through the harness's run, and items snapshots a combo box so that whole lists
 * can be compared with Arrays.asList. All tests share the one static frame and tabs, so a choice
 * made in one test stays in force for the next. Tests that depend on an environment or a check box
 * state therefore set it first.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 8 to 12: what the Common panel and the General, Receipt, Hosted IPC and Interfacing tabs
 * do when the user chooses, on the frame of a first start.
 */
public class ScreensTest extends FrameHarness
{
	static YESEFTConfig frame;
	static final TabbedPane tabs = YESEFTConfig.tabbpane;

	@BeforeClass
	public static void startOnFreshHome()
	{
		resetHome();
		frame = start();
	}

	/**
	 * setSelectedItem fires the combo box's listeners as a user choice does, and the tests read
	 * the rebuilt lists right after choose. A non-null result from run fails the test.
	 */
	static void choose(final JComboBox combo, final String item)
	{
		assertNull(run(new Runnable()
		{
			public void run()
			{
				combo.setSelectedItem(item);
			}
		}));
	}

	/**
	 * Entries are copied in index order, so list equality checks order as well as contents. For
	 * example, Spain must give Spanish before English.
	 */
	static List<Object> items(JComboBox combo)
	{
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++)
			items.add(combo.getItemAt(i));
		return items;
	}

	@Test
	public void environmentAndCountryRebuildTheLists()
	{
		Common common = frame.common;
		Receipt receipt = tabs.objReceipt;
		// Kiosk resets the country to United Kingdom out of 16 and narrows the languages to
		// English and German. It offers seven readers and clears and locks the merchant receipt.
		choose(common.jcmbEnvir, "Kiosk");
		assertEquals("United Kingdom", common.jcmbCountry.getSelectedItem());
		assertEquals(16, common.jcmbCountry.getItemCount());
		assertEquals(Arrays.asList("English", "German"), items(common.jcmbLanguage));
		assertEquals(7, tabs.objGeneral.Pinpad.getItemCount());
		assertFalse(receipt.merchantReceipt.isSelected() || receipt.merchantReceipt.isEnabled());

		choose(common.jcmbEnvir, "Standalone");
		// outside hospitality mode the first country, United Kingdom, narrows the languages
		assertEquals(Arrays.asList("English", "German"), items(common.jcmbLanguage));
		assertEquals(Arrays.asList("United Kingdom", "Spain"), items(common.jcmbCountry));
		// Standalone offers only the Verifone VX670 reader and turns the merchant receipt back on,
		// unlocked.
		assertEquals(Arrays.asList("Verifone VX670"), items(tabs.objGeneral.Pinpad));
		assertTrue(receipt.merchantReceipt.isSelected() && receipt.merchantReceipt.isEnabled());
		choose(common.jcmbCountry, "Spain");
		assertEquals(Arrays.asList("Spanish", "English"), items(common.jcmbLanguage));

		// Semi-Attended keeps one country and six readers, without Miura-UK, and clears and locks
		// the merchant receipt again as Kiosk did.
		choose(common.jcmbEnvir, "Semi-Attended");
		assertEquals(Arrays.asList("United Kingdom"), items(common.jcmbCountry));
		assertFalse(items(tabs.objGeneral.Pinpad).contains("Miura-UK"));
		assertEquals(6, tabs.objGeneral.Pinpad.getItemCount());
		assertFalse(receipt.merchantReceipt.isSelected() || receipt.merchantReceipt.isEnabled());

		choose(common.jcmbEnvir, "POS");
		choose(common.jcmbCountry, "United States");
		General general = tabs.objGeneral;
		// For United States, usaCreditDebit is shown, ticked and locked, and AVS Apply is
		// disabled. jtUploadStorTxnNo is enabled and acceptsignature is ticked.
		assertTrue(general.usaCreditDebit.isVisible() && general.usaCreditDebit.isSelected());
		assertFalse(general.usaCreditDebit.isEnabled());
		assertFalse(tabs.objAVS.apply.isEnabled());
		assertTrue(general.jtUploadStorTxnNo.isEnabled() && general.acceptsignature.isSelected());
		assertEquals(Arrays.asList("English"), items(common.jcmbLanguage));
		assertTrue(items(general.Pinpad).contains("Vx820 for FDMS-US"));

		// Belgium reverses the United States case: usaCreditDebit is hidden, AVS Apply is enabled
		// and the languages become French and Flemish.
		choose(common.jcmbCountry, "Belgium");
		assertEquals(Arrays.asList("French", "Flemish"), items(common.jcmbLanguage));
		assertFalse(general.usaCreditDebit.isVisible());
		assertTrue(tabs.objAVS.apply.isEnabled());
		// Auto Accept Signature and Online Credit/debit are both shown, side by side
		run(new Runnable()
		{
			public void run()
			{
				// validate lays the frame out, so isShowing and getBounds reflect the Belgium
				// layout before the two boxes are compared.
				frame.validate();
			}
		});
		assertTrue(general.acceptsignature.isShowing() && general.creditDebitVer.isShowing());
		assertFalse(general.acceptsignature.getBounds().intersects(general.creditDebitVer.getBounds()));
		assertEquals(Arrays.asList("Vx810 for Elavon", "Vx820 for Elavon", "Vx700 for Elavon"), items(general.Pinpad));
	}

	@Test
	public void readerShowsItsOwnConnectionFields()
	{
		General general = tabs.objGeneral;
		choose(frame.common.jcmbEnvir, "POS");
		// iPP350-UK is a COM port reader, so Jcmcomport and Comport show with no port field and no
		// second COM port. Pinpad sound is on and enabled.
		choose(general.Pinpad, "iPP350-UK");
		assertTrue(general.Jcmcomport.isVisible() && general.Comport.isVisible());
		assertFalse(general.txnpinpadport.isVisible() || general.Jcmcomport1.isVisible());
		assertTrue(general.pinpadSound.isEnabled() && general.pinpadSound.isSelected());

		// The -IP variant swaps the COM port for a port field, but it still shows no IP address
		// field.
		choose(general.Pinpad, "iPP350-UK-IP");
		assertTrue(general.txnpinpadport.isVisible());
		assertFalse(general.Jcmcomport.isVisible() || general.txnipaddress.isVisible());

		// IWL250-IP forces receipt printing on and locks both that box and autoSensing. IWL250
		// Printer is left as the only printer.
		choose(general.Pinpad, "IWL250-IP");
		Receipt receipt = tabs.objReceipt;
		assertTrue(receipt.jcbprint.isSelected() && receipt.jcmbPrinter.isEnabled());
		assertFalse(receipt.jcbprint.isEnabled() || general.autoSensing.isEnabled());
		assertEquals(Arrays.asList("IWL250 Printer"), items(receipt.jcmbPrinter));

		// Miura-UK unlocks printing again and puts the TM-T70 XML printer first. It turns pinpad
		// sound off and locks it.
		choose(general.Pinpad, "Miura-UK");
		assertTrue(receipt.jcbprint.isEnabled());
		assertEquals("TM-T70-i-XML Printer", receipt.jcmbPrinter.getItemAt(0));
		assertTrue(general.Jcmcomport.isVisible());
		assertFalse(general.pinpadSound.isEnabled() || general.pinpadSound.isSelected());

		// readers that General's own list names: two COM ports, and an IP address with SSL
		general.Pinpad.addItem("Sagem");
		general.Pinpad.addItem("Vx810-IP");
		choose(general.Pinpad, "Sagem");
		assertTrue(general.Jcmcomport.isVisible() && general.Jcmcomport1.isVisible() && general.Cardreader.isVisible());
		choose(general.Pinpad, "Vx810-IP");
		assertTrue(general.txnipaddress.isVisible() && general.ssl.isVisible() && general.txnpinpadport.isVisible());
		// Vx810-IP hides the second COM port that Sagem showed.
		assertFalse(general.Jcmcomport1.isVisible());
	}

	@Test
	public void numberFieldsTakeDigitsOnly()
	{
		JTextField[] fields = {tabs.objGeneral.txnpinpadport, tabs.objGeneral.jtUploadStorTxnNo, tabs.objInterfacing.jtfPort,
			tabs.objReceipt.jtfReceiptPort, tabs.objReceipt.jtfReceiptWidth, tabs.objLooknFeel.jtfTop, tabs.objLooknFeel.jtfLeft,
			tabs.objHostedEvt.jtfInterMsgPort};
		for (JTextField field : fields)
		{
			for (char typed : new char[]{'7', 'x'})
			{
				// The event is built and handed to each key listener directly, so isConsumed can
				// be read at once. A consumed KEY_TYPED event is not inserted into the field.
				KeyEvent key = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, typed);
				for (KeyListener listener : field.getKeyListeners())
					listener.keyTyped(key);
				// The digit 7 must pass unconsumed and the letter x must be consumed, in each of
				// the eight fields.
				assertEquals(typed == 'x', key.isConsumed());
			}
		}
	}

	@Test
	public void printReceiptEnablesThePrinterListAndTheVx670OptionShowsForPosOnly()
	{
		Receipt receipt = tabs.objReceipt;
		choose(frame.common.jcmbEnvir, "POS");
		choose(tabs.objGeneral.Pinpad, "iPP350-UK");
		// Unticking without a click gives a known starting state, so the first click turns
		// printing on and the second turns it off.
		receipt.jcbprint.setSelected(false);
		click(receipt.jcbprint);
		assertTrue(receipt.jcmbPrinter.isEnabled());
		assertFalse(receipt.jcbVx670printer.isVisible());
		click(receipt.jcbprint);
		assertFalse(receipt.jcmbPrinter.isEnabled());

		// Standalone selects the Verifone VX670 reader, but the Vx670 printer option still stays
		// hidden outside POS.
		choose(frame.common.jcmbEnvir, "Standalone");
		click(receipt.jcbprint);
		assertEquals("Verifone VX670", tabs.objGeneral.Pinpad.getSelectedItem());
		assertFalse(receipt.jcbVx670printer.isVisible());
		click(receipt.jcbprint);

		choose(frame.common.jcmbEnvir, "POS");
		// Adding the VX670 to the POS list reaches the one case here where the option appears: POS
		// mode with that reader and printing on.
		tabs.objGeneral.Pinpad.addItem("Verifone VX670");
		choose(tabs.objGeneral.Pinpad, "Verifone VX670");
		click(receipt.jcbprint);
		assertTrue(receipt.jcbVx670printer.isVisible() && receipt.jcbVx670printer.isEnabled());
		click(receipt.jcbprint);
		assertFalse(receipt.jcbVx670printer.isVisible() || receipt.jcbVx670printer.isSelected());
	}

	@Test
	public void hostedEvtUnlocksAndClearsEnableEvtScreen()
	{
		HostedEvt hosted = tabs.objHostedEvt;
		// Starting unticked, the first click turns hosted EVT on, which makes the static
		// LookNFeel.enablescreen enabled and unticked. The second click locks it again, ticked.
		hosted.isHostedEvt.setSelected(false);
		click(hosted.isHostedEvt);
		assertTrue(LookNFeel.enablescreen.isEnabled());
		assertFalse(LookNFeel.enablescreen.isSelected());
		click(hosted.isHostedEvt);
		assertFalse(LookNFeel.enablescreen.isEnabled());
		assertTrue(LookNFeel.enablescreen.isSelected());
	}

	@Test
	public void interfacingModeEnablesItsOwnFields()
	{
		Interfacing interfacing = tabs.objInterfacing;
		// File mode enables the input and output fields and disables the port; Socket does the
		// reverse.
		click(interfacing.jrbFile);
		assertTrue(interfacing.jtfInput.isEnabled() && interfacing.jtfOutput.isEnabled());
		assertFalse(interfacing.jtfPort.isEnabled());
		click(interfacing.jrbSocket);
		assertTrue(interfacing.jtfPort.isEnabled());
		assertFalse(interfacing.jtfInput.isEnabled() || interfacing.jtfOutput.isEnabled());
	}
}
