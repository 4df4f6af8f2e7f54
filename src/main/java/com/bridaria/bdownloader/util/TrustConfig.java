/*
 * Wraps an SSLSocketFactory built over the platform's default certificate store. The constructor
 * picks the default X509 trust manager, builds a TLS SSLContext on it and keeps that context's
 * factory as the delegate. Every createSocket overload forwards to the delegate and passes the
 * socket through enableTls12. The cipher-suite queries forward unchanged. getTrustManager returns
 * the same trust manager the context was built with, so a caller that needs both a socket factory
 * and a trust manager can pass a matching pair.
 */
package com.bridaria.bdownloader.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for API 19 and below: TLS 1.2 is turned on for every socket, over the
 * platform's default trust.
 */
public class TrustConfig extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    private final X509TrustManager trustManager;

    public TrustConfig() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default CA certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // The loop does not stop at a match, so if several X509 managers appear, the last one is
        // kept.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
            }
        }
        trustManager = found;
        SSLContext context = SSLContext.getInstance("TLS");
        // null key managers mean no client certificate is offered. A null SecureRandom lets the
        // provider choose its default.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    private Socket enableTls12(Socket socket) {
        // Plain sockets pass through untouched. setEnabledProtocols replaces the whole enabled
        // list, so each SSL socket from this factory speaks only TLS 1.2, with no older or newer
        // version enabled.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over the already connected socket s. autoClose decides whether
        // closing the SSL socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
