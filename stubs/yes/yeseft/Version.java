/*
 * Stand-in for the installed payment software's version class. The version string (e.g. "3100")
 * comes from the system property product.version, default "3100"; its first digit picks the
 * configuration program's mode: 1 hospitality, 2 USA, any other Canada.
 */
package yes.yeseft;

public class Version {

    public static String getVersion() {
        return System.getProperty("product.version", "3100");
    }
}
