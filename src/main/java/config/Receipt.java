/*
 * Builds the receipt panel, a grid of printing and receipt-delivery options. The printer list
 * starts disabled and the VX670 box starts hidden. The width and port fields take digits only
 * through this panel's keyTyped, and the Disable Receipt Header box starts disabled.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Receipt screen. The frame's listeners fill the printer list and show the VX670 printer option.
 */
class Receipt extends JPanel implements KeyListener
{
	JCheckBox jcbprint;
	JLabel jlbPrinter;
	JComboBox jcmbPrinter;
	/**
	 * Becomes 1 once the "no printer" entry has made way for the system's printers.
	 */
	int prsntsize = 0;
	JCheckBox jcbVx670printer;
	JLabel jlbXMLPrinterIP;
	JTextField jtfXMLPrinterIP;
	JLabel jlbReceiptDir;
	JTextField jtfReceiptDir;
	JLabel jlbReceiptWidth;
	JTextField jtfReceiptWidth;
	JLabel jlbReceiptPort;
	JTextField jtfReceiptPort;
	JCheckBox jcbSendReceipt;
	JCheckBox merchantReceipt;
	JCheckBox jcbheader;

	public Receipt()
	{
		jcbprint = new JCheckBox("Print Receipt", false);
		jlbPrinter = new JLabel("Printer");
		// The single placeholder keeps one selectable entry in the list until the system's
		// printers replace it, and prsntsize records whether that replacement has happened.
		jcmbPrinter = new JComboBox(new String[]{"no printer"});
		jcmbPrinter.setEnabled(false);
		jcbVx670printer = new JCheckBox("Print on VX670", false);
		jcbVx670printer.setVisible(false);
		jlbXMLPrinterIP = new JLabel("XML Printer IP Address");
		jtfXMLPrinterIP = new JTextField(15);
		jlbReceiptDir = new JLabel("Receipt Directory");
		jtfReceiptDir = new JTextField(25);
		jlbReceiptWidth = new JLabel("Receipt Width");
		// Width starts at 40 and the receipt port at 6500. These two fields are the only ones on
		// this panel that get the digit filter.
		jtfReceiptWidth = new JTextField("40", 5);
		jtfReceiptWidth.addKeyListener(this);
		jlbReceiptPort = new JLabel("Receipt Port");
		jtfReceiptPort = new JTextField("6500", 5);
		jtfReceiptPort.addKeyListener(this);
		jcbSendReceipt = new JCheckBox("Send Receipt", false);
		// Merchant receipt printing starts ticked, unlike the other check boxes here.
		merchantReceipt = new JCheckBox("Print Merchant Receipt", true);
		jcbheader = new JCheckBox("Disable Receipt Header", false);
		jcbheader.setEnabled(false);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;

		c.gridx = 0;
		c.gridy = 0;
		add(jcbprint, c);
		c.gridx = 1;
		add(jlbPrinter, c);
		c.gridx = 2;
		add(jcmbPrinter, c);
		c.gridx = 3;
		add(jcbVx670printer, c);
		c.gridx = 1;
		c.gridy = 1;
		add(jlbXMLPrinterIP, c);
		c.gridx = 2;
		add(jtfXMLPrinterIP, c);
		c.gridx = 1;
		c.gridy = 2;
		add(jlbReceiptDir, c);
		c.gridx = 2;
		add(jtfReceiptDir, c);
		c.gridx = 1;
		c.gridy = 3;
		add(jlbReceiptWidth, c);
		c.gridx = 2;
		add(jtfReceiptWidth, c);
		c.gridx = 0;
		c.gridy = 4;
		add(jcbSendReceipt, c);
		c.gridx = 1;
		add(jlbReceiptPort, c);
		c.gridx = 2;
		add(jtfReceiptPort, c);
		c.gridx = 0;
		c.gridy = 5;
		add(merchantReceipt, c);
		c.gridx = 1;
		add(jcbheader, c);
	}

	public void keyTyped(KeyEvent e)
	{
		char keyChar = e.getKeyChar();
		// Only '0' to '9' pass and the rest beep and are consumed, so width and port hold digits
		// only. The IP and directory fields have no such listener and accept any text.
		if ((keyChar < '0') || (keyChar > '9'))
		{
			getToolkit().beep();
			e.consume();
		}
	}
	public void keyPressed(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }
}
