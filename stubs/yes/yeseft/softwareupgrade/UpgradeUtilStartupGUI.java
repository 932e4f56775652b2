/*
 * Stand-in for the software upgrade utility. The real utility fetches upgrades from the maker's
 * server, which is not rebuilt here: this one opens a plain window that names itself and shows
 * the installed version.
 */
package yes.yeseft.softwareupgrade;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import yes.yeseft.Version;

public class UpgradeUtilStartupGUI {

    public void initialize() {
        JFrame frame = new JFrame("Software Upgrade Utility (stand-in)");
        frame.add(new JLabel("<html>Software upgrade utility stand-in: no upgrade server is reached."
                + "<br>Installed version: " + Version.getVersion() + "</html>", SwingConstants.CENTER));
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(420, 120);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        new UpgradeUtilStartupGUI().initialize();
    }
}
