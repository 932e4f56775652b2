/*
 * Lays out four check boxes, all starting unticked, in a two-by-two grid through one
 * GridBagConstraints whose gridx and gridy are moved before each add: account selection and amount
 * confirmation on row 0, cashback amount and credit only on row 1.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Canadian screen: the prompts used by Canadian card readers.
 */
class Canadian extends JPanel
{
	JCheckBox accountSelection;
	JCheckBox amtConfReq;
	JCheckBox cashBackAmtReq;
	JCheckBox creditOnly;

	public Canadian()
	{
		accountSelection = new JCheckBox("Account Selection", false);
		amtConfReq = new JCheckBox("Amount Confirmation Required", false);
		cashBackAmtReq = new JCheckBox("Ask Cashback Amount", false);
		creditOnly = new JCheckBox("Credit Only", false);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		add(accountSelection, c);
		c.gridx = 1;
		add(amtConfReq, c);
		c.gridx = 0;
		c.gridy = 1;
		add(cashBackAmtReq, c);
		c.gridx = 1;
		add(creditOnly, c);
	}
}
