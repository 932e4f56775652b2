/*
 * Shows six timeout settings in seconds, each a label giving its allowed range and a text field
 * with a default value, placed as two label/field pairs per row over three rows. The panel
 * registers itself as key listener on every field. keyTyped drops any character that is not a
 * digit 0 to 9. Keystroke filtering is the only check made here; the ranges in the labels are
 * display text.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * TimeOut screen
 * 
 */

class TimeOut extends JPanel implements KeyListener
{
	/**************************************************
	 Declaring variables
	 **************************************************/
	JLabel jlbSignAccRejTimeout;
	JTextField jtfSignAccRejTimeout;
	JLabel jlbVoiceAuthPromTimeout;
	JTextField jtfVoiceAuthPromTimeout;
	JLabel jlbCashbackPromTimeout;
	JTextField jtfCashbackPromTimeout;
	JLabel jlbCnpAvsTimeout;
	JTextField jtfCnpAvsTimeout;
	JLabel jlbCnpAvsAccResTimeout;
	JTextField jtfCnpAvsAccResTimeout;
	JLabel jlbFallbackTime;
	JTextField jtfFallbackTime;


	public TimeOut()
	{
		/**************************************************
		 Creating the GUI
		 **************************************************/
		jlbSignAccRejTimeout= new JLabel("<html>Accept/Reject signature timeout<br>[Min.30Secs, Max.900Secs]<br> </html>");
		// The default of 180 lies inside the 30 to 900 range shown in the label; 15 is the
		// preferred width in columns.
		jtfSignAccRejTimeout = new JTextField("180",15);

		jlbVoiceAuthPromTimeout= new JLabel("<html>Voice authorization prompt timeout <br>[Min.30Secs, Max.1800Secs] <br></html>");
		// The default of 600 lies inside this field's wider 30 to 1800 range.
		jtfVoiceAuthPromTimeout = new JTextField("600",15);

		jlbCashbackPromTimeout = new JLabel("<html>Cashback prompt timeout<br>[Min.30Secs, Max.900Secs]<br></html>");
		jtfCashbackPromTimeout = new JTextField("180",15);

		jlbCnpAvsTimeout= new JLabel("<html>CNP AVS details timeout<br>[Min.30Secs, Max.900Secs]<br></html>");
		jtfCnpAvsTimeout = new JTextField("180",15);
      
		jlbCnpAvsAccResTimeout = new JLabel("<html>CNP accept AVS response  timeout<br>[Min.30Secs, Max.900Secs]<br></html>");
		jtfCnpAvsAccResTimeout = new JTextField("180",15);

		jlbFallbackTime = new JLabel("<html>Fallback allowed timeout<br>[Min.30Secs, Max.900Secs]<br></html>");
		jtfFallbackTime = new JTextField("180",15);
		// One listener serves all six fields; keyTyped never needs to know which field fired.
		jtfSignAccRejTimeout.addKeyListener(this);
		jtfVoiceAuthPromTimeout.addKeyListener(this);
		jtfCashbackPromTimeout.addKeyListener(this);
		jtfCnpAvsTimeout.addKeyListener(this);
		jtfCnpAvsAccResTimeout.addKeyListener(this);
		jtfFallbackTime.addKeyListener(this);
		/**************************************************
		 Setting the panel
		 **************************************************/

		setLayout(new GridBagLayout());
		// One constraints object is reused for every add. GridBagLayout stores a clone, insets
		// included, so later changes affect only components added afterwards.
		GridBagConstraints c = new GridBagConstraints();
		
		c.anchor = GridBagConstraints.LINE_START;
		// These insets are replaced by insets.set before the first add, so they never reach a
		// component.
		c.insets = new Insets(-150,-100,2,20);
		c.ipady = 10;

		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		// The top inset steps from -80 on row 1 to -10 on row 2 to 20 on row 3, shifting each row
		// vertically by that many pixels.
		c.insets.set(-80,-120,2,20);
		add(jlbSignAccRejTimeout, c);
		// Labels sit in columns 1 and 3 and fields in columns 2 and 4, giving two label/field
		// pairs per row.
		c.gridx=2;
		c.gridwidth = 1;
		c.insets.set(-80,-10,2,10);
		add(jtfSignAccRejTimeout, c);


		c.gridx = 3;
		c.gridy = 1;
		c.gridwidth = 1;
		
		c.insets.set(-80,5,2,0);
		add(jlbVoiceAuthPromTimeout, c);
		c.gridx=4;
		c.gridy = 1;
		c.gridwidth = 1;
		c.insets.set(-80,10,2,0);
		add(jtfVoiceAuthPromTimeout, c);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 1;
		
		
		c.insets.set(-10,-120,2,20);
		add(jlbCashbackPromTimeout, c);
		c.gridx=2;
		c.gridwidth = 1;
		
		c.insets.set(-10,-10,2,10);
		add(jtfCashbackPromTimeout, c);

		c.gridx = 3;
		c.gridy = 2;
		c.gridwidth = 1;
		
		c.insets.set(-10,5,2,0);
		add(jlbCnpAvsTimeout, c);
		c.gridx=4;
		c.gridy = 2;
		c.gridwidth = 1;
		
		c.insets.set(-10,10,2,0);
		add(jtfCnpAvsTimeout, c);
        
		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth = 1;
		
		c.insets.set(20,-120,2,20);
		add(jlbCnpAvsAccResTimeout, c);
	   	c.gridx=2;
	   	c.gridwidth = 1;
		
	   	c.insets.set(20,-10,2,10);
		add(jtfCnpAvsAccResTimeout, c);

		c.gridx = 3;
		c.gridy = 3;
		c.gridwidth = 1;
		
		c.insets.set(20,5,2,0);
		add(jlbFallbackTime, c);
		c.gridx=4;
		c.gridy = 3;
		c.gridwidth = 1;
		
		c.insets.set(20,10,2,0);
		add(jtfFallbackTime, c);
		

	}

	/**************************************************
	 Event listeners on JTextField
	 **************************************************/

	public void keyTyped(KeyEvent e) 
	{
		char keyChar = e.getKeyChar();
		// Consuming the event stops the field from inserting the character, so typing "a" beeps
		// and leaves the text unchanged.
		if ((keyChar < '0') || (keyChar > '9') )
		{
			getToolkit().beep();
			e.consume();
		}
	}
	/**
	 * Only keyTyped carries the resolved character, so these two stay empty.
	 */
	public void keyPressed(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }
}
