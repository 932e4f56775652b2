package config;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.io.FileReader;
import javax.swing.JFrame;

/**
 * Configuration frame that fills the shared panels from conf/YESEFTConfiguration.xml under
 * yesPayHome, for the instance chosen in the instance combo.
 */
class YESEFTConfig extends JFrame {

    Common common = new Common();
    /**
     * This is static, so every frame of this class shares one set of tab panels.
     */
    static TabbedPane tabbpane = new TabbedPane();

    Instance instance = new Instance();
   
    YESEFTConfiguration config1 = new YESEFTConfiguration();
    
    Boolean Ask, Enable, Disable, Mode,Vx670Printer;
    String Timeout, InputDir, CheckedCard, OutputDir, Port,Selectedpinpad,
            Selectedcomport1 = "", Selectedcomport2 = "", Recieptdir, RecieptWidth,
            RecieptPort, EvtHost, EvtPort, Deltrans, Top, Cfont, LogoFile,
            Cimage;
    Object Printer;
    String txpinpadport;
    String Classpath, BaseDir;
    Boolean printreciept, sendtrans;

    Boolean pinpadSoundflag = true;
    int Envirindex;
    Container jc;
    GridBagConstraints c = new GridBagConstraints();
    String yesPayHome = null;
    Boolean UseAvs, Details;
    Boolean allowSplit12, showConfirm12;

    int RuleIndex, windowSize;
    Boolean SendReciept, FullScreen, AlwaysTop;
    String backGround = "";

    Boolean amtConfReq, askCashBack, extendedDebug,creditOnly;
    Object language, country;
    String acceptsignatureValue="";
    /**
     * This is static and public. Its value, not the stored flag, decides the final state of the
     * send checkbox in getParitcularInstance.
     */
    public static Boolean tranreultmandatory=false;
    String sslvalue="";
    String valueipaddress="";
    String accountSelection="";
    String autoSensing="";
    
    Boolean merchantReceiptFlag=true;
    int amountUnit,cashbackAndGratuity;
	int NumberOfLogFiles = 20;
	Boolean isHostefEvtFlag = false;
    Boolean enableEvtScreenFlag = true;
	String intraMessagePort;
	String intraMessageTimeout;
	String acceptRejectTimeOut,referralTimeOut,cashbackTimeOut,AVSDetailTimeOut,AVSResponseTimeOut,fallbackTimeOut;
	String xmlPrinterIP = "";
	boolean highResolution = false; 
	String uploadStordTxnNo;
	boolean disableReceiptHeader=false;

    /**
     * Loads the configuration file, copies the selected instance's settings into the panels, then
     * adds the panels to jc. Boolean settings are unboxed, so each must be non-null. Every
     * per-instance setting is read by the same instanceIndex.
     */
    public void getParitcularInstance() {
    	
    	String blue = "";
	    String green = "";
	    String red = "";
	    String mainstr="";
        String hstr = "000000";
        
        
        try {
            // yesPayHome must be set first. When it is null, the concatenation yields a path
            // starting with "null".
            FileReader reader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
            config1=YESEFTConfiguration.unmarshal(reader);
            reader.close();
        } catch (Exception ex) {
            System.err.println("Configuration XML file does not exist; creating new configuration...");
        }


        // The combo's selected index is used directly as the position in the instance list, so
        // both must list instances in the same order.
        int instanceIndex = instance.jcmbInstance.getSelectedIndex();

        config1.getInstanceConfigurationList().
                getInstanceConfigurationCount();


        // The class path, the properties directory and, further down, the EVT host, port and
        // delete interval always come from entry 0, whatever instance is selected.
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

        // The stored environment is 1-based and the combo index is 0-based, so environment 1
        // selects the first entry.
        common.jcmbEnvir.setSelectedIndex(Envirindex - 1);
        language = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getLanguage();
        country = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCountry();
        System.out.println("getParitcularInstance......."+country);
        System.out.println("getParitcularInstance..11111....."+language);
        // Stored codes are turned into the display names that the language and country combos
        // list. A pair with no branch here keeps its raw codes. A non-editable JComboBox ignores
        // setSelectedItem for an item it does not contain, so the previous selection stays.
        // language and country must not be null.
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
        	language="French";
        	country="Ireland";
        }else if(language.equals("en") && country.equals("SE")){
        	language="English";	
        	country="Sweden";
        }else if(language.equals("se") && country.equals("SE")){
        	language="Swedish";	
        	country="Sweden";
        }else if(language.equals("en") && country.equals("PL")){	
        	language="French";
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
        }
        common.jcmbLanguage.setSelectedItem(language);
        common.jcmbCountry.setSelectedItem(country);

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
        
        getSelectedpinpad(instanceIndex);
        
        tabbpane.objGeneral.Pinpad.setSelectedItem(Selectedpinpad);
        getComport(instanceIndex);
        // The SSL box is ticked for any non-blank value. The signature, account-selection and
        // auto-sensing boxes need the text "true", in any case.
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
        
      
        // txpinpadport comes from string concatenation, so it is never null and never the same
        // object as the literal. This test therefore passes and the field is always filled.
        if(txpinpadport != null && txpinpadport != ""){
            tabbpane.objGeneral.txnpinpadport.setText(txpinpadport);
         } 
        // The pairing is crossed: Jcmcomport1 shows Selectedcomport2 and Jcmcomport shows
        // Selectedcomport1.
        tabbpane.objGeneral.Jcmcomport1.setSelectedItem(Selectedcomport2);
        tabbpane.objGeneral.Jcmcomport.setSelectedItem(Selectedcomport1);
        tabbpane.objGeneral.text1.setText(Timeout);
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
	    	tabbpane.objGeneral.extendedDubeg.setSelected(true);
	    }
	    else
	    {
	    	tabbpane.objGeneral.extendedDubeg.setSelected(false);
	    }
        
        tabbpane.objGeneral.text2.setText(CheckedCard);
        int InterfaceMethod =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getInterfaceMethod();


        // Any non-zero stored method is treated as 1. 0 selects socket mode and enables only the
        // port field. 1 selects file mode and enables only the input and output directories.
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
        // All three texts are filled whatever the mode, so switching the radio button later shows
        // the stored values.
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
        tabbpane.objReceipt.c1.setSelected(SendReciept);
        
        xmlPrinterIP = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getXMLPrinterIP();
        tabbpane.objReceipt.jtfXMLPrinterIP.setText(xmlPrinterIP);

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
        // Rule indexes 0 to 5 map to rb1 to rb6. Any other value leaves the AVS buttons as they
        // were.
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
        // backGround must hold a decimal integer. Integer.parseInt throws NumberFormatException on
        // null or non-numeric text, which ends the method before the panels are added to jc.
        int  colorValue = Integer.parseInt(backGround);
        
        // reorder the stored colour's bytes into an RRGGBB hex string
        String hexColor = Integer.toHexString(colorValue);
        // A value from 0 to 255 fills only the first pair, so 255 gives hstr "ff0000". Negative
        // values and values above 16777215 match no branch, so hstr stays "000000".
        if(colorValue >= 0 & colorValue <=255 )
	    { 
	        int Intvalue = Integer.parseInt(hexColor, 16);
	        // For 0 the hex string is "0", so the two-digit "00" is written instead. Any other
	        // value here is padded to two digits.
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
	        
		    // hstr is read back as hex and turned into a decimal string, which Color.decode reads
		    // through Integer.decode. String.valueOf never gives a leading zero except for "0", so
		    // the text is never taken as octal. For example, "563412" becomes 5649426.
		    int rgb = Integer.parseInt(hstr,16);
		    String maincol = String.valueOf(rgb);

	        Color bgColor = Color.decode(maincol);
	        tabbpane.objLooknFeel.t3.setBackground(bgColor);

        // The window-size combo is matched by string, so the integer is converted first.
        String window = windowSize + "";


        tabbpane.objLooknFeel.full.setSelected(FullScreen);
        tabbpane.objLooknFeel.always.setSelected(AlwaysTop);
        tabbpane.objLooknFeel.t1.setText(Top);
        tabbpane.objLooknFeel.t2.setText(Left);
        tabbpane.objLooknFeel.jcmfont.setSelectedItem(Cfont);
        tabbpane.objLooknFeel.t5.setText(LogoFile);
        tabbpane.objLooknFeel.t6.setText(Cimage);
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

        isHostefEvtFlag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIsHostedEvt();
        
        pinpadSoundflag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getpinpadSound();
        
        enableEvtScreenFlag =
                config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getEnableEvtScreen();
        
        if(isHostefEvtFlag)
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
        
        
        
        intraMessagePort = "" + config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMessagePort();
        
        tabbpane.objHostedEvt.jtfInterMsgPort.setText(intraMessagePort); 
        
        intraMessageTimeout = "" + 
        		config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getIntraMsgTimeOut();
        
        // The six prompt timeouts come from the first entry of this instance's IntraMsgTimeOut
        // list, so that list needs at least one entry.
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
        
         
        // Referral modes 0 to 2 map to r1 to r3. Other values change no button.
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
        // The Canadian-tab flags are read and shown only when the startup upgrade check is off.
        // Otherwise amtConfReq, askCashBack, creditOnly and their checkboxes keep their earlier
        // values.
        if (Checkupgrad) {
            tabbpane.objSoftwareUpgrade.Stratup.setSelected(true);
        } else {
            tabbpane.objSoftwareUpgrade.Stratup.setSelected(false);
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
            
        }
        // This overrides the state set from sendtrans above, so the send checkbox ends up showing
        // the static tranreultmandatory.
        common.jcbsend.setSelected(tranreultmandatory);
        amountUnit = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getAmountUnit();
        cashbackAndGratuity = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getCashbackAndGratuity();
        // The stored unit is inverted into a combo index: 0 selects index 1, and any other value
        // selects index 0.
        if(amountUnit==0){
        	amountUnit=1;
        }else{
        	amountUnit=0;
        }
        tabbpane.objGeneral.jcAmountUnit.setSelectedIndex(amountUnit);
        // Cashback and gratuity use the same inversion: 0 selects index 1, and anything else
        // selects index 0.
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
        
        // The default of 20 is replaced by the stored count on every load.
        NumberOfLogFiles = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getNumberOfLogFiles();
        tabbpane.objGeneral.txnNumberOfLogFiles.setText(""+NumberOfLogFiles);

        // The printer combo is set only when printing is enabled; otherwise it keeps its current
        // item.
        if (printreciept) {
            tabbpane.objReceipt.jcmbPrinter.setSelectedItem(Printer);
        }
        
        disableReceiptHeader = config1.getInstanceConfigurationList().
                getInstanceConfiguration(instanceIndex).getDisableReceiptHeader();
        // The header box is enabled when the flag is true but never disabled here, so it stays
        // enabled after an earlier load turned it on.
        if(disableReceiptHeader)
        	tabbpane.objReceipt.jcbheader.setEnabled(true);
        tabbpane.objReceipt.jcbheader.setSelected(disableReceiptHeader);
        
        loadTerminalEmvCodes(instanceIndex);
        // jc must be set before this method runs. The shared constraints place common on row 0,
        // instance on row 1 and tabbpane on row 2, and gridx is reset only after the first add.
        // Swing removes a component from its old parent before adding it, so calling this again
        // does not duplicate the panels.
        c.gridy = 2;
        jc.add(tabbpane, c);
        c.gridx = 0;
        c.gridy = 0;
        jc.add(common, c);
        c.gridy = 1;
        jc.add(instance, c);
        
    }

}
