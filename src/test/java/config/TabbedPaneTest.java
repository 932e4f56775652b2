/*
 * Calls TabbedPane.main on a reset home and finds the frame whose content pane is a TabbedPane. It
 * checks for nine showing tabs, with the ninth title containing "ime Outs" and the third tab a
 * Receipt.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * Job 16: TabbedPane.main shows the nine tabs alone in a window.
 */
public class TabbedPaneTest extends FrameHarness
{
	@Test
	public void mainShowsTheNineTabs()
	{
		resetHome();
		TabbedPane.main(new String[0]);
		TabbedPane pane = null;
		for (Frame frame : Frame.getFrames())
			if (frame instanceof JFrame && ((JFrame) frame).getContentPane() instanceof TabbedPane)
				pane = (TabbedPane) ((JFrame) frame).getContentPane();
		assertTrue(pane.isShowing());
		assertEquals(9, pane.tabpane.getTabCount());
		assertTrue(pane.tabpane.getTitleAt(8).contains("ime Outs"));
		assertTrue(pane.tabpane.getComponentAt(2) instanceof Receipt);
	}
}
