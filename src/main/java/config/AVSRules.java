/*
 * Builds a panel of two check boxes and six rule radio buttons held in one ButtonGroup, so
 * selecting a rule clears the others. The two check boxes sit side by side on row 0. Rule 1 starts
 * selected, so the group begins with a choice.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * AVS Rules screen: whether address verification rules apply, and which of the six rules.
 */
class AVSRules extends JPanel
{
	JCheckBox apply;
	JCheckBox details;
	JRadioButton rb1, rb2, rb3, rb4, rb5, rb6;
	ButtonGroup rules;

	public AVSRules()
	{
		apply = new JCheckBox("Use AVS Rules", false);
		details = new JCheckBox("AVS Details Mandatory", false);
		rb1 = new JRadioButton("AVS Rule 1", true);
		rb2 = new JRadioButton("AVS Rule 2");
		rb3 = new JRadioButton("AVS Rule 3");
		rb4 = new JRadioButton("AVS Rule 4");
		rb5 = new JRadioButton("AVS Rule 5");
		rb6 = new JRadioButton("AVS Rule 6");
		rules = new ButtonGroup();
		JRadioButton[] buttons = {rb1, rb2, rb3, rb4, rb5, rb6};

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		add(apply, c);
		c.gridx = 1;
		add(details, c);
		// Each button goes to column i % 3 and row 1 + i / 3, giving three to a row on rows 1 and
		// 2; rb5, at i = 4, lands in column 1 of row 2.
		for (int i = 0; i < buttons.length; i++)
		{
			rules.add(buttons[i]);
			c.gridx = i % 3;
			c.gridy = 1 + i / 3;
			add(buttons[i], c);
		}
	}
}
