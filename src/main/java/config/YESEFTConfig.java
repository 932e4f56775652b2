/*
 * Edits the YESEFT instance configuration in a Swing frame. Settings are read into the widgets of
 * a shared tabbed pane from conf/YESEFTConfiguration.xml and from each instance's
 * terminal.properties, all under YESPAY_HOME (or c:/YESEFT), and are written back from those
 * widgets. setDisplay fills the screen for instance 0 when the frame is built, and
 * getParticularInstance refills it whenever the instance combo changes; both call
 * getSelectedpinpad, which sets Selectedpinpad, before getComport, which reads it. Ok and Apply
 * first run doValidations and XMLPrinterIPValidator, whose results land in boolean fields, and
 * save through setInxml only when the flags they test are all true. setInxml hands a Configuration
 * to XMLConfigurationWriter, while setTerminalPropertyfile rewrites the instance's terminal,
 * language, evt and printer files to match the chosen pinpad.
 */
package config;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import yes.yeseft.softwareupgrade.UpgradeUtilStartupGUI;

/**
 * One frame edits every instance, switching between them through the instance combo. tabbpane and
 * the country flags are static, so every object of this class shares them. A Swing component has
 * only one parent, so adding tabbpane to a second frame's content pane would take it out of the
 * first one.
 */
class YESEFTConfig extends JFrame {

    /* :-) Begin Controls :-) */
	JPanel c2, c3;
	JButton b1;
	/**
	 * Holds the logo label and the three buttons in a single grid row; the constructor places this
	 * panel in row 4 of the content pane, below the panels that setDisplay adds.
	 */
	JPanel buttons;
	/**
	 * Ok validates, saves when its checks pass, records the configuration hash and exits only when
	 * every check passed. Apply validates and saves without exiting. Cancel exits without writing
	 * anything. All three listeners are attached in the constructor.
	 */
	JButton jbOk, jbApply, jbCancel;
	/**
	 * Shows images/emboss.jpg from the install directory at the left end of the button row.
	 */
	JLabel picture;
	
	/* :-) End Controls :-) */

	// Common Object
	Common common = new Common();
	   /**
	    * Static like the flags below it: setting it from any frame changes it for all frames.
	    * Declared ahead of tabbpane, whose construction reads version.txt into it.
	    */
	   public static String VersionForCountry = "";
    // Tab Object
	static TabbedPane tabbpane= new TabbedPane();
	// Instance Object
	Instance instance = new Instance();
	// Yes Eft Configuration
	YESEFTConfiguration config1=new YESEFTConfiguration(); 
	// Configuration Object
	Configuration myConfig = new Configuration();
	// Configuration Object
	Configuration myConfig1 = new Configuration();
	String s;
	// Vx670 Printer
	Boolean Vx670Printer;
	// Class Path
	String Classpath;
	
	  /**
	   * Set by getParticularInstance from entry 0's properties directory. setDisplay fills the
	   * same text field from a local of this name that holds yesPayHome instead, so the two
	   * loaders can show different base directories.
	   */
	  String BaseDir;
	  // PrintReciept
	  Boolean printreciept;
	  // Send Transaction
	  Boolean sendtrans;
	  // EnvironMent Based
	  int Envirindex;
	  /**
	   * Printer name of the instance shown, read by getParticularInstance; it is reselected in the
	   * printer combo only when printing is turned on for that instance.
	   */
	  Object Printer;
	  int getinstant;
	  /**
	   * Pin bypass and disable-cancel flags of the shown instance, copied into the enable and
	   * disable check boxes by getParticularInstance.
	   */
	  Boolean Enable;
	  Boolean Disable;
	  // Enable Extended Debug
	  Boolean extendedDebug;
	  // Application Mode
	  Boolean Mode;
	  Boolean Ask;
	  // TimeOut
	  String Timeout;
	  /**
	   * Check-card timeout of the shown instance kept as text, because it goes straight into a
	   * text field.
	   */
	  String CheckedCard;
	  Boolean Combined;
	  // Referal
	  Boolean Referral;
	  // Port
	  String Port;
	  // Input Directory
	  String InputDir;
	  // OutPutDirectory
	  String OutputDir;
	  // Interface Method..
	  int InterfaceMethod;
	  // Receipt Directory
	  String Recieptdir;
	   String RecieptWidth;
	   // Receipt Port
	   String RecieptPort;
	   // SendReceipt
	   Boolean SendReciept;
	   // FullScreen
	   Boolean FullScreen;
	   // Always Top
	   Boolean AlwaysTop;
	   // Position
	   String Top;
	   String Left;
	   // color
	   Color Colour;
	   String Cfont;
	   String LogoFile;
	   String Cimage;
	   Boolean UseAvs;
	   Boolean Details;
	   int RuleIndex;
	   // EvtHost
	   String EvtHost;
	   // Event Port
	   String EvtPort;
	   String Deltrans;
	   /**
	    * Working value of getSelectedpinpad. Each matching branch there overwrites it, and that
	    * method sets it back to this text at its end, so every call starts from "No Card Reader"
	    * and a properties file with no recognised class yields that name.
	    */
	   String Result="No Card Reader";
	   Color obj;
	   
	   String Left1;
	   String Top1;
	   /**
	    * EvtPort1 and Deltrans1 are passed to setEVTPort and setDeleteTransAfterMin for every
	    * entry that Runsoftwareupgrade writes, whatever the file holds for those settings.
	    */
	   int EvtPort1;
	   int Deltrans1;
	   /**
	    * Also set by setInxml from the receipt width text just before that width is handed to the
	    * configuration, and by Runsoftwareupgrade for each other instance it rewrites.
	    */
	   int RecieptWidth1;
	   int RecieptPort1;
	   int Port1;
	   int CheckedCard1;
	   int Timeout1;
	   // Referral Mode
	   int Referralmode;
	   Boolean  Autoupgrad;
	   Boolean  CheckedUpgrad;
	   Boolean Extendpin;
	   /**
	    * The pinpad combo's selection as last read by setInxml.
	    */
	   Object  guipinpad;
	   /**
	    * Index of the instance last saved. setInxml sets it from the instance combo; the Ok and
	    * Apply listeners pass it to setTerminalPropertyfile, languagepropsloadfile uses it to pick
	    * its directory, and Runsoftwareupgrade uses it to find the selected entry. It stays 0
	    * until setInxml first runs.
	    */
	   int savedInstanceIndex;
	   /**
	    * Pinpad com port taken by setInxml from Jcmcomport. It is null when that combo has no
	    * selection, which setTerminalPropertyfile tests before writing the port key.
	    */
	   String pinpadComPort = "";
	   // Selected Pin Pad
	   String  selectdPinpadport;
	   /**
	    * Card reader com port taken by setInxml from Jcmcomport1, the second port combo that the
	    * pinpad listener shows for Sagem.
	    */
	   String cardReaderComPort = " ";
	   // Pro Term Port number
	   String Protermport12;
	   String Protermport121;
	   /**
	    * Display name set by getSelectedpinpad and read by getComport to decide how to split the
	    * stored port, so getSelectedpinpad must run first; both loaders also select this name in
	    * the pinpad combo.
	    */
	   String Selectedpinpad;
	   /**
	    * The two ports found by getComport; the loaders select them in Jcmcomport and Jcmcomport1.
	    */
	   String Selectedcomport1="";
	   String Selectedcomport2="";
	   int pinPadport;
	   /**
	    * Pin pad port of the shown instance as text, built with + "" so it is never null once
	    * getParticularInstance has set it.
	    */
	   String txpinpadport;
	   /**
	    * Pin pad port text read by setInxml and parsed into the configuration, so it must be
	    * numeric whenever a save runs.
	    */
	   String setPinpadport;
	   /**
	    * Content pane of the frame; setDisplay and getParticularInstance add the common, instance
	    * and tab panels to it.
	    */
	   Container jc;
	   // GridBag layout Constraints
	   GridBagConstraints c = new GridBagConstraints();
	   
	   /**
	    * Set in the constructor from the YESPAY_HOME environment variable, or c:/YESEFT when that
	    * is unset. Every file path in this class is built under it, with '/' separators except the
	    * class path text and the Windows upgrade command.
	    */
	   String yesPayHome = null;
	   
	   // xml writer object
	   XMLConfigurationWriter writer;
	   
	   Boolean allowSplit12;
	   // show confirm screen flag
	   Boolean showConfirm12;
	   // screen Size
	   int windowSize;
	   Object windoesize;
	   /**
	    * Stored background colour of the shown instance as decimal text; getParticularInstance
	    * parses it and reorders its bytes before colouring jtfColour.
	    */
	   String backGround="";
	   Color Colour123;
	   
	   /**
	    * Results of the validation methods of the same names. Each turns false when its check
	    * shows a dialog and true when it passes. Ok and Apply read them straight after
	    * doValidations, so a value only describes the screen after that call.
	    */
	   boolean checkReceiptDirUnique;
	   boolean checkReceiptPortUnique;
	   boolean checkInterfacePortUnique;
	   boolean checkInputDirUnique;
	   boolean checkOutputDirUnique;
	   boolean checkCardTimeouts;
	   /**
	    * Starts true. setTerminalPropertyfile turns it false when a serial pinpad has no com port
	    * chosen, and the pinpad listener sets it true for No Card Reader and the VX670. Ok exits
	    * only while it is true.
	    */
	   boolean checkComPort=true;
	   
	   int instanceCount;
	   String Pinpadport12;
	   Boolean amtConfReq;
	   Boolean askCashBack;
	   Boolean creditOnly;
	   /**
	    * Stored language and country of the shown instance; getParticularInstance first reads the
	    * codes into them and then replaces those with the display names the combos list.
	    */
	   Object  language;
	   Object  country;
	   /**
	    * Set by the upgrade listener from the os.name system property; its first three characters
	    * decide which command form is built.
	    */
	   String osname=null;
	   /**
	    * Command line that starts the upgrade tool in a new java process after the configuration
	    * has been saved.
	    */
	   String command=null;
	   
	   /**
	    * Reference handed in through setreference, which also passes it on to the Instance panel.
	    */
	   public YESEFTConfig yeseftconfig2;
	   
	   /**
	    * Raw acceptsignature.flag value read by getComport from the instance's
	    * terminal.properties. It is null when the key is absent, which is why both loaders test
	    * for null before comparing it.
	    */
	   String acceptsignatureValue="";
	   
	   /**
	    * Shared by every object of the class. setInxml sets it from the send check box, and
	    * setDisplay and getParticularInstance set it from the stored instance they show.
	    */
	   public static Boolean transactionResultMandatory=false;
	   
	   /**
	    * Set true by IPValidator when an address matches IP_ADDRESS_RE; no code in this class sets
	    * them back to false.
	    */
	   boolean checkIpAddress;
	   
	   boolean checkIpvalidator=false;
	   
	   /**
	    * Raw smartCardReader.ssl.authenticate.client value read by getComport. Any non-blank text,
	    * including "false", ticks the SSL box when a loader fills the screen.
	    */
	   String sslvalue="";
	   /**
	    * smartCardReader.IP.address from the instance's terminal.properties, or null when the key
	    * is absent; the IP field is overwritten only when this is non-blank.
	    */
	   String valueipaddress="";
	   String PreceedeNumber;
	   
	   private static final String IP_ADDRESS_RE =
		        "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";
	   
	   String targetURL;
	   String standbyURL;
	   String checkTargetURL;
	   String checkStandbyURL;
	   String targetURI_Eft;
	   String targetURI_Epos;
	   
	   
	   /**
	    * Raw AccountSelection and autoSensingComPort values read by getComport; only a
	    * case-insensitive "true" ticks their check boxes, and a missing key gives null.
	    */
	   String accountSelection = "";
	   String autoSensing = "";
	   /**
	    * Stored merchant-ID display flag and merchant receipt flag of the shown instance, copied
	    * into the displaymid and merchantReceipt check boxes.
	    */
	   Boolean merchantID=true;
	   Boolean merchantReceiptFlag=true;
	   /**
	    * Stored amount unit and cashback unit of the shown instance. getParticularInstance turns a
	    * stored 0 into combo index 1 and any other value into index 0 before selecting them.
	    */
	   int amountUnit;
	   
	   int cashbackAndGratuity;

	   /**
	    * Log file count of the shown instance, 20 until a stored value is read. Apply warns when
	    * the field holds a number outside 20 to 999.
	    */
	   int NumberOfLogFiles = 20;
	   
	   /**
	    * Hosted-EVT, EVT-screen and pinpad-sound flags of the shown instance.
	    * getParticularInstance fills them from the file; the no-instance path of setDisplay resets
	    * them to these defaults.
	    */
	   Boolean  isHostedEvtFlag = false;
	   Boolean enableEvtScreenFlag = true;
	   
	   Boolean pinpadSoundflag = true;
	   
	   /**
	    * Inter-message port and timeout of the shown instance as text, filled by
	    * getParticularInstance.
	    */
	   String intraMessagePort;
	   String intraMessageTimeout;
	   
	   // Timeout values
	   String acceptRejectTimeOut;
	   /**
	    * Prompt timeouts of the shown instance as text, copied into the Timeout tab by
	    * getParticularInstance.
	    */
	   String referralTimeOut;
	   String cashbackTimeOut;
	   String AVSDetailTimeOut;
	   String AVSResponseTimeOut;
	   String fallbackTimeOut;
	   
	   /**
	    * Set by checkInterMsgPortUnique; Ok needs it true both to save and to exit.
	    */
	   boolean checkInterMsgPortUnique;
	   
	   /**
	    * Set by XMLPrinterIPValidator: true for a blank or well-formed address, false otherwise.
	    * Both Ok and Apply need it true to save.
	    */
	   boolean isXMLPrinterIPValid;
	   
	   String xmlPrinterIP = "";
	   
	   boolean highResolution = false;
	   
	   String uploadStordTxnNo;
	   
	   boolean isMachinIP = false;
	   
	   /**
	    * Starts false and only setInxml sets it true, for an upload count of 5 to 1500, so Ok can
	    * exit only after setInxml has run with a valid count.
	    */
	   boolean ValiduploadStordTxnNo = false;
	   
	   /**
	    * Cleared at the start of setTerminalPropertyfile and set true only by IPValidator; Ok
	    * exits only while it is false.
	    */
	   boolean hasValidationError;	   
	   
	   
	   /**
	    * Country flags set by checkingCountry from the first character of VersionForCountry.
	    * Canadaflag forces always-on-top in setDisplay and chooses the salted hash on Ok; USAflag
	    * makes US the default country code when nothing else supplies one.
	    */
	   public static boolean Canadaflag = false;
	   
	   public static boolean USAflag = false;
	   
	   public static boolean Hospitalityflag = false; 
	   
	   /**
	    * Stored disable-receipt-header flag. When true the header check box is also enabled; no
	    * code here disables that box again.
	    */
	   boolean disableReceiptHeader = false;
	   
	   /**
	    * Written by checkIntraMsgTimeOut after each of its six fields, so after a call it reflects
	    * only the last field checked, the fallback timeout.
	    */
	   boolean ValidnumberOfLogFiles = false;

	   // Stores the reference and passes it on to the instance helper
	   public void setreference(YESEFTConfig yeseftconfig)
		{
			yeseftconfig2=yeseftconfig;
			instance.setreferenceofyeseftconfig(yeseftconfig2);
		}

    /**
     * Builds and shows the frame: reads the version, sets the title, lays out the button row,
     * wires the listeners, then setDisplay loads the stored configuration and adds the panels. The
     * listeners exist before setDisplay runs, so the selection it makes in the pinpad combo
     * already triggers the pinpad listener.
     */
    public YESEFTConfig() {

        FileInputStream fstream = null;
        try {
            yesPayHome = System.getenv("YESPAY_HOME");
            // When YESPAY_HOME is unset, c:/YESEFT is used; the Ok listener repeats the same
            // fallback for its own local copy.
            if (yesPayHome == null) {
                yesPayHome = "c:/YESEFT";
            }
            File file = new File(yesPayHome + "/version.txt");
            // A missing version.txt is created empty, so the read below finds no lines and
            // VersionForCountry keeps the value it already held.
            if (!file.exists()) {
                file.createNewFile();
            }
            Version version = new Version();
            fstream = new FileInputStream(yesPayHome + "/version.txt");
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            // Only the last line survives: each line read replaces the previous one, so a file
            // holding 3102 and then 3103 gives 3103.
            while ((strLine = br.readLine()) != null) {
                VersionForCountry = strLine;
            }
            in.close();
        } catch (IOException ex) {
            // On a read failure the version is taken from yes.yeseft.Version instead of the file.
            VersionForCountry = yes.yeseft.Version.getVersion();
            ex.printStackTrace();
        } finally {
            // The stream is closed here as well, because the close inside the try is skipped when
            // reading throws part way.
            try {
                if (fstream != null) {
                    fstream.close();
                }
            } catch (Exception e2) {
            }
        }
        //
        // let ENTER press a focused button the same way SPACE does
        //
        InputMap im = (InputMap) UIManager.getDefaults().get("Button.focusInputMap");
        // The SPACE actions are looked up first and then bound to ENTER. This map comes from the
        // shared UI defaults, so buttons created with the current look and feel pick up the
        // change, not only the buttons of this frame.
        Object pressedAction = im.get(KeyStroke.getKeyStroke("pressed SPACE"));
        Object releasedAction = im.get(KeyStroke.getKeyStroke("released SPACE"));
        im.put(KeyStroke.getKeyStroke("pressed ENTER"), pressedAction);
        im.put(KeyStroke.getKeyStroke("released ENTER"), releasedAction);
        //
        // writer for the xml configuration file
        //
        writer = new XMLConfigurationWriter(yesPayHome + "/conf/YESEFTConfiguration.xml");
        try {
            String str1 = VersionForCountry;
            // A four-character version is shown as four dotted digits, so 3102 becomes 3.1.0.2.
            // Any other length uses the first three characters, so 310 becomes 3.1.0. A version
            // shorter than three characters makes substring throw, and the catch below sets the
            // fixed title.
            if (str1.length() == 4) {
                setTitle("Configure YESEFT " + "(version " + str1.substring(0, 1) + "." + str1.substring(1, 2) + "" + "."
                        + "" + str1.substring(2, 3) + "" + "." + str1.substring(3, 4) + ")");
            } else {
                setTitle("Configure YESEFT " + "(version " + str1.substring(0, 1) + "." + str1.substring(1, 2) + "" + "."
                        + "" + str1.substring(2, 3) + ")");
            }
        } catch (Exception ex) {
            setTitle("Configure YESEFT " + "(version " + "3.0.0)");
        }
        jc = getContentPane();
        setResizable(false);
        // Rows of this grid are filled as follows: common in row 0, instance in row 1, tabbpane in
        // row 2, all placed by setDisplay, and the button row in row 4 below.
        jc.setLayout(new GridBagLayout());
        //buttons panel
        buttons = new JPanel();
        buttons.setLayout(new GridBagLayout());
        buttons.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        picture = new JLabel();
        picture.setFont(picture.getFont().deriveFont(Font.ITALIC));
        picture.setHorizontalAlignment(SwingConstants.CENTER);
        picture.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        picture.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        // Loaded from the file system under the install directory; if the file is missing,
        // ImageIcon does not throw and the label simply shows no image.
        ImageIcon icon = new ImageIcon(yesPayHome + "/images/emboss.jpg");
        picture.setIcon(icon);
        jbOk = new JButton("Ok");
        jbOk.setMnemonic(KeyEvent.VK_O);
        jbApply = new JButton("Apply");
        jbApply.setMnemonic(KeyEvent.VK_A);
        jbCancel = new JButton("Cancel");
        jbCancel.setMnemonic(KeyEvent.VK_C);
        //
        // add all of the buttons to the panel
        //
        GridBagConstraints c1 = new GridBagConstraints();
        // Every component in the button row gets 2 pixels of vertical and 20 pixels of horizontal
        // padding and sits in row 0, in columns 0 to 3 in the order picture, Ok, Apply, Cancel.
        c1.insets = new Insets(2, 20, 2, 20);
        c1.gridx = 0;
        c1.gridy = 0;
        buttons.add(picture, c1);
        c1.gridx = 1;
        c1.gridy = 0;
        buttons.add(jbOk, c1);
        c1.gridx = 2;
        c1.gridy = 0;
        buttons.add(jbApply, c1);
        c1.gridx = 3;
        c1.gridy = 0;
        buttons.add(jbCancel, c1);
        //
        // set the parameters
        //
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10, 5, 5, 5);
        c.anchor = GridBagConstraints.LINE_START;
        //
        // buttons component
        //
        c.gridy = 4;
        add(buttons, c);
        // Asks whether to save before running the software upgrade; the answer decides whether the
        // configuration is rewritten and whether the upgrade runs in a new process or in this one.
        tabbpane.objSoftwareUpgrade.Runupgrade.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent ae) {
                JLabel optionLabel = new JLabel("<HTML><FONT COLOR = Blue>Save Changes before exiting the</FONT><FONT COLOR = RED> <B>application</B></FONT> <FONT COLOR = Blue>to run software<BR> updates?</FONT></HTML>");
                int response;

                // Yes saves all instances through Runsoftwareupgrade and starts the upgrade tool
                // as a separate java process. No opens the upgrade window in this process without
                // saving. Cancel, or closing the dialog, falls through the switch and does
                // nothing.
                response = JOptionPane.showConfirmDialog(null, optionLabel, "JVTConfig", JOptionPane.YES_NO_CANCEL_OPTION);
                switch (response) {
                    case JOptionPane.YES_OPTION:
                        Runsoftwareupgrade();
                        
                        osname = System.getProperty("os.name");
                        
                        if ((osname != null) && (osname.length() > 0)) {
                            String nameOS2 = osname.substring(0, 3);
                            // Windows gets quoted paths, backslash separators and ';' between
                            // class path entries. Every other system gets unquoted paths, '/'
                            // separators, ':' between entries and RXTXcomm.jar as an extra entry.
                            if (nameOS2.equals("Win")) {
                                command = "java -DYESPAY_HOME=\"" + yesPayHome + "\"" + " -Djava.library.path=" + "\""
                                        + yesPayHome + "\\bin" + "\"" + " -classpath " + "\"" + yesPayHome
                                        + "\\lib\\comm.jar" + "\"" + ";" + "\"" + yesPayHome + "\\installUpdate.jar" + "\""
                                        + " yes.yeseft.softwareupgrade.UpgradeUtilStartupGUI -restart";
                            } else {
                                command = "java -DYESPAY_HOME=" + yesPayHome + " -Djava.library.path=" + yesPayHome
                                        + "/bin" + " -classpath " + yesPayHome + "/lib/comm.jar:"
                                        + yesPayHome + "/lib/RXTXcomm.jar:"
                                        + yesPayHome
                                        + "/installUpdate.jar yes.yeseft.softwareupgrade.UpgradeUtilStartupGUI -restart";
                            }
                        }
                        try {
                            // The new process is started while this frame keeps running; only an
                            // IOException from starting it is logged.
                            Runtime.getRuntime().exec(command);
                        } catch (IOException ex) {
                            Logger.getLogger(YESEFTConfig.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        break;
                        
                    case JOptionPane.NO_OPTION:
                        // The upgrade window opens inside this process; nothing is saved first.
                        UpgradeUtilStartupGUI up1 = new UpgradeUtilStartupGUI();
                        up1.initialize();
                        break;
                }
            }
        });
        instance.jcmbInstance.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // JComboBox fires this on every setSelectedItem or setSelectedIndex, including
                // calls made from code, so any code that selects an instance also reloads the
                // screen from the file.
                getParticularInstance();
            }
        });
        jbOk.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // Every step of Ok shares this one try. A failure at any step, such as a missing
                // instance.properties, skips the steps after it, including the terminal property
                // files, and prints a single message.
                try {
                    String str1 = "";
                    Properties props = new Properties();
                    Properties prop1 = new Properties();
                    Properties prop2 = new Properties();
                    Properties prop3 = new Properties();
                    String filePath = System.getProperty("conf.dir");
                    int result = 0;
                    
                    String yesPayhome = System.getenv("YESPAY_HOME");
                    if (yesPayhome == null) {
                        yesPayhome = "c:/YESEFT";
                    }
                    // Runs every check first so that the flags tested below describe the values
                    // now on screen.
                    doValidations();
                    //below code is xml printer IP validation
                    XMLPrinterIPValidator(tabbpane.objReceipt.jtfXMLPrinterIP.getText().trim());
                    int z = instance.jcmbInstance.getSelectedIndex();
                    System.out.println("checkInterMsgPortUnique :::" + checkInterMsgPortUnique);
                    //save the configuration only when all checks passed
                    if (checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && checkCardTimeouts && checkInterMsgPortUnique && isXMLPrinterIPValid) {
                        
                        // All eight flags must be true to save. Ok tests checkCardTimeouts and
                        // checkInterMsgPortUnique here as well, which the Apply condition leaves
                        // out.
                        setInxml();
                    }
                    //below code is to copy the xml file hash value to properties file.
                    if (YESEFTConfig.Canadaflag) {
                        // The hash is taken after the optional save. It therefore matches whatever
                        // configuration file is on disk, whether or not setInxml ran. Canadaflag
                        // chooses the salted variant.
                        str1 = SecurityUtils.getSaultedHashForFile(yesPayhome + "/conf/YESEFTConfiguration.xml", "SHA1");
                    } else {
                        str1 = SecurityUtils.getHashForFile(yesPayhome + "/conf/YESEFTConfiguration.xml", "SHA1");
                    }
                    // The hash goes into instance.properties under ConfigHash. The file is loaded
                    // first so its other keys are written back with it; a missing file throws
                    // here, which also skips setTerminalPropertyfile.
                    String propName = yesPayHome + "/properties/instance.properties";
                    FileInputStream in = new FileInputStream(propName);
                    props.load(in);
                    in.close();
                    props.setProperty("ConfigHash", str1);
                    FileOutputStream out = new FileOutputStream(propName);
                    props.store(out, null);
                    out.close();
                    
                    // Uses savedInstanceIndex, which setInxml set from the instance combo. When
                    // setInxml did not run on this press, the index from its last run, or 0, is
                    // used.
                    setTerminalPropertyfile(tabbpane.objGeneral.Pinpad.getSelectedItem(), savedInstanceIndex, tabbpane.objReceipt.jtfReceiptPort.getText());
                } catch (Exception ex) {
                    System.out.println("Url.property  may not present");
                }
                //exit only when every validation passed
                if (hasValidationError == false && ValiduploadStordTxnNo == true && isXMLPrinterIPValid && checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && checkCardTimeouts && checkComPort && checkInterMsgPortUnique) {
                    // Exit needs every flag true, including ValiduploadStordTxnNo, which only
                    // setInxml sets true, and hasValidationError false, which
                    // setTerminalPropertyfile clears on entry. Any failed check leaves the frame
                    // open for correction.
                    System.exit(0);
                }
                
            }
        });

        jbApply.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                doValidations();
                // The text is passed untrimmed; the validator trims it before matching, so
                // surrounding spaces do not make it fail.
                XMLPrinterIPValidator(tabbpane.objReceipt.jtfXMLPrinterIP.getText());
                int index = instance.jcmbInstance.getSelectedIndex();
                // Starts at 20 so that non-numeric text, after its own message, falls inside the
                // range and does not also get the range message; "5" gives only the range message.
                // Neither message stops the save below.
                int logs = 20;
                try {
                    logs = Integer.valueOf(tabbpane.objGeneral.txnNumberOfLogFiles.getText());
                } catch (NumberFormatException nfe) {
                    JOptionPane.showMessageDialog(null, "Please Enter Only Numbers in 'Number Of Log Files' field.");
                }
                if (logs < 20 || logs > 999) {
                    JOptionPane.showMessageDialog(null, "Please set NumberOfLogFiles from 20 to 999 .");
                }
                // Saves when these six flags are true; checkCardTimeouts and
                // checkInterMsgPortUnique are set by doValidations but not tested here.
                if (checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && isXMLPrinterIPValid) {
                    setInxml();
                }
                
                System.out.println("tabbpane.objGeneral.Pinpad.getSelectedItem() : " + tabbpane.objGeneral.Pinpad.getSelectedItem());
                System.out.println("savedInstanceIndex : " + savedInstanceIndex);
                System.out.println("tabbpane.objReceipt.jtfReceiptPort.getText() : " + tabbpane.objReceipt.jtfReceiptPort.getText());
                
                // Runs even when the save above was skipped, so the property files can change
                // while the XML file stays as it was.
                setTerminalPropertyfile(tabbpane.objGeneral.Pinpad.getSelectedItem(), savedInstanceIndex, tabbpane.objReceipt.jtfReceiptPort.getText());
                
            }
        });
        //show the port and printer fields that fit the selected pinpad.
        tabbpane.objGeneral.Pinpad.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // The rest of this listener only changes what is visible and enabled; it writes
                // nothing. The ifs run in order, so the model-specific blocks further down
                // override what the first if/else chain set for the same widgets.
                String select = (String) tabbpane.objGeneral.Pinpad.getSelectedItem();
                Object printer1 = tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
                
                // With printing on, the printer combo is enabled again, and so is the XML printer
                // IP field when that printer is the one selected.
                if (tabbpane.objReceipt.jcbprint.isSelected()) {
                    if (printer1 == "TM-T70-i-XML Printer" || printer1.equals("TM-T70-i-XML Printer")) {
                        
                        tabbpane.objReceipt.jtfXMLPrinterIP.setEnabled(true);
                    }
                    
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
                }
                //if the selected pinpad is "Sagem" enable the extra combo box to select the comports
                if (select == "Sagem") {
                    tabbpane.objGeneral.Jcmcomport.setVisible(true);
                    tabbpane.objGeneral.Comport.setVisible(true);
                    tabbpane.objGeneral.ComPort1.setVisible(true);
                    tabbpane.objGeneral.Cardreader.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(true);
                    tabbpane.objGeneral.Cardreader.setEnabled(true);
                    tabbpane.objGeneral.ComPort1.setEnabled(true);
                    tabbpane.objReceipt.jcbVx670printer.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setSelected(false);
                } else if (select == "No Card Reader") {
                    // No Card Reader hides every port field and marks the com port check as
                    // passed, since there is no port to choose.
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.Comport.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    tabbpane.objGeneral.Jcmcomport.setVisible(false);
                    tabbpane.objGeneral.pinpadport.setVisible(false);
                    tabbpane.objGeneral.txnpinpadport.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setSelected(false);
                    checkComPort = true;
                }//other pinpads use a single com port
                else {
                    tabbpane.objGeneral.Jcmcomport.setVisible(true);
                    tabbpane.objGeneral.Comport.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    tabbpane.objGeneral.pinpadport.setVisible(false);
                    tabbpane.objGeneral.txnpinpadport.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setSelected(false);
                }
                // The VX670, like the other network-connected models below, replaces the com port
                // combos with the pin pad port fields.
                if (select == "Verifone VX670") {
                    tabbpane.objGeneral.pinpadport.setVisible(true);
                    tabbpane.objGeneral.txnpinpadport.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.Comport.setVisible(false);
                    tabbpane.objGeneral.Jcmcomport.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    checkComPort = true;
                    //Code for VX670 Receipt Printer option in Receipt Tab
                    if ((((String) common.jcmbEnvir.getSelectedItem()).equals("POS")) && tabbpane.objReceipt.jcbprint.isSelected()) {
                        // The VX670 receipt printer option appears only in the POS environment
                        // with printing on.
                        tabbpane.objReceipt.jcbVx670printer.setVisible(true);
                        tabbpane.objReceipt.jcbVx670printer.setEnabled(true);
                    }
                    
                }
                if (select == "Vx810-IP") {
                    tabbpane.objGeneral.pinpadport.setVisible(true);
                    tabbpane.objGeneral.txnpinpadport.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.Comport.setVisible(false);
                    tabbpane.objGeneral.Jcmcomport.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    tabbpane.objGeneral.ssl.setVisible(false);
                }
                // For the IWL250 models printing is forced on and locked, auto sensing is
                // disabled, and the printer list is cut down to the single terminal printer entry.
                if ((select == "IWL250-IP") || select == "IWL250-CTLS-IP") {
                    tabbpane.objGeneral.pinpadport.setVisible(true);
                    tabbpane.objGeneral.txnpinpadport.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.Comport.setVisible(false);
                    tabbpane.objGeneral.Jcmcomport.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    tabbpane.objGeneral.ssl.setVisible(false);
                    System.out.println("testing1");
                    //below fields, when IWL250 pinpad is selected those values are set automatically
                    tabbpane.objGeneral.autoSensing.setEnabled(false);
                    tabbpane.objReceipt.jcbprint.setSelected(true);
                    tabbpane.objReceipt.jcbprint.setEnabled(false);
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
                    
                    tabbpane.objReceipt.jcmbPrinter.removeAllItems();
                    
                    tabbpane.objReceipt.jcmbPrinter.setPreferredSize(new Dimension(300, 20));
                    tabbpane.objReceipt.jcmbPrinter.setFont(new Font("Arial", Font.BOLD, 12));
                    tabbpane.objReceipt.jcmbPrinter.addItem("IWL250 Printer");
                } else {
                    // For every other model the printer list is rebuilt: the XML printer first,
                    // then each installed print service. The printing box and combo follow the
                    // selected instance, because the second call of each pair below replaces the
                    // first.
                    try {
                        
                        tabbpane.objGeneral.autoSensing.setEnabled(true);
                        tabbpane.objReceipt.jcmbPrinter.removeAllItems();
                        // config1 holds whatever configuration was last read; with no instance
                        // entries both flags stay false and printing is turned off.
                        int length = config1.getInstanceConfigurationList().getInstanceConfigurationCount();
                        
                        int w = instance.jcmbInstance.getSelectedIndex();
                        System.out.println("length:---------- >>>>>>> " + length);
                        boolean printReceiptFlag = false;
                        boolean printReceiptFlag_Ins = false;
                        if (length != 0) {
                            printReceiptFlag = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrintReceiptFlag();
                            // w is the instance combo's index used as a list position. Any failure
                            // in this block is caught below and only printed, leaving the list as
                            // far as it got.
                            printReceiptFlag_Ins = config1.getInstanceConfigurationList().getInstanceConfiguration(w).getPrintReceiptFlag();
                        }
                        System.out.println("printReceiptFlag::" + printReceiptFlag);
                        tabbpane.objReceipt.jcbprint.setSelected(printReceiptFlag);
                        // Instance 0's flag is applied first and then replaced by the selected
                        // instance's flag, so for instance 0 both calls set the same value.
                        tabbpane.objReceipt.jcbprint.setSelected(printReceiptFlag_Ins);
                        tabbpane.objReceipt.jcbprint.setEnabled(true);
                        PrintService printService[] = PrintServiceLookup.lookupPrintServices(null, null);
                        System.out.println("service length ::" + printService.length);
                        tabbpane.objReceipt.jcmbPrinter.setPreferredSize(new Dimension(300, 20));
                        tabbpane.objReceipt.jcmbPrinter.addItem("TM-T70-i-XML Printer");
                        
                        if (printService.length != 0) {
                            for (int i = 0; i < printService.length; i++) {
                                tabbpane.objReceipt.jcmbPrinter.addItem(printService[i].getName());
                                // A name longer than 30 characters switches the whole combo to an
                                // 11-point font; nothing in this loop switches it back.
                                if (printService[i].getName().length() > 30) {
                                    tabbpane.objReceipt.jcmbPrinter.setFont(new Font("Arial", Font.BOLD, 11));
                                }
                                // On the first service added, prsntsize is raised from 0 and the
                                // "no printer" placeholder is removed, so this happens once
                                // however many services there are.
                                if (tabbpane.objReceipt.prsntsize == 0) {
                                    tabbpane.objReceipt.prsntsize = tabbpane.objReceipt.prsntsize + 1;
                                    tabbpane.objReceipt.jcmbPrinter.removeItem("no printer");
                                }
                            }
                        }
                        
                        tabbpane.objReceipt.jcmbPrinter.setEnabled(printReceiptFlag);
                        tabbpane.objReceipt.jcmbPrinter.setEnabled(printReceiptFlag_Ins);
                        // When both flags are true, the selected instance's printer is selected
                        // last and wins; a stored name that is not in the rebuilt list leaves the
                        // selection as it was.
                        if (printReceiptFlag) {
                            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrinter());
                        }
                        if (printReceiptFlag_Ins) {
                            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(config1.getInstanceConfigurationList().getInstanceConfiguration(w).getPrinter());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // The iPP350 network models get the same port field layout as the other network
                // models.
                if (select == "iPP350-UK-IP" || select == "iPP350-UK-CTLS-IP") {
                    tabbpane.objGeneral.pinpadport.setVisible(true);
                    tabbpane.objGeneral.txnpinpadport.setVisible(true);
                    tabbpane.objGeneral.Jcmcomport1.setVisible(false);
                    tabbpane.objGeneral.Comport.setVisible(false);
                    tabbpane.objGeneral.Jcmcomport.setVisible(false);
                    tabbpane.objGeneral.ComPort1.setVisible(false);
                    tabbpane.objGeneral.Cardreader.setVisible(false);
                    tabbpane.objGeneral.ssl.setVisible(false);
                    
                }
            }
        });
        
        tabbpane.objReceipt.jcbprint.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // Ticking printing enables the printer combo and, for a VX670 in the POS
                // environment, offers its receipt printer. Unticking hides that option and clears
                // it so it cannot be saved as selected.
                if (tabbpane.objReceipt.jcbprint.isSelected()) {
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
                    if((((String) common.jcmbEnvir.getSelectedItem()).equals("POS")) && tabbpane.objGeneral.Pinpad.getSelectedItem().equals("Verifone VX670")){
                        tabbpane.objReceipt.jcbVx670printer.setVisible(true);
                        tabbpane.objReceipt.jcbVx670printer.setEnabled(true);
                    }
                } else {
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(false);
                    tabbpane.objReceipt.jcbVx670printer.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setEnabled(false);
                    tabbpane.objReceipt.jcbVx670printer.setSelected(false);
                }
            }
        });
        jbCancel.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // Exits at once; nothing is validated or written.
                System.exit(0);
            }
        });
        // setDisplay fills the widgets and adds the panels before pack sizes the frame and it is
        // centred on the screen.
        setDisplay();
        setVisible(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }

    //runs all field validations before saving
    void doValidations() {
        // All eight checks run every time, even after one fails, so a single press can show
        // several dialogs in turn. Each sets only its own flag; the callers combine them.
        checkReceiptDirUnique();
        checkIntraMsgTimeOut();
        checkReceiptPortUnique();
        checkInterfacePortUnique();
        checkInputDirUnique();
        checkOutputDirUnique();
        checkCardTimeouts();
        checkInterMsgPortUnique();
    }

    /**
     * Static so main can call it before any frame exists. It reads only the static
     * VersionForCountry; the constructor rereads version.txt afterwards but does not call this
     * again, so the flags follow the value present when main runs.
     */
    public static void checkingCountry() {
        try {
            // The first character of the version picks the country. "2" sets USAflag, "1" sets
            // Hospitalityflag and clears Canadaflag, and "3" or any other character sets Canadaflag.
            // An empty version throws here and leaves all flags unchanged.
            if ((VersionForCountry.substring(0, 1)).equals("2")) {
                // Apart from Canadaflag in the "1" branch, no flag is ever reset to false here. A
                // second call with a different version keeps the flags from the earlier call.
                USAflag = true;
            } else if ((VersionForCountry.substring(0, 1)).equals("1")) {
                Hospitalityflag = true;
                Canadaflag = false;
            } else if ((VersionForCountry.substring(0, 1)).equals("3")) {
                Canadaflag = true;
            } else {
                Canadaflag = true;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    
    /**
     * Loads evt.properties through CProperties, adds the pair Configuration=XML and saves to the
     * same path. setTerminalPropertyfile writes the same key, with the value xml, through
     * java.util.Properties instead.
     */
    public void writeToFile() {
        try {
            String nFile = yesPayHome + "/properties/evt.properties";
            CProperties someProperties = new CProperties();
            someProperties.load(nFile);
            CProperty prop = new CProperty();
            prop.key = "Configuration";
            prop.value = "XML";
            someProperties.add(prop);
            someProperties.save(nFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * Fills the screen once at construction: reads the XML, takes instance 0's values or, with no
	 * instance, defaults partly read from the tab panels, adds the country from
	 * terminal.properties, maps codes to names, decodes the colour, sets every widget, works out
	 * pinpad and ports, and adds the panels. With no stored instance it then validates and saves,
	 * creating the first entry.
	 */
	public void setDisplay(){
		
		String blue="";
		String green="";
		String red="";
		String mainstr="";
		String hstr;
		hstr ="000000";
		// A failed read keeps the object already in config1, which on this first call is the empty
		// one from the field initialiser, so the instance count below is 0 and the defaults path
		// is taken.
		try (FileReader fr  = new FileReader(yesPayHome+"/conf/YESEFTConfiguration.xml")) {
		config1 = YESEFTConfiguration.unmarshal(fr);
		}
		catch(Exception e){
			System.err.println("setDisplay(); creating new configuration...");
		}
		
		// This local hides the field of the same name; the class path text is always built with a
		// backslash separator, whatever the system.
		String Classpath = yesPayHome+"\\yespay-cps.jar";
		String BaseDir = yesPayHome;
		 
		// Also a local; the field instanceCount is not changed here.
		int instanceCount = config1.getInstanceConfigurationList().getInstanceConfigurationCount();
		// Shows the merchant and terminal IDs of the default instance in the Instance panel.
		loadTerminalEmvCodes(0);
		
		// Defaults for a configuration with no instances. The branch that reads instance 0
		// replaces almost all of them; the no-instance branch replaces only a few, and the rest
		// reach the widgets exactly as set here.
		int deleteTrans = 30;
		int Referralmode = 2;
		int Timeout = 0;
		int checkedCard = 0;
		boolean extenDebug = false;
		Boolean enablePinByPass = false;
		Boolean disableCancel = false;
		int Envirindex = 1;
		Boolean debugMode = false;
		Boolean askGratuity = false;
		int interfaceMethod = 0;
		String inputDir = yesPayHome;
		String outputDir = yesPayHome;
		String recieptdir = yesPayHome;
		int recieptWidth = 0;
		int Port = 0;
		int recieptPort = 0;
		Boolean sendReciept = false;
		String evtHost = "127.0.0.1";
		int evtPort = 9000;
		Boolean details = true;
		Boolean useAvs = false;
		int ruleIndex = 0;
		Boolean alwaysTop = false;
		Boolean fullScreen = false;
		String top = "200";
		String left = "270";
		String Cfont = "Arial";
		String LogoFile = yesPayHome+"/yespay_logo.jpg";
		String Cimage = "";
		Boolean usaCreditDebit = false;
		Boolean amtConfReq = false;
		Boolean askCashBack = false;
		Boolean creditOnly = false;
		String language = "en";
		String country = "CA";
		Boolean merchantID = false;
		Boolean merchantReceiptFlag = true;
		// US replaces CA as the default country code, which survives only if nothing later sets
		// country, that is, with no stored instance and no country key in terminal.properties.
		if(USAflag)
		{
			country = "US";
		}
		int amountUnit = 1;
		int cashBackAndGratuity = 1;
		int uploadStoredTxn = 20;
		int PinPadPort = 5000;
		int NumberOfLogFiles = 20;
		Boolean hostedEvt = false;
		Boolean isHostedEvtFlag1 = false;
		Boolean enableEvtScreenFlag1 = true;
		Boolean pinpadSoundflag1 = true;
		int intraMessagePort = 7000;
		int intraMessageTimeout = 60;
		int acceptRejectTimeOut = 180;
		int referralTimeOut = 600;
		int cashbackTimeOut = 180;
		int AVSDetailTimeOut = 180;
		int AVSResponseTimeOut = 180;
		int fallbackTimeOut = 180;
		String xmlPrinterIp = "";
		Boolean highResolution = false;
		Boolean creditDebitVer = false;
		Boolean disableReceiptHeader = false;
		Boolean PrintReciept;
		Boolean Vx670Printer;
		Boolean Sendtrans;
		String printer;
		boolean Auto;
		int size;
		boolean Checkupgrad;
		Boolean Extendpinmseg;
		String Background;
		
		if(instanceCount != 0)
		{
			
		// Every value here comes from entry 0: the screen always opens on the default instance,
		// and getParticularInstance loads the others when the combo changes.
		PrintReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrintReceiptFlag();
		Vx670Printer = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getVx670printerFlag();
		Sendtrans=config1.getInstanceConfigurationList().getInstanceConfiguration(0).getTransactionResultMandatory();
		// The static flag follows the instance shown, the same way getParticularInstance and
		// setInxml keep it in step.
		transactionResultMandatory=Sendtrans;
		printer = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrinter();
		Envirindex = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getEnvironment();
		Timeout = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getTimeout();
		extenDebug = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getExtendedDebug();
		enablePinByPass = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPINByPass();
		disableCancel = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getDisableCancel();
		debugMode = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getDebug();
		askGratuity = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getAskGratuity();
		usaCreditDebit = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getUSACreditDebit();
		checkedCard = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getCheckCardTimeout();
		Boolean referalWarning = Boolean.valueOf(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getReferralWarning());
		Boolean combinereader = Boolean.valueOf(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getCombiReader());
		interfaceMethod = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getInterfaceMethod();
		Port = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPort();
		
	
		recieptWidth = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getReceiptWidth();
		recieptPort = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getReceiptPort();
		// The stored receipt port is also handed to the Instance panel.
		instance.xmlrecirptport = recieptPort;
		sendReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getSendReceipt();
		evtHost = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getEVTHost();
		Boolean allowSplit = Boolean.valueOf(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getAllowSplit());
		Boolean showConfirmTxn = Boolean.valueOf(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getShowConfirmTxnScreen());
		evtPort = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getEVTPort();
		deleteTrans = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getDeleteTransAfterMin();
		details = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAvsDetailsMandatory();
		useAvs = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getUseAvsRules();
		ruleIndex = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAvsRuleIndex();
		fullScreen = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getFullScreen();
		alwaysTop = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAlwaysOnTop();
		top = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getTop();
		left = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getLeft();
		Cfont = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getFontName();
		Cimage= config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getWatermark();
		Referralmode = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getReferralMode();
		Auto = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAutoUpgrade();
		size = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getWindowsSize();
		Checkupgrad=config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getCheckUpgrade();
		Extendpinmseg=config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getExtendedPinMessage();
		Background = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getBackGroundColor();
		amtConfReq = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAmountConfirmRequired();
		askCashBack = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAskCashBack();
		creditOnly = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getCreditOnly();
		language = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getLanguage();
		country = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getCountry();
		inputDir = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getInputDir();
		outputDir = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getOutputDir();
		recieptdir = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getReceiptDir();
		LogoFile = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getLogoFile();
		merchantID = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getMerchantID();
		merchantReceiptFlag = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getPrintMerchantReceipt();
		amountUnit = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getAmountUnit();
		cashBackAndGratuity = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getCashbackAndGratuity();
		uploadStoredTxn = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getUploadStoredTxnNumber();
		
		PinPadPort = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getPinPadPort();
		System.out.println(" PinPadPort ::"+PinPadPort);
		
		isHostedEvtFlag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIsHostedEvt();
		enableEvtScreenFlag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getEnableEvtScreen();
		pinpadSoundflag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getpinpadSound();
		
		intraMessagePort = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMessagePort();
		
		intraMessageTimeout = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOut();
		// The six prompt timeouts come from the first entry of the instance's timeout list.
		acceptRejectTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getAcceptRejectTimeOut();
		referralTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getReferralTimeOut();
		cashbackTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getCashbackTimeOut();
		AVSDetailTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getAVSDetailTimeOut();
		AVSResponseTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getAVSResponseTimeOut();
		fallbackTimeOut = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getFallbackTimeOut();
		
		xmlPrinterIp = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getXMLPrinterIP();
		highResolution = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getHighResolution();

		creditDebitVer = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getCreditDebitVer();
		disableReceiptHeader = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getDisableReceiptHeader();
		NumberOfLogFiles = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getNumberOfLogFiles();
		
		hostedEvt = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIsHostedEvt();
		System.out.println("Number Of log Files..."+NumberOfLogFiles);
		
		}
		else
		{
			// No stored instance: the numeric defaults come from the text the tab panels start
			// with, so those fields must hold whole numbers; a NumberFormatException here is not
			// caught and ends construction.
			Timeout = Integer.parseInt(tabbpane.objGeneral.txnCardTimeout.getText());
			checkedCard = Integer.parseInt(tabbpane.objGeneral.txnCheckCardTimeout.getText());
			Port = Integer.parseInt(tabbpane.objInterfacing.jtfPort.getText());
			instance.xmlport1=Port;
			recieptWidth = Integer.parseInt(tabbpane.objReceipt.jtfReceiptWidth.getText());
			instance.classpath = Classpath;
			recieptPort = Integer.parseInt(tabbpane.objReceipt.jtfReceiptPort.getText().trim());
			instance.xmlrecirptport = recieptPort;
			// Instance receives the interface port, class path and receipt port before
			// writeDefault runs.
			instance.writeDefault();
			
			Background="13421772";
			PrintReciept = false;
			Sendtrans= false;
			printer = "CutePDF Writer";
			size=100;
			Auto = false;
			Checkupgrad =true;
			Extendpinmseg =false;
			Vx670Printer =false;
			merchantReceiptFlag = true;
			// These three assign fields, while the widgets below are filled from the locals ending
			// in 1, which keep their initial values on this path.
			isHostedEvtFlag = false;
			enableEvtScreenFlag = true;
			pinpadSoundflag = true;
			intraMessagePort = Integer.parseInt(tabbpane.objHostedEvt.jtfInterMsgPort.getText());
			xmlPrinterIp = "";
			hostedEvt = false;
		}
		
        // Only ever enables the printer combo here; the pinpad listener, run when the pinpad is
        // selected further down, may change it again.
        if(PrintReciept)
        tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
		
		// The EVT screen box is enabled and cleared here, but its checked state is set again
		// further down from enableEvtScreenFlag1, which replaces this clearing.
		if(hostedEvt){
			LookNFeel.enablescreen.setEnabled(true);
			LookNFeel.enablescreen.setSelected(false);
			
		}
		
		// For Canadian versions the always-on-top box is ticked whatever was stored.
		if(Canadaflag)
		{
			alwaysTop=true;
			
		}
		
		Properties props = new Properties();
		String properfile = null;
		
		try
		{
			// A country in terminal.properties replaces the stored code. It is a display name such
			// as "United States", which matches none of the code pairs below and so reaches the
			// combo as it is; "United States" also ticks the USA credit/debit box.
			properfile = yesPayHome+"/properties/terminal.properties";
			FileInputStream in = new FileInputStream(properfile);
			props.load(in);
			in.close();
			if(props != null && props.getProperty("country") != null){
				country=props.getProperty("country","United Kingdom");
				if(country != null && !country.equals("") && country.equalsIgnoreCase("United States")){
					usaCreditDebit = true; 
				}
			}
			props=null;
		}
		catch(Exception es)
		{
			// A missing or unreadable file is only printed; the stored country stays.
			es.printStackTrace();
		}

		  

		// Turns the stored language and country codes into the names the two combos list. The
		// pairs must match the reverse table in setInxml exactly. A pair that matches no branch
		// passes through unchanged, and a non-editable combo that does not list a value keeps its
		// old selection.
		if(language.equals("en") && country.equals("GB"))
		{
			   language = "English";
			   country = "United Kingdom";
		}
		else if(language.equals("en") && country.equals("US"))
		{
			   language = "English";
			   country = "United States";
		}
		else if(language.equals("en") && country.equals("CA"))
		{
			   language = "English";
			   country = "Canada";
		}
		else if(language.equals("fr") && country.equals("CA"))
		{
			   language ="French";
			   country = "Canada";
		}
		
		else if(language.equals("es") && country.equals("ES"))
		{
			   language ="Spanish";
			   country = "Spain";
		}
		else if(language.equals("en") && country.equals("FR"))
		{
			   language = "English";
			   country = "France";
		}
		else if(language.equals("fr") && country.equals("FR"))
		{
			   language ="French";
			   country = "France";
		}
		else if(language.equals("en") && country.equals("IE"))
		{
			   language = "English";
			   country = "Ireland";
		}
		else if(language.equals("en") && country.equals("SE"))
		{
			   language = "English";
			   country = "Sweden";
		}
		else if(language.equals("se") && country.equals("SE"))
		{
			   language ="Swedish";
			   country = "Sweden";
		}
		else if(language.equals("en") && country.equals("PL"))
		{
			   language = "English";
			   country = "Poland";
		}
		else if(language.equals("pl") && country.equals("PL"))
		{
			   language ="Polish";
			   country = "Poland";
		}
		else if(language.equals("en") && country.equals("CZ"))
		{
			   language = "English";
			   country = "Czech Republic";
		}
		else if(language.equals("cz") && country.equals("CZ"))
		{
			   language ="Czech";
			   country = "Czech Republic";
		}
		else if(language.equals("en") && country.equals("HU"))
		{
			   language = "English";
			   country = "Hungary";
		}
		else if(language.equals("hu") && country.equals("HU"))
		{
			   language ="Hungarian";
			   country = "Hungary";
		}
		else if(language.equals("en") && country.equals("NO"))
		{
			   language = "English";
			   country = "Norway";
		}
		else if(language.equals("no") && country.equals("NO"))
		{
			   language ="Norwegian";
			   country = "Norway";
		}
		else if(language.equals("en") && country.equals("GE"))
		{
			   language = "English";
			   country = "Germany";
		}
		else if(language.equals("de") && country.equals("GE"))
		{
			   language ="German";
			   country = "Germany";
		}
		else if(language.equals("en") && country.equals("NL"))
		{
			   language = "English";
			   country = "Netherlands";
		}
		else if(language.equals("nl") && country.equals("NL"))
		{
			   language ="Dutch";
			   country = "Netherlands";
		}
		else if(language.equals("en") && country.equals("FI"))
		{
			   language = "English";
			   country = "Finland";
		}
		else if(language.equals("fi") && country.equals("FI"))
		{
			   language ="Finnish";
			   country = "Finland";
		}
		else if(language.equals("fr") && country.equals("BL"))
		{
			   language = "French";
			   country = "Belgium";
		}
		else if(language.equals("fl") && country.equals("BL"))
		{
			   language ="Flemish";
			   country = "Belgium";
		}
		else if(language.equals("en") && country.equals("AU"))
		{
			   language = "English";
			   country = "Austria";
		}
		else if(language.equals("at") && country.equals("AU"))
		{
			   language ="German";
			   country = "Austria";
		}
		
		else if(language.equals("fr") && country.equals("SW"))
		{
			   language = "French";
			   country = "Switzerland";
		}
		else if(language.equals("de") && country.equals("SW"))
		{
			   language ="German";
			   country = "Switzerland";
		}
		else if(language.equals("de") && country.equals("GB"))
		{
			   System.out.println("22222222222........test2");
			language ="German";
			country = "United Kingdom";
		}

		
				// rebuild the stored colour value as an RGB hex string for Color.decode
				int bgColor=Integer.parseInt(Background);
				String hcolor = Integer.toHexString(bgColor);
				// Values 0 to 255 hold only the low byte, which becomes the red pair of hstr, padded to
				// two digits as each pair below is.
				if(bgColor >=0 && bgColor <=255){
					int HVal = Integer.parseInt(hcolor, 16);
					if(HVal == 0){blue="00";}else{blue=String.format("%02x", bgColor);}
					hstr = blue+"00"+"00";
					
				}else if(bgColor>=256 & bgColor <=65280){
					hcolor = String.format("%04x", bgColor);
					green = hcolor.substring(0, 2);
					red = hcolor.substring(2, 4);
					blue = "00";
					hstr = red+green+blue;
				}

				else if(bgColor >=65281 && bgColor <=16777215){
					hcolor = String.format("%06x", bgColor);
					blue = hcolor.substring(0, 2);
					green = hcolor.substring(2, 4);
					red = hcolor.substring(4, 6);
					hstr = red+green+blue;
				}
				// hstr is read as hex and the decimal text of the result goes to Color.decode,
				// which accepts decimal; 341200 hex becomes 3412480, giving red 0x34, green 0x12
				// and blue 0.
				int rgb = Integer.parseInt(hstr, 16);
				String maincol = String.valueOf(rgb);
				Color obj = Color.decode(maincol);
			
				// setInxml reads this field's background to save the colour, so the colour set
				// here is written back unless the user changes it.
				tabbpane.objLooknFeel.jtfColour.setBackground(obj);
				
				
		common.jtfClasspath.setText(Classpath);
		common.jtfBasedir.setText(BaseDir);
		tabbpane.objReceipt.jcbprint.setSelected(PrintReciept);
		common.jcbsend.setSelected(Sendtrans);
		// The environment is stored 1-based and the combo index is 0-based, so a stored 1 selects
		// the first entry.
		common.jcmbEnvir.setSelectedIndex(Envirindex-1);
		common.jcmbCountry.setSelectedItem(country);
		common.jcmbLanguage.setSelectedItem(language);
		tabbpane.objReceipt.jcmbPrinter.setSelectedItem(printer);
		tabbpane.objGeneral.enable.setSelected(enablePinByPass);
		tabbpane.objGeneral.disable.setSelected(disableCancel);
		tabbpane.objGeneral.debug.setSelected(debugMode);
		tabbpane.objGeneral.ask.setSelected(askGratuity);
		tabbpane.objGeneral.usaCreditDebit.setSelected(usaCreditDebit);
		
		// getSelectedpinpad must run before getComport, which reads Selectedpinpad. Selecting the
		// name in the pinpad combo runs the pinpad listener, which decides which port fields are
		// visible.
		getSelectedpinpad(0);
		System.out.println("Selectedpinpad:::" + Selectedpinpad);
		tabbpane.objGeneral.Pinpad.setSelectedItem(Selectedpinpad);
		getComport(0);
		
		
		// The IP field is overwritten only when a non-blank address was read; otherwise it keeps
		// its current text.
		if(valueipaddress != null && !valueipaddress.trim().equals(""))
		{
			tabbpane.objGeneral.txnipaddress.setText(valueipaddress);
		}
		
		
		// Any non-blank SSL value ticks the box, while acceptance signature, auto sensing and
		// account selection below need a case-insensitive "true".
		if(sslvalue != null && !sslvalue.trim().equals(""))
		{
			tabbpane.objGeneral.ssl.setSelected(true);
		}
		else
			tabbpane.objGeneral.ssl.setSelected(false);
		
		
		if(acceptsignatureValue != null && !acceptsignatureValue.trim().equals("") && acceptsignatureValue.equalsIgnoreCase("true"))
		{
			tabbpane.objGeneral.acceptsignature.setSelected(true);
		}
		else
			tabbpane.objGeneral.acceptsignature.setSelected(false);
		
		
		if(autoSensing != null && !autoSensing.trim().equals("") && autoSensing.equalsIgnoreCase("true"))
		{
			tabbpane.objGeneral.autoSensing.setSelected(true);
		}
		else
			tabbpane.objGeneral.autoSensing.setSelected(false);
		
		
		if(accountSelection != null && !accountSelection.trim().equals("") && accountSelection.equalsIgnoreCase("true"))
		{
			tabbpane.objCanadian.accountSelection.setSelected(true);
		}
		else
			tabbpane.objCanadian.accountSelection.setSelected(false);
		
		
		
		// Filled by getComport: for Sagem the pinpad port and the card reader port, otherwise the
		// single stored port and an empty second one.
		String comport1 = Selectedcomport1;
		String comport2 = Selectedcomport2;
		
		tabbpane.objGeneral.Jcmcomport.setSelectedItem(comport1);
		tabbpane.objGeneral.Jcmcomport1.setSelectedItem(comport2);
		
		String Timeout1 = String.valueOf(Timeout);
		tabbpane.objGeneral.txnCardTimeout.setText(Timeout1);
		String CheckedCard1 = String.valueOf(checkedCard);
		tabbpane.objGeneral.txnCheckCardTimeout.setText(CheckedCard1);
		String Port1 = String.valueOf(Port);
		tabbpane.objInterfacing.jtfPort.setText(Port1);
		tabbpane.objInterfacing.jtfInput.setText(inputDir);
		tabbpane.objInterfacing.jtfOutput.setText(outputDir);
		// Interface method 0 is socket, so the port is editable and the directories are not; any
		// other value means the file interface, with the opposite fields enabled.
		if(interfaceMethod == 0)
		{
			tabbpane.objInterfacing.jrbSocket.setSelected(true);
			tabbpane.objInterfacing.jtfPort.setEnabled(true);
			tabbpane.objInterfacing.jrbFile.setSelected(false);
			tabbpane.objInterfacing.jtfInput.setEnabled(false);
			tabbpane.objInterfacing.jtfOutput.setEnabled(false);
		}
		else
		{
			tabbpane.objInterfacing.jrbSocket.setSelected(false);
			tabbpane.objInterfacing.jtfPort.setEnabled(false);
			tabbpane.objInterfacing.jrbFile.setSelected(true);
			tabbpane.objInterfacing.jtfInput.setEnabled(true);
			tabbpane.objInterfacing.jtfOutput.setEnabled(true);
		}
		tabbpane.objReceipt.jtfReceiptDir.setText(recieptdir);
		String RecieptWidth1 = String.valueOf(recieptWidth);
		tabbpane.objReceipt.jtfReceiptWidth.setText(RecieptWidth1);
		String RecieptPort1 = String.valueOf(recieptPort);
		tabbpane.objReceipt.jtfReceiptPort.setText(RecieptPort1);
		tabbpane.objReceipt.jcbSendReceipt.setSelected(sendReciept);
		tabbpane.objLooknFeel.full.setSelected(fullScreen);
		tabbpane.objLooknFeel.always.setSelected(alwaysTop);
		tabbpane.objLooknFeel.jtfTop.setText(top);
		tabbpane.objLooknFeel.jtfLeft.setText(left);
		tabbpane.objLooknFeel.jcmfont.setSelectedItem(Cfont);
		tabbpane.objLooknFeel.jtfLogo.setText(LogoFile);
		tabbpane.objLooknFeel.jtfWatermark.setText(Cimage);
		// The window-size combo is matched by string, as in getParticularInstance.
		tabbpane.objLooknFeel.jcmwindwSize.setSelectedItem(String.valueOf(size));
		
		tabbpane.objAVS.apply.setSelected(useAvs);
		tabbpane.objAVS.details.setSelected(details);
		// Rule indexes 0 to 5 select rb1 to rb6; any other value leaves the radio buttons as they
		// are.
		if(ruleIndex == 0)
			tabbpane.objAVS.rb1.setSelected(true);
		else if(ruleIndex == 1)
			tabbpane.objAVS.rb2.setSelected(true);
		else if(ruleIndex == 2)
			tabbpane.objAVS.rb3.setSelected(true);
		else if(ruleIndex == 3)
			tabbpane.objAVS.rb4.setSelected(true);
		else if(ruleIndex == 4)
			tabbpane.objAVS.rb5.setSelected(true);
		else if(ruleIndex == 5)
			tabbpane.objAVS.rb6.setSelected(true);
		
		String evtportvalue = String.valueOf(evtPort);
		String DeleteTransAfterMinValue = String.valueOf(deleteTrans);
		
		// Referral modes 0 to 2 select r1 to r3; the default 2 applies when no instance is stored.
		if(Referralmode == 0)
		tabbpane.objGeneral.r1.setSelected(true);
		else if(Referralmode == 1)
		tabbpane.objGeneral.r2.setSelected(true);
		else if(Referralmode == 2)
		tabbpane.objGeneral.r3.setSelected(true);
		
		
		System.out.println("instance.xpinpadport::" + instance.xpinpadport);
		
		// The pin pad port field shows instance 0's stored value, or 5000 when no instance exists.
		tabbpane.objGeneral.txnpinpadport.setText(PinPadPort+"");
		
		
		tabbpane.objSoftwareUpgrade.Auto.setSelected(Auto);
		tabbpane.objSoftwareUpgrade.Startup.setSelected(Checkupgrad);
		
		tabbpane.objLooknFeel.Pinmseg.setSelected(Extendpinmseg);
		tabbpane.objGeneral.extendedDebug.setSelected(extenDebug);
		tabbpane.objCanadian.amtConfReq.setSelected(amtConfReq);
		tabbpane.objCanadian.cashBackAmtReq.setSelected(askCashBack);
		tabbpane.objCanadian.creditOnly.setSelected(creditOnly);
		// The VX670 printer box takes the stored flag here, even though the pinpad listener hides
		// and clears it for other models.
		tabbpane.objReceipt.jcbVx670printer.setSelected(Vx670Printer);
		tabbpane.objGeneral.displaymid.setSelected(merchantID);
		tabbpane.objReceipt.merchantReceipt.setSelected(merchantReceiptFlag);
		tabbpane.objHostedEvt.isHostedEvt.setSelected(isHostedEvtFlag1);
		LookNFeel.enablescreen.setSelected(enableEvtScreenFlag1);
		tabbpane.objGeneral.pinpadSound.setSelected(pinpadSoundflag1);
		
	
		
		String interMesagePort = String.valueOf(intraMessagePort);
		tabbpane.objHostedEvt.jtfInterMsgPort.setText(interMesagePort);
		
		tabbpane.objtimeout.jtfSignAccRejTimeout.setText(String.valueOf(acceptRejectTimeOut));
		tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText(String.valueOf(referralTimeOut));
		tabbpane.objtimeout.jtfCashbackPromTimeout.setText(String.valueOf(cashbackTimeOut));
		tabbpane.objtimeout.jtfCnpAvsTimeout.setText(String.valueOf(AVSDetailTimeOut));
		tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText(String.valueOf(AVSResponseTimeOut));
		tabbpane.objtimeout.jtfFallbackTime.setText(String.valueOf(fallbackTimeOut));
		
		// Stored values and combo indexes are inverse: a stored 0 selects index 1 and anything
		// else index 0. setInxml maps the text back, "Major" to 0 and anything else to 1, so a
		// value round-trips only when "Major" is the second entry.
		if(cashBackAndGratuity == 0)
			cashBackAndGratuity = 1;
		else
			cashBackAndGratuity = 0;

		
		if(amountUnit == 0)
			amountUnit = 1;
		else
			amountUnit = 0;
		
		String amountunit = String.valueOf(cashBackAndGratuity);
		tabbpane.objGeneral.jcAmountUnit.setSelectedIndex(amountUnit);
		tabbpane.objGeneral.jcCashBackGratuity.setSelectedIndex(cashBackAndGratuity);
		tabbpane.objGeneral.creditDebitVer.setSelected(creditDebitVer);
		// The log file count and the stored-transaction upload number are shown as plain text,
		// parsed again only on save.
		tabbpane.objGeneral.txnNumberOfLogFiles.setText(""+NumberOfLogFiles);
		tabbpane.objGeneral.jtUploadStorTxnNo.setText(""+uploadStoredTxn);
		 
		
		tabbpane.objReceipt.jtfXMLPrinterIP.setText(xmlPrinterIp);
		tabbpane.objLooknFeel.highResolution.setSelected(highResolution);
		
		// The header check box is enabled only when the stored flag is true; it is not disabled
		// here when the flag is false.
		if(disableReceiptHeader){
			tabbpane.objReceipt.jcbheader.setEnabled(true);
		}
		tabbpane.objReceipt.jcbheader.setSelected(disableReceiptHeader);
		
		// The panels are added with the shared constraints: tabbpane in row 2, then common in row
		// 0 and instance in row 1, both at column 0.
		c.gridy = 2;
		jc.add(tabbpane, c);
		c.gridx = 0;
		c.gridy = 0;
		jc.add(common, c);
		c.gridy = 1;
		jc.add(instance,c);
		// On a first run with no stored instance, the defaults just shown are validated and, if
		// five checks pass, written by setInxml, which creates the first entry in the XML file.
		if(instanceCount == 0){
 	    doValidations();
	    System.out.println("TEST 1");
		// create an YESEFTConfiguration file
		int index = instance.jcmbInstance.getSelectedIndex();
		
		if(checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique)
			setInxml();
		
	}
	}

    /**
     * Reloads the XML file and fills every tab with the entry at the instance combo's index. Most
     * values come from that entry; class path, properties directory, EVT host and port and
     * delete-after minutes come from entry 0. Pinpad name, ports and reader flags come from the
     * instance's terminal.properties through getSelectedpinpad and getComport.
     */
    public void getParticularInstance() {
    	
    	String blue = "";
	    String green = "";
	    String red = "";
	    String mainstr="";
        String hstr = "000000";
        
        
        try (FileReader reader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            config1=YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file can not be read; the configuration read before is shown...");
        }


        // The combo's selected index is used directly as the position in the instance list, so
        // both must list instances in the same order. An instance that the configuration does
        // not hold, as when none could be read, leaves the screen as it is.
        int instanceIndex = instance.jcmbInstance.getSelectedIndex();

        if (instanceIndex >= config1.getInstanceConfigurationList().
                getInstanceConfigurationCount())
            return;


        // Class path and properties directory always come from entry 0, whichever instance is
        // selected.
        Classpath = config1.getInstanceConfigurationList().
                getInstanceConfiguration(0).getClassPath();
        BaseDir = config1.getInstanceConfigurationList().
                getInstanceConfiguration(0).getPropertiesDir();

        printreciept =config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPrintReceiptFlag();
        Vx670Printer =config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getVx670printerFlag();
        sendtrans = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getTransactionResultMandatory();

        Envirindex = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getEnvironment();

        Printer = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPrinter();

        config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPinPadPort();

        common.jtfClasspath.setText(Classpath);
        common.jtfBasedir.setText(BaseDir);
        if (printreciept) {
            tabbpane.objReceipt.jcbprint.setSelected(true);
        } else {
            tabbpane.objReceipt.jcbprint.setSelected(false);
        }

        if (sendtrans) {
            common.jcbsend.setSelected(true);
        } else {
            common.jcbsend.setSelected(false);
        }

        common.jcmbEnvir.setSelectedIndex(Envirindex - 1);
        language = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getLanguage();
        country = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCountry();
        System.out.println("getParticularInstance......."+country);
        System.out.println("getParticularInstance..11111....."+language);
        // The same code-to-name table as setDisplay, except that no country is taken from
        // terminal.properties here.
        if(language.equals("en") && country.equals("GB")){
        	language="English";
        	country="United Kingdom";
        }else if(language.equals("en") && country.equals("US")){
        	language="English";
        	country="United States";
        }else if(language.equals("en") && country.equals("CA")){
        	language="English";
        	country="Canada";
        }else if(language.equals("fr") && country.equals("CA")){
        	language="French";
        	country="Canada";
        }else if(language.equals("es") && country.equals("ES")){
        	language="Spanish";	
        	country="Spain";
        }else if(language.equals("en") && country.equals("FR")){
        	language="English";
        	country="France";
        }else if(language.equals("fr") && country.equals("FR")){
        	language="French";
        	country="France";
        }else if(language.equals("en") && country.equals("IE")){	
        	language="English";
        	country="Ireland";
        }else if(language.equals("en") && country.equals("SE")){
        	language="English";	
        	country="Sweden";
        }else if(language.equals("se") && country.equals("SE")){
        	language="Swedish";	
        	country="Sweden";
        }else if(language.equals("en") && country.equals("PL")){	
        	language="English";
        	country="Poland";
        }else if(language.equals("pl") && country.equals("PL")){	
        	language="Polish";
        	country="Poland";
        }else if(language.equals("en") && country.equals("CZ")){	
        	language="English";
        	country="Czech Republic";
        }else if(language.equals("cz") && country.equals("CZ")){	
        	language="Czech";
        	country="Czech Republic";
        }else if(language.equals("en") && country.equals("HU")){ 
        	language="English";
        	country="Hungary";
        }else if(language.equals("hu") && country.equals("HU")){	
        	language="Hungarian";
        	country="Hungary";
        }else if(language.equals("en") && country.equals("NO")){
        	language="English";
        	country="Norway";
        }else if(language.equals("no") && country.equals("NO")){
        	language="Norwegian";
        	country="Norway";
        }else if(language.equals("en") && country.equals("GE")){
        	language="English";
        	country="Germany";
        }else if(language.equals("de") && country.equals("GE")){
        	language="German";
        	country="Germany";
        }else if(language.equals("en") && country.equals("NL")){
        	language="English";
        	country="Netherlands";
        }else if(language.equals("nl") && country.equals("NL")){
        	language="Dutch";
        	country="Netherlands";
        }else if(language.equals("en") && country.equals("FI")){	
        	language="English";
        	country="Finland";
        }else if(language.equals("fi") && country.equals("FI")){
        	language="Finnish";
        	country="Finland";
        }else if(language.equals("fr") && country.equals("BL")){	
        	language="French";
        	country="Belgium";
        }else if(language.equals("fl") && country.equals("BL")){
        	language="Flemish";
        	country="Belgium";
        }else if(language.equals("en") && country.equals("AU")){
        	language="English";
        	country="Austria";
        }else if(language.equals("at") && country.equals("AU")){
        	language="German";
        	country="Austria";
        }else if(language.equals("de") && country.equals("SW")){
        	language="German";
        	country="Switzerland";
        }else if(language.equals("fr") && country.equals("SW")){
        	language="French";
        	country="Switzerland";
        }else if(language.equals("de") && country.equals("GB")){
        	language="German";
        	country="United Kingdom";
        }
        common.jcmbCountry.setSelectedItem(country);
        common.jcmbLanguage.setSelectedItem(language);

        // Numeric settings are turned into text with + "" because they go straight into text
        // fields.
        Timeout =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getTimeout() + "";
        Enable =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPINByPass();
        Disable =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getDisableCancel();
        Mode =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getDebug();
        extendedDebug =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getExtendedDebug();
        Ask =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAskGratuity();
        CheckedCard =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCheckCardTimeout() + "";
        txpinpadport =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPinPadPort() + "";
        
        // Same order as in setDisplay: the pinpad name is worked out for this instance before
        // getComport reads it, and selecting it runs the pinpad listener.
        getSelectedpinpad(instanceIndex);
        
        tabbpane.objGeneral.Pinpad.setSelectedItem(Selectedpinpad);
        getComport(instanceIndex);
        // A blank address leaves the text of the instance shown before, since the field is not
        // cleared.
        if (valueipaddress != null && !valueipaddress.trim().equals("")){
        	tabbpane.objGeneral.txnipaddress.setText(valueipaddress);
        }
        if (sslvalue != null && !sslvalue.trim().equals("")){
        	tabbpane.objGeneral.ssl.setSelected(true);
        } else {
        	tabbpane.objGeneral.ssl.setSelected(false);
        }
        if (acceptsignatureValue != null && !acceptsignatureValue.trim().equals("") && acceptsignatureValue.equalsIgnoreCase("true")) {
        	tabbpane.objGeneral.acceptsignature.setSelected(true);
        } else {
        	tabbpane.objGeneral.acceptsignature.setSelected(false);
        }
        System.out.println("instance wise pinpadport ::"+txpinpadport);
        
        
        if (accountSelection != null && !accountSelection.trim().equals("") && accountSelection.equalsIgnoreCase("true")){
        	tabbpane.objCanadian.accountSelection.setSelected(true);
        } else {
        	tabbpane.objCanadian.accountSelection.setSelected(false);
        }
        
        if (autoSensing != null && !autoSensing.trim().equals("") && autoSensing.equalsIgnoreCase("true")){
        	tabbpane.objGeneral.autoSensing.setSelected(true);
        } else {
        	tabbpane.objGeneral.autoSensing.setSelected(false);
        }
        
      
        // txpinpadport was built by string concatenation, so it is never null here and the field
        // is always filled.
        if(txpinpadport != null && txpinpadport != ""){
            tabbpane.objGeneral.txnpinpadport.setText(txpinpadport);
         } 
        tabbpane.objGeneral.Jcmcomport1.setSelectedItem(Selectedcomport2);
        tabbpane.objGeneral.Jcmcomport.setSelectedItem(Selectedcomport1);
        tabbpane.objGeneral.txnCardTimeout.setText(Timeout);
        if (Enable) {
            tabbpane.objGeneral.enable.setSelected(true);
        } else {
            tabbpane.objGeneral.enable.setSelected(false);
        }
        if (Disable) {
            tabbpane.objGeneral.disable.setSelected(true);
        } else {
            tabbpane.objGeneral.disable.setSelected(false);
        }
        if (Mode) {
            tabbpane.objGeneral.debug.setSelected(true);
        } else {
            tabbpane.objGeneral.debug.setSelected(false);
        }
        if (Ask) {
            tabbpane.objGeneral.ask.setSelected(true);
        } else {
            tabbpane.objGeneral.ask.setSelected(false);
        }
        if(extendedDebug)
	    {
	    	tabbpane.objGeneral.extendedDebug.setSelected(true);
	    }
	    else
	    {
	    	tabbpane.objGeneral.extendedDebug.setSelected(false);
	    }
        
        tabbpane.objGeneral.txnCheckCardTimeout.setText(CheckedCard);
        int InterfaceMethod =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getInterfaceMethod();


        // Any non-zero method is treated as the file interface.
        if (InterfaceMethod == 0) {
            InterfaceMethod = 0;
        } else {
            InterfaceMethod = 1;
        }

        Port =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPort() + "";
        InputDir =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getInputDir();


        OutputDir =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getOutputDir();

        if (InterfaceMethod == 0) {

            tabbpane.objInterfacing.jtfPort.setEnabled(true);
            tabbpane.objInterfacing.jtfInput.setEnabled(false);
            tabbpane.objInterfacing.jtfOutput.setEnabled(false);
            tabbpane.objInterfacing.jrbSocket.setSelected(true);
        } else {
            tabbpane.objInterfacing.jrbFile.setSelected(true);
            tabbpane.objInterfacing.jtfInput.setEnabled(true);
            tabbpane.objInterfacing.jtfOutput.setEnabled(true);
            tabbpane.objInterfacing.jtfPort.setEnabled(false);
        }
        tabbpane.objInterfacing.jtfPort.setText(Port);
        tabbpane.objInterfacing.jtfInput.setText(InputDir);
        tabbpane.objInterfacing.jtfOutput.setText(OutputDir);

        Recieptdir =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getReceiptDir();

        RecieptWidth =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getReceiptWidth() + "";
        RecieptPort =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getReceiptPort() + "";
        SendReciept =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getSendReceipt();
        tabbpane.objReceipt.jtfReceiptDir.setText(Recieptdir);
        tabbpane.objReceipt.jtfReceiptPort.setText(RecieptPort);
        tabbpane.objReceipt.jtfReceiptWidth.setText(RecieptWidth);
        tabbpane.objReceipt.jcbSendReceipt.setSelected(SendReciept);
        
        xmlPrinterIP = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getXMLPrinterIP();
        tabbpane.objReceipt.jtfXMLPrinterIP.setText(xmlPrinterIP);

        // EVT host, EVT port and delete-after minutes are read from entry 0 for every instance.
        EvtHost =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(0).getEVTHost();
        EvtPort =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(0).getEVTPort() + "";
        Deltrans =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(0).getDeleteTransAfterMin() + "";

        allowSplit12 =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAllowSplit();

        showConfirm12 =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getShowConfirmTxnScreen();


        Details =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAvsDetailsMandatory();
        UseAvs =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getUseAvsRules();
        RuleIndex =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAvsRuleIndex();


        tabbpane.objAVS.details.setSelected(Details);
        tabbpane.objAVS.apply.setSelected(UseAvs);
        if (RuleIndex == 0) {
            tabbpane.objAVS.rb1.setSelected(true);
        }
        else if (RuleIndex == 1) {
            tabbpane.objAVS.rb2.setSelected(true);
        }
        else if (RuleIndex == 2) {
            tabbpane.objAVS.rb3.setSelected(true);
        }
        else if (RuleIndex == 3) {
            tabbpane.objAVS.rb4.setSelected(true);
        }
        else if (RuleIndex == 4) {
            tabbpane.objAVS.rb5.setSelected(true);
        }
        else if (RuleIndex == 5) {
            tabbpane.objAVS.rb6.setSelected(true);
        }


        FullScreen =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getFullScreen();

        AlwaysTop =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAlwaysOnTop();
        Top =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getTop();
        String Left =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getLeft();
        Cfont =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getFontName();

        LogoFile =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getLogoFile();

        Cimage =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getWatermark();
        windowSize = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getWindowsSize();

        backGround = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getBackGroundColor();
        // Same byte reordering as in setDisplay: 0 to 255 fills the red pair, 256 to 65280 is
        // split as green then red, and larger values up to 16777215 are stored blue, green, red
        // and reversed.
        int  colorValue = Integer.parseInt(backGround);
        
        // reorder the stored colour's bytes into an RRGGBB hex string
        String hexColor = Integer.toHexString(colorValue);
        if(colorValue >= 0 & colorValue <=255 )
	    { 
	        int Intvalue = Integer.parseInt(hexColor, 16);
	        if(Intvalue == 0)
	        {
	        	blue = "00";
	        }
	        else
	        	blue = String.format("%02x", colorValue);
	        
	        hstr = blue + "00" + "00";
	    }
	        else if (colorValue >= 256 & colorValue <= 65280) 
	        {
	            hexColor = String.format("%04x", colorValue);
	            green = hexColor.substring(0, 2);
	            red = hexColor.substring(2, 4);
	            hstr = red + green + "00";
	        }
	        
	        else if (colorValue >= 65281 & colorValue <= 16777215) {
	            hexColor = String.format("%06x", colorValue);
	            blue = hexColor.substring(0, 2);
	            green = hexColor.substring(2, 4);
	            red = hexColor.substring(4, 6);
	            hstr = red + green + blue;
	        }
	        
		    int rgb = Integer.parseInt(hstr,16);
		    String maincol = String.valueOf(rgb);

	        // An out-of-range value keeps hstr at 000000, so the colour box shows black.
	        Color bgColor = Color.decode(maincol);
	        tabbpane.objLooknFeel.jtfColour.setBackground(bgColor);

        String window = windowSize + "";


        tabbpane.objLooknFeel.full.setSelected(FullScreen);
        tabbpane.objLooknFeel.always.setSelected(AlwaysTop);
        tabbpane.objLooknFeel.jtfTop.setText(Top);
        tabbpane.objLooknFeel.jtfLeft.setText(Left);
        tabbpane.objLooknFeel.jcmfont.setSelectedItem(Cfont);
        tabbpane.objLooknFeel.jtfLogo.setText(LogoFile);
        tabbpane.objLooknFeel.jtfWatermark.setText(Cimage);
        // The size is selected by its text, so the combo items must be the same decimal strings
        // that the stored integers produce.
        tabbpane.objLooknFeel.jcmwindwSize.setSelectedItem(window);
        
        int Referralmode =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getReferralMode();

        Boolean Extendpinmseg = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getExtendedPinMessage();


        boolean Autoupgrad =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAutoUpgrade();

        boolean Checkupgrad =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCheckUpgrade();

        // These three assign fields, which then serve as the source for the check boxes below.
        isHostedEvtFlag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIsHostedEvt();
        
        pinpadSoundflag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getpinpadSound();
        
        enableEvtScreenFlag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getEnableEvtScreen();
        
        if(isHostedEvtFlag)
        	tabbpane.objHostedEvt.isHostedEvt.setSelected(true); 
        else
        	tabbpane.objHostedEvt.isHostedEvt.setSelected(false);
        
        if(enableEvtScreenFlag)
        	LookNFeel.enablescreen.setSelected(true); 
        else
        	LookNFeel.enablescreen.setSelected(false);
        
        if(pinpadSoundflag)
        	tabbpane.objGeneral.pinpadSound.setSelected(true); 
        else
        	tabbpane.objGeneral.pinpadSound.setSelected(false);
        
        
        
        // The inter-message port and the six prompt timeouts go into their text fields as strings;
        // the timeouts come from the first entry of the instance's timeout list.
        intraMessagePort = "" + config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMessagePort();
        
        tabbpane.objHostedEvt.jtfInterMsgPort.setText(intraMessagePort); 
        
        intraMessageTimeout = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOut();
        
        acceptRejectTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getAcceptRejectTimeOut();
        
        tabbpane.objtimeout.jtfSignAccRejTimeout.setText(acceptRejectTimeOut);
        
        referralTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getReferralTimeOut();
        
        tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText(referralTimeOut);
        
        cashbackTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getCashbackTimeOut();
        
        tabbpane.objtimeout.jtfCashbackPromTimeout.setText(cashbackTimeOut);
        
        AVSDetailTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getAVSDetailTimeOut();
        
        tabbpane.objtimeout.jtfCnpAvsTimeout.setText(AVSDetailTimeOut);
        
        AVSResponseTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getAVSResponseTimeOut();
        
        tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText(AVSResponseTimeOut);
        
        fallbackTimeOut = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOutList(0).getFallbackTimeOut();
        
        tabbpane.objtimeout.jtfFallbackTime.setText(fallbackTimeOut);
        
        merchantReceiptFlag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getPrintMerchantReceipt();
        tabbpane.objReceipt.merchantReceipt.setSelected(merchantReceiptFlag);
        tabbpane.objReceipt.jcbVx670printer.setSelected(Vx670Printer);
        merchantID =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getMerchantID();
        tabbpane.objGeneral.displaymid.setSelected(merchantID);
        Boolean creditDebitVer = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCreditDebitVer();
        tabbpane.objGeneral.creditDebitVer.setSelected(creditDebitVer);
         
        if (Referralmode == 0) {
            tabbpane.objGeneral.r1.setSelected(true);
        }
        else if (Referralmode == 1) {
            tabbpane.objGeneral.r2.setSelected(true);
        }
        else if (Referralmode == 2) {
            tabbpane.objGeneral.r3.setSelected(true);
        }


        tabbpane.objLooknFeel.Pinmseg.setSelected(Extendpinmseg);
        if (Autoupgrad) {
            tabbpane.objSoftwareUpgrade.Auto.setSelected(true);
        } else {
            tabbpane.objSoftwareUpgrade.Auto.setSelected(false);
        }
        if (Checkupgrad) {
            tabbpane.objSoftwareUpgrade.Startup.setSelected(true);
        } else {
            tabbpane.objSoftwareUpgrade.Startup.setSelected(false);
        }
        amtConfReq =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAmountConfirmRequired();
        askCashBack =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAskCashBack();
        
        creditOnly = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCreditOnly();

        tabbpane.objCanadian.amtConfReq.setSelected(amtConfReq);
        tabbpane.objCanadian.cashBackAmtReq.setSelected(askCashBack);
        tabbpane.objCanadian.creditOnly.setSelected(creditOnly);
        // The static flag follows the instance shown, as setDisplay sets it.
        transactionResultMandatory = sendtrans;
        amountUnit = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAmountUnit();
        cashbackAndGratuity = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCashbackAndGratuity();
        // Same inverse index mapping as in setDisplay: a stored 0 selects index 1 and anything
        // else index 0.
        if(amountUnit==0){
        	amountUnit=1;
        }else{
        	amountUnit=0;
        }
        tabbpane.objGeneral.jcAmountUnit.setSelectedIndex(amountUnit);
        if(cashbackAndGratuity==0){
        	cashbackAndGratuity=1;
        }else{
        	cashbackAndGratuity=0;
        }
        tabbpane.objGeneral.jcCashBackGratuity.setSelectedIndex(cashbackAndGratuity);
        
        uploadStordTxnNo = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getUploadStoredTxnNumber();
        
        tabbpane.objGeneral.jtUploadStorTxnNo.setText(uploadStordTxnNo);
        
        highResolution = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getHighResolution();
        tabbpane.objLooknFeel.highResolution.setSelected(highResolution);
        
        NumberOfLogFiles = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getNumberOfLogFiles();
        tabbpane.objGeneral.txnNumberOfLogFiles.setText(""+NumberOfLogFiles);

        // The stored printer is selected only when printing is on for this instance.
        if (printreciept) {
            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(Printer);
        }
        
        disableReceiptHeader = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getDisableReceiptHeader();
        if(disableReceiptHeader)
        	tabbpane.objReceipt.jcbheader.setEnabled(true);
        tabbpane.objReceipt.jcbheader.setSelected(disableReceiptHeader);
        
        // Refreshes the MID and TID label for the selected instance.
        loadTerminalEmvCodes(instanceIndex);
        // Adding a component that is already in jc removes it and adds it again with the new
        // constraints, so the panels are not duplicated.
        c.gridy = 2;
        jc.add(tabbpane, c);
        c.gridx = 0;
        c.gridy = 0;
        jc.add(common, c);
        c.gridy = 1;
        jc.add(instance, c);
        
    }

	/**
	 * Reads the settings from the GUI, copies them into the configuration
	 * object and writes it out for the selected instance.
	 */

	public void setInxml() {

		// The file is reread into config1 so the field matches what is on disk; the entry that
		// gets written is built from the widgets below, not from this copy.
		try (FileReader objReader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
			config1 = YESEFTConfiguration.unmarshal(objReader);
		} catch (Exception exx) {
			System.err.println("Configuration XML file does not exist; creating new configuration...");
		}

		String CP = common.jtfClasspath.getText();
		String BS = common.jtfBasedir.getText();
		Boolean XMLPrinter = tabbpane.objReceipt.jcbprint.isSelected();
		Boolean VX670printerFlag = tabbpane.objReceipt.jcbVx670printer.isSelected();
		Boolean TM = common.jcbsend.isSelected();
		// Keeps the static flag in step with the send check box.
		if (TM.booleanValue() == true) {
			TM = true;
			transactionResultMandatory = true;
		} else {
			TM = false;
			transactionResultMandatory = false;
		}
		// The environment is stored 1-based; environments 3, 4 and 5 mark the terminal as UPT.
		int EE = common.jcmbEnvir.getSelectedIndex();
		EE++;
		boolean UPT = false;
		if (EE == 3 || EE == 4 || EE == 5)
			UPT = true;
		else
			UPT = false;
		Object printer = tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
		// This is the index later used by setTerminalPropertyfile, languagepropsloadfile and
		// Runsoftwareupgrade, so it changes only when a save is attempted.
		savedInstanceIndex = instance.jcmbInstance.getSelectedIndex();
		Boolean Enable = tabbpane.objGeneral.enable.isSelected();
		Boolean Disable = tabbpane.objGeneral.disable.isSelected();
		Boolean Debug = tabbpane.objGeneral.debug.isSelected();
		Boolean Ask = tabbpane.objGeneral.ask.isSelected();
		String timeout = tabbpane.objGeneral.txnCardTimeout.getText();
		setPinpadport = tabbpane.objGeneral.txnpinpadport.getText();
		String cardtimeout = tabbpane.objGeneral.txnCheckCardTimeout.getText();
		guipinpad = tabbpane.objGeneral.Pinpad.getSelectedItem();
		String pinpadGuiValue = (String) guipinpad;
		Boolean Pinpad;
		// The combi reader flag is set for three pinpad names; getSelectedpinpad reads it back and
		// reports "Dione secura UPT" when the reader driver is the Dione one and the flag is true.
		if (pinpadGuiValue == "Dione secura UPT"
				|| pinpadGuiValue == "Trintech smart 5000"
				|| pinpadGuiValue == "Dione secura UPT No MagStripe")
			Pinpad = true;
		else
			Pinpad = false;
		Object searchValue1 = tabbpane.objGeneral.Jcmcomport
				.getSelectedItem();
		// A combo with nothing selected gives null; setTerminalPropertyfile tests this field for
		// null before writing the port.
		pinpadComPort = (String) searchValue1;
		Object searchValue2 = tabbpane.objGeneral.Jcmcomport1
				.getSelectedItem();
		cardReaderComPort = (String) searchValue2;
		String Port = tabbpane.objInterfacing.jtfPort.getText();
		String IDir = tabbpane.objInterfacing.jtfInput.getText();
		String ODir = tabbpane.objInterfacing.jtfOutput.getText();
		// Stays 0, socket, when neither radio button is selected.
		int Inter = 0;
		if (tabbpane.objInterfacing.jrbSocket.isSelected())
			Inter = 0;
		else if (tabbpane.objInterfacing.jrbFile.isSelected())
			Inter = 1;
		String Rdir = tabbpane.objReceipt.jtfReceiptDir.getText();
		String Rwidth = tabbpane.objReceipt.jtfReceiptWidth.getText();
		String Rport = tabbpane.objReceipt.jtfReceiptPort.getText();
		Boolean SendReceipt = tabbpane.objReceipt.jcbSendReceipt.isSelected();
		Boolean Full = tabbpane.objLooknFeel.full.isSelected();
		Boolean Always = tabbpane.objLooknFeel.always.isSelected();
		String Top = tabbpane.objLooknFeel.jtfTop.getText();
		// The next receipt number is always written as 1.
		int nxt = 1;
		String Left = tabbpane.objLooknFeel.jtfLeft.getText();

		// This local c hides the GridBagConstraints field c for the rest of the method.
		Color c = tabbpane.objLooknFeel.jtfColour.getBackground();

		int red = c.getRed();
		int green = c.getGreen();
		int blue = c.getBlue();
		String redHexa = Integer.toHexString(red);
		String greenHexa = Integer.toHexString(green);
		String blueHexa = Integer.toHexString(blue);
		// Each channel is padded to two hex digits, so red 10 gives 0a rather than a, and bk
		// always has six digits.
		if (redHexa.length() == 1) {
			redHexa = "0" + redHexa;
		}
		if (greenHexa.length() == 1) {
			greenHexa = "0" + greenHexa;
		}
		if (blueHexa.length() == 1) {
			blueHexa = "0" + blueHexa;
		}
		// background colour is stored as a BGR integer
		String bk = blueHexa + greenHexa + redHexa;
		// For red 0x33, green 0x22 and blue 0x11, bk is 112233 and the stored value is 1122867;
		// setDisplay and getParticularInstance reverse the bytes when reading it.
		int number = Integer.parseInt(bk, 16);
		String rgbValue = "" + number;
		Object getfont = tabbpane.objLooknFeel.jcmfont.getSelectedItem();
		String logo = tabbpane.objLooknFeel.jtfLogo.getText();
		String watermark = tabbpane.objLooknFeel.jtfWatermark.getText();
		Boolean Avs = tabbpane.objAVS.apply.isSelected();
		Boolean Details = tabbpane.objAVS.details.isSelected();
		int avs = 0;
		// The selected radio button becomes the rule index, the reverse of the loaders; none
		// selected gives rule 0.
		if (tabbpane.objAVS.rb1.isSelected())
			avs = 0;
		else if (tabbpane.objAVS.rb2.isSelected())
			avs = 1;
		else if (tabbpane.objAVS.rb3.isSelected())
			avs = 2;
		else if (tabbpane.objAVS.rb4.isSelected())
			avs = 3;
		else if (tabbpane.objAVS.rb5.isSelected())
			avs = 4;
		else if (tabbpane.objAVS.rb6.isSelected())
			avs = 5;

		Boolean disableMid = tabbpane.objGeneral.displaymid.isSelected();

		int referral = 0;
		// Radio buttons r1 to r3 become referral modes 0 to 2; none selected gives 0.
		if (tabbpane.objGeneral.r1.isSelected())
			referral = 0;
		else if (tabbpane.objGeneral.r2.isSelected())
			referral = 1;
		else if (tabbpane.objGeneral.r3.isSelected())
			referral = 2;

		Boolean isHostedEvt = tabbpane.objHostedEvt.isHostedEvt.isSelected();
		// enablescreen is a static field of LookNFeel, read here from the class rather than
		// through tabbpane.
		Boolean enableEvtScreen = LookNFeel.enablescreen.isSelected();
		Boolean pinpadSound = tabbpane.objGeneral.pinpadSound.isSelected();
		String intraMessagePort = tabbpane.objHostedEvt.jtfInterMsgPort.getText();
		
		String acceptRejectTimeOut = tabbpane.objtimeout.jtfSignAccRejTimeout.getText();
		String referralTimeOut = tabbpane.objtimeout.jtfVoiceAuthPromTimeout.getText();
		String cashbackTimeOut = tabbpane.objtimeout.jtfCashbackPromTimeout.getText();
		String avsDetailTimeOut = tabbpane.objtimeout.jtfCnpAvsTimeout.getText();
		String avsResponseTimeOut = tabbpane.objtimeout.jtfCnpAvsAccResTimeout.getText();
		String fallbackTimeOut=tabbpane.objtimeout.jtfFallbackTime.getText();
		
		Boolean MReceipt = tabbpane.objReceipt.merchantReceipt.isSelected();
		Boolean PinMessage = tabbpane.objLooknFeel.Pinmseg.isSelected();

		boolean auto = tabbpane.objSoftwareUpgrade.Auto.isSelected();
		boolean startup = tabbpane.objSoftwareUpgrade.Startup.isSelected();
		Object sizevalue = tabbpane.objLooknFeel.jcmwindwSize.getSelectedItem();
		// The selected window size must be numeric text; parseInt throws on anything else.
		String sizeStringvalue = sizevalue.toString();
		int intValue = Integer.parseInt(sizeStringvalue);

		boolean extendDebug = tabbpane.objGeneral.extendedDebug.isSelected();
		Pinpadport12 = Rport;
		// Same index as savedInstanceIndex; it picks the entry the writer replaces.
		int instanceToUpdate = instance.jcmbInstance.getSelectedIndex();

		Boolean usaCreditDebit = tabbpane.objGeneral.usaCreditDebit.isSelected();
		Boolean amtConfReq = tabbpane.objCanadian.amtConfReq.isSelected();
		Boolean cashBackAmtReq = tabbpane.objCanadian.cashBackAmtReq
				.isSelected();
		Boolean creditOnly = tabbpane.objCanadian.creditOnly.isSelected();

		String lang = (String)common.jcmbLanguage.getSelectedItem();
		String cntry = (String)common.jcmbCountry.getSelectedItem();
		String amountStr = (String) tabbpane.objGeneral.jcAmountUnit.getSelectedItem();
		int selected = Integer.valueOf(tabbpane.objGeneral.jcAmountUnit.getSelectedIndex());
		System.out.println("sele********************"+selected);
		System.out.println("amountUni********************************"+amountStr);
		int amountUnit = 0;

		// Amount and cashback units are written as 0 for "Major" and 1 for any other choice.
		if(amountStr.equals("Major")){
			amountUnit=0;
		}else {
			amountUnit = 1;
		}
		String cashbackUnitStr = (String) tabbpane.objGeneral.jcCashBackGratuity.getSelectedItem();
		int cashbackUnit = 0;

		if(cashbackUnitStr.equals("Major")){
			cashbackUnit=0;
		}else {
			cashbackUnit = 1;
		}
		// The log file count field is parsed with Integer.valueOf; non-numeric text throws here,
		// which the Ok listener's catch absorbs and which propagates out of the Apply listener.
		int storedTxnNo = Integer.valueOf(tabbpane.objGeneral.txnNumberOfLogFiles.getText());
		String uploadStordTxnNo = tabbpane.objGeneral.jtUploadStorTxnNo.getText();
		System.out.println("uploadStordTxnNo ::: "+uploadStordTxnNo);

		Boolean creditDebitVx600Verification = tabbpane.objGeneral.creditDebitVer.isSelected();

		Boolean highResolution =  tabbpane.objLooknFeel.highResolution.isSelected();
		// map the selected language and country names to their codes
		System.out.println("language::"+lang);
		System.out.println("country::"+cntry);
		// Reverse of the code table in setDisplay; a pair with no branch is written with its
		// display names unchanged.
		if(lang.equals("English") && cntry.equals("United Kingdom"))
		{
			lang = "en";
			cntry = "GB";
		}
		else if(lang.equals("German") && cntry.equals("United Kingdom"))
		{
			lang = "de";
			cntry = "GB";
		}
		else if(lang.equals("English") && cntry.equals("United States"))
		{
			lang = "en";
			cntry = "US";
		}
		else if(lang.equals("English") && cntry.equals("Canada"))
		{
			lang = "en";
			cntry = "CA";
		}
		else if(lang.equals("French") && cntry.equals("Canada"))
		{
			lang = "fr";
			cntry = "CA";
		} 
		//Spanish in Spain
		else if(lang.equals("Spanish") && cntry.equals("Spain"))
		{
			lang = "es";
			cntry = "ES";
		}
		//English in France
		else if(lang.equals("English") && cntry.equals("France"))
		{
			lang = "en";
			cntry = "FR";
		}
		//French in France
		else if(lang.equals("French") && cntry.equals("France"))
		{
			lang = "fr";
			cntry = "FR";
		} 
		//English in Ireland
		else if(lang.equals("English") && cntry.equals("Ireland"))
		{
			lang = "en";
			cntry = "IE";
		} 
		//English in Sweden
		else if(lang.equals("English") && cntry.equals("Sweden"))
		{
			lang = "en";
			cntry = "SE";
		} 
		//Swedish in sweden
		else if(lang.equals("Swedish") && cntry.equals("Sweden"))
		{
			lang = "se";
			cntry = "SE";
		} 
		//English in Poland
		else if(lang.equals("English") && cntry.equals("Poland"))
		{
			lang = "en";
			cntry = "PL";
		}
		//Polish in Poland
		else if(lang.equals("Polish") && cntry.equals("Poland"))
		{
			lang = "pl";
			cntry = "PL";
		}
		//English in Czech Republic
		else if(lang.equals("English") && cntry.equals("Czech Republic"))
		{
			lang = "en";
			cntry = "CZ";
		}
		//Czech in Czech Republic
		else if(lang.equals("Czech") && cntry.equals("Czech Republic"))
		{
			lang = "cz";
			cntry = "CZ";
		}
		//English in hungary
		else if(lang.equals("English") && cntry.equals("Hungary"))
		{
			lang = "en";
			cntry = "HU";
		}
		//Hungarian in Hungary
		else if(lang.equals("Hungarian") && cntry.equals("Hungary"))
		{
			lang = "hu";
			cntry = "HU";
		}
		//English in Norway
		else if(lang.equals("English") && cntry.equals("Norway"))
		{
			lang = "en";
			cntry = "NO";
		}
		//Norwegian in Norway
		else if(lang.equals("Norwegian") && cntry.equals("Norway"))
		{
			lang = "no";
			cntry = "NO";
		}
		//English in Germany
		else if(lang.equals("English") && cntry.equals("Germany"))
		{
			lang = "en";
			cntry = "GE";
		}
		//German in Germany
		else if(lang.equals("German") && cntry.equals("Germany"))
		{
			lang = "de";
			cntry = "GE";
		}
		//English in Netherlands
		else if(lang.equals("English") && cntry.equals("Netherlands"))
		{
			lang = "en";
			cntry = "NL";
		}
		//Dutch in Netherlands
		else if(lang.equals("Dutch") && cntry.equals("Netherlands"))
		{
			lang = "nl";
			cntry = "NL";
		}	
		//English in Finland
		else if(lang.equals("English") && cntry.equals("Finland"))
		{
			lang = "en";
			cntry = "FI";
		}

		//Finnish in Finland
		else if(lang.equals("Finnish") && cntry.equals("Finland"))
		{
			lang = "fi";
			cntry = "FI";
		}
		//English in Austria
		else if(lang.equals("English") && cntry.equals("Austria"))
		{
			lang = "en";
			cntry = "AU";
		}
		//German in Austria
		else if(lang.equals("German") && cntry.equals("Austria"))
		{
			lang = "at";
			cntry = "AU";
		}
		//French in Belgium
		else if(lang.equals("French") && cntry.equals("Belgium"))
		{
			lang = "fr";
			cntry = "BL";
		}
		//Flemish in Belgium
		else if(lang.equals("Flemish") && cntry.equals("Belgium"))
		{
			lang = "fl";
			cntry = "BL";
		}
		//German in Switzerland
		else if(lang.equals("German") && cntry.equals("Switzerland"))
		{
			lang = "de";
			cntry = "SW";
		}
		//French in Switzerland
		else if(lang.equals("French") && cntry.equals("Switzerland"))
		{
			lang = "fr";
			cntry = "SW";
		}	

		String xmlPrinterIp = tabbpane.objReceipt.jtfXMLPrinterIP.getText();
		System.out.println("TEST 3");
		// myConfig is a field reused by every save, and checkIntraMsgTimeOut has already stored
		// valid timeouts in it; the setters below overwrite those values.
		myConfig.setVx670printerFlag(VX670printerFlag);
		myConfig.setClassPath(CP);
		myConfig.setBaseDirectory(BS);
		myConfig.setEnvironment(EE);
		myConfig.setUPTTerminal(UPT);
		// Both card timeouts are trimmed before parsing; the receipt port, interface port and
		// receipt width below are parsed as typed, so surrounding spaces make parseInt throw.
		myConfig.setTimeout((Integer.parseInt(timeout.trim())));
		myConfig.setCheckCardTimeout((Integer.parseInt(cardtimeout.trim())));
		myConfig.setSendReceipt(SendReceipt.booleanValue());
		myConfig.setReceiptPort((Integer.parseInt(Rport)));
		myConfig.setDebug(Debug.booleanValue());
		myConfig.setExtendedDebug(extendDebug);
		myConfig.setAmountConfirmRequired(amtConfReq.booleanValue());
		// setAskGratuity and setCreditOnly are each called twice in this list; the later calls,
		// with the gratuity box and the credit-only box, give the values written.
		myConfig.setAskGratuity(cashBackAmtReq.booleanValue());
		myConfig.setCreditOnly(auto);
		myConfig.setFullScreen(Full.booleanValue());
		myConfig.setTransactionResultMandatory(TM.booleanValue());
		myConfig.setAlwaysOnTop(Always.booleanValue());
		myConfig.setPINByPass(Enable.booleanValue());
		myConfig.setLogoFile(logo);
		myConfig.setCombiReader(Pinpad.booleanValue());
		myConfig.setReferralMode(referral);
		myConfig.setAskGratuity(Ask.booleanValue());
		myConfig.setUSACreditDebit(usaCreditDebit.booleanValue());
		myConfig.setInterfaceMethod(Inter);
		myConfig.setPort((Integer.parseInt(Port)));
		myConfig.setReceiptDir(Rdir);
		RecieptWidth1 = Integer.parseInt(Rwidth);
		myConfig.setReceiptWidth(RecieptWidth1);
		myConfig.setWindowsSize(intValue);
		myConfig.setBackGroundColor(rgbValue);
		myConfig.setUseAvsRules(Avs.booleanValue());
		myConfig.setAvsDetailsMandatory(Details.booleanValue());
		myConfig.setAvsRuleIndex(avs);
		myConfig.setDisableCancel(Disable.booleanValue());
		myConfig.setCardNoHashValue(true);
		myConfig.setNextrecieptno(nxt);
		myConfig.setPrintReceiptFlag(XMLPrinter.booleanValue());
		myConfig.setPrinter((String) printer);
		myConfig.setExtendPinMessage(PinMessage.booleanValue());
		// The pin pad port text must be numeric even for models whose port field is hidden.
		myConfig.setPinPadPort((Integer.parseInt(setPinpadport)));
		myConfig.setInputDir(IDir);
		myConfig.setOutputDir(ODir);
		myConfig.setTop(Top);
		myConfig.setLeft(Left);
		myConfig.setFontName((String) getfont);
		myConfig.setWatermark(watermark);
		myConfig.setAutoUpgrade(auto);
		myConfig.setCheckUpgrade(startup);
		myConfig.setAmountConfirmRequired(amtConfReq.booleanValue());
		myConfig.setAskCashBack(cashBackAmtReq.booleanValue());
		myConfig.setCreditOnly(creditOnly.booleanValue());
		myConfig.setLanguage(lang);
		myConfig.setCountry(cntry);
		myConfig.setMerchantID(disableMid);
		myConfig.setPrintMerchantReceipt(MReceipt.booleanValue());
		myConfig.setXMLPrinterIP(xmlPrinterIp);

		myConfig.setIsHostedEvt(isHostedEvt.booleanValue());
		myConfig.setEnableEvtScreen(enableEvtScreen.booleanValue());
		myConfig.setpinpadSound(pinpadSound.booleanValue());
		
		// A blank inter-message port is written as 8000, and blank prompt timeouts get 180, or 600
		// for the referral timeout.
		if(intraMessagePort.length()!=0)
			myConfig.setIntraMessagePort(Integer.parseInt(intraMessagePort));
		else
			myConfig.setIntraMessagePort(8000);
		
		
		if(acceptRejectTimeOut.length()!=0)
			myConfig.setAcceptRejectTimeOut(Integer.parseInt(acceptRejectTimeOut));
		else
			myConfig.setAcceptRejectTimeOut(180);
		
		
		
		if(referralTimeOut.length()!=0)
			myConfig.setReferralTimeOut(Integer.parseInt(referralTimeOut));
		else
			myConfig.setReferralTimeOut(600);
		
		if(cashbackTimeOut.length()!=0)
			myConfig.setCashbackTimeOut(Integer.parseInt(cashbackTimeOut));
		else
			myConfig.setCashbackTimeOut(180);
		
		if(avsDetailTimeOut.length()!=0)
			myConfig.setAVSDetailTimeOut(Integer.parseInt(avsDetailTimeOut));
		else
			myConfig.setAVSDetailTimeOut(180);
		
		if(avsResponseTimeOut.length()!=0)
			myConfig.setAVSResponseTimeOut(Integer.parseInt(avsResponseTimeOut));
		else
			myConfig.setAVSResponseTimeOut(180);
		
		if(fallbackTimeOut.length()!=0)
		myConfig.setFallbackTimeOut(Integer.parseInt(fallbackTimeOut));
		else
			myConfig.setFallbackTimeOut(180);
		
		myConfig.setAmountUnit(amountUnit);
		myConfig.setCashbackAndGratuity(cashbackUnit);
		myConfig.setNumberOfLogFiles(storedTxnNo);
		System.out.println("uploadStordTxnNo ::" + uploadStordTxnNo);
		// The upload count must be 5 to 1500. Only a valid value sets ValiduploadStordTxnNo true
		// and is stored; otherwise the Ok exit check fails and myConfig keeps the value from an
		// earlier save. Non-numeric text makes parseInt throw.
		if(uploadStordTxnNo.length()!=0){
			if(Integer.parseInt(uploadStordTxnNo) >=5 && Integer.parseInt(uploadStordTxnNo) <= 1500){
				ValiduploadStordTxnNo = true;
				myConfig.setUploadStoredTxnNumber(Integer.parseInt(uploadStordTxnNo));
			}else{
				JOptionPane.showMessageDialog(null, "Stored Transaction limit must be b/w 5 to 1500", "", JOptionPane.INFORMATION_MESSAGE);
				tabbpane.objGeneral.jtUploadStorTxnNo.requestFocus();
				ValiduploadStordTxnNo = false;
			}
		}else{
			JOptionPane.showMessageDialog(null, "Stored Transaction limit must be b/w 5 to 1500", "", JOptionPane.INFORMATION_MESSAGE);
			tabbpane.objGeneral.jtUploadStorTxnNo.requestFocus();
			ValiduploadStordTxnNo = false;
		}

		Boolean disablereceiptheader = tabbpane.objReceipt.jcbheader.isSelected();
		myConfig.setDisableReceiptHeader(disablereceiptheader.booleanValue());
		myConfig.setHighResolution(highResolution.booleanValue());
		myConfig.setCreditDebitVerification(creditDebitVx600Verification.booleanValue());
		System.out.println("instanceToUpdate ::::"+ instanceToUpdate);
		// Passes the filled configuration and the index to the writer created in the constructor
		// for conf/YESEFTConfiguration.xml.
		writer.writeConfig(myConfig, instanceToUpdate);
	}

    /**
     * This will load the terminal emv codes like mid and tid and display it on application
     *
     */
    public void loadTerminalEmvCodes(int instanceNumber) {
        FileInputStream fis=null;
        try {
            String newinstance=null;
            Properties terminalEmvCodes = null;
            String terminalCodeFileName = null;
            // Instance directories use a two-digit index: 3 gives INSTANCE_03 and 12 gives
            // INSTANCE_12. Instance 0 uses the top-level properties directory instead.
            if (instanceNumber < 10) {
                newinstance = "INSTANCE_0" + instanceNumber;
            } else {
                newinstance = "INSTANCE_" + instanceNumber;
            }
            if (instanceNumber == 0) {
                terminalCodeFileName = yesPayHome + "/properties/terminal.emv.properties";
            } else {
                terminalCodeFileName = yesPayHome + "/" + newinstance + "/properties/terminal.emv.properties";
            }
            File file = new File(terminalCodeFileName);
            if (file.exists()) {
                /*
                 * File Stream to fetch the merchant and terminal id from the file
                 */
                fis = new FileInputStream(file);
                terminalEmvCodes = new Properties();
                terminalEmvCodes.load(fis);
                // Both values pass through Hex.fromString and are then turned into strings with
                // the platform charset before display.
                instance.merchantID = terminalEmvCodes.getProperty("terminal.tag.9F16.value");
                instance.terminalID = terminalEmvCodes.getProperty("terminal.tag.9F1C.value");
                // The label is hidden when either ID is missing or blank.
                if (instance.merchantID == null || instance.merchantID.trim().equals("") || instance.terminalID == null || instance.terminalID.trim().equals("")) {
                    instance.jlbmerchantid.setVisible(false);
                } else {
                    byte[] bystr2 = Hex.fromString(instance.merchantID);
                    byte[] bystr3 = Hex.fromString(instance.terminalID);
                    instance.merchantID = new String(bystr2);
                    instance.terminalID = new String(bystr3);
                    char[] chars = instance.merchantID.toCharArray();
                    int i;
                    // skip the leading zeros of the merchant id
                    for (i = 0; i < instance.merchantID.length() && chars[i] == '0'; i++) {
                    }
                    // For a merchant ID of 000123, i stops at 3 and the label shows 123; the
                    // terminal ID keeps its leading zeros.
                    instance.merchantID = i == 0 ? instance.merchantID : instance.merchantID.substring(i);
                    instance.jlbmerchantid.setVisible(true);
                    instance.jlbmerchantid.setText("<html>MID :&nbsp "+ instance.merchantID +"&nbsp TID :&nbsp " + instance.terminalID + "</html>");
                 
                }

            } else {
                // With no file for the instance the label is hidden.
                instance.jlbmerchantid.setVisible(false);
            }
        } catch (Exception tmex) {
            // Any failure is only printed, leaving the label as it was.
            tmex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
            }
        }
    }
    /*
     * Load the language properties and set the WIC messages and the GBP currency character
     */
    public void languagepropsloadfile(int instanceIndex, String newinstance, boolean value,String pinpad123) {
        String lanproperfile = null;
        Properties props1 = new Properties();
        // The path depends on the field savedInstanceIndex, not on the instanceIndex argument.
        if (savedInstanceIndex == 0) {
            lanproperfile = yesPayHome + "/properties/language.properties";
        } else {
            lanproperfile = yesPayHome + "/" + newinstance + "/properties/language.properties";
        }
        /*
         * Load the error code strings. If value is true then it adds the WIC messages and the pound sign,
         * if value is false then it removes the WIC messages and sets the currency for the pin pad
         */
        try {
            // A missing or unreadable file throws IOException, which is ignored, so nothing is
            // written.
            FileInputStream in = new FileInputStream(lanproperfile);
            props1.load(in);
            in.close();
            if (value) {
                 props1.setProperty("en.301","NOT A WIC CARD");
                 props1.setProperty("en.302","WIC OUT OF STATE");
                 props1.setProperty("en.303","RETURN TO CLINIC");
                 props1.setProperty("en.304","INVALID PIN");
                 props1.setProperty("en.305","TOO MANY RETRIES");
                 props1.setProperty("en.306","UPDATE ABORTED");
                 props1.setProperty("en.307","ACCEPT CHANGES?");
                 props1.setProperty("en.308","ENTER OR CANCEL");
                 props1.setProperty("en.309","CHANGES ACCEPTED");
                 props1.setProperty("en.30A","UPDATING CARD");
                 props1.setProperty("en.30B","CANCELLED");
                 props1.setProperty("en.30C","CARD NOT UPDATED");
                 // The currency entry becomes a pound sign here; in the removal branch it becomes
                 // GBP for the four Dione models and a pound sign for every other model.
                 props1.setProperty("en.currency.826", "£");
            } else {
                 props1.remove("en.301");
                 props1.remove("en.302");
                 props1.remove("en.303");
                 props1.remove("en.304");
                 props1.remove("en.305");
                 props1.remove("en.306");
                 props1.remove("en.307");
                 props1.remove("en.308");
                 props1.remove("en.309");
                 props1.remove("en.30A");
                 props1.remove("en.30B");
                 props1.remove("en.30C");
                /*
                 * Dione pin pads show the currency as the text GBP
                 */
                 if (pinpad123.equals("Dione secura UPT") || pinpad123.equals("Dione xtreme") || pinpad123.equals("Dione secura") ||pinpad123.equals("Dione xplorer")) {
                    props1.setProperty("en.currency.826", "GBP");
                } else {
                    props1.setProperty("en.currency.826","£");
                }
            }
            // The file is rewritten through Properties.store, which puts a date comment at the top
            // and does not keep the original comments or key order.
            FileOutputStream out = new FileOutputStream(lanproperfile);
            props1.store(out, null);
            out.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Rewrites the instance's terminal.properties and language.properties, and on Windows its
     * evt.properties and printer file, to match the pinpad name. Names fall into groups, each with
     * a fixed key set. The keys written here are the ones getSelectedpinpad reads to recover the
     * name, so changing one side needs the matching change on the other.
     */
    public void setTerminalPropertyfile(Object guipinpad, int instanceNumber, String pinpadPort) {
        String pinpadType = (String) guipinpad;
        // Cleared on every call so the Ok exit check starts from no error; IPValidator is the only
        // code here that sets it true.
        hasValidationError = false;
        System.out.println("pinpad123::" + pinpadType);
        // These serial models need a com port. Without one a dialog is shown, checkComPort turns
        // false, which keeps Ok from exiting, and nothing is written.
        if (pinpadType.equals("VX820-XPI-UK") || pinpadType.equals("VX820-XPI-UK-CTLS") || pinpadType.equals("Vx810 for Chase") || pinpadType.equals("Vx810 for FDMS") || pinpadType.equals("Vx810 for Moneris") || pinpadType.equals("Vx820-XPI-Moneris") || pinpadType.equals("Vx820-XPI-Moneris-CTLS") || pinpadType.equals("Vx810 for Global") || pinpadType.equals("Trintech smart 5000") || pinpadType.equals("Verifone sc5000") || pinpadType.equals("Dione secura UPT") || pinpadType.equals("Dione xtreme") || pinpadType.equals("Dione secura") || pinpadType.equals("Dione xplorer") || pinpadType.equals("Sagem") || pinpadType.equals("Vx810 for CHASE-US-DEBIT") || pinpadType.equals("Vx810 for FDMS-US-DEBIT") || pinpadType.equals("Vx820 for WORLDPAY-US") || pinpadType.equals("Vx820 for CHASE-US") || pinpadType.equals("Vx820 for FDMS-US") || pinpadType.equals("Vx820 for WORLDPAY-US-CTLS") || pinpadType.equals("Vx820 for FDMS-US-CTLS") || pinpadType.equals("Vx820 for CHASE-US-CTLS") || pinpadType.equals("Ingenico 3300") || pinpadType.equals("VX810 ContactLess") || pinpadType.equals("Verifone VX810") || pinpadType.equals("Dione secura UPT No MagStripe") || pinpadType.equals("Vx700 for Elavon") || pinpadType.equals("Vx700-UK") || pinpadType.equals("Vx820-XPI-Chase") || pinpadType.equals("Vx820-XPI-Chase-CTLS") || pinpadType.equals("Vx820-XPI-FDMS") || pinpadType.equals("Vx820-XPI-FDMS-CTLS") || pinpadType.equals("Vx700 for Chase")) {
            if (pinpadComPort == null) {
                JOptionPane.showMessageDialog(null, "   Please  Select ComPort  ", " ", JOptionPane.INFORMATION_MESSAGE);
                checkComPort = false;
                return;
            }
            checkComPort = true;
        }

        String newinstance;
        // Same two-digit directory naming as loadTerminalEmvCodes: 7 gives INSTANCE_07.
        if (instanceNumber < 10) {
            newinstance = "INSTANCE_" + "0" + instanceNumber;
        } else {
            newinstance = "INSTANCE_" + instanceNumber;
        }
        Properties props = new Properties();
        Properties evtprops = new Properties();
        Properties languprops = new Properties();

        String printerfile;
        int i = 0;
        String properfile, lanproperfile;
        String propertyDir = yesPayHome + "/properties";
        String evtfile;
        if (instanceNumber == 0) {
            properfile = yesPayHome + "/properties/terminal.properties";
            lanproperfile = yesPayHome + "/properties/language.properties";
            propertyDir = yesPayHome + "/properties";
            evtfile = yesPayHome + "/properties/evt.properties";
            printerfile = yesPayHome + "/properties/printer";
        } else {
            properfile = yesPayHome + "/" + newinstance + "/properties/terminal.properties";
            lanproperfile = yesPayHome + "/" + newinstance + "/properties/language.properties";
            propertyDir = yesPayHome + "/" + newinstance + "/properties";
            evtfile = yesPayHome + "/" + newinstance + "/properties/evt.properties";
            printerfile = yesPayHome + "/" + newinstance + "/properties/printer";
        }

        // Each load has its own try and errors are ignored. A file that fails to load leaves its
        // Properties empty. The files are still rewritten afterwards from whatever was loaded.
        try (FileInputStream in = new FileInputStream(properfile)) {
            props.load(in);
        } catch (Exception ex) {
        }
        try (FileInputStream in = new FileInputStream(lanproperfile)) {
            languprops.load(in);
        } catch (Exception ex) {
        }
        try (FileInputStream in = new FileInputStream(evtfile)) {
            evtprops.load(in);
        } catch (Exception ex) {
        }
        
        try {
            // Configuration=xml reaches evt.properties, and the printer file is written, only when
            // os.name starts with "Win"; on other systems both files keep their contents.
            evtprops.setProperty("Configuration", "xml");
            if (System.getProperty("os.name").startsWith("Win")) {
                evtprops.store(new FileOutputStream(evtfile), null);
                FileOutputStream fos = new FileOutputStream(printerfile);
                String str = (String) tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
                // The printer file holds two lines: the selected printer name, then the receipt
                // directory.
                str = str + "\n" + tabbpane.objReceipt.jtfReceiptDir.getText();
                fos.write(str.getBytes());
                fos.close();
            }
            String autoSensing = tabbpane.objGeneral.autoSensing.isSelected() + "";
            // In the Kiosk environment auto sensing is always written as true, whatever the check
            // box shows.
            if (((String) common.jcmbEnvir.getSelectedItem()).equals("Kiosk")) {
                autoSensing = "true";
            }
            System.out.println("autoSensing::" + autoSensing);
            if (pinpadType.equals("Vx810 for Chase") || pinpadType.equals("Vx810 for FDMS") || pinpadType.equals("Vx810 for Moneris") || pinpadType.equals("Vx820-XPI-Moneris") || pinpadType.equals("Vx820-XPI-Moneris-CTLS") || pinpadType.equals("Vx810 for Global") || pinpadType.equals("Vx700 for Chase") || pinpadType.equals("Vx820-XPI-Chase") || pinpadType.equals("Vx820-XPI-Chase-CTLS") || pinpadType.equals("Vx820-XPI-FDMS") || pinpadType.equals("Vx820-XPI-FDMS-CTLS")) {
                // Each group starts from an empty set, so keys the file held before, such as an IP
                // address, are dropped; only the keys set in the branch are written.
                props.clear();
                props.setProperty("adjust.timezone", "true");
                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
              
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("smartCardReader.timeout", "10000");
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                props.setProperty("smartCardReader.XPIbaudrate", "9600");
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                // The MAC class set here is replaced below by the one for the processor, since
                // setting a key again overwrites it. For example "Vx810 for Global" ends in the
                // last else with GPCMACDataGen, which getSelectedpinpad maps back to that name.
                props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.PaymentTechMACDataGen");
                // pinpadComPort must not be null here: Properties rejects null values with a
                // NullPointerException, which the IOException handler below does not catch.
                props.setProperty("smartCardReader.port", pinpadComPort);
                if (pinpadType.equals("Vx810 for Chase") || pinpadType.equals("Vx820-XPI-Chase") || pinpadType.equals("Vx820-XPI-Chase-CTLS")) {
                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.PaymentTechMACDataGen");
                    if (pinpadType.equals("Vx820-XPI-Chase")) {
                       
                        props.setProperty("pinpad.name", "VX820-XPI");
                    } else if (pinpadType.equals("Vx820-XPI-Chase-CTLS")) {
                       
                        props.setProperty("pinpad.name", "VX820-XPI");
                        props.setProperty("Contactless", "true");
                       
                    }
                } else if (pinpadType.equals("Vx700 for Chase")) {
                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.PaymentTechMACDataGen");
                    props.setProperty("flag_Vx700", pinpadType);
                } else if (pinpadType.equals("Vx810 for FDMS") || pinpadType.equals("Vx820-XPI-FDMS") || pinpadType.equals("Vx820-XPI-FDMS-CTLS")) {
                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.FDMSMACDataGen");
                    if (pinpadType.equals("Vx820-XPI-FDMS")) {
                        props.setProperty("pinpad.name", "VX820-XPI");
                    } else if (pinpadType.equals("Vx820-XPI-FDMS-CTLS")) {
                        props.setProperty("pinpad.name", "VX820-XPI");
                        props.setProperty("Contactless", "true");
                    }
                } else if (pinpadType.equals("Vx810 for Moneris") || pinpadType.equals("Vx820-XPI-Moneris") || pinpadType.equals("Vx820-XPI-Moneris-CTLS")) {
                    if (pinpadType.equals("Vx820-XPI-Moneris-CTLS")) {
                       
                        props.setProperty("pinpad.name", "VX820-XPI");
                        props.setProperty("Contactless", "true");
                       
                    } else if (pinpadType.equals("Vx820-XPI-Moneris")) {
                       
                        props.setProperty("pinpad.name", "VX820-XPI");
                    }

                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.MonerisMACDataGen");

                } else {
                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.GPCMACDataGen");
                }

                // The Java literal gives logs followed by one backslash; Properties.store escapes
                // that backslash when writing.
                props.setProperty("logging.directory", "logs\\");
                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.level", "1");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
                props.setProperty("pinVerification.class.timeout", "30000");
                props.setProperty("smartCardReader.reporting", "yes");
                props.setProperty("name", "terminal.properties");
                props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                // en.01 is put into the language set before it is stored; languagepropsloadfile
                // then reloads that file, so the entry is kept through its rewrite.
                languprops.setProperty("en.01", "\\sf\\nlAMOUNT #");
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                // languagepropsloadfile picks its directory from savedInstanceIndex rather than
                // instanceNumber; the Ok and Apply listeners pass savedInstanceIndex, so both
                // refer to the same file.
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            } else if (pinpadType.equals("Vx810 for CHASE-US-DEBIT") || pinpadType.equals("Vx820 for CHASE-US") || pinpadType.equals("Vx820 for CHASE-US-CTLS")) {
                // Chase US debit models: no timezone key, and CHASE_USA_DEBIT only for the
                // contactless Vx820; the US debit MAC class is what getSelectedpinpad looks for.
                props.clear();

                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                props.setProperty("smartCardReader.port", pinpadComPort);

                if (pinpadType.equals("Vx820 for CHASE-US")) {
                    props.setProperty("pinpad.name", "VX820-XPI");
                } else if (pinpadType.equals("Vx820 for CHASE-US-CTLS")) {
                   
                    props.setProperty("pinpad.name", "VX820-XPI");
                    props.setProperty("Contactless", "true");
                    props.setProperty("CHASE_USA_DEBIT", "True");
                }
                
                props.setProperty("smartCardReader.timeout", "1000");
                props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
                props.setProperty("logging.level", "1");
                props.setProperty("logging.directory", "logs\\");
                props.setProperty("pinVerification.class.timeout", "30000");
                props.setProperty("smartCardReader.reporting", "yes");
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("name", "terminal.properties");
                props.setProperty("smartCardReader.XPIbaudrate", "9600");
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.USDEBITPaymentTechMACDataGen");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
                props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                System.out.println("account ::" + tabbpane.objCanadian.accountSelection.isSelected() + "");
                props.setProperty("AccountSelection", tabbpane.objCanadian.accountSelection.isSelected() + "");
                languprops.setProperty("en.01", "\\sf\\nlAMOUNT #");
                
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
                
            } else if (pinpadType.equals("Vx810 for FDMS-US-DEBIT") || pinpadType.equals("Vx820 for WORLDPAY-US") || pinpadType.equals("Vx820 for WORLDPAY-US-CTLS") || pinpadType.equals("Vx820 for FDMS-US") || pinpadType.equals("Vx820 for FDMS-US-CTLS")) {
                // FDMS and Worldpay US models: every type in this group gets FDMS_USA_DEBIT and
                // version 1.00, and all but the two Worldpay types get the FDMS US debit MAC
                // class.
                props.clear();
                
                props.setProperty("adjust.timezone", "true");
                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                
                props.setProperty("smartCardReader.port", pinpadComPort);
                
                props.setProperty("smartCardReader.timeout", "1000");
                props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
                props.setProperty("logging.level", "1");
                props.setProperty("logging.directory", "logs\\");
                props.setProperty("pinVerification.class.timeout", "30000");
                if (!pinpadType.equals("Vx820 for WORLDPAY-US") && !pinpadType.equals("Vx820 for WORLDPAY-US-CTLS")) {
                    props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.FDMSUSDEBITPaymentTechMACDataGen");
                }
                props.setProperty("cardPaymentSystem.class", "yes.yeseft.cps.YESEPOSServerConnectorForElavon");
                props.setProperty("smartCardReader.reporting", "yes");
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("name", "terminal.properties");
                props.setProperty("smartCardReader.XPIbaudrate", "9600");
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
                // The Worldpay types are marked with WORLDPAY_USA_DEBIT, which getSelectedpinpad
                // tests before the Vx820 name.
                if (pinpadType.equals("Vx820 for WORLDPAY-US")) {
                    props.setProperty("pinpad.name", "VX820-XPI");
                    props.setProperty("WORLDPAY_USA_DEBIT", "True");
                } else if (pinpadType.equals("Vx820 for WORLDPAY-US-CTLS")) {
                   
                    props.setProperty("pinpad.name", "VX820-XPI");
                    props.setProperty("WORLDPAY_USA_DEBIT", "True");
                    props.setProperty("Contactless", "true");
                    
                } else if (pinpadType.equals("Vx820 for FDMS-US")) {
                    props.setProperty("pinpad.name", "VX820-XPI");
                } else if (pinpadType.equals("Vx820 for FDMS-US-CTLS")) {
                   
                    props.setProperty("pinpad.name", "VX820-XPI");
                    props.setProperty("Contactless", "true");
                }
                props.setProperty("FDMS_USA_DEBIT", "True");
                props.setProperty("version", "1.00");
                props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                props.setProperty("AccountSelection", tabbpane.objCanadian.accountSelection.isSelected() + "");
                languprops.setProperty("en.01", "\\sf\\nlAMOUNT #");
                
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            } else if (pinpadType.equals("Vx810 for Elavon") || pinpadType.equals("Vx820 for Elavon") || pinpadType.equals("Vx700 for Elavon") || 
                        pinpadType.equals("Vx700-UK") || pinpadType.equals("VX820-XPI-UK") || pinpadType.equals("VX820-XPI-UK-CTLS") ||
                        pinpadType.equals("iPP350-UK") || pinpadType.equals("iPP350-UK-CTLS") || pinpadType.equals("IWL250-IP") ||
                        pinpadType.equals("IWL250-CTLS-IP") || pinpadType.equals("iPP350-UK-IP") || pinpadType.equals("iPP350-UK-CTLS-IP") || 
                        pinpadType.equals("Miura-UK") || pinpadType.equals("Miura-UK-CTLS")) {
                // Elavon and UK models share one key set. The model ifs below are separate, not
                // chained, but only one can match since pinpadType holds one name. "Vx810 for
                // Elavon" writes a pinpad name that getSelectedpinpad does not compare, so it is
                // recovered by that method's final else.
                props.clear();

                props.setProperty("adjust.timezone", "true");
                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                props.setProperty("logging.directory", "logs\\");
                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.level", "1");
                
                if (pinpadType.equals("Vx810 for Elavon")) {
                    props.setProperty("pinpad.name", "Vx810 for Elavon");
                } else if (pinpadType.equals("Vx820 for Elavon")) {
                    props.setProperty("pinpad.name", "VX820-XPI");
                }
                                
                if(pinpadType.equals("Vx700 for Elavon")){
                    props.setProperty("flag_Vx700", pinpadType);
                    props.setProperty("pinpad.name", "Vx700 for Elavon");
                }
                if(pinpadType.equals("Vx700-UK")){
                    props.setProperty("flag_Vx700", pinpadType);
                    props.setProperty("pinpad.name", "Vx700-UK");
                }
                
                if(pinpadType.equals("iPP350-UK")){
                    props.setProperty("pinpad.name", "iPP350-UK");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("iPP350-UK-CTLS")){
                    props.setProperty("pinpad.name", "iPP350-UK-CTLS");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("IWL250-IP")){
                    props.setProperty("pinpad.name", "IWL250-UK-IP");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("IWL250-CTLS-IP")){
                    props.setProperty("pinpad.name", "IWL250-UK-CTLS-IP");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("iPP350-UK-IP")){
                    props.setProperty("pinpad.name", "iPP350-UK-IP");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("iPP350-UK-CTLS-IP")){
                    props.setProperty("pinpad.name", "iPP350-UK-CTLS-IP");
                    props.setProperty("CPXIngenicoCardReader", "true");
                }
                
                if(pinpadType.equals("Miura-UK")){
                    props.setProperty("pinpad.name", "Miura-UK");
                    props.setProperty("MPIMiuraCardReader", "true");
                }
                
                if(pinpadType.equals("Miura-UK-CTLS")){
                    props.setProperty("pinpad.name", "Miura-UK-CTLS");
                    props.setProperty("MPIMiuraCardReader", "true");
                }
               
                if (pinpadType.equals("VX820-XPI-UK")) {
                    props.setProperty("pinpad.name", "VX820-XPI-UK");                    
                } else if (pinpadType.equals("VX820-XPI-UK-CTLS")) {                    
                    props.setProperty("pinpad.name", "VX820-XPI-UK-CTLS"); 
                    props.setProperty("Contactless", "true");
                }                

                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("cardPaymentSystem.class", "yes.yeseft.cps.YESEPOSServerConnectorForElavon");

                props.setProperty("logging.level", "1");
                props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
                props.setProperty("pinVerification.class.timeout", "30000");

                props.setProperty("smartCardReader.reporting", "yes");
                props.setProperty("smartCardReader.timeout", "1000");
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                
                props.setProperty("smartCardReader.XPIbaudrate", "9600");
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("ELAVON_FLAG", "True");
                
                props.setProperty("logging.level", "1");
                // IP-connected readers always get an empty port, even when pinpadComPort is null.
                if(pinpadType.equals("IWL250-IP") || pinpadType.equals("IWL250-CTLS-IP") || pinpadType.equals("iPP350-UK-IP") ||
                        pinpadType.equals("iPP350-UK-CTLS-IP") ){
                    // IP-connected readers use no serial port
                    props.setProperty("smartCardReader.port", "");
                }else{
                    // Models of this group outside the com port check at the top, such as the
                    // iPP350-UK, can arrive here with no port; then a message is shown and the
                    // port key is left out.
                    if (pinpadComPort == null) {
                        JOptionPane.showMessageDialog(null, "Communication Port is desabled", "", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        props.setProperty("smartCardReader.port", pinpadComPort);
                    }
                }
                
                // These values replace the timeout of 1000 and the 9600 baud rate set earlier in
                // this branch: Ingenico and Miura models get 30000 and 115200, the rest 10000 and
                // 9600.
                if(pinpadType.equals("iPP350-UK") || pinpadType.equals("iPP350-UK-CTLS") || pinpadType.equals("IWL250-IP") ||
                        pinpadType.equals("IWL250-CTLS-IP") || pinpadType.equals("iPP350-UK-IP") || pinpadType.equals("iPP350-UK-CTLS-IP") || 
                        pinpadType.equals("Miura-UK") || pinpadType.equals("Miura-UK-CTLS")){
                    props.setProperty("smartCardReader.timeout", "30000");
                }else{
                    props.setProperty("smartCardReader.timeout", "10000");
                }
                
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.ElavonPaymentTechMACDataGen");
                props.setProperty("cardPaymentSystem.class", "yes.yeseft.cps.YESEPOSServerConnectorForElavon");

                props.setProperty("name", "terminal.properties");
                
                if (pinpadType.equals("iPP350-UK") || pinpadType.equals("iPP350-UK-CTLS") || pinpadType.equals("IWL250-IP") ||
                        pinpadType.equals("IWL250-CTLS-IP") || pinpadType.equals("iPP350-UK-IP") || pinpadType.equals("iPP350-UK-CTLS-IP")
                        || pinpadType.equals("Miura-UK") || pinpadType.equals("Miura-UK-CTLS")) {
                    props.setProperty("smartCardReader.XPIbaudrate", "115200");
                } else {
                    props.setProperty("smartCardReader.XPIbaudrate", "9600");
                }
                props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                languprops.setProperty("en.01", "\\sf\\nlAMOUNT #");
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            } else if (pinpadType.equals("No Card Reader")) {
                // No Card Reader: Canada gets the basic PIN verification class and no payment
                // system class; other countries get the enhanced class and the Elavon connector.
                props.clear();

                props.setProperty("adjust.timezone", "true");

                props.setProperty("properties.directory", propertyDir);
               
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                props.setProperty("smartCardReader.timeout", "10000");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
               
                props.setProperty("logging.level", "1");

                props.setProperty("logging.directory", "logs\\");
                props.setProperty("pinVerification.class.timeout", "30000");

                if (!((String) common.jcmbCountry.getSelectedItem()).equals("Canada")) {
                    props.setProperty("cardPaymentSystem.class", "yes.yeseft.cps.YESEPOSServerConnectorForElavon");
                }
                props.setProperty("smartCardReader.reporting", "yes");

                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("name", "terminal.properties");
                
                if (((String) common.jcmbCountry.getSelectedItem()).equals("Canada")) {
                    props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
                } else {
                    props.setProperty("pinVerification.class", "sts.businesslogic.enhancedPinVerification");
                }

                props.setProperty("smartCardReader.NoCardReaderclassForXPI", "True");

               
                // At country index 0 the signature flag is left out; any other country writes the
                // check box state.
                if (common.jcmbCountry.getSelectedIndex() != 0) {
                    props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                } else {
                    System.out.println("remove condsn::");
                    props.remove("acceptsignature.flag");
                }

                // Here en.01 is written without the \sf prefix that the other groups write.
                languprops.setProperty("en.01", "\\nlAMOUNT #");
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            }
        } catch (IOException ae) {
            // A failed write is only printed; files already written earlier in the same branch
            // stay written.
            ae.printStackTrace();
        }

    }

    /**
     * Works out the pinpad display name for instance w from its terminal.properties and puts it in
     * Selectedpinpad. A first pass reads the reader driver class, a second the MAC generator class
     * plus flag keys; a match in the second pass replaces the first. Callers run it before
     * getComport.
     */
    public void getSelectedpinpad(int w) {

	    String contactlessType = "";
        String newinstance = null;

        Properties props;

        FileInputStream fis = null;


        if (w < 10) {

            newinstance = "INSTANCE_0" + w;

        } else {
            newinstance = "INSTANCE_" + w;
        }

        // A missing file leaves props empty, so both passes find nothing and the result is No Card
        // Reader.
        if (w == 0) {

            props = new Properties();

            try {
                fis = new FileInputStream(yesPayHome + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe1) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            props = new Properties();
            try {
                fis = new FileInputStream(yesPayHome + "/" + newinstance + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe2) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        }



        // In the Semi-Attended environment the pinpad list is replaced by the six Ingenico models
        // before the name is worked out.
        if (((String) common.jcmbEnvir.getSelectedItem()).equals("Semi-Attended")) {

            tabbpane.objGeneral.Pinpad.removeAllItems();
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS");
            tabbpane.objGeneral.Pinpad.addItem("IWL250-IP");
            tabbpane.objGeneral.Pinpad.addItem("IWL250-CTLS-IP");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-IP");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS-IP");

        }


        // The groups that setTerminalPropertyfile writes do not set smartCardReader.class, so for
        // those files this pass finds nothing and the MAC pass decides.
        String desc = props.getProperty("smartCardReader.class");

        if (desc != null && desc.length() > 0) {
            // The class name is split at dots and every segment compared, so for a value ending in
            // .DioneDriver only the last segment matches.
            StringTokenizer st = new StringTokenizer(desc, ".");
            int length = st.countTokens();
            String[] array = new String[length];
            int i = 0;
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                array[i] = str;
                i++;
            }//while


            for (int k = 0; k < array.length; k++) {

                if (array[k].equals("VerifoneSC5000Driver")) {

                    Result = "Verifone sc5000";

                }//if
                else if (array[k].equals("Verifone7816IPServerDriver")) {
                    Result = "Verifone VX670";
                } //if
                else if (array[k].equals("Verifone7816IPClientDriver")) {
                    Result = "Vx810-IP";

                } else if (array[k].equals("VerifoneVx7816Driver")) {
                    Result = "Verifone VX810";
					// Only this branch sets contactlessType. A null means the "Type" key is absent.
					contactlessType=props.getProperty("Type");

                } else if (array[k].equals("DioneDriver")) {
                    // Dione model is taken from the combi reader setting and the pinpad flags
                     
                     
                     YESEFTConfiguration config1 = new YESEFTConfiguration();
                     // Reads the XML into a local that hides the field, only to get the combi
                     // reader flag of entry w.
                     try (FileReader reader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
				config1 = YESEFTConfiguration.unmarshal(reader);
		       } catch (Exception ex) {
			        System.err.println("Configuration XML file does not exist; creating new configuration...");
		       }

                     Boolean Combinedreader = config1.getInstanceConfigurationList().getInstanceConfiguration(w).getCombiReader();

                     String pinpadName = props.getProperty("pinpad.name");

                     if (pinpadName == null) {
                        pinpadName = "";
                     }


                     String pinpadNoMagStripe = props.getProperty("DioneNoMagStripe.Flag");

                     if (pinpadNoMagStripe == null) {
                          pinpadNoMagStripe = "";
                     }


                     // The combi reader flag wins over pinpad.name, and DioneNoMagStripe.Flag must
                     // be exactly "Yes"; with none of them the model is Dione xplorer.
                     if (Combinedreader.equals(true)) {

                        Result = "Dione secura UPT";

                     } else if (pinpadName.equals("Dione secura")) {

                        Result = "Dione secura";

                     } else if (pinpadName.equals("Dione xtreme")) {

                        Result = "Dione xtreme";

                     } else if (pinpadNoMagStripe.equals("Yes")) {

                        Result = "Dione secura UPT No MagStripe";

                     } else {

                        Result = "Dione xplorer";

                     }


                } else if (array[k].equals("STSSerialSmartHybridPinPadReaderProtocol")) {
                    Result = "Sagem";
                } else if (array[k].equals("TrintechDriver01")) {
                    Result = "Trintech smart 5000";
                } else if (array[k].equals("IFPinPad7505")) {
                    Result = "Ingenico 3300";
                } else if (array[k].equals("IFPinPad7505")) {
                    Result = "Ingenico 3300";
                } else if (array[k].equals("IFPinPad7505Driver")) {
                    Result = "Ingenico 3300";
                }

            }//for
        }//if

        // Every group written by setTerminalPropertyfile sets this key except No Card Reader and
        // the two Worldpay types.
        String desc1 = props.getProperty("smartCardReader.MacGenInterFaceClass");

        // All the flag variables below read pinpad.name except flagVx700, flagctls and
        // flagWORLDPAYUS; they differ only in the value each branch compares against.
        String flagVx700 = props.getProperty("flag_Vx700");

        String flagVx820 = props.getProperty("pinpad.name");
        
        String flagiPP350 = props.getProperty("pinpad.name");
        
        String flagiPP350CTLS = props.getProperty("pinpad.name");
        
        String flagiPP250IP = props.getProperty("pinpad.name");
        
        String flagiPP250IPCTLS = props.getProperty("pinpad.name");
        
        String flagiPP350IP = props.getProperty("pinpad.name");
        
        String flagiPP350IPCTLS = props.getProperty("pinpad.name");
        
        String flagMiura = props.getProperty("pinpad.name");
        
        String flagMiuraCTLS = props.getProperty("pinpad.name");
		
		String flagctls = props.getProperty("Contactless");

        System.out.println("flagVx700......." + flagVx700);

        System.out.println("flagVx820......." + flagVx820);



        String flagWORLDPAYUS = props.getProperty("WORLDPAY_USA_DEBIT");

        if (desc1 != null && desc1.length() > 0) {
            StringTokenizer st = new StringTokenizer(desc1, ".");
            int length = st.countTokens();
            String[] array = new String[length];
            int i = 0;
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                array[i] = str;
                i++;
            }//while


            for (int k = 0; k < array.length; k++) {

                if (array[k].equals("PaymentTechMACDataGen")) {

                    // Chase: flag_Vx700 is tested first, then a Vx820 name with Contactless true.
                    // For example pinpad.name VX820-XPI with Contactless TRUE gives
                    // Vx820-XPI-Chase-CTLS, and the same name without Contactless gives
                    // Vx820-XPI-Chase.
                    if (flagVx700 != null && flagVx700.equals("Vx700 for Chase")) {
                        Result = "Vx700 for Chase";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820-XPI-Chase-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820-XPI-Chase";
                    } else {
                        Result = "Vx810 for Chase";
                    }


                } //if
                else if (array[k].equals("FDMSMACDataGen")) {

                    if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820-XPI-FDMS-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820-XPI-FDMS";
                    } else {
                        Result = "Vx810 for FDMS";
                    }



                } //if
                else if (array[k].equals("MonerisMACDataGen")) {

			if(flagVx820!=null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
				Result = "Vx820-XPI-Moneris-CTLS";
			}
			else if(flagVx820!=null && flagVx820.equals("VX820-XPI"))
			{
				Result = "Vx820-XPI-Moneris";
			}
                    else {
                        Result = "Vx810 for Moneris";
                    }
                } else if (array[k].equals("USDEBITPaymentTechMACDataGen")) {

                    if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820 for CHASE-US-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for CHASE-US";
                    } else {
                        Result = "Vx810 for CHASE-US-DEBIT";
                    }


                } else if (array[k].equals("FDMSUSDEBITPaymentTechMACDataGen")) {

                    // The Worldpay flag is tested before the Vx820 name, and Contactless splits
                    // each case in two.
                    if (flagWORLDPAYUS != null && flagWORLDPAYUS.equalsIgnoreCase("true") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        System.out.println("Result:---   " + Result);
                        Result = "Vx820 for WORLDPAY-US-CTLS";
                    } else if (flagWORLDPAYUS != null && flagWORLDPAYUS.equalsIgnoreCase("true")) {
                        System.out.println("Result:---   " + Result);
                        Result = "Vx820 for WORLDPAY-US";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820 for FDMS-US-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for FDMS-US";
                    } else {
                        Result = "Vx810 for FDMS-US-DEBIT";
                    }
                } else if (array[k].equals("GPCMACDataGen")) {

                    Result = "Vx810 for Global";


                } else if (array[k].equals("ElavonPaymentTechMACDataGen")) {
                    // Elavon: flag_Vx700 values come first, then the pinpad.name values; a name
                    // none of them compares, including the one written for Vx810 for Elavon, ends
                    // in the final else.
                    if (flagVx700 != null && flagVx700.equals("Vx700 for Elavon")) {
                        Result = "Vx700 for Elavon";
                    } else if (flagVx700 != null && flagVx700.equals("Vx700-UK")) {
                        Result = "Vx700-UK";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI-UK-CTLS") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "VX820-XPI-UK-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI-UK")) {
                        Result = "VX820-XPI-UK";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for Elavon";
                    } else if (flagiPP350 != null && flagiPP350.equals("iPP350-UK")) {
                        Result = "iPP350-UK";
                    } else if (flagiPP350CTLS != null && flagiPP350CTLS.equals("iPP350-UK-CTLS")) {
                        Result = "iPP350-UK-CTLS";
                    } else if (flagiPP250IP != null && flagiPP250IP.equals("IWL250-UK-IP")) {
                        Result = "IWL250-IP";
                    } else if (flagiPP250IPCTLS != null && flagiPP250IPCTLS.equals("IWL250-UK-CTLS-IP")) {
                        Result = "IWL250-CTLS-IP";
                    } else if (flagiPP350IP != null && flagiPP350IP.equals("iPP350-UK-IP")) {
                        Result = "iPP350-UK-IP";
                    } else if (flagiPP350IPCTLS != null && flagiPP350IPCTLS.equals("iPP350-UK-CTLS-IP")) {
                        Result = "iPP350-UK-CTLS-IP";
                    } else if (flagMiura != null && flagMiura.equals("Miura-UK")) {
                        Result = "Miura-UK";
                    } else if (flagMiuraCTLS != null && flagMiuraCTLS.equals("Miura-UK-CTLS")) {
                        Result = "Miura-UK-CTLS";
                    } else {
                        Result = "Vx810 for Elavon";
                    }
                    System.out.println("In ElavonPaymentTechMACDataGen condition ::" + Result);

                }

            }//for
        }//if


        // Copies every known name into Selectedpinpad and turns anything else into No Card Reader.
        // The Verifone VX810 name becomes VX810 ContactLess when the file has a Type key at all,
        // whatever its value.
        if (Result.equals("Verifone sc5000")) {

            Selectedpinpad = Result;
        } else if (Result.equals("Verifone VX670")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Dione secura UPT")) {                           // Combi Reader

            Selectedpinpad = Result;

        } else if (Result.equals("Dione xtreme") || Result.equals("Dione secura") || Result.equals("Dione xplorer") || Result.equals("Dione secura UPT No MagStripe")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Sagem")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Trintech smart 5000")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Ingenico 3300")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Chase")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx700 for Chase")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for FDMS")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Moneris")) {

            Selectedpinpad = Result;

        } else if(Result.equals("Vx820-XPI-Moneris-CTLS")) {
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-Moneris")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Global")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition ::" + Selectedpinpad);

        } else if (Result.equals("Vx820 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition (Vx820)::" + Selectedpinpad);

        } else if (Result.equals("Vx700 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition12 ::" + Selectedpinpad);

        } else if (Result.equals("Vx700-UK")) {
            Selectedpinpad = Result;
            System.out.println("In Vx700-UK::" + Selectedpinpad);

        } else if (Result.equals("Vx820 for CHASE-US-CTLS")) {

            System.out.println("inside vx820 chase -us -dedit-ctls");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for CHASE-US-DEBIT")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for CHASE-US")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for FDMS-US-CTLS")) {

            System.out.println("inside vx820 FDMS -us -dedit-ctls");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for FDMS-US")) {

            System.out.println("inside vx820 FDMS -us -dedit");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for WORLDPAY-US-CTLS")) {
            Selectedpinpad = Result;
        } else if (Result.equals("Vx820 for WORLDPAY-US")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for FDMS-US-DEBIT")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Verifone VX810")) {
            if(contactlessType!=null)
            {
                Selectedpinpad = "VX810 ContactLess";
            }
            else {
                Selectedpinpad = Result;
            }

        } else if (Result.equals("VX820-XPI-UK")) {
            System.out.println("inside this......VX820-XPI-UK");
            Selectedpinpad = Result;
        } else if (Result.equals("VX820-XPI-UK-CTLS")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820-XPI-Chase")) {

            System.out.println("inside this......VX820-XPI-Chase"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-Chase-CTLS")) {

            System.out.println("inside this......VX820-XPI-Chase-CTLS"+Result);
            Selectedpinpad = Result;

        }
        else if (Result.equals("Vx820-XPI-FDMS")) {

            System.out.println("inside this......VX820-XPI-FDMS"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-FDMS-CTLS")) {

            System.out.println("inside this......VX820-XPI-FDMS-CTLS"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("iPP350-UK")) {
            Selectedpinpad = Result;
            System.out.println("iPP350-UK::" + Selectedpinpad);

        } else if (Result.equals("iPP350-UK-CTLS")) {
            Selectedpinpad = Result;
            System.out.println("iPP350-UK-CTLS::" + Selectedpinpad);

        } else if (Result.equals("IWL250-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("IWL250-CTLS-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("iPP350-UK-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("iPP350-UK-CTLS-IP")) {
            Selectedpinpad = Result;
        } else if (Result.equals("Miura-UK")) {
            Selectedpinpad = Result;
            System.out.println("Miura-UK::" + Selectedpinpad);

        } else if (Result.equals("Miura-UK-CTLS")) {
            Selectedpinpad = Result;
            System.out.println("Miura-UK-CTLS::" + Selectedpinpad);

        } else {

            Selectedpinpad = "No Card Reader";

        }
        // Reset so the next call starts from No Card Reader.
        Result = "No Card Reader";
    }

    /**
     * Reads the instance's terminal.properties again and copies the port, IP address, SSL,
     * signature, account selection and auto-sensing values into fields for the loaders. It splits
     * the port according to Selectedpinpad, so getSelectedpinpad must have run first; a missing
     * key leaves null in its field.
     */
    public void getComport(int w) {

        String newinstance = null;

        Properties props = null;


        if (w < 10) {

            newinstance = "INSTANCE_0" + w;

        } else {
            newinstance = "INSTANCE_" + w;
        }

        FileInputStream fis = null;

        if (w == 0) {

            props = new Properties();

            try {
                fis = new FileInputStream(yesPayHome + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe1) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            props = new Properties();
            try {
                fis = new FileInputStream(yesPayHome + "/" + newinstance + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe2) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        }


        PreceedeNumber = props.getProperty("preceedenumber");

        String desc1 = props.getProperty("smartCardReader.port");

        this.valueipaddress = props.getProperty("smartCardReader.IP.address");

        sslvalue = props.getProperty("smartCardReader.ssl.authenticate.client");

        acceptsignatureValue = props.getProperty("acceptsignature.flag");

        accountSelection = props.getProperty("AccountSelection");

        autoSensing = props.getProperty("autoSensingComPort");

        // The IP port reaches the Instance panel only when present and non-empty; otherwise
        // xpinpadport keeps its earlier value.
        if (props.getProperty("smartCardReader.IP.port") != null && !props.getProperty("smartCardReader.IP.port").equals("")) {

            this.instance.xpinpadport = Integer.parseInt(props.getProperty("smartCardReader.IP.port"));
        }

        // For Sagem the port key holds two ports separated by a comma: COM1,COM3 gives COM1 for
        // the pinpad and COM3 for the card reader. Other models use the whole value and a blank
        // second port.
        if (Selectedpinpad.equals("Sagem")) {

			 String[] ctr = desc1.split(",");
                        
			Selectedcomport1 = ctr[0];
			Selectedcomport2 = ctr[1];
			
		}
		else {
				
		Selectedcomport1 = desc1;
		Selectedcomport2 = "";
		
		}


    }

    /**
     * This method is used to check whether the Receipt Directory for the input
     * Instance is unique or not. It sets checkReceiptDirUnique to true if the
     * Receipt Directory for the input Instance is unique.
     *
     * <br><br><b>code for checking - </b><br>
     * Fetches the details of all instances which are stored in
     * YESEFTConfiguration.xml and checks whether the Receipt Directory is used
     * by another instance. If blank or not unique, alerts the user.
     *
     */
    public void checkReceiptDirUnique() {
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try (java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            // The file is reread on each call, so the comparison uses what is saved on disk now,
            // including entries written by an earlier Apply in this session. If the read fails,
            // the empty object built above stays and the loop below finds no other instance.
            config12 = YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }


        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        // The selected combo index is matched against list positions, so the combo and the file
        // must list instances in the same order; the selected instance's own entry is skipped, so
        // saving an unchanged directory passes.
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();
        String dir1 = tabbpane.objReceipt.jtfReceiptDir.getText().trim();  //fetches the receipt directory of the input instance.
        if (dir1 != null && dir1.equals("")) { //checks for blank
            checkReceiptDirUnique = false;
            JOptionPane.showMessageDialog(null, "Please provide Receipt directory", "", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i = 0; i < totalInstance; i++) {
            if(instanceToCompare!=i) {
                String dir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptDir();
                // The comparison ignores case, so C:/Receipts and c:/receipts count as the same
                // directory.
                if (dir1.equalsIgnoreCase(dir2)) {
                    checkReceiptDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Receipt directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
        }
        checkReceiptDirUnique = true;
    }

    /**
     * The following method is used to check whether the signAccRejTimeout,
     * voiceAuthPromTimeout, cashbackPromTimeout, cnpAvsTimeout,
     * cnpAvsAccResTimeout, fallbackTime have a Numeric value within the
     * allowed range.
     *
     * <br><br><b>code for checking - </b><br> Each valid value is stored in
     * myConfig; an invalid value is reported to the user and its field gets
     * the focus.
     *
     */
    public void checkIntraMsgTimeOut() {
        // Each of the six fields is checked on its own and in order, so several dialogs can appear
        // in one call, and each failing field in turn requests the focus.
        String signAccRejTimeout = tabbpane.objtimeout.jtfSignAccRejTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String voiceAuthPromTimeout = tabbpane.objtimeout.jtfVoiceAuthPromTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cashbackPromTimeout = tabbpane.objtimeout.jtfCashbackPromTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cnpAvsTimeout = tabbpane.objtimeout.jtfCnpAvsTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cnpAvsAccResTimeout = tabbpane.objtimeout.jtfCnpAvsAccResTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String fallbackTime = tabbpane.objtimeout.jtfFallbackTime.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption

        if (signAccRejTimeout.length() != 0) {  //checks whether the Timeout field has some value

            // Only digits pass, so text such as -5, 60s or a value with spaces is rejected and the
            // field is cleared.
            if (!signAccRejTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfSignAccRejTimeout.setText("");
                tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(signAccRejTimeout) >= 30 && Integer.parseInt(signAccRejTimeout) <= 900) {
                // Accepted values are stored in myConfig at once. The range is 30 to 900 here and
                // for every field but the voice authorisation prompt, which allows up to 1800.
                ValidnumberOfLogFiles = true;
                myConfig.setAcceptRejectTimeOut(Integer.parseInt(signAccRejTimeout));
            } else {
                JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfSignAccRejTimeout.setText("");
                tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            // A blank field shows the range message and requests focus but, unlike the other
            // failures, is not cleared.
            JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
            ValidnumberOfLogFiles = false;

        }


        //now starts voice auth prompt timeout
        if (voiceAuthPromTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!voiceAuthPromTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText("");
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(voiceAuthPromTimeout) >= 30 && Integer.parseInt(voiceAuthPromTimeout) <= 1800) {
                ValidnumberOfLogFiles = true;
                myConfig.setReferralTimeOut(Integer.parseInt(voiceAuthPromTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be b/w 30 to 1800", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText("");
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be b/w 30 to 1800", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }



        // Starts checking of Cashback prompt timeout
        if (cashbackPromTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cashbackPromTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCashbackPromTimeout.setText("");
                tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cashbackPromTimeout) >= 30 && Integer.parseInt(cashbackPromTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setCashbackTimeOut(Integer.parseInt(cashbackPromTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCashbackPromTimeout.setText("");
                tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }



        // Starts checking of CNP AVS details timeout 
        if (cnpAvsTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cnpAvsTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "CNP AVS details timeout must be Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCnpAvsTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cnpAvsTimeout) >= 30 && Integer.parseInt(cnpAvsTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setAVSDetailTimeOut(Integer.parseInt(cnpAvsTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "CNP AVS detials timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCnpAvsTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "CNP AVS details timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }


        // Starts checking of CNP Accept AVS response timeout 
        if (cnpAvsAccResTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cnpAvsAccResTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cnpAvsAccResTimeout) >= 30 && Integer.parseInt(cnpAvsAccResTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setAVSResponseTimeOut(Integer.parseInt(cnpAvsAccResTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }

        // Starts checking of Fallback allowed timeout
        if (fallbackTime.length() != 0) {  //checks whether the Timeout field has some value

            if (!fallbackTime.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be Numeric", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfFallbackTime.setText("");
                tabbpane.objtimeout.jtfFallbackTime.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(fallbackTime) >= 30 && Integer.parseInt(fallbackTime) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setFallbackTimeOut(Integer.parseInt(fallbackTime));

            } else {
                JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
                tabbpane.objtimeout.jtfFallbackTime.setText("");
                tabbpane.objtimeout.jtfFallbackTime.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be b/w 30 to 900", "", JOptionPane.INFORMATION_MESSAGE);
            tabbpane.objtimeout.jtfFallbackTime.requestFocus();
            ValidnumberOfLogFiles = false;
        }
    }

    /**
     * This method is used to check whether the Receipt Port for the input
     * Instance is unique or not. It sets checkReceiptPortUnique to true if the
     * Receipt Port for the input Instance is unique.
     *
     * <br><br><b>code for checking - </b><br> Fetches the details of all
     * instances which are stored in YESEFTConfiguration.xml. When sending
     * receipts is selected, checks that the Receipt Port is given, numeric and
     * not used by another instance. If not, alerts the user.
     *
     */
    public void checkReceiptPortUnique() {
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try (java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int port1 = 0, port2 = 0;
        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean sendreciept1 = tabbpane.objReceipt.jcbSendReceipt.isSelected();
        // Checked only when sending receipts is on; otherwise port1 stays 0, the loop condition is
        // false for every entry and the check passes.
        if (sendreciept1) {
            if (tabbpane.objReceipt.jtfReceiptPort.getText().trim().equals("")) {
                checkReceiptPortUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide receipt port", "", JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                try {
                    port1 = Integer.parseInt(tabbpane.objReceipt.jtfReceiptPort.getText().trim());
                } catch (Exception e) {
                    checkReceiptPortUnique = false;
                    JOptionPane.showMessageDialog(null, "Only numeric value expected", "", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

        }

        for (int i = 0; i < totalInstance; i++) {
            port2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptPort();
            config12.getInstanceConfigurationList().getInstanceConfiguration(i).getSendReceipt();
            // Other instances' stored ports are compared whether or not those instances send
            // receipts; port 9100 fails if another entry stores 9100 with sending off.
            if ((sendreciept1 && (instanceToCompare != i) && (port1 == port2))) {
                checkReceiptPortUnique = false;
                JOptionPane.showMessageDialog(null, "Receipt port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

        }
        checkReceiptPortUnique = true;
    }

    /**
     * This method is used to check whether the Interface Port for the input
     * Instance is unique or not. It sets checkInterfacePortUnique to true if
     * the Interface Port for the input Instance is unique.
     *
     * <br><br><b>code for checking - </b><br> Fetches the details of all
     * instances which are stored in YESEFTConfiguration.xml. When the socket
     * interface is selected, checks that the port is given, numeric and not
     * used by another socket instance. If not, alerts the user.
     *
     */
    public void checkInterfacePortUnique() {
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try (java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int interfacePort1 = 0, interfacePort2 = 0, interfaceMethod1, interfaceMethod2;
        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        // interface method 0 is socket, 1 is file
        if (tabbpane.objInterfacing.jrbSocket.isSelected()) {
            interfaceMethod1 = 0;
            if (tabbpane.objInterfacing.jtfPort.getText().trim().equals("")) {
                checkInterfacePortUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide port", "", JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                try {
                    interfacePort1 = Integer.parseInt(tabbpane.objInterfacing.jtfPort.getText().trim());
                } catch (Exception e) {
                    checkInterfacePortUnique = false;
                    JOptionPane.showMessageDialog(null, "Only numeric value expected", "", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

            }
        } else {
            interfaceMethod1 = 1;

        }

        // Only socket instances are compared, and only when this one uses a socket; a
        // file-interface instance always passes.
        if (interfaceMethod1 == 0) {
            for (int i = 0; i < totalInstance; i++) {
                interfaceMethod2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getInterfaceMethod();
                // An entry using the file interface is skipped even when its stored port equals
                // this one.
                if (interfaceMethod1 == interfaceMethod2) {
                    interfacePort2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getPort();
                    if ((instanceToCompare != i) && (interfacePort1 == interfacePort2)) {
                        checkInterfacePortUnique = false;
                        JOptionPane.showMessageDialog(null, "Interface port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
            }

        }
        checkInterfacePortUnique = true;
    }

    /**
     * This method is used to check the IP Address is valid or not.
     *
     * @param ipAddress represents the IP Address.
     */
    public void IPValidator(String ipAddress) {
        // A null address returns without changing any flag.
        if (ipAddress == null) {
            return;
        }
        Pattern ipPattern = Pattern.compile(IP_ADDRESS_RE);

        Matcher ipMatcher = ipPattern.matcher(ipAddress.trim());
        // A match sets both IP flags and clears hasValidationError; a mismatch sets
        // hasValidationError but leaves the two IP flags as they were.
        if (ipMatcher.matches()) {
            System.out.println(ipAddress + " is valid");
            checkIpAddress = true;
            checkIpvalidator = true;
            hasValidationError = false;
        } else {
            System.out.println(ipAddress + " is NOT valid");
            JOptionPane.showMessageDialog(null, " Ip Address is NOT valid", "", JOptionPane.INFORMATION_MESSAGE);
            hasValidationError = true;
        }
    }

    /**
     * This method is used to check the XML printer IP Address is valid or not.
     * A blank address is accepted.
     *
     * @param ipAddress represents the IP Address.
     */
    public void XMLPrinterIPValidator(String ipAddress) {
        if (ipAddress != null && !ipAddress.trim().equals("") ) {
            Pattern ipPattern = Pattern.compile(IP_ADDRESS_RE);
            Matcher ipMatcher = ipPattern.matcher(ipAddress.trim());
            if (ipMatcher.matches()) {
                System.out.println("TM-T70-i-XML Printer IP : " + ipAddress + " is valid");
                isXMLPrinterIPValid = true;
            } else {
                System.out.println("TM-T70-i-XML Printer IP : " + ipAddress + " is NOT valid");
                JOptionPane.showMessageDialog(null, "Invalid TM-T70-i-XML Printer IP Address", "", JOptionPane.INFORMATION_MESSAGE);
                isXMLPrinterIPValid = false;
            }
        } else {
        	isXMLPrinterIPValid = true;
        }
    }

    /**
     * This method is used to check whether the Input Directory for the input
     * Instance is unique or not. It sets checkInputDirUnique to true if the
     * Input Directory for the input Instance is unique.
     *
     * <br><br><b>code for checking - </b><br> Fetches the details of all
     * instances which are stored in YESEFTConfiguration.xml and checks whether
     * the Input Directory is used by another instance. If blank (with the file
     * interface selected) or not unique, alerts the user.
     *
     */
    public void checkInputDirUnique() {
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try (java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            // Reread on each call for the same reason as in checkReceiptDirUnique; a failed read
            // keeps the constructed object.
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean fileInterface = tabbpane.objInterfacing.jrbFile.isSelected();
        // The text is not trimmed, so a value with a trailing space differs from the same value
        // without it.
        String inputDir1 = tabbpane.objInterfacing.jtfInput.getText();  //fetches the Input Directory of the input instance.

        // Blank is rejected only for the file interface, but the uniqueness loop below runs in
        // both modes, comparing the text as it stands, blank included.
        if (fileInterface) {
            if (inputDir1 != null && inputDir1.equals("")) {
                checkInputDirUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide Input directory", "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        for (int i = 0; i < totalInstance; i++) {
            String inputDir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getInputDir();
            if(i!=instanceToCompare) {
                if (inputDir1.equalsIgnoreCase(inputDir2)) {
                    checkInputDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Input directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

            }  

        }
        checkInputDirUnique = true;
    }

    /**
     * This method is used to check whether the Output Directory for the input
     * Instance is unique or not. It sets checkOutputDirUnique to true if the
     * Output Directory for the input Instance is unique.
     *
     * <br><br><b>code for checking - </b><br> Fetches the details of all
     * instances which are stored in YESEFTConfiguration.xml and checks whether
     * the Output Directory is used by another instance. If blank (with the
     * file interface selected) or not unique, alerts the user.
     *
     */
    public void checkOutputDirUnique() {
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try (java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml")) {
            // Reread on each call for the same reason as in checkReceiptDirUnique; a failed read
            // keeps the constructed object.
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean fileInterface = tabbpane.objInterfacing.jrbFile.isSelected();
        // Same rules as checkInputDirUnique: untrimmed text, blank rejected only for the file
        // interface, and the case-insensitive comparison runs in both modes.
        String outputDir1 = tabbpane.objInterfacing.jtfOutput.getText();  //fetches the Output Directory of the input instance.

        if (fileInterface) {
            if (outputDir1 != null && outputDir1.equals("")) {
                checkOutputDirUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide Output directory", "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        for (int i = 0; i < totalInstance; i++) {
            String outputDir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getOutputDir();
            if(i!=instanceToCompare) {
                if (outputDir1.equalsIgnoreCase(outputDir2)) {
                    checkOutputDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Output directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

            }
        }
        checkOutputDirUnique = true;
    }

	/**
	 * Validates the two timeout fields on the General tab. The result goes into the
	 * checkCardTimeouts field rather than being returned, so callers must read the field after
	 * calling. Only the first failing check shows a dialog, and the method then stops.
	 */
	void checkCardTimeouts() {

		int cardTimeout = 0;
		String cardTimeoutText = tabbpane.objGeneral.txnCardTimeout.getText().trim();
		String checkCardTimeoutText = tabbpane.objGeneral.txnCheckCardTimeout.getText().trim();
		int checkCardTimeout = 0;

		if (cardTimeoutText.equalsIgnoreCase("") || cardTimeoutText == null) {

			checkCardTimeouts = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (checkCardTimeoutText.equalsIgnoreCase("") || checkCardTimeoutText == null) {

			checkCardTimeouts = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try {
			// Parses the trimmed text, so a value with surrounding spaces is read as the number.
			cardTimeout = Integer.parseInt(cardTimeoutText);

			// The card inactivity timeout must be 10 to 60; 75 fails here and the check card
			// timeout is then not looked at.
			if (cardTimeout < 10 || cardTimeout > 60) {

				checkCardTimeouts = false;
				JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}

		catch (Exception e) {
			checkCardTimeouts = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Card Inactivity Timeout between 10 to 60,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);

			return;
		}
		try {
			checkCardTimeout = Integer.parseInt(checkCardTimeoutText);

			// The check card timeout must be 10 to 120; this test is reached only after the first
			// timeout passed.
			if (checkCardTimeout < 10 || checkCardTimeout > 120) {

				checkCardTimeouts = false;
				JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		} catch (Exception e) {
			checkCardTimeouts = false;
			JOptionPane.showMessageDialog(null, "Enter Correct Chcek Card Timeout between 10 to 120,Then Press Ok", " ", JOptionPane.INFORMATION_MESSAGE);

			return;
		}

		checkCardTimeouts = true;

	}

	/**
	 * Gives the name used in the duplicate messages: 0 becomes Default instance and 3 becomes
	 * Instance 3.
	 */
	public String getInstanceName(int instanceNumber) {
		String getInstanceName;

		if (instanceNumber == 0) {

			getInstanceName = "Default instance";

		} else {
			getInstanceName = "Instance " + instanceNumber;
		}

		return getInstanceName;
	}

	/**
	 * Rewrites every instance entry of the XML before an upgrade. The selected entry takes class
	 * path, base directory, send flag, environment and the two upgrade boxes from the screen and
	 * the rest from the file; every other entry keeps its own stored values but takes the same
	 * screen values for those fields.
	 */
	public void Runsoftwareupgrade() {
		YESEFTConfiguration config1 = new YESEFTConfiguration();
		Configuration myConfig = new Configuration();

		try (FileReader reader = new FileReader(yesPayHome + "/conf" + "/YESEFTConfiguration.xml")) {
			// Reads the saved file afresh on every call. If it cannot be read, nothing is written.
			config1 = YESEFTConfiguration.unmarshal(reader);
		} catch (Exception ex) {
			System.err.println("Configuration XML file does not exist; creating new configuration...");
			return;
		}

		// j is used below as a list position. The values read with it are taken to belong to the
		// instance whose id is savedInstanceIndex.
		int j = savedInstanceIndex;

		String Classpath123 = common.jtfClasspath.getText();
		String BaseDir123 = common.jtfBasedir.getText();
		Boolean sendtrans123 = common.jcbsend.isSelected();

		if (sendtrans123 == true) {
			sendtrans123 = true;
		} else {
			sendtrans123 = false;
		}

		// The environment is stored 1-based, and 3, 4 or 5 marks a UPT terminal, as in setInxml.
		int Envirindex123 = common.jcmbEnvir.getSelectedIndex();
		Envirindex123++;

		Boolean Auto123 = tabbpane.objSoftwareUpgrade.Auto.isSelected();
		Boolean Checkupgrad = tabbpane.objSoftwareUpgrade.Startup.isSelected();

		boolean uptTerminal = false;

		if (Envirindex123 == 3 || Envirindex123 == 4 || Envirindex123 == 5)
			uptTerminal = true;
		// settings of the selected instance
		Boolean printreciept1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPrintReceiptFlag();

		String printer1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPrinter();

		int Timeout = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getTimeout();
		Boolean Enable = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPINByPass();
		Boolean Disable = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getDisableCancel();
		Boolean Mode = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getDebug();
		Boolean Ask = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAskGratuity();
		int CheckedCard = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCheckCardTimeout();
		Boolean Combined = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCombiReader();
		int InterfaceMethod = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getInterfaceMethod();

		int Port = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPort();
		String InputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getInputDir();
		String OutputDir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getOutputDir();

		// receipt settings
		String Recieptdir = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptDir();
		int RecieptWidth = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptWidth();

		int pinpadport5 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getPinPadPort();

		int RecieptPort = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReceiptPort();
		Boolean SendReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getSendReceipt();

		Boolean Details = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAvsDetailsMandatory();
		Boolean UseAvs = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getUseAvsRules();
		int RuleIndex = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAvsRuleIndex();

		Boolean FullScreen = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getFullScreen();
		Boolean AlwaysTop = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getAlwaysOnTop();
		String Top = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getTop();
		String Left = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getLeft();
		String Cfont = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getFontName();

		String LogoFile = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getLogoFile();
		String Cimage = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getWatermark();
		int windowSize = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getWindowsSize();

		String Background12 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getBackGroundColor();

		// ***************** Referral mode ****************//
		int Referralmode123 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getReferralMode();

		// ***************Pin message show**************//
		Boolean Extend1 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getExtendedPinMessage();
		Boolean creditDebitVer = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getCreditDebitVer();
		Boolean merchantID123 = config1.getInstanceConfigurationList().getInstanceConfiguration(j).getMerchantID();

		for (int i = 0; i < config1.getInstanceConfigurationList().getInstanceConfigurationCount(); i++) {

			int instanceId = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInstanceId();

			if (instanceId == savedInstanceIndex) {

				myConfig.setClassPath(Classpath123);
				myConfig.setBaseDir(BaseDir123);

				myConfig.setPrintReceiptFlag(printreciept1234);
				myConfig.setTransactionResultMandatory(sendtrans123);

				myConfig.setPrinter(printer1234);
				myConfig.setEnvironment(Envirindex123);

				myConfig.setTimeout(Timeout);
				myConfig.setPINByPass(Enable);
				myConfig.setDisableCancel(Disable);
				myConfig.setDebug(Mode);
				myConfig.setAskGratuity(Ask);
				myConfig.setCombiReader(Combined);
				myConfig.setCheckCardTimeout(CheckedCard);

				myConfig.setPort(Port);
				myConfig.setInputDir(InputDir);
				myConfig.setOutputDir(OutputDir);
				myConfig.setInterfaceMethod(InterfaceMethod);

				myConfig.setReceiptDir(Recieptdir);

				myConfig.setPinPadPort(pinpadport5);

				myConfig.setReceiptPort(RecieptPort);
				myConfig.setReceiptWidth(RecieptWidth);
				myConfig.setSendReceipt(SendReciept);

				myConfig.setFullScreen(FullScreen);
				myConfig.setAlwaysOnTop(AlwaysTop);

				myConfig.setTop(Top);
				myConfig.setLeft(Left);
				myConfig.setBackGroundColor(Background12);
				myConfig.setFontName(Cfont);

				myConfig.setLogoFile(LogoFile);
				myConfig.setWatermark(Cimage);
				myConfig.setAvsDetailsMandatory(Details);
				myConfig.setAvsRuleIndex(RuleIndex);
				myConfig.setUseAvsRules(UseAvs);

				// The EVT port and delete-after value come from the fields EvtPort1 and Deltrans1
				// for every entry, not from the file.
				myConfig.setEVTPort(EvtPort1);

				myConfig.setDeleteTransAfterMin(Deltrans1);

				myConfig.setReferralMode(Referralmode123);

				myConfig.setExtendPinMessage(Extend1);

				myConfig.setAutoUpgrade(Auto123);
				myConfig.setCheckUpgrade(Checkupgrad);

				myConfig.setWindowsSize(windowSize);
				myConfig.setUPTTerminal(uptTerminal);
				myConfig.setMerchantID(merchantID123);
				myConfig.setCreditDebitVerification(creditDebitVer);
				// Written by instance id; the loop keeps going so every other entry is rewritten
				// too.
				writer.writeConfig(myConfig, instanceId);
			} else {
				// For the other instances, this entry's own values are read into locals of their
				// own, so the selected instance's values above stay as they are.
				Boolean printreciept1 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPrintReceiptFlag();
				String printer1 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPrinter();
				String Timeout123 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getTimeout() + "";
				Boolean Enable1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPINByPass();
				Boolean Disable1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getDisableCancel();
				Boolean Mode1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getDebug();
				Boolean Ask1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAskGratuity();
				String CheckedCard1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCheckCardTimeout() + "";
				Boolean Combined1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCombiReader();

				int InterfaceMethod1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInterfaceMethod();
				String Port1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPort() + "";
				String InputDir1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getInputDir();
				String OutputDir1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getOutputDir();

				String Recieptdir1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptDir();
				String RecieptWidth1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptWidth() + "";

				String RecieptPort1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptPort() + "";
				Boolean SendReciept1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getSendReceipt();

				Boolean Details1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAvsDetailsMandatory();
				Boolean UseAvs1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getUseAvsRules();
				int RuleIndex1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAvsRuleIndex();

				Boolean FullScreen1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getFullScreen();
				Boolean AlwaysTop1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getAlwaysOnTop();
				String Top1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getTop() + "";
				String Left1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getLeft() + "";
				String Cfont1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getFontName();
				String LogoFile1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getLogoFile();
				String Cimage1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getWatermark();

				String Background123 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getBackGroundColor();

				int Referralmode1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getReferralMode();

				Boolean Extend1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getExtendedPinMessage();
				String pinpadport6 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getPinPadPort() + "";
				Boolean merchantID1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getMerchantID();

				int window = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getWindowsSize();

				Boolean creditDebitVer1234 = config1.getInstanceConfigurationList().getInstanceConfiguration(i).getCreditDebitVer();

				// myConfig1 is one field reused for every other entry; each pass calls the same
				// setters again, so an entry does not inherit these values from the one before.
				myConfig1.setClassPath(Classpath123);
				myConfig1.setBaseDir(BaseDir123);

				myConfig1.setPrintReceiptFlag(printreciept1);
				myConfig1.setTransactionResultMandatory(sendtrans123);
				myConfig1.setEnvironment(Envirindex123);
				myConfig1.setPrinter(printer1);

				myConfig1.setEVTPort(EvtPort1);

				myConfig1.setDeleteTransAfterMin(Deltrans1);

				// Numbers read as text above are parsed back here; they came from int getters, so
				// the parse returns the same values.
				Timeout1 = Integer.parseInt(Timeout123);
				myConfig1.setTimeout(Timeout1);
				myConfig1.setPINByPass(Enable1234);
				myConfig1.setDisableCancel(Disable1234);
				myConfig1.setDebug(Mode1234);
				myConfig1.setAskGratuity(Ask1234);
				myConfig1.setCombiReader(Combined1234);
				CheckedCard1 = Integer.parseInt(CheckedCard1234);
				myConfig1.setCheckCardTimeout(CheckedCard1);

				Port1 = Integer.parseInt(Port1234);
				myConfig1.setPort(Port1);
				myConfig1.setInputDir(InputDir1234);
				myConfig1.setOutputDir(OutputDir1234);
				myConfig1.setInterfaceMethod(InterfaceMethod1234);
				myConfig1.setReceiptDir(Recieptdir1234);

				RecieptPort1 = Integer.parseInt(RecieptPort1234);
				myConfig1.setReceiptPort(RecieptPort1);

				myConfig1.setPinPadPort(Integer.parseInt(pinpadport6));

				RecieptWidth1 = Integer.parseInt(RecieptWidth1234);
				myConfig1.setReceiptWidth(RecieptWidth1);
				myConfig1.setSendReceipt(SendReciept1234);

				myConfig1.setFullScreen(FullScreen1234);
				myConfig1.setAlwaysOnTop(AlwaysTop1234);

				myConfig1.setTop(Top1234);
				myConfig1.setLeft(Left1234);
				myConfig1.setBackGroundColor(Background123);
				myConfig1.setFontName(Cfont1234);

				myConfig1.setLogoFile(LogoFile1234);
				myConfig1.setWatermark(Cimage1234);

				myConfig1.setAvsDetailsMandatory(Details1234);
				myConfig1.setAvsRuleIndex(RuleIndex1234);
				myConfig1.setUseAvsRules(UseAvs1234);

				myConfig1.setReferralMode(Referralmode1234);

				myConfig1.setExtendPinMessage(Extend1234);

				myConfig1.setAutoUpgrade(Auto123);
				myConfig1.setCheckUpgrade(Checkupgrad);

				myConfig1.setWindowsSize(window);

				myConfig1.setUPTTerminal(uptTerminal);

				myConfig1.setMerchantID(merchantID1234);
				myConfig1.setCreditDebitVerification(creditDebitVer1234);
				writer.writeConfig(myConfig1, instanceId);

			}

		}

	}

	/**
	 * Checks the inter-message port: blank or non-numeric fails, and so does a port stored by any
	 * other instance, whether or not that instance uses hosted EVT. The file is reread on each
	 * call, like the other uniqueness checks.
	 */
	public void checkInterMsgPortUnique() {
		System.out.println("Inside checkInterMsgPortUnique");
		YESEFTConfiguration config12 = new YESEFTConfiguration();
		try (FileReader reader = new FileReader(yesPayHome + "/conf" + "/YESEFTConfiguration.xml")) {
			config12 = YESEFTConfiguration.unmarshal(reader);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.err.println("Configuration XML file does not exist; creating new configuration...");
		}

		int port1 = 0;
		int port2 = 0;
		int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount();
		int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

		if (tabbpane.objHostedEvt.jtfInterMsgPort.getText().trim().equals("")) {
			System.out.println("*******Test5*******");

			checkInterMsgPortUnique = false;
			JOptionPane.showMessageDialog(null, "Please provide Inter Message Port", "", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			port1 = Integer.parseInt(tabbpane.objHostedEvt.jtfInterMsgPort.getText().trim());
		} catch (Exception e) {

			e.printStackTrace();
			checkInterMsgPortUnique = false;
			JOptionPane.showMessageDialog(null, "Only numeric value expected", "", JOptionPane.INFORMATION_MESSAGE);
			return;

		}
		for (int i = 0; i < totalInstance; i++) {

			port2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getIntraMessagePort();

			if (instanceToCompare != i) {

				if (port1 == port2) {
					checkInterMsgPortUnique = false;
					JOptionPane.showMessageDialog(null, "Inter Message port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", JOptionPane.INFORMATION_MESSAGE);

					return;
				}

			}

		}
		checkInterMsgPortUnique = true;

	}

	/**
	 * Looks the path up as a class path resource relative to NoTitle's package; a missing resource
	 * returns null, and a label given null shows no icon.
	 */
	protected static ImageIcon createImageIcon(String path) {
		URL imgURL = NoTitle.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			return null;
		}
	}

	public static void main(String[] args) {
		// the version's flags must be set before the frame's fields build Common's lists
		checkingCountry();
		// The constructor shows the frame itself; main returns once it is built, and the Swing
		// event thread keeps the program running.
		new YESEFTConfig();
	}

	/**
	 * A button strip with its own Ok, Apply and Cancel: Ok and Cancel both exit without saving,
	 * and Apply gets no listener here. Its icon comes from the class path, not from the install
	 * directory.
	 */
	class NoTitle extends JPanel implements ActionListener {

		JButton jbOk, jbApply, jbCancel;

		JLabel picture = new JLabel();

		public NoTitle() {

			String name = "images/emboss.jpg";

			picture.setFont(picture.getFont().deriveFont(Font.ITALIC));
			picture.setHorizontalAlignment(SwingConstants.CENTER);
			picture.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

			picture.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

			ImageIcon icon = createImageIcon(name);
			picture.setIcon(icon);

			jbOk = new JButton("Ok");
			jbOk.setMnemonic(KeyEvent.VK_O);
			jbOk.setActionCommand("ok");
			jbOk.addActionListener(this);
			jbApply = new JButton("Apply");
			jbApply.setMnemonic(KeyEvent.VK_A);

			jbCancel = new JButton("Cancel");
			jbCancel.setMnemonic(KeyEvent.VK_C);
			jbCancel.setActionCommand("cancel");
			jbCancel.addActionListener(this);

			JPanel panel = new JPanel();

			panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
			panel.add(picture);
			// Fixed gaps: 305 pixels between the picture and Ok, then 10 pixels between each pair
			// of buttons.
			panel.add(Box.createRigidArea(new Dimension(305, 0)));
			panel.add(jbOk);
			panel.add(Box.createRigidArea(new Dimension(10, 0)));
			panel.add(jbApply);
			panel.add(Box.createRigidArea(new Dimension(10, 0)));
			panel.add(jbCancel);

			add(panel);

		}

		protected ImageIcon createImageIcon(String path) {
			URL imgURL = NoTitle.class.getResource(path);
			if (imgURL != null) {
				return new ImageIcon(imgURL);
			} else {
				return null;
			}
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Both known commands exit at once; any other command does nothing.
			String chk = e.getActionCommand();
			if (chk.equals("cancel")) {
				System.exit(0);
			}
			if (chk.equals("ok")) {
				System.exit(0);
			}

		}

	}
}
