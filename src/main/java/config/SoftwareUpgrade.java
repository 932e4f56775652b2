/*
 * Stacks three controls in column 0: the Auto Upgrade box, unticked, then the start-up check box,
 * ticked, then the Run button below them. The panel itself adds no listener to the button.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Software Upgrade screen. The frame handles the Run button.
 */
class SoftwareUpgrade extends JPanel
{
	JButton Runupgrade;
	JCheckBox Auto;
	JCheckBox Startup;

	public SoftwareUpgrade()
	{
		Runupgrade = new JButton("Run Software Upgrade");
		Auto = new JCheckBox("Auto Upgrade", false);
		Startup = new JCheckBox("Check for upgrades at start-up", true);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		add(Auto, c);
		c.gridy = 1;
		add(Startup, c);
		c.gridy = 2;
		add(Runupgrade, c);
	}
}
