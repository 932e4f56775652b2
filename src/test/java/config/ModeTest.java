package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 15: the build's version picks the mode, here a hospitality build (version 1100) started as
 * main starts it; the USA and Canada digits through checkingCountry.
 */
public class ModeTest extends FrameHarness
{
	static YESEFTConfig frame;

	@BeforeClass
	public static void startHospitalityBuild() throws Exception
	{
		System.setProperty("product.version", "1100");
		frame = startConfigured();
	}

	static void mode(String version)
	{
		YESEFTConfig.VersionForCountry = version;
		YESEFTConfig.Hospitalityflag = YESEFTConfig.USAflag = YESEFTConfig.Canadaflag = false;
		YESEFTConfig.checkingCountry();
	}

	@Test
	public void versionDigitPicksTheMode() throws Exception
	{
		assertEquals("Configure YESEFT (version 1.1.0.0)", frame.getTitle());
		assertTrue(YESEFTConfig.Hospitalityflag);
		assertFalse(YESEFTConfig.Canadaflag || YESEFTConfig.USAflag);
		assertEquals(7, frame.common.jcmbEnvir.getItemCount());
		assertEquals("Hospitality-Standalone", frame.common.jcmbEnvir.getItemAt(6));
		// in hospitality mode the language narrows the countries
		ScreensTest.choose(frame.common.jcmbEnvir, "Hospitality");
		assertEquals(Arrays.asList("United Kingdom", "Spain"), ScreensTest.items(frame.common.jcmbCountry));
		ScreensTest.choose(frame.common.jcmbLanguage, "Spanish");
		assertEquals(Arrays.asList("Spain"), ScreensTest.items(frame.common.jcmbCountry));
		// saved AlwaysOnTop false is shown as it is
		assertNull(reload(frame));
		assertFalse(YESEFTConfig.tabbpane.objLooknFeel.always.isSelected());

		mode("2100");
		assertTrue(YESEFTConfig.USAflag);
		assertFalse(YESEFTConfig.Canadaflag || YESEFTConfig.Hospitalityflag);
		// with no stored instance, the USA build's country is the United States
		writeXml();
		assertNull(reload(frame));
		assertEquals("United States", frame.common.jcmbCountry.getSelectedItem());
		assertEquals("US", saved(0).getCountry());
		configureTwoInstances();

		mode("4100");
		assertTrue(YESEFTConfig.Canadaflag);
		assertFalse(YESEFTConfig.USAflag || YESEFTConfig.Hospitalityflag);
		// Canada forces always on top and stores the salted hash
		assertNull(reload(frame));
		assertTrue(YESEFTConfig.tabbpane.objLooknFeel.always.isSelected());
		ScreensTest.choose(YESEFTConfig.tabbpane.objGeneral.Pinpad, "iPP350-UK-IP");
		click(frame.jbOk);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertEquals(SecurityUtils.getSaultedHashForFile(file("conf/YESEFTConfiguration.xml").getPath(), "SHA1"),
				properties("properties/instance.properties").getProperty("ConfigHash"));
	}
}
