package com.pelvinex.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * SSLSocketFactory that enables TLS 1.1 and TLS 1.2 on every socket it creates.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Wrapped factory built from the TLS context; every createSocket overload delegates to it and
     * then passes the result through enableTlsProtocols.
     */
    private SSLSocketFactory socketFactory;

    /**
     * Constructs a SSLSocketFactory from a TLS context using the given trust managers.
     * @param tm trust manager
     */
    public TlsSocketFactory(TrustManager[] tm) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and random source leave those to the installed providers' defaults;
        // only the trust managers come from the caller.
        sslContext.init(null, tm, null);
        this.socketFactory = sslContext.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Leverages same ciphersuites as default
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        // Leverages same ciphersuites as default
        return socketFactory.getDefaultCipherSuites();
    }

    // Creates the layered socket, then restricts it to TLS 1.1 and TLS 1.2.
    @Override
    public final Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes plainSocket.
        return enableTlsProtocols(socketFactory.createSocket(plainSocket, host, port, autoClose));
    }

    /**
     * Helper method to enable TLS 1.1 and TLS 1.2 on a socket
     * @param socket Socket to enable TLS on
     * @return The same socket; protocols are only changed if it is an SSLSocket
     */
    private static Socket enableTlsProtocols(Socket socket) {
        // Non-SSL sockets and null come back unchanged. setEnabledProtocols replaces the whole
        // list, so only these two versions are offered, and it throws IllegalArgumentException if
        // the platform supports neither.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String s, int i) throws IOException {
        // Each overload must go through enableTlsProtocols so that no path hands out a socket with
        // the platform's default protocol list.
        return enableTlsProtocols(socketFactory.createSocket(s, i));
    }

    @Override
    public final Socket createSocket(String s, int i, InetAddress inetAddress, int i2) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(s, i, inetAddress, i2));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(inetAddress, i));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(inetAddress, i, inetAddress2, i2));
    }
}
