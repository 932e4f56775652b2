package config;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;
import javax.swing.JFrame;

/**
 * Swing frame that loads YESEFTConfiguration.xml and copies its first instance's settings into the
 * shared tab pane widgets. tabbpane is static, so every frame of this class fills the same set of
 * tabs.
 */
class YESEFTConfig extends JFrame {
	Common common = new Common();
	static TabbedPane tabbpane = new TabbedPane();
	Instance instance = new Instance();
	YESEFTConfiguration config1 = new YESEFTConfiguration();
	String Selectedpinpad;
	String Selectedcomport1 = "";
	String Selectedcomport2 = "";
	Container jc;
	GridBagConstraints c = new GridBagConstraints();
	String yesPayHome = null;
	boolean checkReceiptDirUnique;
	boolean checkReceiptPortUnique;
	boolean checkInterfacePortUnique;
	boolean checkInputDirUnique;
	boolean checkOutputDirUnique;
	String acceptsignatureValue="";
	public static Boolean tranreultmandatory=false;
	String sslvalue="";
	String valueipaddress="";
	String accountSelection="";
	String autoSensing="";
	Boolean isHostefEvtFlag = false;
	Boolean enableEvtScreenFlag = true;
	Boolean pinpadSoundflag = true;
	/**
	 * Set from outside before setDisplay() runs. Candaflag forces always-on-top, and USAflag
	 * changes the country that is used when no instance is stored.
	 */
	public static boolean Candaflag = false;
	public static boolean USAflag = false;
	
	
	/**
	 * Fills every widget from instance 0 of the XML. With no instance, it reads defaults from the
	 * widgets and builds a new file. yesPayHome must be set first, or every path starts with
	 * "null".
	 */
	public void setDisplay(){
		
		String blue="";
		String green="";
		String red="";
		String mainstr="";
		String hstr;
		hstr ="000000";
		try{
		// If the file is missing or unreadable, the message is printed and config1 keeps its
		// previous object (initially a fresh one), so the count below can be 0.
		FileReader fr  = new FileReader(yesPayHome+"/conf/YESEFTConfiguration.xml");
		config1 = YESEFTConfiguration.unmarshal(fr);
		fr.close();
		}
		catch(Exception e){
			System.err.println("setDisplay(); creating new configuration...");
		}
		
		String Classpath = yesPayHome+"\\yespay-cps.jar";
		String BaseDir = yesPayHome;
		 
		// Only the first instance configuration is ever read, and its timeouts come from the first
		// IntraMsgTimeOut entry only.
		int instanceCount = config1.getInstanceConfigurationList().getInstanceConfigurationCount();
		loadTerminalEmvCodes(0);
		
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
		if(USAflag)
		{
			country = "GB";
		}
		int amountUnit = 1;
		int cashBackAndGratuity = 1;
		int uploadStoredTxn = 20;
		int PinPadPort = 5000;
		int NumberOfLogFiles = 20;
		Boolean hostedEvt = false;
		Boolean isHostefEvtFlag1 = false;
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
		
		// Stored values replace the defaults above. Without an instance, the numbers come from
		// whatever the widgets show and writeDefault() is run.
		if(instanceCount != 0)
		{
			
		PrintReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getPrintReceiptFlag();
		Vx670Printer = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getVx670printerFlag();
		Sendtrans=config1.getInstanceConfigurationList().getInstanceConfiguration(0).getTransactionResultMandatory();
		// The static flag is only updated when an instance exists; otherwise it keeps its earlier
		// value.
		tranreultmandatory=Sendtrans;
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
		instance.xmlrecirptport = recieptPort;
		sendReciept = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getSendReceipt();
		evtHost = config1.getInstanceConfigurationList().getInstanceConfiguration(0).getEVTHost();
		Boolean evtRyhmeon = Boolean.valueOf(config1.getInstanceConfigurationList().getInstanceConfiguration(0).getAllowSplit());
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
		
		isHostefEvtFlag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIsHostedEvt();
		enableEvtScreenFlag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getEnableEvtScreen();
		pinpadSoundflag1 = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getpinpadSound();
		
		intraMessagePort = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMessagePort();
		
		intraMessageTimeout = config1 .getInstanceConfigurationList().getInstanceConfiguration(0).getIntraMsgTimeOut();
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
			// parseInt throws NumberFormatException on non-numeric text. Only the receipt port is
			// trimmed, so a stray space in the other fields also throws.
			Timeout = Integer.parseInt(tabbpane.objGeneral.text1.getText());
			checkedCard = Integer.parseInt(tabbpane.objGeneral.text2.getText());
			Port = Integer.parseInt(tabbpane.objInterfacing.jtfPort.getText());
			instance.xmlport1=Port;
			recieptWidth = Integer.parseInt(tabbpane.objReceipt.jtfReceiptWidth.getText());
			instance.classpath = Classpath;
			recieptPort = Integer.parseInt(tabbpane.objReceipt.jtfReceiptPort.getText().trim());
			instance.xmlrecirptport = recieptPort;
			// Keep the instance assignments above ahead of this call; writeDefault() runs with
			// whatever instance holds at that moment.
			instance.writeDefault();
			
			// Decimal colour value; through the conversion below it becomes hex CCCCCC.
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
			isHostefEvtFlag = false;
			enableEvtScreenFlag = true;
			pinpadSoundflag = true;
			intraMessagePort = Integer.parseInt(tabbpane.objHostedEvt.jtfInterMsgPort.getText());
			xmlPrinterIp = "";
			hostedEvt = false;
		}
		
        // This only ever enables the printer combo; it never disables it.
        if(PrintReciept)
        tabbpane.objReceipt.jcmbPrinter.setEnabled(true);
		
		if(hostedEvt){
			LookNFeel.enablescreen.setEnabled(true);
			LookNFeel.enablescreen.setSelected(false);
			
		}
		
		// Overrides the stored always-on-top value whenever the flag is set.
		if(Candaflag)
		{
			alwaysTop=true;
			
		}
		
		Properties props = new Properties();
		String properfile = null;
		
		try
		{
			properfile = yesPayHome+"/properties/terminal.properties";
			// A country in terminal.properties replaces the XML code with a full name. A name such
			// as "United States" matches none of the code pairs below, so it reaches the combo as
			// is. On any read failure the trace is printed and the XML values stay.
			props.load(new FileInputStream(properfile));
			if(props != null && props.getProperty("country") != null){
				// The default is never used, because the condition above already requires the
				// property to exist.
				country=props.getProperty("country","United Kingdom");
				if(country != null && !country.equals("") && country.equalsIgnoreCase("United States")){
					usaCreditDebit = true; 
				}
			}
			props=null;
		}
		catch(Exception es)
		{
			es.printStackTrace();
		}

		  

		// Turns language and country codes into the names the combos hold. The codes are this
		// file's own: GE is Germany, AU Austria, BL Belgium, SW Switzerland. Any unlisted pair
		// falls through with its codes unchanged.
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
				// The stored int keeps red in its low byte. The branches below swap the low and
				// high bytes into RRGGBB order. Example: 255 ("ff") becomes hstr "ff0000", pure
				// red.
				String hcolor = Integer.toHexString(bgColor);
				// Values 0 to 255 hold only the low byte, which becomes the red pair of hstr. 0
				// gives hex "0", so it is padded to "00".
				if(bgColor >=0 && bgColor <=255){
					int HVal = Integer.parseInt(hcolor, 16);
					if(HVal == 0){blue="00";}else{blue=hcolor;}
					hstr = blue+"00"+"00";
					
				}else if(bgColor>=256 & bgColor <=65280){
					green = hcolor.substring(0, 2);
					red = hcolor.substring(2, 4);
					blue = "00";
					hstr = red+green+blue;
				}

				else if(bgColor >=65281 && bgColor <=16777215){
					blue = hcolor.substring(0, 2);
					green = hcolor.substring(2, 4);
					red = hcolor.substring(4, 6);
					hstr = red+green+blue;
				}
				// A value outside 0 to 16777215, including a negative one, matches no branch and
				// leaves hstr at "000000", which is black.
				int rgb = Integer.parseInt(hstr, 16);
				String maincol = String.valueOf(rgb);
				// Color.decode accepts this decimal string, so the swapped int is read back
				// unchanged.
				Color obj = Color.decode(maincol);
			
				tabbpane.objLooknFeel.t3.setBackground(obj);
				
				
		common.jtfClasspath.setText(Classpath);
		common.jtfBasedir.setText(BaseDir);
		tabbpane.objReceipt.jcbprint.setSelected(PrintReciept);
		common.jcbsend.setSelected(Sendtrans);
		// The stored environment is 1-based. The default 1 selects the first entry, and a stored 0
		// gives index -1, which leaves the combo with no selection.
		common.jcmbEnvir.setSelectedIndex(Envirindex-1);
		common.jcmbCountry.setSelectedItem(country);
		common.jcmbLanguage.setSelectedItem(language);
		tabbpane.objReceipt.jcmbPrinter.setSelectedItem(printer);
		tabbpane.objGeneral.enable.setSelected(enablePinByPass);
		tabbpane.objGeneral.disable.setSelected(disableCancel);
		tabbpane.objGeneral.debug.setSelected(debugMode);
		tabbpane.objGeneral.ask.setSelected(askGratuity);
		tabbpane.objGeneral.usaCreditDebit.setSelected(usaCreditDebit);
		
		getSelectedpinpad(0);
		System.out.println("Selectedpinpad:::" + Selectedpinpad);
		tabbpane.objGeneral.Pinpad.setSelectedItem(Selectedpinpad);
		getComport(0);
		
		
		// A blank or null address leaves the text field as it was.
		if(valueipaddress != null && !valueipaddress.trim().equals(""))
		{
			tabbpane.objGeneral.txnipaddress.setText(valueipaddress);
		}
		
		
		// Any non-blank value checks SSL, not only "true".
		if(sslvalue != null && !sslvalue.trim().equals(""))
		{
			tabbpane.objGeneral.ssl.setSelected(true);
		}
		else
			tabbpane.objGeneral.ssl.setSelected(false);
		
		
		// Only "true", in any case, checks the box; anything else, including null, clears it.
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
		
		
		
		String comport1 = Selectedcomport1;
		String comport2 = Selectedcomport2;
		
		tabbpane.objGeneral.Jcmcomport.setSelectedItem(comport1);
		tabbpane.objGeneral.Jcmcomport1.setSelectedItem(comport2);
		
		String Timeout1 = String.valueOf(Timeout);
		tabbpane.objGeneral.text1.setText(Timeout1);
		String CheckedCard1 = String.valueOf(checkedCard);
		tabbpane.objGeneral.text2.setText(CheckedCard1);
		String Port1 = String.valueOf(Port);
		tabbpane.objInterfacing.jtfPort.setText(Port1);
		tabbpane.objInterfacing.jtfInput.setText(inputDir);
		tabbpane.objInterfacing.jtfOutput.setText(outputDir);
		// 0 means socket interfacing and any other value means file interfacing. Each mode enables
		// only its own fields.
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
		tabbpane.objReceipt.c1.setSelected(sendReciept);
		tabbpane.objLooknFeel.full.setSelected(fullScreen);
		tabbpane.objLooknFeel.always.setSelected(alwaysTop);
		tabbpane.objLooknFeel.t1.setText(top);
		tabbpane.objLooknFeel.t2.setText(left);
		tabbpane.objLooknFeel.jcmfont.setSelectedItem(Cfont);
		tabbpane.objLooknFeel.t5.setText(LogoFile);
		tabbpane.objLooknFeel.t6.setText(Cimage);
		tabbpane.objLooknFeel.jcmwindwSize.setSelectedItem(size);
		
		tabbpane.objAVS.apply.setSelected(useAvs);
		tabbpane.objAVS.details.setSelected(details);
		// Only 0 to 5 select a rule button; any other index leaves the group as it was.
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
		
		// Only 0, 1 and 2 are mapped; other modes leave the referral buttons unchanged.
		if(Referralmode == 0)
		tabbpane.objGeneral.r1.setSelected(true);
		else if(Referralmode == 1)
		tabbpane.objGeneral.r2.setSelected(true);
		else if(Referralmode == 2)
		tabbpane.objGeneral.r3.setSelected(true);
		
		
		System.out.println("instance.xpinpadport::" + instance.xpinpadport);
		
		tabbpane.objGeneral.txnpinpadport.setText(PinPadPort+"");
		
		
		tabbpane.objSoftwareUpgrade.Auto.setSelected(Auto);
		tabbpane.objSoftwareUpgrade.Stratup.setSelected(Checkupgrad);
		
		tabbpane.objLooknFeel.Pinmseg.setSelected(Extendpinmseg);
		tabbpane.objGeneral.extendedDubeg.setSelected(extenDebug);
		tabbpane.objCanadian.amtConfReq.setSelected(amtConfReq);
		tabbpane.objCanadian.cashBackAmtReq.setSelected(askCashBack);
		tabbpane.objCanadian.creditOnly.setSelected(creditOnly);
		tabbpane.objReceipt.jcbVx670printer.setSelected(Vx670Printer);
		tabbpane.objGeneral.displaymid.setSelected(merchantID);
		tabbpane.objReceipt.merchantReceipt.setSelected(merchantReceiptFlag);
		tabbpane.objHostedEvt.isHostedEvt.setSelected(isHostefEvtFlag1);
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
		
		// The stored value and the combo index are inverted: stored 0 selects index 1, and any
		// other value selects index 0. Example: 1 gives index 0, and 5 also gives index 0.
		if(cashBackAndGratuity == 0)
			cashBackAndGratuity = 1;
		else
			cashBackAndGratuity = 0;

		
		// Same inversion as above for the amount unit combo.
		if(amountUnit == 0)
			amountUnit = 1;
		else
			amountUnit = 0;
		
		String amountunit = String.valueOf(cashBackAndGratuity);
		tabbpane.objGeneral.jcAmountUnit.setSelectedIndex(amountUnit);
		tabbpane.objGeneral.jcCashBackGratuity.setSelectedIndex(cashBackAndGratuity);
		tabbpane.objGeneral.creditDebitVer.setSelected(creditDebitVer);
		tabbpane.objGeneral.txnNumberOfLogFiles.setText(""+NumberOfLogFiles);
		tabbpane.objGeneral.jtUploadStorTxnNo.setText(""+uploadStoredTxn);
		 
		
		tabbpane.objReceipt.jtfXMLPrinterIP.setText(xmlPrinterIp);
		tabbpane.objLooknFeel.highResolution.setSelected(highResolution);
		
		// The header box is only ever enabled here, never disabled; its checked state always
		// follows the stored flag.
		if(disableReceiptHeader){
			tabbpane.objReceipt.jcbheader.setEnabled(true);
		}
		tabbpane.objReceipt.jcbheader.setSelected(disableReceiptHeader);
		
		// The three panels are stacked by row: common at 0, instance at 1, the tab pane at 2. The
		// tab pane is added before gridx is set to 0.
		c.gridy = 2;
		jc.add(tabbpane, c);
		c.gridx = 0;
		c.gridy = 0;
		jc.add(common, c);
		c.gridy = 1;
		jc.add(instance,c);
		// A new configuration file is written only when every one of the five uniqueness checks is
		// true after doValidations().
		if(instanceCount == 0){
 	    doValidations();
	    System.out.println("TEST 1");
		// create an YESEFTConfiguration file
		int index = instance.jcmbInstance.getSelectedIndex();
		
		if(checkReceiptDirUnique && checkReceiptPortUnique && checkInterfacePortUnique && checkInputDirUnique && checkOutputDirUnique)
			setInxml();
		
	}
	}
	
	
	
	
}
