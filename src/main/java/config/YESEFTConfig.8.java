package config;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.JFrame;

/**
 * Frame that holds the settings screen state. Its two methods read one instance's
 * terminal.properties and derive the reader label and the port, IP and flag values. Call
 * getSelectedpinpad before getComport for the same instance, because getComport branches on
 * Selectedpinpad.
 */
class YESEFTConfig extends JFrame {

    Common common = new Common();

    /**
     * Static, so every frame of this class shares one tab pane and one pinpad combo box.
     */
    static TabbedPane tabbpane = new TabbedPane();

    Instance instance = new Instance();

    YESEFTConfiguration config1 = new YESEFTConfiguration();

    /**
     * Working value for getSelectedpinpad. It starts as "No Card Reader" and is put back to that
     * at the end of every call, so each lookup starts from the default.
     */
    String Result = "No Card Reader";

    String Selectedpinpad;
    
    String Selectedcomport1 = "";
	
	String Selectedcomport2 = "";

    String yesPayHome = null;
    String acceptsignatureValue = "";
    String sslvalue = "";
    String valueipaddress = "";
    String PreceedeNumber;
     String accountSelection = "";
    String autoSensing = "";


    /**
     * Works out the reader label for instance w and stores it in Selectedpinpad. A missing or
     * unreadable properties file leaves props empty, so every lookup returns null and the result
     * is "No Card Reader".
     */
    public void getSelectedpinpad(int w) {

	    String typecontacless = "";
        String newinstance = null;

        Properties props;

        FileInputStream fis = null;


        // Folder names are zero-padded to two digits: w=3 gives "INSTANCE_03", w=12 gives
        // "INSTANCE_12".
        if (w < 10) {

            newinstance = "INSTANCE_0" + w;

        } else {
            newinstance = "INSTANCE_" + w;
        }

        // Instance 0 uses the root properties folder. Other instances read yesPayHome +
        // "/INSTANCE_nn/properties/terminal.properties".
        if (w == 0) {

            props = new Properties();

            try {
                fis = new FileInputStream(yesPayHome + "/properties/terminal.properties");
                props.load(fis);
                // The finally block closes the stream if load failed. A second close after this
                // one does nothing on a FileInputStream.
                fis.close();
            } catch (IOException ioe1) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            props = new Properties();
            try {
                fis = new FileInputStream(yesPayHome + "/" + newinstance + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe2) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        }



        // The combo must have a String selection here, or the equals call throws. In Semi-Attended
        // mode the pinpad list is replaced with these six entries. In other modes the list is left
        // as it is.
        if (((String) common.jcmbEnvir.getSelectedItem()).equals("Semi-Attended")) {

            tabbpane.objGeneral.Pinpad.removeAllItems();
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS");
            tabbpane.objGeneral.Pinpad.addItem("IWL250-IP");
            tabbpane.objGeneral.Pinpad.addItem("IWL250-CTLS-IP");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-IP");
            tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS-IP");

        }


        // The class name is split on dots and each part is compared to known driver names, so a
        // match does not depend on the package prefix. There is no break, so the last matching
        // part decides Result.
        String desc = props.getProperty("smartCardReader.class");

        if (desc != null && desc.length() > 0) {
            StringTokenizer st = new StringTokenizer(desc, ".");
            int length = st.countTokens();
            String[] array = new String[length];
            int i = 0;
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                array[i] = str;
                i++;
            }//while


            for (int k = 0; k < array.length; k++) {

                if (array[k].equals("VerifoneSC5000Driver")) {

                    Result = "Verifone sc5000";

                }//if
                else if (array[k].equals("Verifone7816IPServerDriver")) {
                    Result = "Verifone VX670";
                } //if
                else if (array[k].equals("Verifone7816IPClientDriver")) {
                    Result = "Vx810-IP";

                } else if (array[k].equals("VerifoneVx7816Driver")) {
                    Result = "Verifone VX810";
					// Only this branch sets typecontacless. A null means the "Type" key is absent.
					typecontacless=props.getProperty("Type");

                } else if (array[k].equals("DioneDriver")) {
                    // Dione model is taken from the combi reader setting and the pinpad flags
                     
                     
                     YESEFTConfiguration config1 = new YESEFTConfiguration();
                     try {
			        // The XML is read again on every Dione match. If it cannot be read, a new
			        // default configuration is used and only a message is printed.
			        FileReader reader = new FileReader(yesPayHome + "/conf/YESEFTConfiguration.xml");
				config1 = YESEFTConfiguration.unmarshal(reader);
				reader.close();
		       } catch (Exception ex) {
			        System.err.println("Configuration XML file does not exist; creating new configuration...");
		       }

                     // Index w selects this instance's entry in the XML instance list.
                     Boolean Combinedreader = config1.getInstanceConfigurationList().getInstanceConfiguration(w).getCombiReader();

                     String pinpadName = props.getProperty("pinpad.name");

                     // Missing keys become empty strings so the equals tests below cannot throw.
                     if (pinpadName == null) {
                        pinpadName = "";
                     }


                     String pinpadNoMagStripe = props.getProperty("DioneNoMagStripe.Flag");

                     if (pinpadNoMagStripe == null) {
                          pinpadNoMagStripe = "";
                     }


                     // The combi reader setting wins over the pinpad name and the no-magstripe
                     // flag.
                     if (Combinedreader.equals(true)) {

                        Result = "Dione secura UPT";

                     } else if (pinpadName.equals("Dione secura")) {

                        Result = "Dione secura";

                     } else if (pinpadName.equals("Dione xtreme")) {

                        Result = "Dione xtreme";

                     } else if (pinpadNoMagStripe.equals("Yes")) {

                        Result = "Dione secura UPT No MagStripe";

                     } else {

                        Result = "Dione xplorer";

                     }


                } else if (array[k].equals("STSSerialSmartHybridPinPadReaderProtocol")) {
                    Result = "Sagem";
                } else if (array[k].equals("TrintechDriver01")) {
                    Result = "Trintech smart 5000";
                } else if (array[k].equals("IFPinPad7505")) {
                    Result = "Ingenico 3300";
                } else if (array[k].equals("IFPinPad7505")) {
                    Result = "Ingenico 3300";
                } else if (array[k].equals("IFPinPad7505Driver")) {
                    Result = "Ingenico 3300";
                }

            }//for
        }//if

        // This second pass runs after the reader-class pass. Any MAC class it matches overwrites
        // Result, so it takes precedence.
        String desc1 = props.getProperty("smartCardReader.MacGenInterFaceClass");

        String flagVx700 = props.getProperty("flag_Vx700");

        String flagVx820 = props.getProperty("pinpad.name");
        
        String flagiPP350 = props.getProperty("pinpad.name");
        
        String flagiPP350CTLS = props.getProperty("pinpad.name");
        
        String flagiPP250IP = props.getProperty("pinpad.name");
        
        String flagiPP250IPCTLS = props.getProperty("pinpad.name");
        
        String flagiPP350IP = props.getProperty("pinpad.name");
        
        String flagiPP350IPCTLS = props.getProperty("pinpad.name");
        
        String flagMiura = props.getProperty("pinpad.name");
        
        String flagMiuraCTLS = props.getProperty("pinpad.name");
		
		// In the tests below contactless counts only when this value equals "true", ignoring case.
		// Absent, empty or any other value selects the non-contactless label.
		String flagctls = props.getProperty("Contactless");

        System.out.println("flagVx700......." + flagVx700);

        System.out.println("flagVx820......." + flagVx820);



        String flagWORLDPAYUS = props.getProperty("WORLDPAY_USA_DEBIT");

        if (desc1 != null && desc1.length() > 0) {
            StringTokenizer st = new StringTokenizer(desc1, ".");
            int length = st.countTokens();
            String[] array = new String[length];
            int i = 0;
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                array[i] = str;
                i++;
            }//while


            for (int k = 0; k < array.length; k++) {

                if (array[k].equals("PaymentTechMACDataGen")) {

                    if (flagVx700 != null && flagVx700.equals("Vx700 for Chase")) {
                        Result = "Vx700 for Chase";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820-XPI-Chase-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820-XPI-Chase";
                    } else {
                        Result = "Vx810 for Chase";
                    }


                } //if
                else if (array[k].equals("FDMSMACDataGen")) {

                    if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820-XPI-FDMS-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820-XPI-FDMS";
                    } else {
                        Result = "Vx810 for FDMS";
                    }



                } //if
                else if (array[k].equals("MonerisMACDataGen")) {

			if(flagVx820!=null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
				Result = "Vx820-XPI-Moneris-CTLS";
			}
			else if(flagVx820!=null && flagVx820.equals("VX820-XPI"))
			{
				Result = "Vx820-XPI-Moneris";
			}
                    else {
                        Result = "Vx810 for Moneris";
                    }
                } else if (array[k].equals("USDEBITPaymentTechMACDataGen")) {

                    if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820 for CHASE-US-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for CHASE-US";
                    } else {
                        Result = "Vx810 for CHASE-US-DEBIT";
                    }


                } else if (array[k].equals("FDMSUSDEBITPaymentTechMACDataGen")) {

                    // The WORLDPAY_USA_DEBIT flag is tested before the pinpad name, so a "true"
                    // flag wins even when the name is VX820-XPI.
                    if (flagWORLDPAYUS != null && flagWORLDPAYUS.equalsIgnoreCase("true") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        System.out.println("Result:---   " + Result);
                        Result = "Vx820 for WORLDPAY-US-CTLS";
                    } else if (flagWORLDPAYUS != null && flagWORLDPAYUS.equalsIgnoreCase("true")) {
                        System.out.println("Result:---   " + Result);
                        Result = "Vx820 for WORLDPAY-US";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "Vx820 for FDMS-US-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for FDMS-US";
                    } else {
                        Result = "Vx810 for FDMS-US-DEBIT";
                    }
                } else if (array[k].equals("GPCMACDataGen")) {

                    Result = "Vx810 for Global";


                } else if (array[k].equals("ElavonPaymentTechMACDataGen")) {
                    // The first matching test wins, so the order matters. The flag_Vx700 values
                    // come first, then the VX820 names (UK contactless, UK, plain), then the
                    // pinpad-name models.
                    if (flagVx700 != null && flagVx700.equals("Vx700 for Elavon")) {
                        Result = "Vx700 for Elavon";
                    } else if (flagVx700 != null && flagVx700.equals("Vx700-UK")) {
                        Result = "Vx700-UK";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI-UK-CTLS") && flagctls != null && !flagctls.equals("") && flagctls.equalsIgnoreCase("true")) {
                        Result = "VX820-XPI-UK-CTLS";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI-UK")) {
                        Result = "VX820-XPI-UK";
                    } else if (flagVx820 != null && flagVx820.equals("VX820-XPI")) {
                        Result = "Vx820 for Elavon";
                    } else if (flagiPP350 != null && flagiPP350.equals("iPP350-UK")) {
                        Result = "iPP350-UK";
                    } else if (flagiPP350CTLS != null && flagiPP350CTLS.equals("iPP350-UK-CTLS")) {
                        Result = "iPP350-UK-CTLS";
                    } else if (flagiPP250IP != null && flagiPP250IP.equals("IWL250-UK-IP")) {
                        Result = "IWL250-IP";
                    } else if (flagiPP250IPCTLS != null && flagiPP250IPCTLS.equals("IWL250-UK-CTLS-IP")) {
                        Result = "IWL250-CTLS-IP";
                    } else if (flagiPP350IP != null && flagiPP350IP.equals("iPP350-UK-IP")) {
                        Result = "iPP350-UK-IP";
                    } else if (flagiPP350IPCTLS != null && flagiPP350IPCTLS.equals("iPP350-UK-CTLS-IP")) {
                        Result = "iPP350-UK-CTLS-IP";
                    } else if (flagMiura != null && flagMiura.equals("Miura-UK")) {
                        Result = "Miura-UK";
                    } else if (flagMiuraCTLS != null && flagMiuraCTLS.equals("Miura-UK-CTLS")) {
                        Result = "Miura-UK-CTLS";
                    } else {
                        Result = "Vx810 for Elavon";
                    }
                    System.out.println("In ElavonPaymentTechMACDataGen condition ::" + Result);

                }

            }//for
        }//if


        // Only the labels listed in this chain are copied into Selectedpinpad. Any other Result,
        // including null-derived defaults, becomes "No Card Reader". A new label set above must
        // also be added here, or it will not be selected.
        if (Result.equals("Verifone sc5000")) {

            Selectedpinpad = Result;
        } else if (Result.equals("Verifone VX670")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Dione secura UPT")) {                           // Combi Reader

            Selectedpinpad = Result;

        } else if (Result.equals("Dione xtreme") || Result.equals("Dione secura") || Result.equals("Dione xplorer")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Sagem")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Trintech smart 5000")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Ingenico 3300")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Chase")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx700 for Chase")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for FDMS")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Moneris")) {

            Selectedpinpad = Result;

        } else if(Result.equals("Vx820-XPI-Moneris-CTLS")) {
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-Moneris")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Global")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition ::" + Selectedpinpad);

        } else if (Result.equals("Vx820 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition (Vx820)::" + Selectedpinpad);

        } else if (Result.equals("Vx700 for Elavon")) {

            Selectedpinpad = Result;
            System.out.println("In Elavon condition12 ::" + Selectedpinpad);

        } else if (Result.equals("Vx700-UK")) {
            Selectedpinpad = Result;
            System.out.println("In Vx700-UK::" + Selectedpinpad);

        } else if (Result.equals("Vx820 for CHASE-US-CTLS")) {

            System.out.println("inside vx820 chase -us -dedit-ctls");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for CHASE-US-DEBIT")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for CHASE-US")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for FDMS-US-CTLS")) {

            System.out.println("inside vx820 FDMS -us -dedit-ctls");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for FDMS-US")) {

            System.out.println("inside vx820 FDMS -us -dedit");
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820 for WORLDPAY-US-CTLS")) {
            Selectedpinpad = Result;
        } else if (Result.equals("Vx820 for WORLDPAY-US")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810 for FDMS-US-DEBIT")) {

            Selectedpinpad = Result;

        } else if (Result.equals("Vx810-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Verifone VX810")) {
            // Any "Type" value, even an empty one, selects the contactless label. Only an absent
            // key keeps the plain label.
            if(typecontacless!=null)
            {
                Selectedpinpad = "VX810 ContactLess";
            }
            else {
                Selectedpinpad = Result;
            }

        } else if (Result.equals("VX820-XPI-UK")) {
            System.out.println("inside this......VX820-XPI-UK");
            Selectedpinpad = Result;
        } else if (Result.equals("VX820-XPI-UK-CTLS")) {
            Selectedpinpad = Result;

        } else if (Result.equals("Vx820-XPI-Chase")) {

            System.out.println("inside this......VX820-XPI-Chase"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-Chase-CTLS")) {

            System.out.println("inside this......VX820-XPI-Chase-CTLS"+Result);
            Selectedpinpad = Result;

        }
        else if (Result.equals("Vx820-XPI-FDMS")) {

            System.out.println("inside this......VX820-XPI-FDMS"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("Vx820-XPI-FDMS-CTLS")) {

            System.out.println("inside this......VX820-XPI-FDMS-CTLS"+Result);
            Selectedpinpad = Result;

        }else if (Result.equals("iPP350-UK")) {
            Selectedpinpad = Result;
            System.out.println("iPP350-UK::" + Selectedpinpad);

        } else if (Result.equals("iPP350-UK-CTLS")) {
            Selectedpinpad = Result;
            System.out.println("iPP350-UK-CTLS::" + Selectedpinpad);

        } else if (Result.equals("IWL250-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("IWL250-CTLS-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("iPP350-UK-IP")) {
            Selectedpinpad = Result;

        } else if (Result.equals("iPP350-UK-CTLS-IP")) {
            Selectedpinpad = Result;
        } else if (Result.equals("Miura-UK")) {
            Selectedpinpad = Result;
            System.out.println("Miura-UK::" + Selectedpinpad);

        } else if (Result.equals("Miura-UK-CTLS")) {
            Selectedpinpad = Result;
            System.out.println("Miura-UK-CTLS::" + Selectedpinpad);

        } else {

            Selectedpinpad = "No Card Reader";

        }
        // Reset so the next call does not inherit this instance's label.
        Result = "No Card Reader";
    }

    /**
     * Reads the port and connection settings for instance w into fields. Keys absent from the file
     * leave the matching fields null. An unreadable file has the same effect for every key.
     */
    public void getComport(int w) {

        String newinstance = null;

        Properties props = null;


        // Same folder naming as getSelectedpinpad: w=5 gives "INSTANCE_05".
        if (w < 10) {

            newinstance = "INSTANCE_0" + w;

        } else {
            newinstance = "INSTANCE_" + w;
        }

        FileInputStream fis = null;

        if (w == 0) {

            props = new Properties();

            try {
                fis = new FileInputStream(yesPayHome + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe1) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            props = new Properties();
            try {
                fis = new FileInputStream(yesPayHome + "/" + newinstance + "/properties/terminal.properties");
                props.load(fis);
                fis.close();
            } catch (IOException ioe2) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        }


        PreceedeNumber = props.getProperty("preceedenumber");

        String desc1 = props.getProperty("smartCardReader.port");

        this.valueipaddress = props.getProperty("smartCardReader.IP.address");

        sslvalue = props.getProperty("smartCardReader.ssl.authenticate.client");

        acceptsignatureValue = props.getProperty("acceptsignature.flag");

        accountSelection = props.getProperty("AccountSelection");

        autoSensing = props.getProperty("autoSensingComPort");

        // The IP port is parsed only when present and non-empty, otherwise xpinpadport keeps its
        // previous value. A non-numeric value throws NumberFormatException out of this method.
        if (props.getProperty("smartCardReader.IP.port") != null && !props.getProperty("smartCardReader.IP.port").equals("")) {

            this.instance.xpinpadport = Integer.parseInt(props.getProperty("smartCardReader.IP.port"));
        }

        // Depends on Selectedpinpad, which getSelectedpinpad sets.
        if (Selectedpinpad.equals("Sagem")) {

			 // For this reader the port property holds two comma-separated ports. For example
			 // "COM1,COM2" gives Selectedcomport1 "COM1" and Selectedcomport2 "COM2". Anything
			 // after the second entry is ignored, and fewer than two entries throws.
			 String[] ctr = desc1.split(",");
                        
			Selectedcomport1 = ctr[0];
			Selectedcomport2 = ctr[1];
			
		}
		else {
				
		// Other readers use a single port, so the second port is cleared and not left over from an
		// earlier Sagem instance.
		Selectedcomport1 = desc1;
		Selectedcomport2 = "";
		
		}


    }
}
