package config;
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
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.BorderFactory;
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

class YESEFTConfig extends JFrame {

    JPanel c5;
    JPanel buttons;
    JButton jbOk, jbApply, jbCancel;
    JLabel picture;
    Common common = new Common();
    /**
     * This field is static, so every frame built shares the same tabs, and each constructor call
     * adds its listeners to them again.
     */
    static TabbedPane tabbpane = new TabbedPane();
    Instance instance = new Instance();
    YESEFTConfiguration config1 = new YESEFTConfiguration();
    
    int getinstant123;
    Container jc;
    GridBagConstraints c = new GridBagConstraints();
    String yesPayHome = null;
    XMLConfigurationWriter writer;
    boolean checkReceiptDirUnique;
    boolean checkReceiptPortUnique;
    boolean checkInterfacePortUnique;
    boolean checkInputDirUnique;
    boolean checkOutputDirUnique;
    boolean checkCardTimetiout;
    boolean checkComPort = true;
    String osname = null;
    String command = null;
    String autoSensing = "";
    boolean checkInterMsgPortUnique;
    boolean hasXMLPrinterIPValidationError;
    boolean ValiduploadStordTxnNo = false;
    boolean hasValidationError;
    /**
     * These country flags are static. checkingCountry sets them, and the Ok handler reads
     * Candaflag to choose the hash.
     */
    public static String VersionForCountry = "";
    public static boolean Candaflag = false;
    public static boolean USAflag = false;
    public static boolean Hospitalityflag = false;

    public YESEFTConfig() {

        FileInputStream fstream = null;
        try {
            yesPayHome = System.getenv("YESPAY_HOME");
            if (yesPayHome == null) {
                yesPayHome = "c:/YESEFT";
            }
            File file = new File(yesPayHome + "/version.txt");
            if (!file.exists()) {
                // The file is created when missing so that the read below does not fail with an
                // IOException. A newly created file has no lines.
                file.createNewFile();
            }
            Version version = new Version();
            fstream = new FileInputStream(yesPayHome + "/version.txt");
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            // Only the last line of version.txt is kept. A file that was just created is empty, so
            // the loop never runs and VersionForCountry keeps the value it already had.
            while ((strLine = br.readLine()) != null) {
                VersionForCountry = strLine;
            }
            in.close();
        } catch (IOException ex) {
            VersionForCountry = yes.yeseft.Version.getVersion();
            ex.printStackTrace();
        } finally {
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
        // This changes the shared look-and-feel defaults map, not one button. Every JButton that
        // uses this input map will then treat ENTER like SPACE.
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

        System.getenv("YESPAY_HOME");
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
        // The picture and the three buttons form one row, in columns 0 to 3 in that order.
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
        tabbpane.objSoftwareUpgrade.Runupgrade.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent ae) {
                JLabel optionLabel = new JLabel("<HTML><FONT COLOR = Blue>Save Changes before exiting the</FONT><FONT COLOR = RED> <B>application</B></FONT> <FONT COLOR = Blue>to run software<BR> updates?</FONT></HTML>");
                int response;

                // YES is 0: save and restart through the upgrade utility. NO is 1: open the
                // upgrade GUI in this process. CANCEL, or closing the dialog, matches no case and
                // does nothing.
                response = JOptionPane.showConfirmDialog(null, optionLabel, "JVTConfig", JOptionPane.YES_NO_CANCEL_OPTION);
                switch (response) {
                    case 0:
                        String yesPayhome = "";
                        yesPayhome = System.getenv("YESPAY_HOME");
                        if (yesPayhome == null) {
                            yesPayhome = "c:/YESEFT";
                        }
                        
                        Runsoftwareupgrade();
                        
                        osname = System.getProperty("os.name");
                        
                        if ((osname != null) && (osname.length() > 0)) {
                            // The first three characters of os.name decide the command form. This
                            // assumes the name has at least three characters.
                            String nameOS2 = osname.substring(0, 3);
                            if (nameOS2.equals("Win")) {
                                // Windows paths are quoted and separated by ";". The other branch
                                // uses ":" and also puts RXTXcomm.jar on the classpath.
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
                            Runtime.getRuntime().exec(command);
                        } catch (IOException ex) {
                            Logger.getLogger(YESEFTConfig.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        break;
                        
                    case 1:
                        UpgradeUtilStartupGUI up1 = new UpgradeUtilStartupGUI();
                        up1.initialize();
                        break;
                }
            }
        });
        instance.jcmbInstance.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                getParitcularInstance();
            }
        });
        jbOk.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                try {
                    String str1 = "";
                    Properties props = new Properties();
                    Properties prop1 = new Properties();
                    Properties prop2 = new Properties();
                    Properties prop3 = new Properties();
                    String filePath = System.getProperty("conf.dir");
                    int result = 0;
                    
                    String yesPayhome = "";
                    yesPayhome = System.getenv("YESPAY_HOME");
                    if (yesPayhome == null) {
                        yesPayhome = "c:/YESEFT";
                    }
                    doValidations();
                    //below code is xml printer IP validation
                    XMLPrinterIPValidator(tabbpane.objReceipt.jtfXMLPrinterIP.getText().trim());
                    int z = instance.jcmbInstance.getSelectedIndex();
                    System.out.println("checkInterMsgPortUnique :::" + checkInterMsgPortUnique);
                    //save the configuration only when all checks passed
                    if (checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && checkCardTimetiout && checkInterMsgPortUnique && hasXMLPrinterIPValidationError) {
                        
                        setInxml();
                    }
                    //below code is to copy the xml file hash value to properties file.
                    if (YESEFTConfig.Candaflag) {
                        // The hash is taken after the optional save. It therefore matches whatever
                        // configuration file is on disk, whether or not setInxml ran. Candaflag
                        // chooses the salted variant.
                        str1 = SecurityUtils.getSaultedHashForFile(yesPayhome + "/conf/YESEFTConfiguration.xml", "SHA1");
                    } else {
                        str1 = SecurityUtils.getHashForFile(yesPayhome + "/conf/YESEFTConfiguration.xml", "SHA1");
                    }
                    String propName = null;
                    propName = yesPayHome + "/properties/instance.properties";
                    // The whole file is loaded and then written back with ConfigHash added or
                    // replaced. Properties.store drops existing comments and writes its own date
                    // comment line.
                    props.load(new FileInputStream(propName));
                    props.setProperty("ConfigHash", str1);
                    props.store(new FileOutputStream(propName), null);
                    
                    setTerminalPropertyfile(tabbpane.objGeneral.Pinpad.getSelectedItem(), getinstant123, tabbpane.objReceipt.jtfReceiptPort.getText());
                } catch (Exception ex) {
                    // Any exception from the save, hash or properties steps ends up here with this
                    // one message. The exit check below still runs.
                    System.out.println("Url.property  may not present");
                }
                //exit only when every validation passed
                if (hasValidationError == false && ValiduploadStordTxnNo == true && hasXMLPrinterIPValidationError && checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && checkCardTimetiout && checkComPort && checkInterMsgPortUnique) {
                    System.exit(0);
                }
                
            }
        });

        jbApply.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                doValidations();
                XMLPrinterIPValidator(tabbpane.objReceipt.jtfXMLPrinterIP.getText());
                int index = instance.jcmbInstance.getSelectedIndex();
                int logs = 20;
                try {
                    // A non-numeric entry keeps the default 20. In that case only the "numbers"
                    // message appears, not the range message.
                    logs = Integer.valueOf(tabbpane.objGeneral.txnNumberOfLogFiles.getText());
                } catch (NumberFormatException nfe) {
                    JOptionPane.showMessageDialog(null, "Please Enter Only Numbers in 'Number Of Log Files' field.");
                }
                if (logs < 20 || logs > 999) {
                    JOptionPane.showMessageDialog(null, "Please set NumberOfLogFiles from 20 to 999 .");
                }
                // Apply saves on a shorter set of checks than Ok. The card timeout and
                // inter-message port checks are not required here.
                if (checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique && hasXMLPrinterIPValidationError) {
                    setInxml();
                }
                
                System.out.println("tabbpane.objGeneral.Pinpad.getSelectedItem() : " + tabbpane.objGeneral.Pinpad.getSelectedItem());
                System.out.println("getinstant123 : " + getinstant123);
                System.out.println("tabbpane.objReceipt.jtfReceiptPort.getText() : " + tabbpane.objReceipt.jtfReceiptPort.getText());
                
                setTerminalPropertyfile(tabbpane.objGeneral.Pinpad.getSelectedItem(), getinstant123, tabbpane.objReceipt.jtfReceiptPort.getText());
                
            }
        });
        //show the port and printer fields that fit the selected pinpad.
        tabbpane.objGeneral.Pinpad.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                Object item = tabbpane.objGeneral.Pinpad.getSelectedItem();
                String select = (String) item;
                Object printer1 = tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
                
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
                // The blocks below run after the Sagem / No Card Reader / other chain above. For
                // these pinpads they override the visibility that chain just set, so keep this
                // order.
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
                    tabbpane.objReceipt.jcmbPrinter.setFont(new Font("Arial", 1, 12));
                    tabbpane.objReceipt.jcmbPrinter.addItem("IWL250 Printer");
                } else {
                    try {
                        
                        tabbpane.objGeneral.autoSensing.setEnabled(true);
                        tabbpane.objReceipt.jcmbPrinter.removeAllItems();
                        int length = config1.getInstanceConfigurationList().getInstanceConfigurationCount();
                        
                        int w = instance.jcmbInstance.getSelectedIndex();
                        System.out.println("length:---------- >>>>>>> " + length);
                        boolean printReceiptFlag = false;
                        boolean printReceiptFlag_Ins = false;
                        if (length != 0) {
                            printReceiptFlag = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrintReceiptFlag();
                            printReceiptFlag_Ins = config1.getInstanceConfigurationList().getInstanceConfiguration(w).getPrintReceiptFlag();
                        }
                        System.out.println("printReceiptFlag::" + printReceiptFlag);
                        // The second call overrides the first, so the checkbox ends up showing the
                        // flag of the selected instance. Instance 0 only decides it when the same
                        // instance is selected.
                        tabbpane.objReceipt.jcbprint.setSelected(printReceiptFlag);
                        tabbpane.objReceipt.jcbprint.setSelected(printReceiptFlag_Ins);
                        tabbpane.objReceipt.jcbprint.setEnabled(true);
                        PrintService printService[] = PrintServiceLookup.lookupPrintServices(null, null);
                        System.out.println("service length ::" + printService.length);
                        tabbpane.objReceipt.jcmbPrinter.setPreferredSize(new Dimension(300, 20));
                        // The XML printer entry is always added first, ahead of whatever print
                        // services the system reports.
                        tabbpane.objReceipt.jcmbPrinter.addItem("TM-T70-i-XML Printer");
                        
                        if (printService.length != 0) {
                            for (int i = 0; i < printService.length; i++) {
                                tabbpane.objReceipt.jcmbPrinter.addItem(printService[i].getName());
                                // One printer name longer than 30 characters shrinks the font of
                                // the whole combo to 11 points.
                                if (printService[i].getName().length() > 30) {
                                    tabbpane.objReceipt.jcmbPrinter.setFont(new Font("Arial", 1, 11));
                                }
                                // prsntsize goes from 0 to 1 here, so the "no printer" placeholder
                                // is removed at most once and never on later rebuilds.
                                if (tabbpane.objReceipt.prsntsize == 0) {
                                    tabbpane.objReceipt.prsntsize = tabbpane.objReceipt.prsntsize + 1;
                                    tabbpane.objReceipt.jcmbPrinter.removeItem("no printer");
                                }
                            }
                        }
                        
                        tabbpane.objReceipt.jcmbPrinter.setEnabled(printReceiptFlag);
                        tabbpane.objReceipt.jcmbPrinter.setEnabled(printReceiptFlag_Ins);
                        if (printReceiptFlag) {
                            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrinter());
                        }
                        // If both flags are set, the selected instance's printer is applied last
                        // and wins over instance 0's printer.
                        if (printReceiptFlag_Ins) {
                            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(config1.getInstanceConfigurationList().getInstanceConfiguration(w).getPrinter());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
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
                Object obj = e.getActionCommand();
                
                if (tabbpane.objReceipt.jcbprint.isSelected()) {
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
                    // The VX670 receipt printer option appears only when the environment is POS
                    // and the VX670 pinpad is selected.
                    if((((String) common.jcmbEnvir.getSelectedItem()).equals("POS")) && tabbpane.objGeneral.Pinpad.getSelectedItem().equals("Verifone VX670")){
                        tabbpane.objReceipt.jcbVx670printer.setVisible(true);
                        tabbpane.objReceipt.jcbVx670printer.setEnabled(true);
                    }
                } else {
                    // Unchecking printing also clears the VX670 printer option, so that option is
                    // never left selected while it is hidden.
                    tabbpane.objReceipt.jcmbPrinter.setEnabled(false);
                    tabbpane.objReceipt.jcbVx670printer.setVisible(false);
                    tabbpane.objReceipt.jcbVx670printer.setEnabled(false);
                    tabbpane.objReceipt.jcbVx670printer.setSelected(false);
                }
            }
        });
        jbCancel.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // Cancel exits without saving anything, as does closing the window, because of
                // EXIT_ON_CLOSE below.
                System.exit(0);
            }
        });
        setDisplay();
        setVisible(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        pack();
        // A null component centers the frame on the screen.
        setLocationRelativeTo(c5);
    }

    //runs all field validations before saving
    void doValidations() {
        checkReceiptDirUnique();
        checkIntraMsgTimeOut();
        checkReceiptPortUnique();
        checkInterfacePortUnique();
        checkInputDirUnique();
        checkOutputDirUnique();
        checkCardTimetiout();
        checkInterMsgPortUnique();
    }

    public void checkingCountry() {
        try {
            // The first character of the version picks the country. "2" sets USAflag, "1" sets
            // Hospitalityflag and clears Candaflag, and "3" or any other character sets Candaflag.
            // An empty version throws here and leaves all flags unchanged.
            if ((VersionForCountry.substring(0, 1)).equals("2")) {
                // Apart from Candaflag in the "1" branch, no flag is ever reset to false here. A
                // second call with a different version keeps the flags from the earlier call.
                USAflag = true;
            } else if ((VersionForCountry.substring(0, 1)).equals("1")) {
                Hospitalityflag = true;
                Candaflag = false;
            } else if ((VersionForCountry.substring(0, 1)).equals("3")) {
                Candaflag = true;
            } else {
                Candaflag = true;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    
    /**
     * Adds Configuration=XML to evt.properties and saves the file back. Any failure is only
     * printed, and the caller is not told.
     */
    public void writeToFile() {
        try {
            String nFile = null;
            nFile = yesPayHome + "/properties/evt.properties";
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
}
