package config;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Swing frame that holds the configuration screen's controls and the settings shown or edited on
 * it.
 */
class YESEFTConfig extends JFrame {

    /* :-) Begin Controls :-) */
	JPanel c5, c2, c3;
	JButton b1;
	JPanel buttons;
	JButton jbOk, jbApply, jbCancel;
	JLabel picture;
	
	/* :-) End Controls :-) */

	// Common Object
	Common common = new Common();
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
	
	  String BaseDir;
	  // PrintReciept
	  Boolean printreciept;
	  // Send Transaction
	  Boolean sendtrans;
	  // EnvironMent Based
	  int Envirindex;
	  Object Printer;
	  int getinstant;
	  Boolean Enable;
	  Boolean Disable;
	  // Enable Extended Debug
	  Boolean extendedDebug;
	  // Application Mode
	  Boolean Mode;
	  Boolean Ask;
	  // TimeOut
	  String Timeout;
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
	    * Starts with this text, so it is never null before a card reader result is stored.
	    */
	   String Result="No Card Reader";
	   Color obj;
	   
	   String Left1;
	   String Top1;
	   int EvtPort1;
	   int Deltrans1;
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
	   Object  guipinpad;
	   int getinstant123;
	   String port12 = "";
	   // Selected Pin Pad
	   String  selectdPinpadport;
	   String port121 = " ";
	   // Pro Term Port number
	   String Protermport12;
	   String Protermport121;
	   String Selectedpinpad;
	   String Selectedcomport1="";
	   String Selectedcomport2="";
	   int pinPadport;
	   String txpinpadport;
	   String setPinpadport;
	   Container jc;
	   // GridBag layout Constraints
	   GridBagConstraints c = new GridBagConstraints();
	   
	   /**
	    * Stays null until a home directory is assigned.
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
	   String backGround="";
	   Color Colour123;
	   
	   boolean checkReceiptDirUnique;
	   boolean checkReceiptPortUnique;
	   boolean checkInterfacePortUnique;
	   boolean checkInputDirUnique;
	   boolean checkOutputDirUnique;
	   boolean checkCardTimetiout;
	   /**
	    * Starts true, unlike the other check flags, which start false.
	    */
	   boolean checkComPort=true;
	   
	   int instanceCount;
	   String Pinpadport12;
	   Boolean amtConfReq;
	   Boolean askCashBack;
	   Boolean creditOnly;
	   Object  language;
	   Object  country;
	   String osname=null;
	   String command=null;
	   
	   /**
	    * Stays null until setreference is called.
	    */
	   public YESEFTConfig yeseftconfig2;
	   
	   String acceptsignatureValue="";
	   
	   /**
	    * Static, so one value is shared by every frame of this class and readable without an
	    * instance.
	    */
	   public static Boolean tranreultmandatory=false;
	   
	   boolean checkIpAddress;
	   
	   boolean checkIpvalidator=false;
	   
	   String sslvalue="";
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
	   
	   
	   String accountSelection = "";
	   String autoSensing = "";
	   Boolean merchantID=true;
	   Boolean merchantReceiptFlag=true;
	   int amountUnit;
	   
	   int cashbackAndGratuity;

	   /**
	    * Defaults to 20 until a configured value replaces it.
	    */
	   int NumberOfLogFiles = 20;
	   
	   Boolean  isHostefEvtFlag = false;
	   Boolean enableEvtScreenFlag = true;
	   
	   Boolean pinpadSoundflag = true;
	   
	   String intraMessagePort;
	   String intraMessageTimeout;
	   
	   // Timeout values
	   String acceptRejectTimeOut;
	   String referralTimeOut;
	   String cashbackTimeOut;
	   String AVSDetailTimeOut;
	   String AVSResponseTimeOut;
	   String fallbackTimeOut;
	   
	   boolean checkInterMsgPortUnique;
	   
	   boolean hasXMLPrinterIPValidationError;
	   
	   String xmlPrinterIP = "";
	   
	   boolean highResolution = false;
	   
	   String uploadStordTxnNo;
	   
	   boolean isMachinIP = false;
	   
	   boolean ValiduploadStordTxnNo = false;
	   
	   boolean hasValidationError;	   
	   
	   /**
	    * Static like the flags below it: setting it from any frame changes it for all frames.
	    */
	   public static String VersionForCountry = "";
	   
	   public static boolean Candaflag = false;
	   
	   public static boolean USAflag = false;
	   
	   public static boolean Hospitalityflag = false; 
	   
	   boolean disableReceiptHeader = false;
	   
	   boolean ValidnumberOfLogFiles = false;

	   // Stores the reference and passes it on to the instance helper
	   public void setreference(YESEFTConfig yeseftconfig)
		{
			yeseftconfig2=yeseftconfig;
			instance.setrefernceofyeseftconfig(yeseftconfig2);
		}
	
}
