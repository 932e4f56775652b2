/*
 * Starts the frame on an already configured home with instances 0 and 1 and presses the Software
 * Upgrade tab's Run button under each reply to its question. Yes saves the class path and auto
 * upgrade to every instance, keeps each instance's other values and sets the restart command. No
 * opens the utility window. Cancel writes nothing and does not exit. answer sets the reply before
 * each click, and messages collects the questions asked.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 14: the Software Upgrade tab's Run button and its Yes / No / Cancel question.
 */
public class UpgradeTest extends FrameHarness
{
	static YESEFTConfig frame;

	@BeforeClass
	public static void startOnConfiguredHome() throws Exception
	{
		frame = startConfigured();
	}

	/**
	 * Only showing frames are counted, because Frame.getFrames also returns disposed ones.
	 */
	static int utilityWindows()
	{
		int count = 0;
		for (Frame window : Frame.getFrames())
			if (window.isShowing() && window.getTitle().startsWith("Software Upgrade Utility"))
				count++;
		return count;
	}

	@Test
	public void runWithALaterInstanceChosenKeepsEachInstancesOwnValues() throws Exception
	{
		// Instance 1 is chosen and applied before Run, so the upgrade starts while a later
		// instance is on screen.
		assertNull(run(new Runnable()
		{
			public void run()
			{
				frame.instance.jcmbInstance.setSelectedItem("Instance 1");
			}
		}));
		click(frame.jbApply);
		answer = JOptionPane.YES_OPTION;
		assertNull(click(YESEFTConfig.tabbpane.objSoftwareUpgrade.Runupgrade));
		assertEquals(HOME + "/r1", saved(1).getReceiptDir());
		assertEquals(HOME + "/in1", saved(1).getInputDir());
		assertFalse(saved(1).getFullScreen() || saved(1).getMerchantID());
		assertTrue(saved(0).getFullScreen() && saved(0).getMerchantID());
		// Clearing messages keeps the other test's count of questions limited to its own clicks.
		messages.clear();
	}

	@Test
	public void runAsksThenYesRewritesEveryInstanceNoOpensTheUtilityCancelDoesNothing() throws Exception
	{
		SoftwareUpgrade upgrade = YESEFTConfig.tabbpane.objSoftwareUpgrade;
		frame.common.jtfClasspath.setText(HOME + "/new-cps.jar");
		upgrade.Auto.setSelected(true);

		answer = JOptionPane.YES_OPTION;
		assertNull(click(upgrade.Runupgrade));
		assertTrue(messages.get(0).contains("to run software<BR> updates?"));
		for (int i = 0; i < 2; i++)
		{
			assertEquals(HOME + "/new-cps.jar", saved(i).getClassPath());
			assertTrue(saved(i).getAutoUpgrade());
		}
		// the other settings stay each instance's own
		assertEquals("150", saved(0).getTop());
		assertEquals("10", saved(1).getTop());
		assertEquals("20", saved(1).getLeft());
		assertEquals(20, saved(1).getTimeout());
		assertEquals(HOME + "/r1", saved(1).getReceiptDir());
		// Yes records the restart command instead of opening a utility window.
		assertTrue(frame.command.endsWith(HOME + "/installUpdate.jar yes.yeseft.softwareupgrade.UpgradeUtilStartupGUI -restart"));
		assertEquals(0, utilityWindows());

		String xml = read("conf/YESEFTConfiguration.xml");
		answer = JOptionPane.NO_OPTION;
		assertNull(click(upgrade.Runupgrade));
		assertEquals(1, utilityWindows());

		answer = JOptionPane.CANCEL_OPTION;
		frame.common.jtfClasspath.setText(HOME + "/other.jar");
		assertNull(click(upgrade.Runupgrade));
		// The three messages are the three questions, one per click. Cancel neither opens a window
		// nor saves the changed class path.
		assertEquals(3, messages.size());
		assertEquals(1, utilityWindows());
		assertEquals(xml, read("conf/YESEFTConfiguration.xml"));
		assertNull(exitStatus);
	}
}
