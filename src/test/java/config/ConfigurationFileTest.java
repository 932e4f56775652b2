/*
 * Checks the configuration file's format through a round trip. Values set on a Configuration and
 * written by XMLConfigurationWriter under an instance id come back through
 * YESEFTConfiguration.unmarshal. A later write for the same id updates that entry and keeps the
 * fields the new Configuration leaves unset. A document that lacks elements reads as false, zero
 * or null. Each test works inside a JUnit temporary folder, so no file carries over between tests.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileReader;
import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules of conf/YESEFTConfiguration.xml that the frame rests on: what XMLConfigurationWriter
 * writes, YESEFTConfiguration reads back.
 */
public class ConfigurationFileTest
{
	/**
	 * TemporaryFolder makes a fresh directory before each test and removes it afterwards, so each
	 * test begins with no configuration file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Unmarshals the file and closes the reader in finally, so the handle is released even when
	 * parsing throws.
	 */
	YESEFTConfiguration read(File file) throws Exception
	{
		FileReader reader = new FileReader(file);
		try
		{
			return YESEFTConfiguration.unmarshal(reader);
		}
		finally
		{
			reader.close();
		}
	}

	@Test
	public void writeThenReadGivesTheValuesBack() throws Exception
	{
		// No conf folder exists under the temporary root, so this write also relies on the writer
		// creating the missing parent.
		File file = new File(folder.getRoot(), "conf/YESEFTConfiguration.xml");
		Configuration config = new Configuration();
		config.setTimeout(45);
		config.setBaseDir("/base");
		config.setExtendPinMessage(true);
		config.setCreditDebitVerification(true);
		config.setPrinter("Printer 1");
		config.setTop("12");
		config.setAcceptRejectTimeOut(200);
		config.setFallbackTimeOut(240);
		// The second argument is the instance id: it is saved as InstanceId and picks which entry
		// a later write replaces.
		new XMLConfigurationWriter(file.getPath()).writeConfig(config, 0);

		YESEFTConfiguration.InstanceConfiguration saved = read(file).getInstanceConfigurationList().getInstanceConfiguration(0);
		assertEquals(0, saved.getInstanceId());
		assertEquals(45, saved.getTimeout());
		// setBaseDir comes back as PropertiesDir, not under a name of its own.
		assertEquals("/base", saved.getPropertiesDir());
		assertTrue(saved.getExtendedPinMessage() && saved.getCreditDebitVer());
		assertEquals("Printer 1", saved.getPrinter());
		assertEquals("12", saved.getTop());
		// The per-message time-outs sit in the first IntraMsgTimeOutList entry, not directly on
		// the instance.
		assertEquals(200, saved.getIntraMsgTimeOutList(0).getAcceptRejectTimeOut());
		assertEquals(240, saved.getIntraMsgTimeOutList(0).getFallbackTimeOut());
	}

	@Test
	public void anotherInstanceIsAppendedAndALaterWriteKeepsWhatItDoesNotSet() throws Exception
	{
		// newFile followed by delete leaves a path with no file behind it, so the first
		// writeConfig starts from nothing.
		File file = folder.newFile("YESEFTConfiguration.xml");
		file.delete();
		XMLConfigurationWriter writer = new XMLConfigurationWriter(file.getPath());
		Configuration first = new Configuration();
		first.setTimeout(45);
		first.setPrinter("Printer 1");
		first.setReferralTimeOut(700);
		writer.writeConfig(first, 0);
		Configuration second = new Configuration();
		second.setTimeout(20);
		// Id 1 has no entry yet, so it is appended after instance 0, which brings the count to
		// two.
		writer.writeConfig(second, 1);
		Configuration again = new Configuration();
		again.setTimeout(50);
		again.setFallbackTimeOut(300);
		// Rewrites id 0 with only Timeout and FallbackTimeOut set. The checks below show that
		// Printer and ReferralTimeOut from the first write survive, so unset fields do not
		// overwrite stored ones.
		writer.writeConfig(again, 0);

		YESEFTConfiguration.InstanceConfigurationList list = read(file).getInstanceConfigurationList();
		assertEquals(2, list.getInstanceConfigurationCount());
		assertEquals(50, list.getInstanceConfiguration(0).getTimeout());
		assertEquals("Printer 1", list.getInstanceConfiguration(0).getPrinter());
		assertEquals(700, list.getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getReferralTimeOut());
		assertEquals(300, list.getInstanceConfiguration(0).getIntraMsgTimeOutList(0).getFallbackTimeOut());
		assertEquals(1, list.getInstanceConfiguration(1).getInstanceId());
		assertEquals(20, list.getInstanceConfiguration(1).getTimeout());
		// Instance 1 never had a printer and does not take instance 0's, so its value stays null.
		assertNull(list.getInstanceConfiguration(1).getPrinter());
	}

	@Test
	public void absentValuesReadAsFalseZeroOrNullAndAMalformedFileThrows() throws Exception
	{
		// Only InstanceId is present. Even the missing IntraMsgTimeOutList can be read at index 0,
		// where its time-outs are 0.
		YESEFTConfiguration.InstanceConfigurationList list = YESEFTConfiguration.unmarshal(new StringReader(
				"<YESEFTConfiguration><InstanceConfigurationList><InstanceConfiguration><InstanceId>3</InstanceId>"
				+ "</InstanceConfiguration></InstanceConfigurationList></YESEFTConfiguration>")).getInstanceConfigurationList();
		assertEquals(1, list.getInstanceConfigurationCount());
		YESEFTConfiguration.InstanceConfiguration instance = list.getInstanceConfiguration(0);
		assertEquals(3, instance.getInstanceId());
		assertFalse(instance.getDebug());
		assertEquals(0, instance.getPort());
		assertNull(instance.getPrinter());
		assertEquals(0, instance.getIntraMsgTimeOutList(0).getCashbackTimeOut());
		// A newly built YESEFTConfiguration already holds an empty list rather than null.
		assertEquals(0, new YESEFTConfiguration().getInstanceConfigurationList().getInstanceConfigurationCount());
		try
		{
			// Index 1 is past the only entry, so the call must throw IndexOutOfBoundsException
			// rather than return null.
			list.getInstanceConfiguration(1);
			fail();
		}
		catch (IndexOutOfBoundsException expected)
		{
		}
		try
		{
			// Truncated XML must make unmarshal throw; any exception type is accepted.
			YESEFTConfiguration.unmarshal(new StringReader("<YESEFTConfiguration><Instance"));
			fail();
		}
		catch (Exception expected)
		{
		}
	}
}
