/*
 * Stand-in for the javax.comm serial port API's port identifier, which no registry serves. It
 * lists this machine's serial ports through jSerialComm, each as a serial port (type 1) under its
 * system port name.
 */
package javax.comm;

import java.util.Enumeration;
import java.util.Vector;

import com.fazecast.jSerialComm.SerialPort;

public class CommPortIdentifier {

    private final String name;

    private CommPortIdentifier(String name) {
        this.name = name;
    }

    public static Enumeration getPortIdentifiers() {
        Vector ports = new Vector();
        for (SerialPort port : SerialPort.getCommPorts()) {
            ports.add(new CommPortIdentifier(port.getSystemPortName()));
        }
        return ports.elements();
    }

    // 1 is the serial port type
    public int getPortType() {
        return 1;
    }

    public String getName() {
        return name;
    }
}
