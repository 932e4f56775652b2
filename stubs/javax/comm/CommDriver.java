/*
 * Stand-in for the javax.comm serial port API's driver interface, which no registry serves.
 * General loads a driver class through it; no driver class is shipped, so that load fails
 * quietly and the ports are listed by CommPortIdentifier alone.
 */
package javax.comm;

public interface CommDriver {

    void initialize();
}
