/*
 * Builds a panel where two grouped radio buttons choose between socket mode, with a port field,
 * and file mode, with input and output directory fields. The panel listens to both buttons and
 * sets which fields are enabled after each click. It also filters the keys typed into the port
 * field so that only digits get in. Socket is selected at start and the directory fields start
 * disabled, which matches what actionPerformed would set.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Interfacing screen: the till talks to the terminal over a socket port or through input and
 * output directories.
 */
class Interfacing extends JPanel implements KeyListener, ActionListener
{
	JRadioButton jrbSocket;
	JRadioButton jrbFile;
	ButtonGroup group;
	JLabel jlbPort;
	JTextField jtfPort;
	JLabel jlbInput;
	JTextField jtfInput;
	JLabel jlbOutput;
	JTextField jtfOutput;

	public Interfacing()
	{
		jrbSocket = new JRadioButton("Socket", true);
		jrbFile = new JRadioButton("File");
		group = new ButtonGroup();
		group.add(jrbSocket);
		group.add(jrbFile);
		// Both buttons can share one listener because it reads the current selection rather than
		// the event source.
		jrbSocket.addActionListener(this);
		jrbFile.addActionListener(this);

		jlbPort = new JLabel("Port");
		jtfPort = new JTextField("6000", 15);
		jtfPort.addKeyListener(this);
		jlbInput = new JLabel("Input Directory");
		jtfInput = new JTextField(25);
		jtfInput.setEnabled(false);
		jlbOutput = new JLabel("Output Directory");
		jtfOutput = new JTextField(25);
		jtfOutput.setEnabled(false);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;

		c.gridx = 0;
		c.gridy = 0;
		add(jrbSocket, c);
		c.gridx = 1;
		add(jlbPort, c);
		c.gridx = 2;
		add(jtfPort, c);
		c.gridx = 0;
		c.gridy = 1;
		add(jrbFile, c);
		c.gridx = 1;
		add(jlbInput, c);
		c.gridx = 2;
		add(jtfInput, c);
		c.gridx = 1;
		c.gridy = 2;
		add(jlbOutput, c);
		c.gridx = 2;
		add(jtfOutput, c);
	}

	// Each mode enables its own fields only, as setDisplay does on load.
	public void actionPerformed(ActionEvent e)
	{
		boolean socket = jrbSocket.isSelected();
		jtfPort.setEnabled(socket);
		jtfInput.setEnabled(!socket);
		jtfOutput.setEnabled(!socket);
	}

	public void keyTyped(KeyEvent e)
	{
		char keyChar = e.getKeyChar();
		// Any character outside 0 to 9 is beeped and consumed before it reaches the field, so
		// typing "60a" leaves "60"; this also blocks a minus sign.
		if ((keyChar < '0') || (keyChar > '9'))
		{
			getToolkit().beep();
			e.consume();
		}
	}
	public void keyPressed(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }
}
