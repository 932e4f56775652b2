/*
 * Builds the look-and-feel grid with five check boxes on row 0, Top and Left fields on row 1, a
 * colour swatch and Choose button on row 2, font and window-size lists on row 3, and logo and
 * watermark fields on rows 4 and 5. The Choose button opens a JColorChooser seeded with the
 * current colour and writes the pick back to jtfColour. Top and Left take digits only, through
 * this panel's keyTyped. The Enable EVT Screen box starts ticked and disabled.
 */
package config;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Look n Feel screen: the payment window's position, colour, font, images and size.
 */
class LookNFeel extends JPanel implements KeyListener
{
	JCheckBox full;
	JCheckBox always;
	JCheckBox Pinmseg;
	JCheckBox highResolution;
	/**
	 * Static, as HostedEvt's listener reaches it: ticked and locked while Hosted EVT is unticked.
	 */
	static JCheckBox enablescreen;
	JLabel jlbTop;
	JTextField jtfTop;
	JLabel jlbLeft;
	JTextField jtfLeft;
	// The background colour is shown as this field's own background.
	JLabel jlbColour;
	JTextField jtfColour;
	JButton jbColour;
	JLabel jlbLogo;
	JTextField jtfLogo;
	JLabel jlbWatermark;
	JTextField jtfWatermark;
	JLabel jlbFont;
	JComboBox jcmfont;
	JLabel jlbWindowSize;
	JComboBox jcmwindwSize;

	public LookNFeel()
	{
		full = new JCheckBox("Full Screen", false);
		always = new JCheckBox("Always On Top", false);
		Pinmseg = new JCheckBox("Extended PIN Message", false);
		highResolution = new JCheckBox("High Resolution", false);
		enablescreen = new JCheckBox("Enable EVT Screen", true);
		enablescreen.setEnabled(false);

		jlbTop = new JLabel("Top");
		jtfTop = new JTextField("200", 5);
		jtfTop.addKeyListener(this);
		jlbLeft = new JLabel("Left");
		jtfLeft = new JTextField("270", 5);
		jtfLeft.addKeyListener(this);
		jlbColour = new JLabel("Background Colour");
		jtfColour = new JTextField(5);
		// The field is not editable, so the colour can change only through the Choose button.
		jtfColour.setEditable(false);
		jbColour = new JButton("Choose...");
		jbColour.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Color chosen = JColorChooser.showDialog(LookNFeel.this, "Background Colour", jtfColour.getBackground());
				// The chooser returns null when cancelled, so cancelling keeps the current colour.
				if (chosen != null)
					jtfColour.setBackground(chosen);
			}
		});
		jlbLogo = new JLabel("Logo File");
		jtfLogo = new JTextField(25);
		jlbWatermark = new JLabel("Watermark");
		jtfWatermark = new JTextField(25);
		jlbFont = new JLabel("Font");
		jcmfont = new JComboBox(new String[]{"Arial", "Courier New", "Tahoma", "Times New Roman", "Verdana"});
		jlbWindowSize = new JLabel("Window Size (%)");
		jcmwindwSize = new JComboBox(new String[]{"50", "60", "70", "80", "90", "100"});
		// The window size starts at 100, the last of the steps from 50 up in tens.
		jcmwindwSize.setSelectedItem("100");

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(2, 10, 2, 10);
		c.ipady = 10;

		c.gridx = 0;
		c.gridy = 0;
		add(full, c);
		c.gridx = 1;
		add(always, c);
		c.gridx = 2;
		add(Pinmseg, c);
		c.gridx = 3;
		add(highResolution, c);
		c.gridx = 4;
		add(enablescreen, c);
		c.gridx = 0;
		c.gridy = 1;
		add(jlbTop, c);
		c.gridx = 1;
		add(jtfTop, c);
		c.gridx = 2;
		add(jlbLeft, c);
		c.gridx = 3;
		add(jtfLeft, c);
		c.gridx = 0;
		c.gridy = 2;
		add(jlbColour, c);
		c.gridx = 1;
		add(jtfColour, c);
		c.gridx = 2;
		add(jbColour, c);
		c.gridx = 0;
		c.gridy = 3;
		add(jlbFont, c);
		c.gridx = 1;
		add(jcmfont, c);
		c.gridx = 2;
		add(jlbWindowSize, c);
		c.gridx = 3;
		add(jcmwindwSize, c);
		c.gridx = 0;
		c.gridy = 4;
		add(jlbLogo, c);
		c.gridx = 1;
		// The logo field spans columns 1 to 3. gridwidth is set back to 1 before the watermark
		// label is added, because the one constraints object is reused for every add.
		c.gridwidth = 3;
		add(jtfLogo, c);
		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 1;
		add(jlbWatermark, c);
		c.gridx = 1;
		c.gridwidth = 3;
		add(jtfWatermark, c);
	}

	public void keyTyped(KeyEvent e)
	{
		char keyChar = e.getKeyChar();
		// Non-digits are beeped and consumed, so Top and Left can hold only unsigned whole numbers
		// typed in; typing -5 leaves 5.
		if ((keyChar < '0') || (keyChar > '9'))
		{
			getToolkit().beep();
			e.consume();
		}
	}
	public void keyPressed(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }
}
