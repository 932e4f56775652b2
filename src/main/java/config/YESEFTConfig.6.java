package config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import javax.swing.JFrame;

class YESEFTConfig extends JFrame {
    
    Instance instance = new Instance();
   
    int getinstant123;

    String yesPayHome = null;
  
    /**
     * This will load the terminal emv codes like mid and tid and display it on application
     *
     */
    public void loadTerminalEmvCodes(int instanceNumber) {
        FileInputStream fis=null;
        try {
            String newinstance=null;
            Properties terminalEmvCodes = null;
            String terminalCodeFileName = null;
            // Instance numbers below 10 are padded to two digits, so 7 gives INSTANCE_07 and 12
            // gives INSTANCE_12.
            if (instanceNumber < 10) {
                newinstance = "INSTANCE_0" + instanceNumber;
            } else {
                newinstance = "INSTANCE_" + instanceNumber;
            }
            // Instance 0 reads from the properties folder directly under yesPayHome, not from an
            // instance folder.
            if (instanceNumber == 0) {
                terminalCodeFileName = yesPayHome + "/properties/terminal.emv.properties";
            } else {
                terminalCodeFileName = yesPayHome + "/" + newinstance + "/properties/terminal.emv.properties";
            }
            File file = new File(terminalCodeFileName);
            if (file.exists()) {
                /*
                 * File Stream to fetch the merchant and terminal id from the file
                 */
                fis = new FileInputStream(file);
                terminalEmvCodes = new Properties();
                terminalEmvCodes.load(fis);
                instance.merchantID = terminalEmvCodes.getProperty("terminal.tag.9F16.value");
                instance.terminalID = terminalEmvCodes.getProperty("terminal.tag.9F1C.value");
                // A blank or missing MID or TID hides the label rather than showing half a pair.
                if (instance.merchantID == null || instance.merchantID.trim().equals("") || instance.terminalID == null || instance.terminalID.trim().equals("")) {
                    instance.jlbmerchantid.setVisible(false);
                } else {
                    // The stored values go through Hex.fromString and the bytes become text in the
                    // platform default charset.
                    byte[] bystr2 = Hex.fromString(instance.merchantID);
                    byte[] bystr3 = Hex.fromString(instance.terminalID);
                    instance.merchantID = new String(bystr2);
                    instance.terminalID = new String(bystr3);
                    char[] chars = instance.merchantID.toCharArray();
                    int i;
                    // skip the leading zeros of the merchant id
                    for (i = 0; i < instance.merchantID.length() && chars[i] == '0'; i++) {
                    }
                    // Only the MID loses its leading zeros, so "000012345" shows as "12345". An
                    // all-zero MID becomes an empty string. The TID keeps its zeros.
                    instance.merchantID = i == 0 ? instance.merchantID : instance.merchantID.substring(i);
                    instance.jlbmerchantid.setVisible(true);
                    instance.jlbmerchantid.setText("<html>MID :&nbsp "+ instance.merchantID +"&nbsp TID :&nbsp " + instance.terminalID + "</html>");
                 
                }

            } else {
                instance.jlbmerchantid.setVisible(false);
            }
        } catch (Exception tmex) {
            tmex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
            }
        }
    }
    /*
     * Load the language properties and set the WIC messages and the GBP currency character
     */
    public void languagepropsloadfile(int instanceIndex, String newinstance, boolean value,String pinpad123) {
        String lanproperfile = null;
        Properties props1 = new Properties();
        // The path depends on the field getinstant123, not on the instanceIndex argument.
        if (getinstant123 == 0) {
            lanproperfile = yesPayHome + "/properties/language.properties";
        } else {
            lanproperfile = yesPayHome + "/" + newinstance + "/properties/language.properties";
        }
        /*
         * Load the error code strings. If value is true then it adds the WIC messages and the pound sign,
         * if value is false then it removes the WIC messages and sets the currency for the pin pad
         */
        try {
            // A missing or unreadable file ends the method silently, and nothing is written back.
            props1.load(new FileInputStream(lanproperfile));
            if (value) {
                 props1.setProperty("en.301","NOT A WIC CARD");
                 props1.setProperty("en.302","WIC OUT OF STATE");
                 props1.setProperty("en.303","RETURN TO CLINIC");
                 props1.setProperty("en.304","INVALID PIN");
                 props1.setProperty("en.305","TOO MANY RETRIES");
                 props1.setProperty("en.306","UPDATE ABORTED");
                 props1.setProperty("en.307","ACCEPT CHANGES?");
                 props1.setProperty("en.308","ENTER OR CANCEL");
                 props1.setProperty("en.309","CHANGES ACCEPTED");
                 props1.setProperty("en.30A","UPDATING CARD");
                 props1.setProperty("en.30B","CANCELLED");
                 props1.setProperty("en.30C","CARD NOT UPDATED");
                 props1.setProperty("en.currency.826", "£");
            } else {
                 // Removing a key that is absent does nothing, so running this repeatedly is
                 // harmless.
                 props1.remove("en.301");
                 props1.remove("en.302");
                 props1.remove("en.303");
                 props1.remove("en.304");
                 props1.remove("en.305");
                 props1.remove("en.306");
                 props1.remove("en.307");
                 props1.remove("en.308");
                 props1.remove("en.309");
                 props1.remove("en.30A");
                 props1.remove("en.30B");
                 props1.remove("en.30C");
                /*
                 * Dione pin pads show the currency as the text GBP
                 */
                 if (pinpad123.equals("Dione secura UPT") || pinpad123.equals("Dione xtreme") || pinpad123.equals("Dione secura") ||pinpad123.equals("Dione xplorer")) {
                    props1.setProperty("en.currency.826", "GBP");
                } else {
                    props1.setProperty("en.currency.826","£");
                }
            }
            props1.store(new FileOutputStream(lanproperfile), null);
        } catch (IOException ex) {
        }
    }
}
