/*
 * Collects settings as element-path-to-text pairs through one private set method that every public
 * setter calls. Numbers and booleans become text through String.valueOf, so setTimeout(30) stores
 * "30" and setDebug(true) stores "true"; only a null String passed to a setter yields a removal.
 * Setting the same path twice keeps the later text at the first one's place, because LinkedHashMap
 * keeps the order of first insertion. XMLConfigurationWriter walks the values in that order and
 * splits each path at '/'.
 */
package config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings to save for one instance of conf/YESEFTConfiguration.xml. It remembers only the
 * values that were set, each under the path of its element inside InstanceConfiguration, so that
 * XMLConfigurationWriter changes those and keeps the instance's other elements.
 */
class Configuration
{
	/**
	 * Prefix for the timeout settings, which sit one level down inside an IntraMsgTimeOutList
	 * element; the writer splits the path at '/' and creates that parent when it is missing, and
	 * the reader reaches them through getIntraMsgTimeOutList.
	 */
	private static final String TIMEOUTS = "IntraMsgTimeOutList/";

	/**
	 * Element path to text, in the order set; a null text removes the element.
	 */
	final Map<String, String> values = new LinkedHashMap<String, String>();

	/**
	 * A null value is stored as a null text, which the writer takes as a request to remove the
	 * element. Any other value goes through String.valueOf, which gives the usual decimal or
	 * true/false text for a boxed int or boolean.
	 */
	private void set(String element, Object value)
	{
		values.put(element, value == null ? null : String.valueOf(value));
	}

	public void setClassPath(String value) { set("ClassPath", value); }
	/**
	 * setBaseDirectory and setBaseDir both write the PropertiesDir element, which getPropertiesDir
	 * reads back, so whichever is called last wins.
	 */
	public void setBaseDirectory(String value) { set("PropertiesDir", value); }
	public void setBaseDir(String value) { set("PropertiesDir", value); }
	public void setEnvironment(int value) { set("Environment", value); }
	public void setUPTTerminal(boolean value) { set("UPTTerminal", value); }
	public void setTimeout(int value) { set("Timeout", value); }
	public void setCheckCardTimeout(int value) { set("CheckCardTimeout", value); }
	public void setPrinter(String value) { set("Printer", value); }
	public void setPrintReceiptFlag(boolean value) { set("PrintReceiptFlag", value); }
	public void setVx670printerFlag(boolean value) { set("Vx670printerFlag", value); }
	public void setTransactionResultMandatory(boolean value) { set("TransactionResultMandatory", value); }
	public void setPINByPass(boolean value) { set("PINByPass", value); }
	public void setDisableCancel(boolean value) { set("DisableCancel", value); }
	public void setDebug(boolean value) { set("Debug", value); }
	public void setExtendedDebug(boolean value) { set("ExtendedDebug", value); }
	public void setAskGratuity(boolean value) { set("AskGratuity", value); }
	public void setUSACreditDebit(boolean value) { set("USACreditDebit", value); }
	public void setCombiReader(boolean value) { set("CombiReader", value); }
	public void setInterfaceMethod(int value) { set("InterfaceMethod", value); }
	public void setPort(int value) { set("Port", value); }
	public void setInputDir(String value) { set("InputDir", value); }
	public void setOutputDir(String value) { set("OutputDir", value); }
	public void setReceiptDir(String value) { set("ReceiptDir", value); }
	public void setReceiptWidth(int value) { set("ReceiptWidth", value); }
	public void setReceiptPort(int value) { set("ReceiptPort", value); }
	public void setSendReceipt(boolean value) { set("SendReceipt", value); }
	public void setEVTPort(int value) { set("EVTPort", value); }
	public void setDeleteTransAfterMin(int value) { set("DeleteTransAfterMin", value); }
	public void setAvsDetailsMandatory(boolean value) { set("AvsDetailsMandatory", value); }
	public void setUseAvsRules(boolean value) { set("UseAvsRules", value); }
	public void setAvsRuleIndex(int value) { set("AvsRuleIndex", value); }
	public void setFullScreen(boolean value) { set("FullScreen", value); }
	public void setAlwaysOnTop(boolean value) { set("AlwaysOnTop", value); }
	/**
	 * Top and Left are stored as the text given rather than as numbers, matching getTop and
	 * getLeft, which return String.
	 */
	public void setTop(String value) { set("Top", value); }
	public void setLeft(String value) { set("Left", value); }
	public void setFontName(String value) { set("FontName", value); }
	public void setWatermark(String value) { set("Watermark", value); }
	public void setReferralMode(int value) { set("ReferralMode", value); }
	public void setAutoUpgrade(boolean value) { set("AutoUpgrade", value); }
	public void setWindowsSize(int value) { set("WindowsSize", value); }
	public void setCheckUpgrade(boolean value) { set("CheckUpgrade", value); }
	/**
	 * The element written here is ExtendedPinMessage, not the method's ExtendPinMessage; that
	 * element is the one getExtendedPinMessage reads.
	 */
	public void setExtendPinMessage(boolean value) { set("ExtendedPinMessage", value); }
	public void setBackGroundColor(String value) { set("BackGroundColor", value); }
	public void setAmountConfirmRequired(boolean value) { set("AmountConfirmRequired", value); }
	public void setAskCashBack(boolean value) { set("AskCashBack", value); }
	public void setCreditOnly(boolean value) { set("CreditOnly", value); }
	public void setLanguage(String value) { set("Language", value); }
	public void setCountry(String value) { set("Country", value); }
	public void setLogoFile(String value) { set("LogoFile", value); }
	public void setMerchantID(boolean value) { set("MerchantID", value); }
	public void setPrintMerchantReceipt(boolean value) { set("PrintMerchantReceipt", value); }
	public void setAmountUnit(int value) { set("AmountUnit", value); }
	public void setCashbackAndGratuity(int value) { set("CashbackAndGratuity", value); }
	public void setUploadStoredTxnNumber(int value) { set("UploadStoredTxnNumber", value); }
	public void setPinPadPort(int value) { set("PinPadPort", value); }
	public void setIsHostedEvt(boolean value) { set("IsHostedEvt", value); }
	public void setEnableEvtScreen(boolean value) { set("EnableEvtScreen", value); }
	/**
	 * The element name pinpadSound keeps its lower-case start; element lookups compare names
	 * exactly, so it must match the getter's case.
	 */
	public void setpinpadSound(boolean value) { set("pinpadSound", value); }
	public void setIntraMessagePort(int value) { set("IntraMessagePort", value); }
	public void setXMLPrinterIP(String value) { set("XMLPrinterIP", value); }
	public void setHighResolution(boolean value) { set("HighResolution", value); }
	/**
	 * Writes CreditDebitVer, the element that getCreditDebitVer reads.
	 */
	public void setCreditDebitVerification(boolean value) { set("CreditDebitVer", value); }
	public void setDisableReceiptHeader(boolean value) { set("DisableReceiptHeader", value); }
	public void setNumberOfLogFiles(int value) { set("NumberOfLogFiles", value); }
	public void setCardNoHashValue(boolean value) { set("CardNoHashValue", value); }
	public void setNextrecieptno(int value) { set("Nextrecieptno", value); }
	/**
	 * Each timeout setter writes a path such as IntraMsgTimeOutList/AcceptRejectTimeOut. The
	 * writer places it in the first IntraMsgTimeOutList child of the instance, the same one
	 * getIntraMsgTimeOutList(0) reads.
	 */
	public void setAcceptRejectTimeOut(int value) { set(TIMEOUTS + "AcceptRejectTimeOut", value); }
	public void setReferralTimeOut(int value) { set(TIMEOUTS + "ReferralTimeOut", value); }
	public void setCashbackTimeOut(int value) { set(TIMEOUTS + "CashbackTimeOut", value); }
	public void setAVSDetailTimeOut(int value) { set(TIMEOUTS + "AVSDetailTimeOut", value); }
	public void setAVSResponseTimeOut(int value) { set(TIMEOUTS + "AVSResponseTimeOut", value); }
	public void setFallbackTimeOut(int value) { set(TIMEOUTS + "FallbackTimeOut", value); }
}
