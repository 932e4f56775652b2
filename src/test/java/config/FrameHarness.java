/*
 * Shared state and helpers that subclasses use to start the YESEFTConfig frame, drive it on the
 * event thread and read back what it wrote under HOME. Before each class, a security manager turns
 * Runtime.exit into an ExitRefused exception and records the status. A daemon thread polls the
 * open dialogs, records each option pane's message and answers it with `answer`. Tests build HOME
 * with resetHome and configureTwoInstances before starting the frame. The read, properties and
 * saved helpers then let assertions compare the files the frame wrote.
 */
package config;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

import javax.comm.CommPortIdentifier;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Runs the program's frame as main builds it, in a YESPAY_HOME the test writes (the build points
 * YESPAY_HOME at target/yespay-home). System.exit is refused and recorded in exitStatus; message
 * boxes are answered with `answer` and their texts kept in `messages`. Each test class runs in
 * its own JVM, as the frame's tabs are static.
 */
abstract class FrameHarness
{
	/**
	 * The environment must set YESPAY_HOME. Without it, new File(null) throws and the class fails
	 * to initialize.
	 */
	static final File HOME = new File(System.getenv("YESPAY_HOME"));
	/**
	 * The dialog thread writes to this list and the tests read it, hence a synchronized list.
	 * Tests clear it before the action they check.
	 */
	static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Stays null until an exit is refused. Tests reset it to null and compare it with
	 * Integer.valueOf(0).
	 */
	static volatile Integer exitStatus;
	/**
	 * The option value given to each pane the dialog thread handles; OK_OPTION unless a test
	 * changes it.
	 */
	static volatile int answer = JOptionPane.OK_OPTION;
	/**
	 * Turned off after the class, so that exit works normally once the tests are done.
	 */
	private static volatile boolean trapping;

	/**
	 * A SecurityException, so checkExit can throw it out of Runtime.exit; run() recognizes it and
	 * reports no failure.
	 */
	static class ExitRefused extends SecurityException
	{
		ExitRefused(int status)
		{
			super("exit " + status);
		}
	}

	@BeforeClass
	public static void refuseExitAndAnswerDialogs()
	{
		trapping = true;
		// checkPermission is overridden to do nothing, so this manager refuses only the exit calls
		// found below.
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission permission) { }

			public void checkExit(int status)
			{
				// JFrame.setDefaultCloseOperation asks too; only a real exit is refused.
				for (StackTraceElement element : Thread.currentThread().getStackTrace())
				{
					// The status is recorded before the throw, so a test can read exitStatus even
					// though exit never completes. While trapping is false nothing is refused.
					if (trapping && element.getClassName().equals("java.lang.Runtime") && element.getMethodName().equals("exit"))
					{
						exitStatus = status;
						throw new ExitRefused(status);
					}
				}
			}
		});
		// Polls every 50 ms rather than reacting to events, so a dialog stays open until the next
		// poll finds it.
		Thread closer = new Thread(new Runnable()
		{
			// A weak set of panes already answered. A dialog that stays visible across several
			// polls is recorded only once, and closed panes can still be garbage-collected.
			final Set<JOptionPane> handled = Collections.newSetFromMap(new WeakHashMap<JOptionPane, Boolean>());

			public void run()
			{
				while (true)
				{
					for (Window window : Window.getWindows())
					{
						// Only visible JDialogs are searched, depth first, for their first
						// JOptionPane.
						final JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(window, JOptionPane.class) : null;
						if (pane != null && handled.add(pane))
						{
							Object message = pane.getMessage();
							// A JLabel message is recorded by its text and anything else through
							// String.valueOf, so a plain String message is kept as it is.
							messages.add(message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message));
							// Copied to a local, so the reply is the answer that was current when
							// the pane was found.
							final int reply = answer;
							// setValue is posted to the event thread because Swing components are
							// changed there. Setting the pane's value closes the dialog built
							// around it.
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									pane.setValue(Integer.valueOf(reply));
								}
							});
						}
					}
					try
					{
						Thread.sleep(50);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		});
		// A daemon thread, so its endless loop does not keep the JVM alive after the tests.
		closer.setDaemon(true);
		closer.start();
	}

	@AfterClass
	public static void allowExit()
	{
		trapping = false;
	}

	/**
	 * Depth-first search that returns the first match in child order, or null when there is none.
	 * The container passed in is not itself tested.
	 */
	static <T> T find(Container container, Class<T> type)
	{
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
				return type.cast(component);
			if (component instanceof Container)
			{
				T found = find((Container) component, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Runs the action on the event thread, as a user's click would, and gives back what it threw
	 * other than a refused exit, or null.
	 */
	static Throwable run(Runnable action)
	{
		try
		{
			// invokeAndWait wraps whatever the action throws in an exception, so the cause is
			// unwrapped below. It must not be called from the event thread itself, where
			// invokeAndWait throws an Error.
			SwingUtilities.invokeAndWait(action);
			return null;
		}
		catch (Exception e)
		{
			Throwable cause = e.getCause() == null ? e : e.getCause();
			// A refused exit counts as success, so Ok's exit path returns null and tests check
			// exitStatus instead.
			return cause instanceof ExitRefused ? null : cause;
		}
	}

	/**
	 * doClick fires the button's listeners synchronously on the event thread, so the files are
	 * written by the time this returns.
	 */
	static Throwable click(final javax.swing.AbstractButton button)
	{
		return run(new Runnable()
		{
			public void run()
			{
				button.doClick();
			}
		});
	}

	static YESEFTConfig start()
	{
		// If main queues the frame's construction, the empty task waits until everything queued
		// before it has run, so the frame exists when the frames are searched.
		YESEFTConfig.main(new String[0]);
		run(new Runnable() { public void run() { } });
		for (Frame frame : Frame.getFrames())
			if (frame instanceof YESEFTConfig)
				return (YESEFTConfig) frame;
		// Fails the calling test when main built no YESEFTConfig frame.
		throw new AssertionError("no frame");
	}

	static YESEFTConfig startConfigured() throws Exception
	{
		// HOME is wiped and rebuilt before main runs, so the frame reads only the files written
		// here.
		resetHome();
		configureTwoInstances();
		return start();
	}

	static void resetHome()
	{
		// Removes HOME completely and then recreates empty conf and properties folders.
		delete(HOME);
		new File(HOME, "conf").mkdirs();
		new File(HOME, "properties").mkdirs();
	}

	private static void delete(File file)
	{
		// listFiles returns null for plain files and missing paths, which ends the recursion;
		// delete's result is ignored.
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	static File file(String path)
	{
		return new File(HOME, path);
	}

	static void write(String path, String text) throws IOException
	{
		// Creates missing parent folders first, so a path such as INSTANCE_01/properties can be
		// written into a fresh HOME.
		file(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file(path));
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	static String read(String path) throws IOException
	{
		byte[] bytes = new byte[(int) file(path).length()];
		FileInputStream in = new FileInputStream(file(path));
		in.read(bytes);
		in.close();
		// Decodes as UTF-8, matching write, so text written and read back compares equal.
		return new String(bytes, "UTF-8");
	}

	static Properties properties(String path) throws IOException
	{
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(file(path));
		properties.load(in);
		in.close();
		return properties;
	}

	/**
	 * Reads the XML again on each call, so assertions see what the frame last saved. The index
	 * follows list order, not InstanceId.
	 */
	static YESEFTConfiguration.InstanceConfiguration saved(int index) throws Exception
	{
		FileReader reader = new FileReader(file("conf/YESEFTConfiguration.xml"));
		try
		{
			return YESEFTConfiguration.unmarshal(reader).getInstanceConfigurationList().getInstanceConfiguration(index);
		}
		finally
		{
			reader.close();
		}
	}

	/**
	 * Computed once when the class loads, so the port written to terminal.properties is the same
	 * one the tests compare against.
	 */
	static final String PORT = serialPort();

	/**
	 * Two instances, each with its own reader and terminal codes: instance 0 with a setting that
	 * differs from the screen's default in every control, instance 1 a plain one.
	 */
	static void configureTwoInstances() throws Exception
	{
		// Instance 1 changes only Timeout, Top, Left, BackGroundColor and WindowsSize. Its ports
		// and folders come from instanceXml with id 1, for example Port 7101, ReceiptPort 7201 and
		// IntraMessagePort 8101.
		writeXml(instanceXml(0, "Language=de", "Timeout=45", "CheckCardTimeout=90", "PINByPass=true", "DisableCancel=true",
				"Debug=true", "AskGratuity=true", "ExtendedDebug=true", "InterfaceMethod=1", "ReceiptWidth=48",
				"UseAvsRules=true", "AvsDetailsMandatory=false", "AvsRuleIndex=3", "FullScreen=true", "Top=150", "Left=320",
				"FontName=Tahoma", "Watermark=wm.jpg", "LogoFile=logo.jpg", "WindowsSize=80", "ReferralMode=0",
				"AutoUpgrade=true", "CheckUpgrade=false", "ExtendedPinMessage=true", "BackGroundColor=540704",
				"AmountConfirmRequired=true", "AskCashBack=true", "CreditOnly=true", "MerchantID=true",
				"PrintMerchantReceipt=false", "AmountUnit=0", "CashbackAndGratuity=0", "UploadStoredTxnNumber=300",
				"PinPadPort=5050", "IsHostedEvt=true", "EnableEvtScreen=false", "pinpadSound=false",
				"AcceptRejectTimeOut=200", "ReferralTimeOut=700", "FallbackTimeOut=240", "XMLPrinterIP=10.0.0.5",
				"HighResolution=true", "CreditDebitVer=true", "DisableReceiptHeader=true", "NumberOfLogFiles=55",
				"TransactionResultMandatory=true", "PrintReceiptFlag=true", "Printer=TM-T70-i-XML Printer", "Vx670printerFlag=true"),
				instanceXml(1, "Timeout=20", "Top=10", "Left=20", "BackGroundColor=255", "WindowsSize=60"));
		// The top-level properties folder holds instance 0's reader files; instance 1's sit under
		// INSTANCE_01.
		write("properties/terminal.properties", "smartCardReader.MacGenInterFaceClass=yes.yeseft.server.plugins.impl.ElavonPaymentTechMACDataGen\n"
				+ "pinpad.name=iPP350-UK\nsmartCardReader.port=" + PORT + "\nsmartCardReader.IP.address=10.1.2.3\n"
				+ "smartCardReader.ssl.authenticate.client=true\nacceptsignature.flag=true\nAccountSelection=true\nautoSensingComPort=true\n");
		// MID 000123456 and TID TERM0001, as hex
		write("properties/terminal.emv.properties", "terminal.tag.9F16.value=303030313233343536\nterminal.tag.9F1C.value=5445524D30303031\n");
		write("INSTANCE_01/properties/terminal.properties", "smartCardReader.MacGenInterFaceClass=yes.yeseft.server.plugins.impl.ElavonPaymentTechMACDataGen\n"
				+ "pinpad.name=Miura-UK\n");
		write("INSTANCE_01/properties/terminal.emv.properties", "terminal.tag.9F16.value=303030373737\nterminal.tag.9F1C.value=5432\n");
		// instance.properties starts with only Port, so the ConfigHash that Ok adds can be checked
		// next to it.
		write("properties/instance.properties", "Port=7100\n");
	}

	/** Shows instance 0 again, as the frame loads it on start. */
	static Throwable reload(final YESEFTConfig frame)
	{
		return run(new Runnable()
		{
			public void run()
			{
				// Index 0 is selected before setDisplay, so the values shown are those of the
				// first stored instance.
				frame.instance.jcmbInstance.setSelectedIndex(0);
				frame.setDisplay();
			}
		});
	}

	/** This machine's first serial port, or a name that none has. */
	static String serialPort()
	{
		Enumeration ports = CommPortIdentifier.getPortIdentifiers();
		// Only the first identifier is used. When no port exists, the fallback name keeps PORT
		// non-null.
		return ports.hasMoreElements() ? ((CommPortIdentifier) ports.nextElement()).getName() : "COM9";
	}

	/**
	 * The fixed order of the IntraMsgTimeOutList children. Each name is removed from the map as it
	 * is written, so it is not repeated as a direct child of the instance.
	 */
	private static final String[] TIMEOUTS = {"AcceptRejectTimeOut", "ReferralTimeOut", "CashbackTimeOut",
		"AVSDetailTimeOut", "AVSResponseTimeOut", "FallbackTimeOut"};

	/**
	 * An InstanceConfiguration element: a plain instance whose ports and folders are its own,
	 * with the "Name=value" pairs given replacing or adding to its settings.
	 */
	static String instanceXml(int id, String... settings)
	{
		// LinkedHashMap keeps the order of first insertion. A setting that overrides a default
		// stays in the default's place, and new names follow the defaults.
		Map<String, String> values = new LinkedHashMap<String, String>();
		String[] defaults = {"InstanceId=" + id, "Environment=1", "Language=en", "Country=GB", "BackGroundColor=13421772",
			"Timeout=30", "CheckCardTimeout=60", "InterfaceMethod=0", "Port=" + (7100 + id), "InputDir=" + HOME + "/in" + id,
			"OutputDir=" + HOME + "/out" + id, "ReceiptDir=" + HOME + "/r" + id, "ReceiptWidth=40", "ReceiptPort=" + (7200 + id),
			"SendReceipt=true", "IntraMessagePort=" + (8100 + id), "Top=200", "Left=270", "FontName=Arial", "WindowsSize=100",
			"PrintMerchantReceipt=true", "EnableEvtScreen=true", "pinpadSound=true", "CheckUpgrade=true", "PinPadPort=5000",
			"UploadStoredTxnNumber=20", "NumberOfLogFiles=20", "ReferralMode=2", "AvsDetailsMandatory=true",
			"AcceptRejectTimeOut=180", "ReferralTimeOut=600", "CashbackTimeOut=180", "AVSDetailTimeOut=180",
			"AVSResponseTimeOut=180", "FallbackTimeOut=180"};
		// Each pair splits at its first '=', so a value may contain '='. A string without '='
		// makes indexOf return -1 and substring throw. With id 1, "Port=" + (7100 + id) gives Port
		// 7101.
		for (String[] list : new String[][]{defaults, settings})
			for (String setting : list)
				values.put(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
		StringBuilder xml = new StringBuilder("<InstanceConfiguration><IntraMsgTimeOutList>");
		// values.remove would append the text null for a name missing from both lists. The
		// defaults include all six names, so each time-out always has a value.
		for (String timeout : TIMEOUTS)
			xml.append('<').append(timeout).append('>').append(values.remove(timeout)).append("</").append(timeout).append('>');
		xml.append("</IntraMsgTimeOutList>");
		for (Map.Entry<String, String> value : values.entrySet())
			xml.append('<').append(value.getKey()).append('>').append(value.getValue()).append("</").append(value.getKey()).append('>');
		return xml.append("</InstanceConfiguration>").toString();
	}

	static void writeXml(String... instances) throws IOException
	{
		// Wraps the given elements, in order, inside the root and list elements. Called with none,
		// it writes an empty list.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<YESEFTConfiguration><InstanceConfigurationList>");
		for (String instance : instances)
			xml.append(instance);
		write("conf/YESEFTConfiguration.xml", xml.append("</InstanceConfigurationList></YESEFTConfiguration>\n").toString());
	}
}
