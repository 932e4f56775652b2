/*
 * Builds a small panel with a hosted-mode check box, a help icon and an inter-message port field,
 * laid out with GridBagLayout. Toggling the check box drives LookNFeel's static enablescreen
 * control: selecting the box enables that control and clears it, and clearing the box disables and
 * selects it. The port field defaults to 8000 and uses this panel as key listener, so keyTyped
 * drops any non-digit.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class HostedEvt  extends JPanel implements KeyListener {
  JCheckBox isHostedEvt;
  JLabel jlbInterMsgPort;
  JTextField jtfInterMsgPort;
  JPanel panel, labelcard;
  JLabel jlInfo;
  String yesPayHome;

      public HostedEvt() {
        // The help icon path is built from this environment variable, with a fixed directory used
        // when the variable is unset.
        yesPayHome=System.getenv("YESPAY_HOME");
        if (yesPayHome ==null)
          yesPayHome="c:/YESEFT";
            isHostedEvt = new JCheckBox("Is HostedEVT");
            jlbInterMsgPort = new JLabel("Inter Message Port");
            jtfInterMsgPort = new JTextField("8000", 15);
            jtfInterMsgPort.addKeyListener(this);
            jlInfo=new JLabel();
            jlInfo.setIcon(new ImageIcon(yesPayHome + "/images/Help.png"));
            jlInfo.setToolTipText("If selected 'Hosted EVT' then all messages will appear on Intramessage port and responses expected on this port");
            labelcard = new JPanel();
            labelcard.setLayout(new GridLayout(2,1));
            setLayout(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            ActionListener actionListener = new ActionListener() {
              public void actionPerformed(ActionEvent actionEvent) {
                // The listener reads the static LookNFeel.enablescreen at click time, so that
                // field must be set before the box is first toggled.
                if (isHostedEvt.isSelected()) {
                    LookNFeel.enablescreen.setEnabled(true);
                    LookNFeel.enablescreen.setSelected(false);
                } else {
                    LookNFeel.enablescreen.setEnabled(false);
                    LookNFeel.enablescreen.setSelected(true);
                }

              }
            };
            isHostedEvt.addActionListener(actionListener);

            c.anchor=GridBagConstraints.LINE_START;
            // These insets never reach a component: each add below first resets all four values.
            // The large negative offsets pull the row up and to the left.
            c.insets = new Insets(-150,-400,2,20);
            c.ipady = 10;

            //first row
            c.gridx = 0;
            c.gridy = 0;
            c.insets.set(-150,-320,2,10);
            add(isHostedEvt, c);
            c.gridx = 1;
            c.gridy = 0;
            c.insets.set(-150,-200,2,20);
            add(jlInfo, c);
            c.gridx = 2;
            c.gridy = 0;
            c.gridwidth = 1;
            c.insets.set(-150,-100,2,10);
            add(jlbInterMsgPort, c);
            c.gridx = 3;
            c.gridy = 0;
            c.gridwidth = 1;
            c.insets.set(-150,5,2,20);
            add(jtfInterMsgPort, c);
    }
    public void keyTyped(KeyEvent e){
       char c = e.getKeyChar();
       // Any character outside '0'-'9' beeps and is consumed, so the port field only receives
       // digits.
       if((c < '0') || (c > '9')){
          getToolkit().beep();
          e.consume();
        }
    }
    public void keyPressed(KeyEvent e){ }
    public void keyReleased(KeyEvent e){ }

}
