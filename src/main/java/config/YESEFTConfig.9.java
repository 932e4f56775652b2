package config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Validation checks for the configuration frame. Each check reports its result through a boolean
 * field and a dialog, not a return value, so a caller must read the matching field after the call.
 */
class YESEFTConfig extends JFrame {

    /**
     * Static, so every frame of this class shares one tab pane and reads the same field values.
     */
    static TabbedPane tabbpane = new TabbedPane();
    Instance instance = new Instance();
    /**
     * Receives each timeout that passes checkIntraMsgTimeOut; a rejected timeout leaves the value
     * already stored here unchanged.
     */
    Configuration myConfig = new Configuration();

    /**
     * String concatenation turns a null home into the path "null/conf/YESEFTConfiguration.xml".
     */
    String yesPayHome = null; //home directory under which conf/YESEFTConfiguration.xml is read

    boolean checkReceiptDirUnique;  //true if Receipt Directory for the input Instance is unique
    boolean checkReceiptPortUnique; //true if Receipt Port for the input Instance is unique
    boolean checkInterfacePortUnique; //true if interface port for the input Instance is unique
    boolean checkInputDirUnique; //true if Input Directory for the input Instance is unique
    boolean checkOutputDirUnique; //true if Output Directory for the input Instance is unique
    boolean checkIpAddress; //true if terminal IP is valid
    /**
     * Only IPValidator sets this, and only ever to true.
     */
    boolean checkIpvalidator = false;
    boolean hasXMLPrinterIPValidationError; //true if XMLPrinterIP valid
    /**
     * Set by IPValidator: true after it rejects an address, false after it accepts one.
     */
    boolean hasValidationError;
    boolean ValidnumberOfLogFiles = false; //result of the last timeout checked in checkIntraMsgTimeOut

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
        // The XML is read again on every call, so the comparison uses what is saved on disk, not
        // unsaved edits shown for other instances.
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try {
            java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            config12 = YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            // On any read or parse failure, the object constructed above is kept and the checks
            // run against it.
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }


        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        // The selected combo index is used as a position in the saved instance list, so the combo
        // order must match the XML order. With nothing selected the index is -1, and no saved
        // entry is skipped.
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();
        String dir1 = tabbpane.objReceipt.jtfReceiptDir.getText().trim();  //fetches the receipt directory of the input instance.
        // The blank check comes before the loop, so an empty directory is refused without being
        // compared with others.
        if (dir1 != null && dir1.equals("")) { //checks for blank
            checkReceiptDirUnique = false;
            JOptionPane.showMessageDialog(null, "Please provide Receipt directory", "", 1);
            return;
        }
        for (int i = 0; i < totalInstance; i++) {
            // The instance being edited is skipped, so its own saved directory does not count as a
            // clash.
            if(instanceToCompare!=i) {
                String dir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptDir();
                // The comparison is case-insensitive: "C:\Rcpt" and "c:\rcpt" count as the same
                // directory.
                if (dir1.equalsIgnoreCase(dir2)) {
                    checkReceiptDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Receipt directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", 1);
                    return;
                }
            }
        }
        // Every exit sets checkReceiptDirUnique, so the field is current after each call.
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
        // All six timeouts are checked on every call, even after one fails. Several dialogs can
        // appear in a row, and each failing field requests focus in turn.
        String signAccRejTimeout = tabbpane.objtimeout.jtfSignAccRejTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String voiceAuthPromTimeout = tabbpane.objtimeout.jtfVoiceAuthPromTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cashbackPromTimeout = tabbpane.objtimeout.jtfCashbackPromTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cnpAvsTimeout = tabbpane.objtimeout.jtfCnpAvsTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String cnpAvsAccResTimeout = tabbpane.objtimeout.jtfCnpAvsAccResTimeout.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption
        String fallbackTime = tabbpane.objtimeout.jtfFallbackTime.getText();  //used to store the value of timeout from the Timeout tabb jpanel caption

        if (signAccRejTimeout.length() != 0) {  //checks whether the Timeout field has some value

            // String.matches needs the whole text to match, so "30s" or " 30" are refused. "0030"
            // passes and parses to 30.
            if (!signAccRejTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must Numeric", "", 1);
                tabbpane.objtimeout.jtfSignAccRejTimeout.setText("");
                tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(signAccRejTimeout) >= 30 && Integer.parseInt(signAccRejTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setAcceptRejectTimeOut(Integer.parseInt(signAccRejTimeout));
            } else {
                JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must be b/w 30 to 900", "", 1);
                tabbpane.objtimeout.jtfSignAccRejTimeout.setText("");
                tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            // An empty field is reported with the range message, and there is nothing to clear, so
            // it only gets the focus.
            JOptionPane.showMessageDialog(null, "Accept/Reject signature timeout must be b/w 30 to 900", "", 1);
            tabbpane.objtimeout.jtfSignAccRejTimeout.requestFocus();
            ValidnumberOfLogFiles = false;

        }


        //now starts voice auth prompt timeout
        if (voiceAuthPromTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!voiceAuthPromTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be Numeric", "", 1);
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText("");
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(voiceAuthPromTimeout) >= 30 && Integer.parseInt(voiceAuthPromTimeout) <= 1800) {
                ValidnumberOfLogFiles = true;
                myConfig.setReferralTimeOut(Integer.parseInt(voiceAuthPromTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be b/w 30 to 1800", "", 1);
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.setText("");
                tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Voice authrorization prompt timeout must be b/w 30 to 1800", "", 1);
            tabbpane.objtimeout.jtfVoiceAuthPromTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }



        // Starts checking of Cashback prompt timeout
        if (cashbackPromTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cashbackPromTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be Numeric", "", 1);
                tabbpane.objtimeout.jtfCashbackPromTimeout.setText("");
                tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cashbackPromTimeout) >= 30 && Integer.parseInt(cashbackPromTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setCashbackTimeOut(Integer.parseInt(cashbackPromTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be b/w 30 to 900", "", 1);
                tabbpane.objtimeout.jtfCashbackPromTimeout.setText("");
                tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Cashback Prompt timeout must be b/w 30 to 900", "", 1);
            tabbpane.objtimeout.jtfCashbackPromTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }



        // Starts checking of CNP AVS details timeout 
        if (cnpAvsTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cnpAvsTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "CNP AVS details timeout must be Numeric", "", 1);
                tabbpane.objtimeout.jtfCnpAvsTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cnpAvsTimeout) >= 30 && Integer.parseInt(cnpAvsTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setAVSDetailTimeOut(Integer.parseInt(cnpAvsTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "CNP AVS detials timeout must be b/w 30 to 900", "", 1);
                tabbpane.objtimeout.jtfCnpAvsTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "CNP AVS details timeout must be b/w 30 to 900", "", 1);
            tabbpane.objtimeout.jtfCnpAvsTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }


        // Starts checking of CNP Accept AVS response timeout 
        if (cnpAvsAccResTimeout.length() != 0) {  //checks whether the Timeout field has some value

            if (!cnpAvsAccResTimeout.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be Numeric", "", 1);
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(cnpAvsAccResTimeout) >= 30 && Integer.parseInt(cnpAvsAccResTimeout) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setAVSResponseTimeOut(Integer.parseInt(cnpAvsAccResTimeout));

            } else {
                JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be b/w 30 to 900", "", 1);
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.setText("");
                tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "CNP Accept AVS response timeout must be b/w 30 to 900", "", 1);
            tabbpane.objtimeout.jtfCnpAvsAccResTimeout.requestFocus();
            ValidnumberOfLogFiles = false;
        }

        // Starts checking of Fallback allowed timeout
        if (fallbackTime.length() != 0) {  //checks whether the Timeout field has some value

            if (!fallbackTime.matches("\\d+")) {

                JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be Numeric", "", 1);
                tabbpane.objtimeout.jtfFallbackTime.setText("");
                tabbpane.objtimeout.jtfFallbackTime.requestFocus();
                ValidnumberOfLogFiles = false;
            } else if (Integer.parseInt(fallbackTime) >= 30 && Integer.parseInt(fallbackTime) <= 900) {
                ValidnumberOfLogFiles = true;
                myConfig.setFallbackTimeOut(Integer.parseInt(fallbackTime));

            } else {
                JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be b/w 30 to 900", "", 1);
                tabbpane.objtimeout.jtfFallbackTime.setText("");
                tabbpane.objtimeout.jtfFallbackTime.requestFocus();
                ValidnumberOfLogFiles = false;
            }
        } else {

            JOptionPane.showMessageDialog(null, "Fallback allowed timeout must be b/w 30 to 900", "", 1);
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
        // Reread on each call for the same reason as in checkReceiptDirUnique; a failed read keeps
        // the constructed object.
        YESEFTConfiguration config12 = new YESEFTConfiguration(); //creating the object of YESEFTConfiguration class to store xml file data

        // The following try/catch block tries to read yeseftconfigration.xml file
        try {
            java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        // port1 stays 0 when sending receipts is off. The clash test below also requires
        // sendreciept1, so that 0 is never compared.
        int port1 = 0, port2 = 0;
        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean sendreciept1 = tabbpane.objReceipt.c1.isSelected();
        if (sendreciept1) {
            if (tabbpane.objReceipt.jtfReceiptPort.getText().trim().equals("")) {
                checkReceiptPortUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide receipt port", "", 1);
                return;
            } else {
                try {
                    // Only blank and non-integer text are refused here; any int value, such as -1
                    // or 70000, parses and goes on to the clash test.
                    port1 = Integer.parseInt(tabbpane.objReceipt.jtfReceiptPort.getText().trim());
                } catch (Exception e) {
                    checkReceiptPortUnique = false;
                    JOptionPane.showMessageDialog(null, "Only numeric value expected", "", 1);
                    return;
                }
            }

        }

        for (int i = 0; i < totalInstance; i++) {
            port2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getReceiptPort();
            config12.getInstanceConfigurationList().getInstanceConfiguration(i).getSendReceipt();
            // Saved instances are compared by port alone, whatever their own send-receipt setting.
            // For example, a saved instance with receipts off but port 9100 still blocks 9100.
            if ((sendreciept1 && (instanceToCompare != i) && (port1 == port2))) {
                checkReceiptPortUnique = false;
                JOptionPane.showMessageDialog(null, "Receipt port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", 1);
                return;
            }

        }
        // Also reached when sending receipts is off, so that case always counts as unique.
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
        try {
            java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        // interfaceMethod2 is read from the saved instance and uses the same 0/1 codes as
        // interfaceMethod1.
        int interfacePort1 = 0, interfacePort2 = 0, interfaceMethod1, interfaceMethod2;
        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        // interface method 0 is socket, 1 is file
        if (tabbpane.objInterfacing.jrbSocket.isSelected()) {
            interfaceMethod1 = 0;
            if (tabbpane.objInterfacing.jtfPort.getText().trim().equals("")) {
                checkInterfacePortUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide port", "", 1);
                return;
            } else {
                try {
                    // As with the receipt port, any int value is accepted; only blank and
                    // non-integer text are refused.
                    interfacePort1 = Integer.parseInt(tabbpane.objInterfacing.jtfPort.getText().trim());
                } catch (Exception e) {
                    checkInterfacePortUnique = false;
                    JOptionPane.showMessageDialog(null, "Only numeric value expected", "", 1);
                    return;
                }

            }
        } else {
            interfaceMethod1 = 1;

        }

        // With the file interface selected, no comparison is made and the port always counts as
        // unique.
        if (interfaceMethod1 == 0) {
            for (int i = 0; i < totalInstance; i++) {
                interfaceMethod2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getInterfaceMethod();
                // Only saved socket instances take part, so a file-interface instance with the
                // same stored port never causes a clash.
                if (interfaceMethod1 == interfaceMethod2) {
                    interfacePort2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getPort();
                    // The edited instance is skipped by its combo index, as in
                    // checkReceiptDirUnique.
                    if ((instanceToCompare != i) && (interfacePort1 == interfacePort2)) {
                        checkInterfacePortUnique = false;
                        JOptionPane.showMessageDialog(null, "Interface port for " + getInstanceName(instanceToCompare) + " is also used by " + getInstanceName(i) + ". Please provide another value.", " ", 1);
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
        if (ipAddress == null && !ipAddress.trim().equals("") ) {
            return;
        }
        Pattern ipPattern = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

        Matcher ipMatcher = ipPattern.matcher(ipAddress.trim());
        if (ipMatcher.matches()) {
            System.out.println(ipAddress + " is valid");
            // checkIpAddress is only set to true here; a rejected address leaves it as it was, and
            // only hasValidationError records the failure.
            checkIpAddress = true;
            checkIpvalidator = true;
            hasValidationError = false;
        } else {
            System.out.println(ipAddress + " is NOT valid");
            JOptionPane.showMessageDialog(null, " Ip Address is NOT valid", "", 1);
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
        // A null or blank address skips the pattern and is accepted by the else branch.
        if (ipAddress != null && !ipAddress.trim().equals("") ) {
            // Same octet pattern as IPValidator.
            Pattern ipPattern = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");
            Matcher ipMatcher = ipPattern.matcher(ipAddress.trim());
            if (ipMatcher.matches()) {
                System.out.println("TM-T70-i-XML Printer IP : " + ipAddress + " is valid");
                // true here means the address is acceptable; false is set only when a non-blank
                // address fails the pattern.
                hasXMLPrinterIPValidationError = true;
            } else {
                System.out.println("TM-T70-i-XML Printer IP : " + ipAddress + " is NOT valid");
                JOptionPane.showMessageDialog(null, "Invalid TM-T70-i-XML Printer IP Address", "", 1);
                hasXMLPrinterIPValidationError = false;
            }
        } else {
        	// A blank address counts as acceptable, so the flag is true.
        	hasXMLPrinterIPValidationError = true;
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
        try {
            // Reread on each call for the same reason as in checkReceiptDirUnique; a failed read
            // keeps the constructed object.
            java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean fileInterface = tabbpane.objInterfacing.jrbFile.isSelected();
        // This value is not trimmed, so " in" and "in" are different directories, unlike the
        // receipt directory check.
        String inputDir1 = tabbpane.objInterfacing.jtfInput.getText();  //fetches the Input Directory of the input instance.

        // A blank directory is refused only with the file interface. With the socket interface, a
        // blank value still goes on to the comparison loop.
        if (fileInterface) {
            if (inputDir1 != null && inputDir1.equals("")) {
                checkInputDirUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide Input directory", "", 1);
                return;
            }
        }

        // The comparison runs whichever interface is selected, against every other saved instance.
        for (int i = 0; i < totalInstance; i++) {
            String inputDir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getInputDir();
            if(i!=instanceToCompare) {
                // Case-insensitive, like the receipt directory check.
                if (inputDir1.equalsIgnoreCase(inputDir2)) {
                    checkInputDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Input directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", 1);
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
        try {
            // Reread on each call for the same reason as in checkReceiptDirUnique; a failed read
            // keeps the constructed object.
            java.io.FileReader reader = new java.io.FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            //unmarshall the YESEFTConfiguration.xml file
            config12 = YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; "
                    + "creating new configuration...");
        }

        int totalInstance = config12.getInstanceConfigurationList().getInstanceConfigurationCount(); //fetches the total number of instances present in YESEFTConfiguration.xml file
        int instanceToCompare = instance.jcmbInstance.getSelectedIndex();

        boolean fileInterface = tabbpane.objInterfacing.jrbFile.isSelected();
        // This value is not trimmed, so surrounding spaces make it a different directory in the
        // comparison.
        String outputDir1 = tabbpane.objInterfacing.jtfOutput.getText();  //fetches the Output Directory of the input instance.

        // A blank directory is refused only with the file interface; otherwise it is still
        // compared below.
        if (fileInterface) {
            if (outputDir1 != null && outputDir1.equals("")) {
                checkOutputDirUnique = false;
                JOptionPane.showMessageDialog(null, "Please provide Output directory", "", 1);
                return;
            }
        }

        // Runs whichever interface is selected and skips only the edited instance, by combo index.
        for (int i = 0; i < totalInstance; i++) {
            String outputDir2 = config12.getInstanceConfigurationList().getInstanceConfiguration(i).getOutputDir();
            if(i!=instanceToCompare) {
                // Case-insensitive: "OUT" and "out" clash.
                if (outputDir1.equalsIgnoreCase(outputDir2)) {
                    checkOutputDirUnique = false;
                    JOptionPane.showMessageDialog(null, "Output directory for " + getInstanceName(instanceToCompare)+" is also used by " + getInstanceName(i) + ". Please provide another value.", " ", 1);
                    return;
                }

            }
        }
        checkOutputDirUnique = true;
    }

}
