package config;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Settings window that writes the terminal, language, evt and printer files for one instance,
 * based on the pinpad type chosen in the GUI.
 */
class YESEFTConfig extends JFrame {

    Common common = new Common();
    /**
     * Static, so every YESEFTConfig shares one tab pane and sees the same receipt, general and
     * Canadian tab state.
     */
    static TabbedPane tabbpane = new TabbedPane();
    /**
     * Starts as an empty string rather than null, so the null-port checks below only fire once
     * something sets it to null.
     */
    String port12 = "";
    String yesPayHome = null;
    /**
     * Set to false only when a type from the first list below has no port; callers can read it to
     * learn that nothing was written.
     */
    boolean checkComPort = true;
    String autoSensing = "";
    boolean hasValidationError;

    /**
     * guipinpad must be a String holding one of the exact pinpad labels compared below, or the
     * cast throws. A label that matches no branch still gets the evt and printer files on Windows
     * but no terminal or language file.
     */
    public void setTerminalPropertyfile(Object guipinpad, int instanceNumber, String pinpadPort) {
        String pinpadType = (String) guipinpad;
        hasValidationError = false;
        System.out.println("pinpad123::" + pinpadType);
        // These types need a serial port. A null port returns here, before any file is touched.
        // Types not listed, such as the Elavon, IP and Miura readers, pass straight through even
        // with a null port.
        if (pinpadType.equals("VX820-XPI-UK") || pinpadType.equals("VX820-XPI-UK-CTLS") || pinpadType.equals("Vx810 for Chase") || pinpadType.equals("Vx810 for FDMS") || pinpadType.equals("Vx810 for Moneris") || pinpadType.equals("Vx820-XPI-Moneris") || pinpadType.equals("Vx820-XPI-Moneris-CTLS") || pinpadType.equals("Vx810 for Global") || pinpadType.equals("Trintech smart 5000") || pinpadType.equals("Verifone sc5000") || pinpadType.equals("Dione secura UPT") || pinpadType.equals("Dione xtreme") || pinpadType.equals("Dione secura") || pinpadType.equals("Dione xplorer") || pinpadType.equals("Sagem") || pinpadType.equals("Vx810 for CHASE-US-DEBIT") || pinpadType.equals("Vx810 for FDMS-US-DEBIT") || pinpadType.equals("Vx820 for WORLDPAY-US") || pinpadType.equals("Vx820 for CHASE-US") || pinpadType.equals("Vx820 for FDMS-US") || pinpadType.equals("Vx820 for WORLDPAY-US-CTLS") || pinpadType.equals("Vx820 for FDMS-US-CTLS") || pinpadType.equals("Vx820 for CHASE-US-CTLS") || pinpadType.equals("Ingenico 3300") || pinpadType.equals("VX810 ContactLess") || pinpadType.equals("Verifone VX810") || pinpadType.equals("Dione secura UPT No MagStripe") || pinpadType.equals("Vx700 for Elavon") || pinpadType.equals("Vx700-UK") || pinpadType.equals("Vx820-XPI-Chase") || pinpadType.equals("Vx820-XPI-Chase-CTLS") || pinpadType.equals("Vx820-XPI-FDMS") || pinpadType.equals("Vx820-XPI-FDMS-CTLS")) {
            if (port12 == null) {
                JOptionPane.showMessageDialog(null, "   Please  Select ComPort  ", " ", JOptionPane.INFORMATION_MESSAGE);
                checkComPort = false;
                return;
            }
            checkComPort = true;
        }

        String newinstance;
        // Pads the instance number to two digits: 7 gives INSTANCE_07, 12 gives INSTANCE_12.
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
        // If yesPayHome is still null, every path starts with the literal text "null".
        String propertyDir = yesPayHome + "/properties";
        String evtfile;
        // Instance 0 uses the base properties folder. Any other instance uses its own subfolder,
        // so 3 gives yesPayHome/INSTANCE_03/properties/terminal.properties.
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

        // All three loads share one try and errors are ignored. If one load fails, the later ones
        // are skipped and those Properties stay empty. The files are still rewritten afterwards
        // from whatever was loaded.
        try {
            props.load(new FileInputStream(properfile));
            languprops.load(new FileInputStream(lanproperfile));
            evtprops.load(new FileInputStream(evtfile));
        } catch (Exception ex) {
        }
        
        try {
            // Only the Configuration key of evt.properties changes; other loaded keys are written
            // back unchanged.
            evtprops.setProperty("Configuration", "xml");
            // The evt and printer files are written only when os.name starts with "Win". On other
            // systems the Configuration change stays in memory.
            if (System.getProperty("os.name").startsWith("Win")) {
                evtprops.store(new FileOutputStream(evtfile), null);
                FileOutputStream fos = new FileOutputStream(printerfile);
                // The printer file holds two lines: the selected printer name, then the receipt
                // directory. If no printer is selected, the first line is the text "null".
                String str = (String) tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
                str = str + "\n" + tabbpane.objReceipt.jtfReceiptDir.getText();
                fos.write(str.getBytes());
                fos.close();
            }
            // This local variable shadows the autoSensing field, which this method leaves
            // unchanged. In the Kiosk environment auto-sensing is forced on whatever the checkbox
            // says.
            String autoSensing = tabbpane.objGeneral.autoSensing.isSelected() + "";
            if (((String) common.jcmbEnvir.getSelectedItem()).equals("Kiosk")) {
                autoSensing = "true";
            }
            System.out.println("autoSensing::" + autoSensing);
            if (pinpadType.equals("Vx810 for Chase") || pinpadType.equals("Vx810 for FDMS") || pinpadType.equals("Vx810 for Moneris") || pinpadType.equals("Vx820-XPI-Moneris") || pinpadType.equals("Vx820-XPI-Moneris-CTLS") || pinpadType.equals("Vx810 for Global") || pinpadType.equals("Vx700 for Chase") || pinpadType.equals("Vx820-XPI-Chase") || pinpadType.equals("Vx820-XPI-Chase-CTLS") || pinpadType.equals("Vx820-XPI-FDMS") || pinpadType.equals("Vx820-XPI-FDMS-CTLS")) {
                // Each branch clears props first, so terminal.properties is rebuilt from scratch.
                // Keys loaded from the old file but not set here are dropped.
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
                props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.PaymentTechMACDataGen");
                // port12 must not be null here: Properties rejects null values with a
                // NullPointerException, which the IOException handler below does not catch.
                props.setProperty("smartCardReader.port", port12);
                // The acquirer part of the label picks the MAC generator. XPI variants also set
                // pinpad.name to VX820-XPI, and CTLS variants add Contactless=true.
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

                props.setProperty("logging.directory", "logs\\");
                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.level", "1");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
                props.setProperty("pinVerification.class.timeout", "30000");
                props.setProperty("smartCardReader.reporting", "yes");
                props.setProperty("name", "terminal.properties");
                props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                // Card-reader branches write the amount prompt with the \sf prefix. The No Card
                // Reader branch writes it without.
                languprops.setProperty("en.01", "\\sf\\nlAMOUNT #");
                // terminal.properties is written before language.properties, and both before
                // languagepropsloadfile runs, so that call sees the new files.
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            } else if (pinpadType.equals("Vx810 for CHASE-US-DEBIT") || pinpadType.equals("Vx820 for CHASE-US") || pinpadType.equals("Vx820 for CHASE-US-CTLS")) {
                props.clear();

                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                props.setProperty("smartCardReader.port", port12);

                if (pinpadType.equals("Vx820 for CHASE-US")) {
                    props.setProperty("pinpad.name", "VX820-XPI");
                } else if (pinpadType.equals("Vx820 for CHASE-US-CTLS")) {
                   
                    props.setProperty("pinpad.name", "VX820-XPI");
                    props.setProperty("Contactless", "true");
                    // Only the CTLS model of this group is marked CHASE_USA_DEBIT.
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
                props.clear();
                
                props.setProperty("adjust.timezone", "true");
                props.setProperty("autoSensingComPort", autoSensing);
                props.setProperty("properties.directory", propertyDir);
                
                props.setProperty("smartCardReader.port", port12);
                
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
                props.setProperty("smartCardReader.MacGenInterFaceClass", "yes.yeseft.server.plugins.impl.FDMSUSDEBITPaymentTechMACDataGen");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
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
                // Set for every label in this branch, WORLDPAY ones included.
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
                        pinpadType.equals("Miura-UK") || pinpadType.equals("MIura-UK-CTLS")) {
                // UK and Elavon readers. pinpad.name is picked by separate ifs; at most one of
                // them matches a given label.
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
                    // Ingenico readers are flagged with CPXIngenicoCardReader; Miura readers are
                    // flagged with MPIMiuraCardReader below.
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
                // The timeout and baud rate set here are overwritten further down according to
                // reader type.
                props.setProperty("smartCardReader.timeout", "1000");
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                
                props.setProperty("smartCardReader.XPIbaudrate", "9600");
                props.setProperty("smartCardReader.XPIclass", "sts.drivers.cardholder.XPIInterFaceReader");
                props.setProperty("ELAVON_FLAG", "True");
                
                props.setProperty("logging.level", "1");
                // IP-connected readers always get an empty port, even when port12 is null.
                if(pinpadType.equals("IWL250-IP") || pinpadType.equals("IWL250-CTLS-IP") || pinpadType.equals("iPP350-UK-IP") ||
                        pinpadType.equals("iPP350-UK-CTLS-IP") ){
                    // IP-connected readers use no serial port
                    props.setProperty("smartCardReader.port", "");
                }else{
                    // For serial readers with a null port, the message is shown but the file is
                    // still written, just without smartCardReader.port.
                    if (port12 == null) {
                        JOptionPane.showMessageDialog(null, "Communication Port is desabled", "", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        props.setProperty("smartCardReader.port", port12);
                    }
                }
                
                // Ingenico and Miura readers get a 30000 ms timeout. Every other reader in this
                // branch gets 10000 ms, replacing the earlier 1000.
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
                
                // The same Ingenico and Miura readers run at 115200 baud; all others keep 9600.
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
                // No port and no autoSensingComPort are written, since there is no reader to
                // reach.
                props.clear();

                props.setProperty("adjust.timezone", "true");

                props.setProperty("properties.directory", propertyDir);
               
                props.setProperty("cardHolderDisplay.firstpage.prompt", "CONFRM");
                props.setProperty("smartCardReader.timeout", "10000");
                props.setProperty("pinProgress.class", "yes.yeseft.services.YESeftPinProgress");
               
                props.setProperty("logging.level", "1");

                props.setProperty("logging.directory", "logs\\");
                props.setProperty("pinVerification.class.timeoutt", "30000");

                // Canada writes no cardPaymentSystem.class. Every other country uses the Elavon
                // connector.
                if (!((String) common.jcmbCountry.getSelectedItem()).equals("Canada")) {
                    props.setProperty("cardPaymentSystem.class", "yes.yeseft.cps.YESEPOSServerConnectorForElavon");
                }
                props.setProperty("smartCardReader.reporting", "yes");

                props.setProperty("logging.extension", "txt");
                props.setProperty("logging.class", "sts.logging.STSAuditLoggingSFNNoDir");
                props.setProperty("name", "terminal.properties");
                
                // Canada uses basic PIN verification; other countries use the enhanced one.
                if (((String) common.jcmbCountry.getSelectedItem()).equals("Canada")) {
                    props.setProperty("pinVerification.class", "sts.businesslogic.basicPinVerification");
                } else {
                    props.setProperty("pinVerification.class", "sts.businesslogic.enhancedPinVerification");
                }

                props.setProperty("smartCardReader.NoCardReaderclassForXPI", "True");

               
                // When the country at index 0 is selected, acceptsignature.flag is left out of the
                // file.
                if (common.jcmbCountry.getSelectedIndex() != 0) {
                    props.setProperty("acceptsignature.flag", tabbpane.objGeneral.acceptsignature.isSelected() + "");
                } else {
                    System.out.println("remove condsn::");
                    props.remove("acceptsignature.flag");
                }

                languprops.setProperty("en.01", "\\nlAMOUNT #");
                props.store(new FileOutputStream(properfile), null);
                languprops.store(new FileOutputStream(lanproperfile), null);
                languagepropsloadfile(instanceNumber, newinstance, false, pinpadType);
            }
        } catch (IOException ae) {
            ae.printStackTrace();
        }

    }
}
