/*
 * Builds the "Common" settings panel: two path fields, a send checkbox, and environment, language
 * and country drop-downs laid out on a GridBagLayout. The static YESEFTConfig.Hospitalityflag is
 * read once here to pick the initial lists, and again inside each listener to decide which
 * listener acts. Three action listeners keep the drop-downs consistent with each other and push
 * changes into other tabs through the static YESEFTConfig.tabbpane (its objGeneral, objReceipt and
 * objAVS panels). Refilling a JComboBox fires its own action listener, so changing one drop-down
 * cascades into the others. The order of steps inside each listener therefore decides the final
 * state.
 */
package config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * A Swing panel whose components are package-visible fields. Other tabs and code in the package
 * can read the chosen values straight from them, and the listeners below write into other tabs'
 * fields in the same way.
 */
class Common extends JPanel {

    /**
     * Caption labels for the five inputs. jlbClasspath is public and the rest are package-private.
     * They are only created and placed here and hold no state of their own.
     */
    public JLabel jlbClasspath;
    JLabel jlbBasedir;
    JLabel jlbEnvir;
    JLabel jlbLanguage;
    JLabel jlbCountry;

    /**
     * Starts checked, so the default is to send the transaction result. Nothing in this class
     * changes it after construction.
     */
    JCheckBox jcbsend;

    /**
     * Free-text path fields, both seeded from yesPayhome. They are not validated or normalised
     * here.
     */
    JTextField jtfClasspath;
    JTextField jtfBasedir;

    /**
     * The three drop-downs read and rewritten by all three listeners. Their contents change at run
     * time, so the arrays built in the constructor only describe their state until the first
     * selection event.
     */
    JComboBox jcmbEnvir;
    JComboBox jcmbLanguage;
    JComboBox jcmbCountry;

    boolean chk1 = false;
    /**
     * Holds the base directory that both text fields are built from. It is only read during
     * construction.
     */
    String yesPayhome = null;

    public Common() {
        // Reads the environment variable; this returns null when the variable is not set.
        yesPayhome = System.getenv("YESPAY_HOME");
        if (yesPayhome == null) {
            // Falls back to the working directory. For example, with YESPAY_HOME unset the
            // classpath field reads "./yespay-cps-2.1.6.jar" and the base directory reads ".".
            yesPayhome = ".";
        }
        setLayout(new GridBagLayout());
        // One constraints object is reused for every add call. GridBagLayout keeps its own copy at
        // each add, so later changes to c do not move components already placed. Values not reset
        // do carry forward to the next add, though.
        GridBagConstraints c = new GridBagConstraints();

        jlbClasspath = new JLabel("Classpath");
        jlbBasedir = new JLabel("Base Directory");
        jlbEnvir = new JLabel("Environment");
        jlbLanguage = new JLabel("Language");
        jlbCountry = new JLabel("Country");

        jcbsend = new JCheckBox("Always send Transaction Result", true);

        // The jar name is appended with a forward slash no matter what yesPayhome holds. With
        // YESPAY_HOME set to /opt/yp, the field reads /opt/yp/yespay-cps-2.1.6.jar.
        jtfClasspath = new JTextField(yesPayhome + "/yespay-cps-2.1.6.jar", 20);
        jtfBasedir = new JTextField(yesPayhome, 20);

        String jcmbEnvirData[];
        String jcmbLanguageData[];
        String jcmbCountryData[];

        // The flag is read once to choose the starting lists. The listeners read it again on every
        // event, so flipping it later changes which listener reacts but does not rebuild these
        // lists.
        if (YESEFTConfig.Hospitalityflag) {
            // The hospitality list has seven entries and leaves out "Semi-Attended", so the
            // Semi-Attended branch of the environment listener cannot be chosen in this mode.
            jcmbEnvirData = new String[]{"POS", "Hospitality", "Petrol Station", "Kiosk",
                "Internet", "Standalone", "Hospitality-Standalone"};
            // The array constructor selects the first entry, "POS". The listeners are added later,
            // so no event fires for this initial selection and the other tabs are not touched
            // during construction.
            jcmbEnvir = new JComboBox(jcmbEnvirData);

            jcmbLanguageData = new String[]{"English", "Spanish"};
            jcmbLanguage = new JComboBox(jcmbLanguageData);

            jcmbCountryData = new String[]{"United Kingdom", "Spain"};
            jcmbCountry = new JComboBox(jcmbCountryData);
        } else {
            // Eight entries, ending with "Semi-Attended".
            jcmbEnvirData = new String[]{"POS", "Hospitality", "Petrol Station", "Kiosk",
                "Internet", "Standalone", "Hospitality-Standalone", "Semi-Attended"};
            jcmbEnvir = new JComboBox(jcmbEnvirData);

            jcmbLanguageData = new String[]{"English", "French", "Swedish", "German", "Dutch", "Flemish", "Danish", "Finnish", "Czech",
                "Hungarian", "Norwegian", "Polish"};
            jcmbLanguage = new JComboBox(jcmbLanguageData);

            jcmbCountryData = new String[]{"Canada", "United Kingdom", "United States", "France", "Ireland", "Sweden",
                "Poland", "Czech Republic", "Hungary", "Norway", "Germany", "Netherlands", "Finland", "Belgium",
                "Austria", "Switzerland"};
            // "Canada" is the first entry and so the initial selection. The Canada-specific setup
            // in the country listener only runs once a selection event occurs.
            jcmbCountry = new JComboBox(jcmbCountryData);
        }

        // Active only in hospitality mode. It narrows the country list to the one country that
        // matches the chosen language. In the other mode this listener still fires, for example
        // when the country listener refills the language list, but it does nothing.
        jcmbLanguage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The guard is needed because removeAllItems clears the selection and fires an
                // action event with a null selected item. Without it, the cast and the equals
                // calls would fail with a NullPointerException during every refill.
                if (((String) jcmbLanguage.getSelectedItem()) != null) {
                    if (YESEFTConfig.Hospitalityflag == true) {
                        if (((String) jcmbLanguage.getSelectedItem()).equals("English")) {
                            // Refilling the country list fires the country listener. That listener
                            // is inactive while the flag is true, so the change cannot loop back
                            // into this listener.
                            jcmbCountry.removeAllItems();
                            // Adding the first item to an empty list selects it, so "United
                            // Kingdom" becomes the selected country.
                            jcmbCountry.addItem("United Kingdom");

                        }
                        // A separate if rather than else-if. It re-reads the selection, which the
                        // English branch leaves unchanged because it only edits the country list.
                        if (((String) jcmbLanguage.getSelectedItem()).equals("Spanish")) {
                            jcmbCountry.removeAllItems();
                            jcmbCountry.addItem("Spain");
                        }
                    }
                }
            }
        });

        // Active only outside hospitality mode. For the selected country it sets the Pinpad reader
        // list, the signature and US credit/debit options, the stored-transaction upload controls,
        // the AVS apply control, and finally the allowed languages. Each country is handled by a
        // separate if. Only one matches, because refilling the language list triggers the language
        // listener, which is inactive in this mode and leaves the country selection unchanged.
        jcmbCountry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Same null guard as the language listener. The environment listener's
                // removeAllItems on this list fires an event with no selection.
                if (((String) jcmbCountry.getSelectedItem()) != null) {
                    // The two cross-listeners act in opposite modes. In each mode at most one of
                    // them edits the other's list, which stops one event from bouncing between
                    // them.
                    if (YESEFTConfig.Hospitalityflag == false) {
                        // These three controls are enabled for any non-null country before the
                        // per-country branch runs. No branch below disables them.
                        YESEFTConfig.tabbpane.objGeneral.jcAmountUnit.setEnabled(true);
                        YESEFTConfig.tabbpane.objGeneral.jcCashBackGratuity.setEnabled(true);
                        YESEFTConfig.tabbpane.objReceipt.jcbheader.setEnabled(true);

                        if (((String) jcmbCountry.getSelectedItem()).equals("Canada")) {
                            // Each branch clears the reader list before adding its own readers, so
                            // lists never accumulate across country changes. The first reader
                            // added becomes the selected one, for example "No Card Reader" for
                            // Canada.
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            // The stored-transaction upload checkbox and its text field are
                            // switched together. Branches that do not mention them, such as Czech
                            // Republic, leave them as the previously chosen country set them.
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("No Card Reader");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Chase");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for FDMS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Moneris");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Global");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Chase");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-Moneris");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-Moneris-CTLS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-Chase");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-Chase-CTLS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-FDMS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820-XPI-FDMS-CTLS");
                            // Refilling the language list fires the language listener twice: once
                            // with a null selection from the clear and once when "English" is
                            // added and selected. Both calls return without action because the
                            // flag is false.
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("English");
                            jcmbLanguage.addItem("French");
                        }

                        // "Spain" appears in this mode only after the environment listener's
                        // Standalone/Hospitality branch adds it. Its languages are Spanish and
                        // English.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Spain")) {
                            // Spain gets a single reader, the same one the environment listener
                            // uses for its Standalone and Hospitality group.
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            // Only hidden here. Unlike Canada, this branch does not also clear the
                            // checkbox's selection.
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Verifone VX670");
                            // Spanish is added first and so becomes the selected language, with
                            // English as the alternative.
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Spanish");
                            jcmbLanguage.addItem("English");
                        }

                        // The United Kingdom branch is reached from the environment listener too:
                        // refilling the country list with "United Kingdom" first selects it and
                        // runs this branch.
                        if (((String) jcmbCountry.getSelectedItem()).equals("United Kingdom")) {
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            // The United Kingdom is the only country here that hides and clears
                            // the signature option. Every other branch shows it and ticks it.
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            // Besides the two controls enabled above for all countries, this
                            // branch also enables their captions, jlAmountUnit and
                            // jlCashBackGratuity. It is also the only branch that makes
                            // creditDebitVer visible.
                            YESEFTConfig.tabbpane.objGeneral.jcAmountUnit.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.jlAmountUnit.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.jcCashBackGratuity.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.jlCashBackGratuity.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.creditDebitVer.setVisible(true);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            // These are the same seven readers the POS/Petrol
                            // Station/Kiosk/Internet environment branch installs, so that branch
                            // ends with the same reader list either way.
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-IP");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-CTLS-IP");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-IP");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS-IP");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Miura-UK");
                            jcmbLanguage.removeAllItems();
                            // The selected language becomes English, with German as the only
                            // alternative.
                            jcmbLanguage.addItem("English");
                            jcmbLanguage.addItem("German");
                        }

                        // The US branch shows the credit/debit option, forces it on and greys it
                        // out, so the user cannot untick it while the United States is selected.
                        if (((String) jcmbCountry.getSelectedItem()).equals("United States")) {
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(true);
                            // AVS apply is disabled only for the United States. Every other branch
                            // enables it.
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("No Card Reader");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for CHASE-US-DEBIT");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for FDMS-US-DEBIT");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for WORLDPAY-US");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for WORLDPAY-US-CTLS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for CHASE-US");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for CHASE-US-CTLS");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for FDMS-US");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for FDMS-US-CTLS");
                            // English is the only language offered for the United States.
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("English");

                        }

                        // France and the following European branches share the same three reader
                        // names and differ only in their language list and in whether they touch
                        // the upload controls. Clearing Pinpad after the other settings here has
                        // the same effect as clearing it first.
                        if (((String) jcmbCountry.getSelectedItem()).equals("France")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("French");
                            jcmbLanguage.addItem("English");
                        }

                        // Ireland offers English only, so the language choice is fixed.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Ireland")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("English");
                        }

                        // Sweden makes Swedish the selected language and keeps English as the
                        // alternative.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Sweden")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Swedish");
                            jcmbLanguage.addItem("English");
                        }

                        if (((String) jcmbCountry.getSelectedItem()).equals("Poland")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objGeneral.uploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objGeneral.jtUploadStorTxnNo.setEnabled(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Polish");
                            jcmbLanguage.addItem("English");
                        }

                        // From Czech Republic onward, the branches do not set the upload checkbox
                        // or its field.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Czech Republic")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Czech");
                            jcmbLanguage.addItem("English");
                        }

                        // Same pattern as Czech Republic, with Hungarian selected first.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Hungary")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Hungarian");
                            jcmbLanguage.addItem("English");
                        }

                        if (((String) jcmbCountry.getSelectedItem()).equals("Norway")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Norwegian");
                            jcmbLanguage.addItem("English");
                        }

                        // Germany and Austria produce identical settings: the same readers, with
                        // German then English.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Germany")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("German");
                            jcmbLanguage.addItem("English");
                        }

                        if (((String) jcmbCountry.getSelectedItem()).equals("Netherlands")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Dutch");
                            jcmbLanguage.addItem("English");
                        }

                        if (((String) jcmbCountry.getSelectedItem()).equals("Finland")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("Finnish");
                            jcmbLanguage.addItem("English");
                        }

                        if (((String) jcmbCountry.getSelectedItem()).equals("Austria")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("German");
                            jcmbLanguage.addItem("English");
                        }

                        // Belgium offers French and Flemish only, with French selected. English is
                        // not in its list.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Belgium")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("French");
                            jcmbLanguage.addItem("Flemish");
                        }

                        // Switzerland offers French and German with no English, and French becomes
                        // the selected language.
                        if (((String) jcmbCountry.getSelectedItem()).equals("Switzerland")) {
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setVisible(true);
                            YESEFTConfig.tabbpane.objGeneral.acceptsignature.setSelected(true);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setSelected(false);
                            YESEFTConfig.tabbpane.objGeneral.usaCreditDebit.setVisible(false);
                            YESEFTConfig.tabbpane.objAVS.apply.setEnabled(true);
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx810 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx820 for Elavon");
                            YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Vx700 for Elavon");
                            jcmbLanguage.removeAllItems();
                            jcmbLanguage.addItem("French");
                            jcmbLanguage.addItem("German");
                        }
                    } // End of Hospitalityflag false
                }
            }
        });

        // Rebuilds the language, country and reader lists for the chosen environment group and
        // sets the merchant-receipt option. It runs in both modes. Its refills of the other two
        // drop-downs fire their listeners in the middle of this method, so later steps here can
        // overwrite what those listeners set.
        jcmbEnvir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // There is no null guard here. Nothing in this class empties the environment list,
                // so a selection is present whenever this fires.
                if (((String) jcmbEnvir.getSelectedItem()).equals("Standalone") || ((String) jcmbEnvir.getSelectedItem()).equals("Hospitality-Standalone")
                        || ((String) jcmbEnvir.getSelectedItem()).equals("Hospitality")) {
                    // Outside hospitality mode, refilling the country list two lines below runs
                    // the country listener with "United Kingdom". That replaces this
                    // English/Spanish language list with English and German. In hospitality mode,
                    // adding "English" here instead makes the language listener cut the countries
                    // down to the United Kingdom alone.
                    jcmbLanguage.removeAllItems();
                    jcmbLanguage.addItem("English");
                    jcmbLanguage.addItem("Spanish");
                    // The country list is refilled after the language list, so the final country
                    // list is always "United Kingdom" and "Spain", whatever the language listener
                    // did a moment earlier.
                    jcmbCountry.removeAllItems();
                    jcmbCountry.addItem("United Kingdom");
                    jcmbCountry.addItem("Spain");
                    // This runs after the country listener has set its United Kingdom readers, so
                    // the single reader set here is what remains.
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Verifone VX670");
                    // Receipts are ticked and enabled for this group. The Kiosk and Semi-Attended
                    // branches below are the ones that turn them off.
                    YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setSelected(true);
                    YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setEnabled(true);
                }
                // This group exists in both modes. In hospitality mode the full language and
                // country lists below are installed even though the language listener will narrow
                // the country list again on the next language change.
                if (((String) jcmbEnvir.getSelectedItem()).equals("POS") || ((String) jcmbEnvir.getSelectedItem()).equals("Petrol Station")
                        || ((String) jcmbEnvir.getSelectedItem()).equals("Kiosk") || ((String) jcmbEnvir.getSelectedItem()).equals("Internet")) {
                    // Once "English" is added and selected, the language listener fires. In
                    // hospitality mode it briefly sets the country list to "United Kingdom", and
                    // the country refill below then replaces that.
                    jcmbLanguage.removeAllItems();
                    jcmbLanguage.addItem("English");
                    jcmbLanguage.addItem("French");
                    jcmbLanguage.addItem("Swedish");
                    jcmbLanguage.addItem("German");
                    jcmbLanguage.addItem("Dutch");
                    jcmbLanguage.addItem("Flemish");
                    jcmbLanguage.addItem("Czech");
                    jcmbLanguage.addItem("Finnish");
                    jcmbLanguage.addItem("Danish");
                    jcmbLanguage.addItem("Hungarian");
                    jcmbLanguage.addItem("Norwegian");
                    jcmbLanguage.addItem("Polish");
                    
                    // "United Kingdom" comes first so that it becomes the selection. Outside
                    // hospitality mode this runs the country listener's United Kingdom branch,
                    // which also resets the language list to English and German.
                    jcmbCountry.removeAllItems();
                    jcmbCountry.addItem("United Kingdom");
                    jcmbCountry.addItem("Canada");
                    jcmbCountry.addItem("United States");
                    jcmbCountry.addItem("France");
                    jcmbCountry.addItem("Ireland");
                    jcmbCountry.addItem("Sweden");
                    jcmbCountry.addItem("Poland");
                    jcmbCountry.addItem("Czech Republic");
                    jcmbCountry.addItem("Hungary");
                    jcmbCountry.addItem("Norway");
                    jcmbCountry.addItem("Germany");
                    jcmbCountry.addItem("Netherlands");
                    jcmbCountry.addItem("Finland");
                    jcmbCountry.addItem("Austria");
                    jcmbCountry.addItem("Belgium");
                    jcmbCountry.addItem("Switzerland");

                    // This is the same reader list the United Kingdom branch just set, rebuilt
                    // here so the result is the same in hospitality mode, where the country
                    // listener does nothing.
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-CTLS-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("Miura-UK");
                    // A Kiosk gets the merchant receipt unticked and greyed out. The other three
                    // environments in this group get it ticked and enabled.
                    if (((String) jcmbEnvir.getSelectedItem()).equals("Kiosk")) {
                        YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setSelected(false);
                        YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setEnabled(false);
                    } else {
                        YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setSelected(true);
                        YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setEnabled(true);
                    }

                }

                // Only reachable outside hospitality mode, since the hospitality environment list
                // has no "Semi-Attended" entry. The country refill below runs the United Kingdom
                // branch first, which sets English/German languages and seven readers.
                if (((String) jcmbEnvir.getSelectedItem()).equals("Semi-Attended")) {
                    jcmbLanguage.removeAllItems();
                    jcmbLanguage.addItem("English");
                    jcmbCountry.removeAllItems();
                    jcmbCountry.addItem("United Kingdom");
                    // The United Kingdom branch's reader list is replaced by six readers, the same
                    // ones minus "Miura-UK". That leaves Miura-UK unavailable for Semi-Attended.
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.removeAllItems();
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("IWL250-CTLS-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-IP");
                    YESEFTConfig.tabbpane.objGeneral.Pinpad.addItem("iPP350-UK-CTLS-IP");
                    // Like Kiosk, Semi-Attended turns the merchant receipt off and locks it.
                    YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setSelected(false);
                    YESEFTConfig.tabbpane.objReceipt.merchantReceipt.setEnabled(false);
                }

            }
        });

        // These padding, left-alignment and extra-height settings carry through every add below,
        // because none of them is changed again.
        c.insets = new Insets(2, 20, 2, 20);
        c.anchor = GridBagConstraints.LINE_START;
        c.ipady = 10;

        // Column 0 holds the two path captions in rows 0 and 1, column 1 their text fields, and
        // columns 3 and 4 the drop-down captions and drop-downs.
        c.gridx = 0;
        c.gridy = 0;
        add(jlbClasspath, c);

        c.gridy = 1;
        add(jlbBasedir, c);

        // Nothing is added with gridy 2, so row 2 holds no component here.
        c.gridy = 2;

        // Width 2 set here stays in force for the country caption, the country drop-down and the
        // base directory field added next. It is only reset to 1 before the classpath field.
        c.gridwidth = 2;
        c.gridy = 3;
        c.gridwidth = 2;
        add(jcbsend, c);

        // The country caption and drop-down sit in row 3, beside the checkbox, rather than in row
        // 2 under the language controls.
        c.gridx = 3;
        c.gridy = 3;
        add(jlbCountry, c);

        c.gridx = 4;
        c.gridy = 3;
        add(jcmbCountry, c);

        // The base directory field is placed in column 1, row 1, still with width 2 from the
        // checkbox step.
        c.gridx = 1;
        c.gridy = 1;
        add(jtfBasedir, c);

        // The classpath field is added with width 1, after the width is reset just before it.
        c.gridy = 0;
        c.gridwidth = 1;
        add(jtfClasspath, c);

        c.gridwidth = 1;
        c.gridx = 3;
        c.gridy = 0;
        add(jlbEnvir, c);

        c.gridx = 3;
        c.gridy = 1;
        add(jlbLanguage, c);

        // The gridy of 2 is overwritten by the next line before any add, so the environment
        // drop-down goes in row 0 beside its caption.
        c.gridy = 2;
        c.gridx = 4;
        c.gridy = 0;
        add(jcmbEnvir, c);

        c.gridx = 4;
        c.gridy = 1;
        add(jcmbLanguage, c);

        c.gridy = 2;
        // An etched, lowered border titled "Common" frames the whole panel.
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Common"));

    }
}
