/*
 * Starts the frame once on a reset home and checks the first start: the window, its three parts
 * and nine tabs, and the defaults written to version.txt, instance.properties and the saved
 * configuration. It then checks that selecting the instance after the configuration file is
 * deleted keeps the screen as it was. Last, it checks that Cancel and closing the window both exit
 * with status 0 without writing. The tests share one frame, and each file a test removes is put
 * back.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 1 and 6: the first start on a fresh YESPAY_HOME, then Cancel and closing the window.
 */
public class StartTest extends FrameHarness
{
	static YESEFTConfig frame;

	@BeforeClass
	public static void startOnFreshHome()
	{
		resetHome();
		frame = start();
	}

	@Test
	public void firstStartShowsTheWindowAndWritesTheDefaults() throws Exception
	{
		assertEquals("Configure YESEFT (version 3.1.0.0)", frame.getTitle());
		assertTrue(frame.isShowing());
		assertSame(frame.getContentPane(), frame.common.getParent());
		assertSame(frame.getContentPane(), frame.instance.getParent());
		assertSame(frame.getContentPane(), YESEFTConfig.tabbpane.getParent());
		assertEquals(9, YESEFTConfig.tabbpane.tabpane.getTabCount());
		assertTrue(frame.jbOk.isShowing() && frame.jbApply.isShowing() && frame.jbCancel.isShowing());
		assertEquals("Default instance", frame.instance.jcmbInstance.getItemAt(0));

		assertEquals("3100", read("version.txt"));
		assertEquals("6000", properties("properties/instance.properties").getProperty("Port"));
		assertEquals("6500", properties("properties/instance.properties").getProperty("ReceiptPort"));
		YESEFTConfiguration.InstanceConfiguration saved = saved(0);
		assertEquals(0, saved.getInstanceId());
		assertEquals(6000, saved.getPort());
		assertEquals(30, saved.getTimeout());
		assertEquals(HOME.getPath(), saved.getReceiptDir());
		assertEquals("13421772", saved.getBackGroundColor());
		assertEquals("CA", saved.getCountry());
		assertEquals(180, saved.getIntraMsgTimeOutList(0).getFallbackTimeOut());
		// An empty messages list means the first start raised no dialog.
		assertTrue(messages.isEmpty());
	}

	@Test
	public void choosingTheInstanceWhenNoConfigurationCanBeReadKeepsTheScreen() throws Exception
	{
		// The XML is kept as text and written back in finally, so later tests find it even when an
		// assertion fails.
		String xml = read("conf/YESEFTConfiguration.xml");
		file("conf/YESEFTConfiguration.xml").delete();
		try
		{
			assertNull(run(new Runnable()
			{
				public void run()
				{
					frame.instance.jcmbInstance.setSelectedIndex(0);
				}
			}));
			// The card timeout stays at its default of 30 because no configuration could be loaded
			// over it.
			assertEquals("30", YESEFTConfig.tabbpane.objGeneral.txnCardTimeout.getText());
		}
		finally
		{
			write("conf/YESEFTConfiguration.xml", xml);
		}
	}

	@Test
	public void cancelAndClosingExitWithoutWriting() throws Exception
	{
		String xml = read("conf/YESEFTConfiguration.xml");
		String instance = read("properties/instance.properties");
		// This unsaved edit would change the XML if either exit path wrote the configuration.
		YESEFTConfig.tabbpane.objGeneral.txnCardTimeout.setText("55");

		// exitStatus is cleared before each exit path, so each recorded 0 comes from that path
		// alone.
		exitStatus = null;
		assertNull(click(frame.jbCancel));
		assertEquals(Integer.valueOf(0), exitStatus);

		exitStatus = null;
		run(new Runnable()
		{
			public void run()
			{
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertEquals(Integer.valueOf(0), exitStatus);
		assertEquals(xml, read("conf/YESEFTConfiguration.xml"));
		assertEquals(instance, read("properties/instance.properties"));
		assertFalse(file("properties/terminal.properties").exists());
	}
}
