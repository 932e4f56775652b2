package config;

import java.awt.Color;
import java.io.FileReader;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This frame gathers settings from the shared tab panels and the common and instance panels, and
 * saves them through an XMLConfigurationWriter.
 */
class YESEFTConfig extends JFrame {

	Common common = new Common();

	/**
	 * This panel is static, so every YESEFTConfig instance reads from the same tabs.
	 */
	static TabbedPane tabbpane = new TabbedPane();

	Instance instance = new Instance();

	YESEFTConfiguration config1 = new YESEFTConfiguration();

	Configuration myConfig = new Configuration();

	int RecieptWidth1;

	Object guipinpad;

	int getinstant123;

	String port12 = "";

	String port121 = " ";

	String setPinpadport;

	String yesPayHome = null;

	XMLConfigurationWriter writer; 
	
	String Pinpadport12;
	public static Boolean tranreultmandatory = false;

	boolean ValiduploadStordTxnNo = false;

	/**
	 * Reads the settings from the GUI, copies them into the configuration
	 * object and writes it out for the selected instance.
	 */

	public void setInxml() {

		// Any failure here, whether the file is missing, unreadable or unparsable, is only logged,
		// and config1 keeps its earlier value. If yesPayHome was never set, the path begins with
		// "null" and this read fails.
		try {
			FileReader objReader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
			config1 = (YESEFTConfiguration) YESEFTConfiguration.unmarshal(objReader);
			objReader.close();
		} catch (Exception exx) {
			System.err.println("Configuration XML file does not exist; creating new configuration...");
		}

		String CP = common.jtfClasspath.getText();
		String BS = common.jtfBasedir.getText();
		Boolean XMLPrinter = tabbpane.objReceipt.jcbprint.isSelected();
		Boolean VX670printerFlag = tabbpane.objReceipt.jcbVx670printer.isSelected();
		if (VX670printerFlag.booleanValue() == true)
			VX670printerFlag = true;
		else
			VX670printerFlag = false;
		if (XMLPrinter.booleanValue() == true)
			XMLPrinter = true;
		else
			XMLPrinter = false;
		Boolean TM = common.jcbsend.isSelected();
		if (TM.booleanValue() == true) {
			TM = true;
			// This static flag mirrors the checkbox on every save, so other code can read the last
			// saved choice without an instance.
			tranreultmandatory = true;
		} else {
			TM = false;
			tranreultmandatory = false;
		}
		int EE = common.jcmbEnvir.getSelectedIndex();
		// The environment combo index starts at zero, but the stored environment starts at one. So
		// only the third, fourth and fifth entries (indices 2 to 4) mark the terminal as UPT.
		EE++;
		boolean UPT = false;
		if (EE == 3 || EE == 4 || EE == 5)
			UPT = true;
		else
			UPT = false;
		Object printer = tabbpane.objReceipt.jcmbPrinter.getSelectedItem();
		// This reads the same combo index as instanceToUpdate below.
		getinstant123 = instance.jcmbInstance.getSelectedIndex();
		Boolean Enable = tabbpane.objGeneral.enable.isSelected();
		if (Enable.booleanValue() == true)
			Enable = true;
		else
			Enable = false;
		Boolean Disable = tabbpane.objGeneral.disable.isSelected();
		if (Disable.booleanValue() == true)
			Disable = true;
		else
			Disable = false;
		Boolean Debug = tabbpane.objGeneral.debug.isSelected();
		if (Debug.booleanValue() == true)
			Debug = true;
		else
			Debug = false;
		Boolean Ask = tabbpane.objGeneral.ask.isSelected();
		if (Ask.booleanValue() == true)
			Ask = true;
		else
			Ask = false;
		String timeout = tabbpane.objGeneral.text1.getText();
		setPinpadport = tabbpane.objGeneral.txnpinpadport.getText();
		String cardtimeout = tabbpane.objGeneral.text2.getText();
		guipinpad = tabbpane.objGeneral.Pinpad.getSelectedItem();
		// The pinpad combo must hold String items; any other type throws ClassCastException here.
		String pinpadGuiValue = (String) guipinpad;
		Boolean Pinpad;
		if (pinpadGuiValue == "Dione secura UPT"
				|| pinpadGuiValue == "Trintech smart 5000"
				|| pinpadGuiValue == "Dione secura UPT No MagStripe")
			Pinpad = true;
		else
			Pinpad = false;
		Object searchValue1 = tabbpane.objGeneral.Jcmcomport
				.getSelectedItem();
		port12 = (String) searchValue1;
		Object searchValue2 = tabbpane.objGeneral.Jcmcomport1
				.getSelectedItem();
		port121 = (String) searchValue2;
		String Port = tabbpane.objInterfacing.jtfPort.getText();
		String IDir = tabbpane.objInterfacing.jtfInput.getText();
		String ODir = tabbpane.objInterfacing.jtfOutput.getText();
		int Inter = 0;
		// If neither radio button is selected, the interface method stays 0, the same value as
		// socket.
		if (tabbpane.objInterfacing.jrbSocket.isSelected())
			Inter = 0;
		else if (tabbpane.objInterfacing.jrbFile.isSelected())
			Inter = 1;
		String Rdir = tabbpane.objReceipt.jtfReceiptDir.getText();
		String Rwidth = tabbpane.objReceipt.jtfReceiptWidth.getText();
		String Rport = tabbpane.objReceipt.jtfReceiptPort.getText();
		Boolean SendReceipt = tabbpane.objReceipt.c1.isSelected();
		if (SendReceipt.booleanValue() == true)
			SendReceipt = true;
		else
			SendReceipt = false;
		Boolean Full = tabbpane.objLooknFeel.full.isSelected();
		if (Full.booleanValue() == true)
			Full = true;
		else
			Full = false;
		Boolean Always = tabbpane.objLooknFeel.always.isSelected();
		if (Always.booleanValue() == true)
			Always = true;
		else
			Always = false;
		String Top = tabbpane.objLooknFeel.t1.getText();
		// The next receipt number is always written as 1 on every save.
		int nxt = 1;
		String Left = tabbpane.objLooknFeel.t2.getText();

		Color c = tabbpane.objLooknFeel.t3.getBackground();

		int red = c.getRed();
		int green = c.getGreen();
		int blue = c.getBlue();
		String redHexa = Integer.toHexString(red);
		String greenHexa = Integer.toHexString(green);
		String blueHexa = Integer.toHexString(blue);
		// Each channel must be exactly two hex digits, or the later channels would shift when
		// joined. For example, red 10 gives "a" and becomes "0a".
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
		// The three two-digit hex strings are joined blue first, then read as one base-16 number
		// and stored as decimal text. For example, red 255, green 128, blue 0 gives "0080ff",
		// which is 33023.
		int number = Integer.parseInt(bk, 16);
		String rgbValue = "" + number;
		Object getfont = tabbpane.objLooknFeel.jcmfont.getSelectedItem();
		String logo = tabbpane.objLooknFeel.t5.getText();
		String wateromark = tabbpane.objLooknFeel.t6.getText();
		Boolean Avs = tabbpane.objAVS.apply.isSelected();
		if (Avs.booleanValue() == true)
			Avs = true;
		else
			Avs = false;
		Boolean Details = tabbpane.objAVS.details.isSelected();
		if (Details.booleanValue() == true)
			Details = true;
		else
			Details = false;
		int avs = 0;
		// If no AVS rule button is selected, rule index 0 is kept.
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
		if (disableMid.booleanValue() == true)
			disableMid = true;
		else
			disableMid = false;

		int referral = 0;
		// If no referral button is selected, referral mode 0 is kept.
		if (tabbpane.objGeneral.r1.isSelected())
			referral = 0;
		else if (tabbpane.objGeneral.r2.isSelected())
			referral = 1;
		else if (tabbpane.objGeneral.r3.isSelected())
			referral = 2;

		Boolean isHostedEvt = tabbpane.objHostedEvt.isHostedEvt.isSelected();
		// This read goes through a static field of LookNFeel, not through tabbpane.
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
		boolean stratup = tabbpane.objSoftwareUpgrade.Stratup.isSelected();
		Object sizevalue = tabbpane.objLooknFeel.jcmwindwSize.getSelectedItem();
		String sizeStringvalue = sizevalue.toString();
		// The window size item must be non-null and hold digits only. Otherwise the call throws
		// before the configuration is written.
		int intVlaue = Integer.parseInt(sizeStringvalue);

		boolean extendDebug = tabbpane.objGeneral.extendedDubeg.isSelected();
		// Pinpadport12 takes the receipt port text, not the pinpad port field.
		Pinpadport12 = Rport;
		int instanceToUpdate = instance.jcmbInstance.getSelectedIndex();

		Boolean extPremMode = tabbpane.objGeneral.usaCreditDebit.isSelected();
		Boolean amtConfReq = tabbpane.objCanadian.amtConfReq.isSelected();
		Boolean cashBackAmtReq = tabbpane.objCanadian.cashBackAmtReq
				.isSelected();
		Boolean creditOnly = tabbpane.objCanadian.creditOnly.isSelected();

		// The language and country combos must hold String items. They are compared by display
		// name below before being turned into codes.
		String lang = (String)common.jcmbLanguage.getSelectedItem();
		String cntry = (String)common.jcmbCountry.getSelectedItem();
		String amountStr = (String) tabbpane.objGeneral.jcAmountUnit.getSelectedItem();
		int selected = Integer.valueOf(tabbpane.objGeneral.jcAmountUnit.getSelectedIndex());
		System.out.println("sele********************"+selected);
		System.out.println("amountUni********************************"+amountStr);
		int amountUnit = 0;

		// Only the exact text "Major" maps to 0, and every other choice maps to 1. If nothing is
		// selected, the item is null and equals throws.
		if(amountStr.equals("Major")){
			amountUnit=0;
		}else {
			amountUnit = 1;
		}
		String cashbackUnitStr = (String) tabbpane.objGeneral.jcCashBackGratuity.getSelectedItem();
		int cashbackUnit = 0;

		// The same rule applies to the cashback and gratuity unit: "Major" is 0 and anything else
		// is 1.
		if(cashbackUnitStr.equals("Major")){
			cashbackUnit=0;
		}else {
			cashbackUnit = 1;
		}
		// The log file count has no empty check. Non-numeric text throws NumberFormatException,
		// and nothing is written.
		int storedTxnNo = Integer.valueOf(tabbpane.objGeneral.txnNumberOfLogFiles.getText());
		String uploadStordTxnNo = tabbpane.objGeneral.jtUploadStorTxnNo.getText();
		System.out.println("uploadStordTxnNo ::: "+uploadStordTxnNo);

		Boolean creditDebitVx600Verification = tabbpane.objGeneral.creditDebitVer.isSelected();

		Boolean GbLBHighResolution =  tabbpane.objLooknFeel.highResolution.isSelected();
		// map the selected language and country names to their codes
		System.out.println("language::"+lang);
		System.out.println("country::"+cntry);
		// Only the listed language and country pairs are turned into codes. Any other pair leaves
		// the display names unchanged, and those names are written as they are.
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
		myConfig.setVx670printerFlag(VX670printerFlag);
		myConfig.setClassPath(CP);
		myConfig.setBaseDirectory(BS);
		myConfig.setEnvironment(EE);
		myConfig.setUPTTerminal(UPT);
		// Unlike the fields with fallbacks, the timeout, card timeout, receipt port, port, receipt
		// width and pinpad port fields have no empty check. An empty or non-numeric value throws
		// here, before writeConfig is reached.
		myConfig.setTimeout((Integer.parseInt(timeout)));
		myConfig.setCheckCardTimeout((Integer.parseInt(cardtimeout)));
		myConfig.setSendReceipt(SendReceipt.booleanValue());
		myConfig.setReceiptPort((Integer.parseInt(Rport)));
		myConfig.setDebug(Debug.booleanValue());
		myConfig.setExtendedDebug(extendDebug);
		myConfig.setAmountConfirmRequired(amtConfReq.booleanValue());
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
		myConfig.setUSACreditDebit(extPremMode.booleanValue());
		myConfig.setInterfaceMethod(Inter);
		myConfig.setPort((Integer.parseInt(Port)));
		myConfig.setReceiptDir(Rdir);
		RecieptWidth1 = Integer.parseInt(Rwidth);
		myConfig.setReceiptWidth(RecieptWidth1);
		myConfig.setWindowsSize(intVlaue);
		myConfig.setBackGroundColor(rgbValue);
		myConfig.setUseAvsRules(Avs.booleanValue());
		myConfig.setAvsDetailsMandatory(Details.booleanValue());
		myConfig.setAvsRuleIndex(avs);
		myConfig.setDisableCancel(Disable.booleanValue());
		// The card number hash flag is always written as true, with no control on the form for it.
		myConfig.setCardNoHashValue(true);
		myConfig.setNextrecieptno(nxt);
		myConfig.setPrintReceiptFlag(XMLPrinter.booleanValue());
		myConfig.setPrinter((String) printer);
		myConfig.setExtendPinMessage(PinMessage.booleanValue());
		myConfig.setPinPadPort((Integer.parseInt(setPinpadport)));
		myConfig.setInputDir(IDir);
		myConfig.setOutputDir(ODir);
		myConfig.setTop(Top);
		myConfig.setLeft(Left);
		myConfig.setFontName((String) getfont);
		myConfig.setWatermark(wateromark);
		myConfig.setAutoUpgrade(auto);
		myConfig.setCheckUpgrade(stratup);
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
		
		// The optional numeric fields below fall back to fixed values when left empty: 8000 for
		// the message port, 600 for referral, and 180 for the other timeouts. Text that is present
		// but not numeric throws NumberFormatException, and nothing is written.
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
		// The accepted range is 5 to 1500 inclusive. An empty or out-of-range value only shows a
		// dialog and clears ValiduploadStordTxnNo. The method still goes on to write the
		// configuration, and the stored number is left as it was. Non-numeric text throws
		// NumberFormatException instead.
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
		myConfig.setHighResolution(GbLBHighResolution.booleanValue());
		myConfig.setCreditDebitVerification(creditDebitVx600Verification.booleanValue());
		System.out.println("instanceToUpdate ::::"+ instanceToUpdate);
		// writer must be assigned before setInxml is called. The configuration goes to the
		// instance index selected in the combo when the values were read above.
		writer.writeConfig(myConfig, instanceToUpdate);
	}
}
