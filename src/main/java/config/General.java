/*
 * Builds the general-settings panel: check boxes, timeout and limit fields, pin pad and port
 * combos, and a referral-mode radio group, all placed on one GridBagLayout. The constructor first
 * loads a serial driver chosen by OS name so that CommPortIdentifier can list ports, then fills
 * both port combos from the serial ports it finds. A listener on the pin pad combo shows or hides
 * the port, IP-address, SSL and pin pad port controls for the chosen reader; the hidden state set
 * in the constructor matches the first entry. The pin pad port and stored-transaction-limit fields
 * use this panel as key listener, whose keyTyped drops non-digits.
 */
package config;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.comm.CommDriver;
import javax.comm.CommPortIdentifier;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

//class for general settings panel

class General extends JPanel implements KeyListener {
       /**
        * usaCreditDebit is created hidden, and nothing in this class shows it again.
        */
       JCheckBox enable, pinpadSound, disable, debug, ask, usaCreditDebit, extendedDebug, combined, referral;
        JPanel  labelcard, labelchkcard;
        JTextField txnCardTimeout, txnCheckCardTimeout, text3, text4;
        JLabel pinpad;
        JComboBox Pinpad;
        JLabel Comport;
        /**
         * Jcmcomport and Jcmcomport1 are built from the same port-name array, so both offer
         * identical choices.
         */
        JComboBox Jcmcomport;
        JLabel ComPort1, Cardreader;
        JPanel CdReader;
        JComboBox Jcmcomport1;
        JLabel Referral;
        JPanel panel;
        ButtonGroup Radiobuttons;
        /**
         * These hold JRadioButtons in one ButtonGroup, so only one referral mode can be selected
         * at a time.
         */
        AbstractButton r1, r2, r3;
        JLabel pinpadport;
        JTextField txnpinpadport;
        JCheckBox  acceptsignature,ssl;
        JLabel jlNumberOfLogFiles;
        JTextField txnNumberOfLogFiles;
        JTextField txnipaddress;
        String defaultipaddress;
        JLabel ipaddress;
        JCheckBox autoSensing,displaymid;
        JLabel jlAmountUnit;
        JComboBox jcAmountUnit;
        JLabel jlCashBackGratuity;
        JComboBox jcCashBackGratuity;
        JLabel uploadStorTxnNo;
        JTextField jtUploadStorTxnNo;
        JCheckBox creditDebitVer;

     public General(){

//initialise the comm driver so the serial ports can be listed
try
			{
				// OS names starting with "Lin" load the Linux driver and all others load the Win32
				// one, by reflection; initialize() has to run before getPortIdentifiers below can
				// list ports. Any exception is caught and ignored, so the panel is still built.
				String osName = System.getProperty("os.name");
				if (osName.startsWith("Lin")) {
					String driverName = "com.sun.comm.LinuxDriver";
					CommDriver commdriver = (CommDriver) Class.forName(driverName)
							.newInstance();

					commdriver.initialize();
				} else {
					String driverName = "com.sun.comm.Win32Driver";
					CommDriver commdriver = (CommDriver) Class.forName(driverName)
							.newInstance();
					commdriver.initialize();
				}
			}catch (Exception e)
			{
			}

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        enable= new JCheckBox("Enable Pin Bypass", false);
        pinpadSound = new JCheckBox("Enable KeyPad Sound", true);
        disable= new JCheckBox("Disable Cancel", false);
        debug = new JCheckBox("Debug Mode", false);
        ask = new JCheckBox("Ask Gratuity", false);
        usaCreditDebit = new JCheckBox("USACreditDebit", false);
        ssl = new JCheckBox("SSL", true);
        usaCreditDebit.setVisible(false);
        extendedDebug = new JCheckBox("Extended Debug", false);
        acceptsignature=new JCheckBox("Auto Accept Signature",false);
        autoSensing=new JCheckBox("AutoSensing COM Port",false);
        pinpad= new JLabel("Pin Pad");
        String pinpad1[] = { "No Card Reader","IWL250-IP","IWL250-CTLS-IP","iPP350-UK-IP","iPP350-UK-CTLS-IP","Vx810-IP","Vx810 for CHASE-US-DEBIT","Vx810 for FDMS-US-DEBIT","Vx810 for Elavon","Verifone sc5000","VX810 ContactLess","Dione xtreme","Dione secura","Dione xplorer","Dione secura UPT","Sagem","Trintech smart 5000","Verifone VX670",
                "Ingenico 3300","Dione secura UPT No MagStripe","Verifone Vx810","Vx810 for Chase","Vx810 for FDMS","Vx810 for Moneris","VX820-XPI-UK","VX820-XPI-UK-CTLS",
                "Vx700-UK,Vx820-XPI-CHASE","Miura-UK"};
        Pinpad = new JComboBox(pinpad1);

        labelcard = new JPanel();
        labelcard.setLayout(new GridLayout(2,1));
        JLabel label1 = new JLabel("Card Inactivity Timeout");
        JLabel label2= new JLabel("(In Seconds)");
        Comport = new JLabel("Comport");
        creditDebitVer = new JCheckBox("Online Credit/debit", false);

        // length counts the serial ports, n is the write index into str, and k is the write index
        // into newarray.
        int length=0;
        int n=0;
          int k=0;
	     //count the serial ports
	     Enumeration ports=CommPortIdentifier.getPortIdentifiers();
			// Port type 1 is CommPortIdentifier.PORT_SERIAL, so parallel ports are not counted.
			while(ports.hasMoreElements()){
				CommPortIdentifier port=(CommPortIdentifier)ports.nextElement();
				if(port.getPortType()==1)
					length++;
			}
			String str[]=new String[length];
			String newarray[]=new String[length];

	     // A second pass fills str in enumeration order; str was sized from the first pass, so
	     // both passes must see the same set of ports.
	     Enumeration ports123=CommPortIdentifier.getPortIdentifiers();
			while(ports123.hasMoreElements()){
				CommPortIdentifier port123=(CommPortIdentifier)ports123.nextElement();
				if(port123.getPortType()==1){
					String str123=port123.getName();
					str[n]=str123;
					n++;
					}
			}

			// Copies str in reverse: ports A, B, C give newarray C, B, A.
			for(int j=length-1;j>=0;j--){
				newarray[k]=str[j];
				k++;
				}
         // The HashSet removes duplicate names, and the combo then lists the names in the set's
         // iteration order, which HashSet does not tie to the reversed order.
         Set mySet=new HashSet();
			for(int i=0;i<newarray.length;i++){
				mySet.add(newarray[i]);
				}
			Iterator it=mySet.iterator();
				String newarray2[]=new String[mySet.size()];
				int i=0;
				while(it.hasNext()){
					newarray2[i]= (String) it.next();
				i++;
			}
         // With no serial ports newarray2 is empty, and the combo has no items.
         Jcmcomport = new JComboBox(newarray2);

		  // Hidden, as for the first reader, "No Card Reader", until another reader is chosen.
		  Jcmcomport.setVisible(false);
		  Comport.setVisible(false);
		  ssl.setVisible(false);

        labelcard.add(label1);
        labelcard.add(label2);
        // The check-card timeout defaults to 10 seconds; this field has no digit filter.
        txnCheckCardTimeout= new JTextField("10", 9);
        JLabel lable5= new JLabel ("Checkcard Time");
        JLabel lable4= new JLabel("out(In Seconds)");

        JPanel Checkcard= new JPanel();
        Checkcard.setLayout(new GridLayout(2,1));
        Checkcard.add(lable5);
        Checkcard.add(lable4);

        JPanel Checkcard1= new JPanel();
        Checkcard1.setLayout(new GridLayout(1,2,9,2));
        Checkcard1.add(Checkcard);
        Checkcard1.add(txnCheckCardTimeout);

        CdReader= new JPanel();
        CdReader.setLayout(new GridLayout(2,1));
        ComPort1= new JLabel("Com Port");
        // The card-reader port labels start hidden and disabled; only one listener branch enables
        // them again.
        ComPort1.setVisible(false);
        ComPort1.setEnabled(false);
        Cardreader= new JLabel("[Card Reader]");
        Cardreader.setVisible(false);
        Cardreader.setEnabled(false);
         Jcmcomport1 = new JComboBox(newarray2);
         Jcmcomport1.setVisible(false);

        CdReader.add(ComPort1);
        CdReader.add(Cardreader);

        // The card inactivity timeout defaults to 30 seconds.
        txnCardTimeout= new JTextField("30", 13);
        text3= new JTextField(9);
        text4= new JTextField(9);

        // p1 stacks the four basic check boxes with 12-pixel vertical gaps.
        JPanel p1 = new JPanel();
        p1.setLayout(new GridLayout(4,1,0,12));
        p1.add(enable);
        p1.add(disable);
        p1.add(debug);
        p1.add(pinpadSound);

        panel= new JPanel(new GridLayout(0,1));
        GridBagConstraints c1= new GridBagConstraints();
        Radiobuttons = new ButtonGroup();

        Referral = new JLabel("<html>Referral<br>Mode<br></html>");
        displaymid=new JCheckBox("Display Merchant ID");

        Radiobuttons = new ButtonGroup();
        r1 = new JRadioButton("Allow blank AuthCode");
        panel.add(r1);
        Radiobuttons.add(r1);
        r2 = new JRadioButton("Warning on no AuthCode");
        panel.add(r2);
        Radiobuttons.add(r2);
        // The warning option is the default referral mode.
        r2.setSelected(true);
        r3 = new JRadioButton("Disallow on no AuthCode");
        panel.add(r3);
        Radiobuttons.add(r3);

        panel.add(displaymid);

     pinpadport = new JLabel("PinPadPort");
        pinpadport.setVisible(false);
        ipaddress = new JLabel("<html>Pin Pad<br>(IP-Address)<br></html>");
	ipaddress.setVisible(false);
	 // The pin pad port defaults to 5000 and accepts only digits through keyTyped; it stays hidden
	 // until a networked reader is chosen.
	 txnpinpadport = new JTextField("5000",9);
	txnpinpadport.setSize(9,9);
	txnpinpadport.setVisible(false);
	txnpinpadport.addKeyListener(this);


	txnipaddress = new JTextField(defaultipaddress,7);
	txnipaddress.setVisible(false);

    JPanel pinPadPortPanel=new JPanel();
    pinPadPortPanel.setSize(30,20);
    pinPadPortPanel.setLayout(new GridLayout(1,2,9,2));
    pinPadPortPanel.add(pinpadport);
    pinPadPortPanel.add(txnpinpadport);
        // main wraps the referral label and the radio panel in a lowered etched border, and is
        // added later as a single cell of the outer grid.
        JPanel main = new JPanel();
        main.setLayout(new GridBagLayout());
        main.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        c1 = new GridBagConstraints();
        c1.gridx =0;
        c1.gridy = 0;
        main.add(Referral, c1);
        c1.gridx =1;
        c1.gridy = 0;
        main.add(panel, c1);
        jlAmountUnit= new JLabel("<html>Amount<br>Unit(In Resp.)<br></html>");
        String amountUnit[] = { "Minor","Major" };
        // Both unit combos offer Minor and Major, and Minor is preselected as index 0.
        jcAmountUnit = new JComboBox(amountUnit);
        jcAmountUnit.setVisible(true);
        jlCashBackGratuity = new JLabel("<html>CashBack &<br>Gratuity(In Resp.)<br></html>");
		    String CashBackGratuity[] = { "Minor","Major" };
        jcCashBackGratuity = new JComboBox(CashBackGratuity);
        jcCashBackGratuity.setVisible(true);
        uploadStorTxnNo = new JLabel("<html>Offline Stored<br>Transaction Limit <br> [5-1500] <br></html>");
	uploadStorTxnNo.setEnabled(false);
	uploadStorTxnNo.setBackground(Color.red);
        // The limit field starts empty. keyTyped filters single characters only and does not
        // compare the number with the 5-1500 range shown in the label.
        jtUploadStorTxnNo = new JTextField("",5);
        jtUploadStorTxnNo.setVisible(true);
	jtUploadStorTxnNo.addKeyListener(this);

		jlNumberOfLogFiles = new JLabel("<html>Number Of <br>LogFiles[20-999]</html>");
		// The log-file count defaults to 20 and has no key listener.
		txnNumberOfLogFiles = new JTextField("20",3);

// Each selection runs exactly one branch. The == comparisons match because getSelectedItem returns
// the same interned string literals that fill pinpad1.
Pinpad.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				String select=(String)Pinpad.getSelectedItem();
				// This branch shows both port combos and their labels, and enables the card-reader
				// labels that start disabled.
				if(select=="Sagem")
				{
					ssl.setVisible(false);
					ipaddress.setVisible(false);
					txnipaddress.setVisible(false);
					Jcmcomport.setVisible(true);
					Comport.setVisible(true);
					ComPort1.setVisible(true);
					Cardreader.setVisible(true);
                    		 		Jcmcomport1.setVisible(true);
                    		 		Cardreader.setEnabled(true);
                    		 		ComPort1.setEnabled(true);
				}
				else if(select=="No Card Reader")
				{
					// Restores the constructor's initial state, with every port and address
					// control hidden.
					ssl.setVisible(false);
					Jcmcomport1.setVisible(false);
					ipaddress.setVisible(false);
					txnipaddress.setVisible(false);
					Comport.setVisible(false);
					ComPort1.setVisible(false);
					Cardreader.setVisible(false);
					Jcmcomport.setVisible(false);
					pinpadport.setVisible(false);
					txnpinpadport.setVisible(false);

				}
				else if(select=="Verifone VX670")
				{
					// Shows only the pin pad port label and field, and hides the serial and IP
					// controls.
					ssl.setVisible(false);
					pinpadport.setVisible(true);
					txnpinpadport.setVisible(true);
					Jcmcomport1.setVisible(false);
					ipaddress.setVisible(false);
					txnipaddress.setVisible(false);
					Comport.setVisible(false);
					Jcmcomport.setVisible(false);
					ComPort1.setVisible(false);
					Cardreader.setVisible(false);
				}
				else if(select=="Vx810-IP")
				{
					// This is the only branch that shows the SSL box and the IP-address label and
					// field, together with the pin pad port.
					ssl.setVisible(true);
					pinpadport.setVisible(true);
					txnpinpadport.setVisible(true);
					Jcmcomport1.setVisible(false);
					Comport.setVisible(false);
					Jcmcomport.setVisible(false);
					ComPort1.setVisible(false);
					Cardreader.setVisible(false);
					txnipaddress.setVisible(true);
					ipaddress.setVisible(true);
				}
				else if(select=="IWL250-IP"||select=="IWL250-CTLS-IP")
				{
					// These two network readers show the pin pad port and turn key sound back on,
					// enabling the box that the final else branch disables.
					ssl.setVisible(false);
					pinpadport.setVisible(true);
					txnpinpadport.setVisible(true);
					Jcmcomport1.setVisible(false);
					Comport.setVisible(false);
					Jcmcomport.setVisible(false);
					ComPort1.setVisible(false);
					Cardreader.setVisible(false);
					txnipaddress.setVisible(false);
					ipaddress.setVisible(false);
					pinpadSound.setVisible(true);
                                        pinpadSound.setEnabled(true);
                                        pinpadSound.setSelected(true);

				}else if(select=="iPP350-UK-IP"||select=="iPP350-UK-CTLS-IP")
				{
					// Same settings as the previous branch, for the other network reader pair.
					ssl.setVisible(false);
					pinpadport.setVisible(true);
					txnpinpadport.setVisible(true);
					Jcmcomport1.setVisible(false);
					Comport.setVisible(false);
					Jcmcomport.setVisible(false);
					ComPort1.setVisible(false);
					Cardreader.setVisible(false);
					txnipaddress.setVisible(false);
					ipaddress.setVisible(false);
					pinpadSound.setVisible(true);
					pinpadSound.setEnabled(true);
					pinpadSound.setSelected(true);

				}else if(select=="iPP350-UK"||select=="iPP350-UK-CTLS")
				{
					pinpadSound.setVisible(true);
					pinpadSound.setEnabled(true);
					pinpadSound.setSelected(true);
				}else{
					// Every unlisted entry is treated as a serial pin pad: one port combo is
					// shown, the network fields are hidden, and key sound is switched off and
					// disabled.
					ssl.setVisible(false);
					 Jcmcomport.setVisible(true);
					Comport.setVisible(true);
					ipaddress.setVisible(false);
					   txnipaddress.setVisible(false);
					 Jcmcomport1.setVisible(false);
		 			ComPort1.setVisible(false);
		 			Cardreader.setVisible(false);
					pinpadport.setVisible(false);
					txnpinpadport.setVisible(false);
					pinpadSound.setEnabled(false);
					pinpadSound.setSelected(false);

				}

			}

		});




        // The one constraints object c is changed between add calls. GridBagLayout stores a copy,
        // insets included, at each add, so a change only affects components added after it.
        c.anchor=GridBagConstraints.LINE_START;
        c.insets = new Insets(2,10,2,10);
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 0;
        add(pinpad, c);
        c.gridx = 0;
        c.gridy = 1;
        add(labelcard, c);
        c.insets = new Insets(2,10,2,10);
        c.gridx = 1;
        c.gridy = 0;
        add(Pinpad , c);
       c.gridx = 3;
       c.gridy = 2;
       add(ask , c);
       // acceptsignature gets narrower 2-pixel insets, and the next line restores them before the
       // next add.
       c.insets.set(2,2,2,2);
       c.gridx = 2;
       c.gridy = 0;
       add(acceptsignature , c);
       c.insets.set(2,10,2,10);
       // Reuses cell (2,0) from above, so acceptsignature and Jcmcomport1 share it.
       add(Jcmcomport1 , c);

       c.insets.set(2,10,2,10);
       c.gridx = 3;
       c.gridy = 0;
       add(creditDebitVer, c);

       c.insets = new Insets(2,10,2,10);
       c.gridx = 4;
       c.gridy = 0;
       add(jlAmountUnit, c);
       c.gridx = 5;
       c.gridy = 0;
       add(jcAmountUnit, c);
       c.gridx = 4;
       c.gridy = 1;
       add(jlCashBackGratuity, c);
       c.gridx = 5;
       c.gridy = 1;
       add(jcCashBackGratuity, c);
       c.gridx = 4;
       c.gridy = 2;
       c.insets = new Insets(2,10,2,10);
       add(uploadStorTxnNo, c);
       c.gridx = 5;
       c.gridy = 2;
       c.insets = new Insets(2,10,2,0);
       add(jtUploadStorTxnNo, c);

       c.gridx = 4;
       c.gridy = 3;
       // The -50 top inset pulls the log-file row up into the gap above it.
       c.insets.set(-50,10,2,10);
       add(jlNumberOfLogFiles, c);
       c.gridx = 5;
       c.gridy = 3;
       c.insets.set(-50,10,2,10);
       add(txnNumberOfLogFiles, c);

       // ipaddress/txnipaddress and Comport/Jcmcomport occupy the same two cells. Every listener
       // branch that shows one pair hides the other, so the two pairs never appear together.
       c.gridx = 2;
       c.gridy = 1;
       add(ipaddress, c);
       c.gridx = 3;
       c.gridy = 1;
       // The -90 left inset moves the address field left, next to its label; the port combo below
       // uses -100 for the same purpose.
       c.insets.set(-4,-90,-4,5);
       add(txnipaddress, c);

       c.insets = new Insets(2,10,2,10);
       c.gridx = 2;
       c.gridy = 1;
       add(Comport, c);
       c.gridx = 3;
       c.gridy = 1;
       c.insets.set(-4,-100,-4,5);
       add(Jcmcomport, c);


       c.gridx = 1;
       c.gridy = 1;
       c.insets.set(2,10,2,10);
       add(txnCardTimeout, c);

        c.gridx = 1;
        c.gridy = 2;
        add(extendedDebug, c);

        c.gridx = 2;
        c.gridy = 2;
        add (autoSensing,c);

        // ssl shares cell (5,2) with the stored-transaction limit field.
        c.gridx = 5;
        c.gridy = 2;
        add (ssl,c);

        c.insets.set(20,-50,2,10);
        c.gridx = 4;
        c.gridy = 3;
        // The hidden usaCreditDebit sits in the same cell as the log-file label.
        add (usaCreditDebit,c);



        c.insets.set(2,10,2,10);
        c.gridx = 1;
        c.gridy = 3;
        add(main, c);

        c.gridx = 0;
        c.gridy = 2;
        // This width and height stay in c for Checkcard and txnCheckCardTimeout below, until the
        // pinpad port panel's constraints replace them.
        c.gridwidth = 2;
        // p1 spans two columns and three rows from (0,2), so it covers extendedDebug's cell (1,2).
        c.gridheight=3;
        c.insets = new Insets(2,5,13,10);
        add(p1, c);

        c.gridx = 2;
        c.gridy = 2;
        c.insets.set(-10,10,2,10);
        // Checkcard and txnCheckCardTimeout take over cells (2,2) and (3,2), which autoSensing and
        // ask already use, still with width 2 and height 3.
        add (Checkcard,c);
        c.gridx = 3;
        c.gridy = 2;
        c.insets.set(-10,-52,2,10);
        add(txnCheckCardTimeout, c);

        // pinPadPortPanel is added last and spans ten columns and four rows from (2,3).
        c.gridwidth = 10;
        c.gridheight=4;
        c.insets = new Insets (42,10,10,20);
        c.gridy = 3;
        c.gridx = 2;
        add (pinPadPortPanel, c);

    }

    public void keyTyped(KeyEvent e){
       char c = e.getKeyChar();
       // Any character outside '0'-'9' beeps and is consumed, so the field never inserts it; both
       // filtered fields share this handler.
       if((c < '0') || (c > '9')){
          getToolkit().beep();
          e.consume();
        }
    }
    /**
     * These are empty because only keyTyped filters input, but KeyListener requires all three
     * methods.
     */
    public void keyPressed(KeyEvent e){ }
    public void keyReleased(KeyEvent e){ }
}// end of general class
