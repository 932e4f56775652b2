/*
 * Reads the configuration XML with the JDK DOM parser and wraps it in thin views that look values
 * up when asked. unmarshal parses the whole file, and the private constructor finds the
 * InstanceConfigurationList, whose constructor collects each InstanceConfiguration child in file
 * order. Every getter goes through Settings, which finds the first child element of that exact
 * name and reads its text at call time, so edits to the DOM are seen by later reads.
 * XMLConfigurationWriter shares the static child lookup and walks the same list to find the
 * instance to overwrite.
 */
package config;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The contents of conf/YESEFTConfiguration.xml: a list of instances, each holding one element per
 * setting, named as its getter less "get". A setting whose element is absent reads as false, 0 or
 * null.
 */
class YESEFTConfiguration
{
	private final InstanceConfigurationList instanceConfigurationList;

	public YESEFTConfiguration()
	{
		// With no root, child returns null, so the list is empty and its count is 0.
		this(null);
	}

	private YESEFTConfiguration(Element root)
	{
		// Only the first InstanceConfigurationList under the root is read; a root without one
		// gives an empty list rather than an error.
		instanceConfigurationList = new InstanceConfigurationList(child(root, "InstanceConfigurationList", 0));
	}

	// A malformed file throws.
	public static YESEFTConfiguration unmarshal(Reader reader) throws Exception
	{
		// The factory keeps its default settings, so it is not namespace aware, and element names
		// are compared as written, prefixes included.
		return new YESEFTConfiguration(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(reader)).getDocumentElement());
	}

	public InstanceConfigurationList getInstanceConfigurationList()
	{
		return instanceConfigurationList;
	}

	// The index-th child element of parent with this name, or null.
	static Element child(Element parent, String name, int index)
	{
		// A null parent, as from a missing list or IntraMsgTimeOutList, lets lookups beneath it
		// act as if nothing were there instead of throwing.
		if (parent == null)
			return null;
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			// index counts down only on matching elements, so index 1 skips the first match and
			// returns the second; text, comment and other-named nodes are passed over.
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name) && index-- == 0)
				return (Element) node;
		}
		return null;
	}

	static class InstanceConfigurationList
	{
		private final List<InstanceConfiguration> instances = new ArrayList<InstanceConfiguration>();

		InstanceConfigurationList(Element list)
		{
			Element instance;
			// Each pass asks for match number instances.size(), so the loop takes the 0th, 1st and
			// later InstanceConfiguration elements until none is left, and each lookup rescans the
			// children from the start.
			while ((instance = child(list, "InstanceConfiguration", instances.size())) != null)
				instances.add(new InstanceConfiguration(instance));
		}

		public int getInstanceConfigurationCount()
		{
			return instances.size();
		}

		// By position in the file; past the end throws IndexOutOfBoundsException.
		public InstanceConfiguration getInstanceConfiguration(int index)
		{
			return instances.get(index);
		}
	}

	/**
	 * Reads the settings held as child elements of one element.
	 */
	static class Settings
	{
		/**
		 * The live DOM element; XMLConfigurationWriter edits it directly through this field.
		 */
		final Element element;

		Settings(Element element)
		{
			this.element = element;
		}

		String text(String name)
		{
			Element value = child(element, name, 0);
			// getTextContent joins all descendant text and keeps surrounding whitespace, such as "
			// 6000 "; number trims it, but text and flag do not.
			return value == null ? null : value.getTextContent();
		}

		boolean flag(String name)
		{
			// Boolean.parseBoolean gives true only for "true" in any letter case, so "yes", "1" or
			// " true" with a leading space all read as false.
			return Boolean.parseBoolean(text(name));
		}

		int number(String name)
		{
			String value = text(name);
			// An absent element reads as 0, but an empty or non-numeric one, such as "" or
			// "6000a", throws NumberFormatException.
			return value == null ? 0 : Integer.parseInt(value.trim());
		}
	}

	static class IntraMsgTimeOutList extends Settings
	{
		IntraMsgTimeOutList(Element element)
		{
			super(element);
		}

		public int getAcceptRejectTimeOut() { return number("AcceptRejectTimeOut"); }
		public int getReferralTimeOut() { return number("ReferralTimeOut"); }
		public int getCashbackTimeOut() { return number("CashbackTimeOut"); }
		public int getAVSDetailTimeOut() { return number("AVSDetailTimeOut"); }
		public int getAVSResponseTimeOut() { return number("AVSResponseTimeOut"); }
		public int getFallbackTimeOut() { return number("FallbackTimeOut"); }
	}

	static class InstanceConfiguration extends Settings
	{
		InstanceConfiguration(Element element)
		{
			super(element);
		}

		public IntraMsgTimeOutList getIntraMsgTimeOutList(int index)
		{
			// When there is no list at that index, the view wraps null and all its getters return
			// 0.
			return new IntraMsgTimeOutList(child(element, "IntraMsgTimeOutList", index));
		}

		/**
		 * XMLConfigurationWriter compares this value with the requested id, so an instance with no
		 * InstanceId matches id 0.
		 */
		public int getInstanceId() { return number("InstanceId"); }
		public String getClassPath() { return text("ClassPath"); }
		public String getPropertiesDir() { return text("PropertiesDir"); }
		public int getEnvironment() { return number("Environment"); }
		public int getTimeout() { return number("Timeout"); }
		public int getCheckCardTimeout() { return number("CheckCardTimeout"); }
		public String getPrinter() { return text("Printer"); }
		public boolean getPrintReceiptFlag() { return flag("PrintReceiptFlag"); }
		public boolean getVx670printerFlag() { return flag("Vx670printerFlag"); }
		public boolean getTransactionResultMandatory() { return flag("TransactionResultMandatory"); }
		public boolean getPINByPass() { return flag("PINByPass"); }
		public boolean getDisableCancel() { return flag("DisableCancel"); }
		public boolean getDebug() { return flag("Debug"); }
		public boolean getExtendedDebug() { return flag("ExtendedDebug"); }
		public boolean getAskGratuity() { return flag("AskGratuity"); }
		public boolean getUSACreditDebit() { return flag("USACreditDebit"); }
		/**
		 * ReferralWarning, EVTHost, AllowSplit and ShowConfirmTxnScreen have getters here but no
		 * matching Configuration setter, so saving leaves their elements as the file has them.
		 */
		public boolean getReferralWarning() { return flag("ReferralWarning"); }
		public boolean getCombiReader() { return flag("CombiReader"); }
		public int getInterfaceMethod() { return number("InterfaceMethod"); }
		public int getPort() { return number("Port"); }
		public String getInputDir() { return text("InputDir"); }
		public String getOutputDir() { return text("OutputDir"); }
		public String getReceiptDir() { return text("ReceiptDir"); }
		public int getReceiptWidth() { return number("ReceiptWidth"); }
		public int getReceiptPort() { return number("ReceiptPort"); }
		public boolean getSendReceipt() { return flag("SendReceipt"); }
		public String getEVTHost() { return text("EVTHost"); }
		public int getEVTPort() { return number("EVTPort"); }
		public boolean getAllowSplit() { return flag("AllowSplit"); }
		public boolean getShowConfirmTxnScreen() { return flag("ShowConfirmTxnScreen"); }
		public int getDeleteTransAfterMin() { return number("DeleteTransAfterMin"); }
		public boolean getAvsDetailsMandatory() { return flag("AvsDetailsMandatory"); }
		public boolean getUseAvsRules() { return flag("UseAvsRules"); }
		public int getAvsRuleIndex() { return number("AvsRuleIndex"); }
		public boolean getFullScreen() { return flag("FullScreen"); }
		public boolean getAlwaysOnTop() { return flag("AlwaysOnTop"); }
		public String getTop() { return text("Top"); }
		public String getLeft() { return text("Left"); }
		public String getFontName() { return text("FontName"); }
		public String getWatermark() { return text("Watermark"); }
		public int getReferralMode() { return number("ReferralMode"); }
		public boolean getAutoUpgrade() { return flag("AutoUpgrade"); }
		public int getWindowsSize() { return number("WindowsSize"); }
		public boolean getCheckUpgrade() { return flag("CheckUpgrade"); }
		public boolean getExtendedPinMessage() { return flag("ExtendedPinMessage"); }
		public String getBackGroundColor() { return text("BackGroundColor"); }
		public boolean getAmountConfirmRequired() { return flag("AmountConfirmRequired"); }
		public boolean getAskCashBack() { return flag("AskCashBack"); }
		public boolean getCreditOnly() { return flag("CreditOnly"); }
		public String getLanguage() { return text("Language"); }
		public String getCountry() { return text("Country"); }
		public String getLogoFile() { return text("LogoFile"); }
		public boolean getMerchantID() { return flag("MerchantID"); }
		public boolean getPrintMerchantReceipt() { return flag("PrintMerchantReceipt"); }
		public int getAmountUnit() { return number("AmountUnit"); }
		public int getCashbackAndGratuity() { return number("CashbackAndGratuity"); }
		public int getUploadStoredTxnNumber() { return number("UploadStoredTxnNumber"); }
		public int getPinPadPort() { return number("PinPadPort"); }
		public boolean getIsHostedEvt() { return flag("IsHostedEvt"); }
		public boolean getEnableEvtScreen() { return flag("EnableEvtScreen"); }
		public boolean getpinpadSound() { return flag("pinpadSound"); }
		public int getIntraMessagePort() { return number("IntraMessagePort"); }
		/**
		 * Reads an IntraMsgTimeOut element directly under the instance, separate from the getters
		 * of IntraMsgTimeOutList.
		 */
		public int getIntraMsgTimeOut() { return number("IntraMsgTimeOut"); }
		public String getXMLPrinterIP() { return text("XMLPrinterIP"); }
		public boolean getHighResolution() { return flag("HighResolution"); }
		public boolean getCreditDebitVer() { return flag("CreditDebitVer"); }
		public boolean getDisableReceiptHeader() { return flag("DisableReceiptHeader"); }
		public int getNumberOfLogFiles() { return number("NumberOfLogFiles"); }
	}
}
