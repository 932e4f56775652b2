/*
 * Starts the frame once on the two-instance home and checks what the screens show. It covers
 * instance 0's values across the tabs, the switch to instance 1 and back, the name given to one
 * reader file, and a Look n Feel round trip through Apply and setDisplay. Before each test the
 * files are rewritten and instance 0 is shown again, so values one test saves do not reach the
 * next.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.AbstractButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 2, 3 and 13: a configured YESPAY_HOME with two instances shown on the screen, and the
 * Look n Feel settings saved and shown again.
 */
public class LoadTest extends FrameHarness
{
	/**
	 * Started once for the class and shared by its tests.
	 */
	static YESEFTConfig frame;
	/**
	 * tabbpane is static on YESEFTConfig, so this is the same panel the frame shows.
	 */
	static final TabbedPane tabs = YESEFTConfig.tabbpane;

	@BeforeClass
	public static void startOnConfiguredHome() throws Exception
	{
		frame = startConfigured();
	}

	@Before
	public void showInstanceZero() throws Exception
	{
		// The files are rewritten first because reload reads them; otherwise values saved by an
		// earlier Apply would still show.
		configureTwoInstances();
		// Fails the setup if reload threw anything on the event thread.
		assertNull(reload(frame));
	}

	/**
	 * Each failure message names the button by its text.
	 */
	static void assertTicked(AbstractButton... buttons)
	{
		for (AbstractButton button : buttons)
			assertTrue(button.getText(), button.isSelected());
	}

	@Test
	public void startShowsInstanceZerosSavedValues()
	{
		assertEquals("POS", frame.common.jcmbEnvir.getSelectedItem());
		assertEquals("German", frame.common.jcmbLanguage.getSelectedItem());
		assertEquals("United Kingdom", frame.common.jcmbCountry.getSelectedItem());
		General general = tabs.objGeneral;
		assertEquals("iPP350-UK", general.Pinpad.getSelectedItem());
		// The port combo may not list PORT when it is the fallback name, and in that case the
		// selection is not checked.
		if (((javax.swing.DefaultComboBoxModel) general.Jcmcomport.getModel()).getIndexOf(PORT) >= 0)
			assertEquals(PORT, general.Jcmcomport.getSelectedItem());
		assertEquals("10.1.2.3", general.txnipaddress.getText());
		assertTicked(general.ssl, general.acceptsignature, general.autoSensing, tabs.objCanadian.accountSelection);
		assertEquals("45", general.txnCardTimeout.getText());
		assertEquals("90", general.txnCheckCardTimeout.getText());
		assertTicked(general.enable, general.disable, general.debug, general.ask, general.extendedDebug,
				(AbstractButton) general.r1, general.displaymid, general.creditDebitVer);
		assertFalse(general.pinpadSound.isSelected());
		// The file stores AmountUnit=0 and CashbackAndGratuity=0, yet each combo shows index 1, so
		// stored values and combo indices differ.
		assertEquals(1, general.jcAmountUnit.getSelectedIndex());
		assertEquals(1, general.jcCashBackGratuity.getSelectedIndex());
		assertEquals("55", general.txnNumberOfLogFiles.getText());
		assertEquals("300", general.jtUploadStorTxnNo.getText());
		assertEquals("5050", general.txnpinpadport.getText());

		assertTicked(tabs.objInterfacing.jrbFile);
		// InterfaceMethod=1 selects file mode, which leaves the socket port field disabled.
		assertFalse(tabs.objInterfacing.jtfPort.isEnabled());
		assertEquals(HOME + "/in0", tabs.objInterfacing.jtfInput.getText());

		Receipt receipt = tabs.objReceipt;
		assertTicked(receipt.jcbprint, receipt.jcbSendReceipt, receipt.jcbheader);
		assertEquals("TM-T70-i-XML Printer", receipt.jcmbPrinter.getSelectedItem());
		assertEquals(HOME + "/r0", receipt.jtfReceiptDir.getText());
		assertEquals("48", receipt.jtfReceiptWidth.getText());
		// ReceiptPort 7200 comes from instanceXml's default for id 0.
		assertEquals("7200", receipt.jtfReceiptPort.getText());
		assertEquals("10.0.0.5", receipt.jtfXMLPrinterIP.getText());
		assertFalse(receipt.merchantReceipt.isSelected());

		LookNFeel look = tabs.objLooknFeel;
		assertTicked(look.full, look.always, look.Pinmseg, look.highResolution);
		assertEquals("150", look.jtfTop.getText());
		assertEquals("320", look.jtfLeft.getText());
		// BackGroundColor=540704 is 0x084020 with red in the low byte, so the colour is red 0x20,
		// green 0x40, blue 0x08.
		assertEquals(new Color(0x20, 0x40, 0x08), look.jtfColour.getBackground());
		assertEquals("Tahoma", look.jcmfont.getSelectedItem());
		assertEquals("logo.jpg", look.jtfLogo.getText());
		assertEquals("wm.jpg", look.jtfWatermark.getText());
		assertEquals("80", look.jcmwindwSize.getSelectedItem());
		// enablescreen is static on LookNFeel; EnableEvtScreen=false leaves it unticked.
		assertFalse(LookNFeel.enablescreen.isSelected());

		assertTicked(tabs.objAVS.apply, tabs.objAVS.rb4, tabs.objSoftwareUpgrade.Auto, tabs.objCanadian.amtConfReq,
				tabs.objCanadian.cashBackAmtReq, tabs.objCanadian.creditOnly, tabs.objHostedEvt.isHostedEvt, frame.common.jcbsend);
		assertFalse(tabs.objAVS.details.isSelected());
		assertFalse(tabs.objSoftwareUpgrade.Startup.isSelected());
		// IntraMessagePort 8100 from instanceXml appears on the hosted evt tab.
		assertEquals("8100", tabs.objHostedEvt.jtfInterMsgPort.getText());
		assertEquals("200", tabs.objtimeout.jtfSignAccRejTimeout.getText());
		assertEquals("700", tabs.objtimeout.jtfVoiceAuthPromTimeout.getText());
		assertEquals("240", tabs.objtimeout.jtfFallbackTime.getText());

		assertTrue(frame.instance.jlbmerchantid.isVisible());
		// Built from the chosen instance's terminal.emv.properties, so the next test expects
		// different text for instance 1.
		assertEquals("<html>MID :&nbsp 123456&nbsp TID :&nbsp TERM0001</html>", frame.instance.jlbmerchantid.getText());
	}

	static void choose(final String instance)
	{
		// Makes the selection on the event thread and fails if the combo's listeners throw.
		assertNull(run(new Runnable()
		{
			public void run()
			{
				frame.instance.jcmbInstance.setSelectedItem(instance);
			}
		}));
	}

	@Test
	public void choosingAnInstanceShowsItsOwnValues()
	{
		// One combo entry for each stored instance.
		assertEquals(2, frame.instance.jcmbInstance.getItemCount());
		choose("Instance 1");
		assertEquals("20", tabs.objGeneral.txnCardTimeout.getText());
		assertEquals("Miura-UK", tabs.objGeneral.Pinpad.getSelectedItem());
		assertEquals("English", frame.common.jcmbLanguage.getSelectedItem());
		// Instance 1 keeps the default InterfaceMethod=0, so socket mode is selected and its port
		// 7101 is shown.
		assertTicked(tabs.objInterfacing.jrbSocket);
		assertEquals("7101", tabs.objInterfacing.jtfPort.getText());
		assertEquals(HOME + "/r1", tabs.objReceipt.jtfReceiptDir.getText());
		assertEquals("8101", tabs.objHostedEvt.jtfInterMsgPort.getText());
		assertEquals("10", tabs.objLooknFeel.jtfTop.getText());
		// BackGroundColor=255 sets only the low byte, which holds red.
		assertEquals(Color.RED, tabs.objLooknFeel.jtfColour.getBackground());
		assertEquals("60", tabs.objLooknFeel.jcmwindwSize.getSelectedItem());
		// Read from INSTANCE_01/properties rather than the top-level properties folder.
		assertEquals("<html>MID :&nbsp 777&nbsp TID :&nbsp T2</html>", frame.instance.jlbmerchantid.getText());
		// Instance 1 checks for upgrades at start-up and differs from instance 0 in each of these.
		assertTicked(tabs.objReceipt.merchantReceipt);
		for (AbstractButton button : new AbstractButton[]{tabs.objCanadian.amtConfReq, tabs.objCanadian.cashBackAmtReq,
				tabs.objCanadian.creditOnly, tabs.objGeneral.displaymid, tabs.objGeneral.creditDebitVer, tabs.objReceipt.jcbVx670printer})
			assertFalse(button.getText(), button.isSelected());

		// Instance 0 is listed as Default instance. Switching back must restore its ticks, so
		// values shown for one instance do not carry over to the next.
		choose("Default instance");
		assertEquals("German", frame.common.jcmbLanguage.getSelectedItem());
		assertTicked(tabs.objCanadian.amtConfReq, tabs.objCanadian.cashBackAmtReq, tabs.objCanadian.creditOnly,
				tabs.objGeneral.displaymid, tabs.objGeneral.creditDebitVer, tabs.objReceipt.jcbVx670printer);
		assertFalse(tabs.objReceipt.merchantReceipt.isSelected());
	}

	@Test
	public void aDioneReaderWithNoMagStripeIsNamedSo() throws Exception
	{
		// Overwrites instance 0's terminal file with a Dione driver and the no-mag-stripe flag;
		// the next test's setup rewrites it.
		write("properties/terminal.properties", "smartCardReader.class=sts.drivers.DioneDriver\npinpad.name=Dione\nDioneNoMagStripe.Flag=Yes\n");
		assertNull(run(new Runnable()
		{
			public void run()
			{
				// Reads instance 0's terminal file and sets the Selectedpinpad field, which is
				// checked below.
				frame.getSelectedpinpad(0);
			}
		}));
		assertEquals("Dione secura UPT No MagStripe", frame.Selectedpinpad);
	}

	@Test
	public void lookAndFeelIsSavedAndShownAgain() throws Exception
	{
		final LookNFeel look = tabs.objLooknFeel;
		assertNull(run(new Runnable()
		{
			public void run()
			{
				// Changed on the event thread, then saved by the Apply below.
				look.jtfColour.setBackground(new Color(0x12, 0x34, 0x05));
				look.jtfTop.setText("111");
				look.jtfLeft.setText("222");
				look.jcmfont.setSelectedItem("Verdana");
				look.jtfLogo.setText("l.png");
				look.jtfWatermark.setText("w.png");
				look.jcmwindwSize.setSelectedItem("70");
				look.full.setSelected(false);
				look.Pinmseg.setSelected(false);
			}
		}));
		// Apply saves instance 0 and leaves the window open.
		click(frame.jbApply);
		YESEFTConfiguration.InstanceConfiguration saved = saved(0);
		// The colour is stored as a decimal string with red in the low byte: red 0x12, green 0x34
		// and blue 0x05 give 0x053412.
		assertEquals(String.valueOf(0x053412), saved.getBackGroundColor());
		assertEquals("111", saved.getTop());
		assertEquals("Verdana", saved.getFontName());
		// The size combo holds strings, but the saved value is an int.
		assertEquals(70, saved.getWindowsSize());
		assertFalse(saved.getFullScreen());

		assertNull(run(new Runnable()
		{
			public void run()
			{
				// These controls are changed before setDisplay, so the checks that follow prove
				// the values come from the saved file.
				look.jtfColour.setBackground(Color.WHITE);
				look.jcmwindwSize.setSelectedItem("100");
				frame.setDisplay();
			}
		}));
		assertEquals(new Color(0x12, 0x34, 0x05), look.jtfColour.getBackground());
		assertEquals("111", look.jtfTop.getText());
		assertEquals("222", look.jtfLeft.getText());
		assertEquals("Verdana", look.jcmfont.getSelectedItem());
		assertEquals("l.png", look.jtfLogo.getText());
		assertEquals("w.png", look.jtfWatermark.getText());
		assertEquals("70", look.jcmwindwSize.getSelectedItem());
		assertFalse(look.full.isSelected() || look.Pinmseg.isSelected());
		// highResolution was not touched, so the saved HighResolution=true is shown again.
		assertTicked(look.highResolution);
	}
}
