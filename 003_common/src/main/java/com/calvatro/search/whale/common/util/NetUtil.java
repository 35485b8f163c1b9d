/*
 * Gives this host's IP address, resolved from its own host name, falling back to the loopback
 * address.
 */
package com.calvatro.search.whale.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetUtil {

    public static String getLocalIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            // Reached when the local host name cannot be resolved.
            return "127.0.0.1";
        }
    }
}
