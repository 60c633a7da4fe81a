package net.altenex.fitax.ui.fitax.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings of the fitax OkHttp clients (BaseApi): the platform's trust store, so a trust store
 * set through the usual system properties applies, and the standard host name check.
 */
public class SSLSocketClient {

    /**
     * volatile so the double-checked lazy set-up hands other threads a fully built factory.
     */
    private static volatile SSLSocketFactory socketFactory;

    private SSLSocketClient() {
    }

    /**
     * A socket factory from a TLS context that trusts what the platform's default trust store
     * trusts. The context comes from the first security provider that offers TLS, so OkHttp can
     * read the trust manager back from the factory. Built once and shared.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        if (socketFactory == null) {
            synchronized (SSLSocketClient.class) {
                if (socketFactory == null) {
                    try {
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A null key store makes the factory use the platform's default trust
                        // store.
                        factory.init((KeyStore) null);
                        TrustManager[] trustManagers = factory.getTrustManagers();
                        SSLContext context = SSLContext.getInstance("TLS");
                        // Null key managers mean no client certificate is sent. A null random
                        // source uses the default one.
                        context.init(null, trustManagers, null);
                        socketFactory = context.getSocketFactory();
                    } catch (GeneralSecurityException e) {
                        // Unchecked, so a platform without TLS fails when the client is built,
                        // instead of returning null.
                        throw new IllegalStateException("No TLS context available", e);
                    }
                }
            }
        }
        return socketFactory;
    }

    /**
     * The standard check that the certificate names the host being called.
     */
    public static HostnameVerifier getHostnameVerifier() {
        // OkHttp's own verifier; it comes from okhttp3.internal, which is not OkHttp's public API.
        return OkHostnameVerifier.INSTANCE;
    }
}
