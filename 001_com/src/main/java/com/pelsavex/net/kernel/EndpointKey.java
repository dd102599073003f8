/*
 * Parses and represents a server address made of protocol, host and port. Equal keys print the
 * same string, and hashCode hashes that string, so equal keys also hash alike.
 */
package com.pelsavex.net.kernel;

/**
 * 服务器地址，形如"socket://host:port"
 */
public class EndpointKey {
    public static final String SOCKET_PROTOCOL = "socket";

    private final String protocol;
    private final String host;
    private final int port;

    private EndpointKey(String protocol, String host, int port) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }

    public static EndpointKey fromString(String key) {
        int protocolEnd = key.indexOf("://");
        int portStart = key.lastIndexOf(':');
        return new EndpointKey(key.substring(0, protocolEnd),
                key.substring(protocolEnd + 3, portStart),
                Integer.parseInt(key.substring(portStart + 1)));
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EndpointKey)) {
            return false;
        }
        EndpointKey other = (EndpointKey) o;
        return protocol.equals(other.protocol) && host.equals(other.host) && port == other.port;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return protocol + "://" + host + ":" + port;
    }
}
