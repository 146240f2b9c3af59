/*
 * Lazily builds and caches an X509TrustManager from the platform's default TrustManagerFactory,
 * and a TLS SSLSocketFactory that uses that same manager. Both getters are synchronized on the
 * class, so concurrent first calls create just one of each. getSSLSocketFactory obtains its
 * manager from getX509TrustManager, so the pair handed to an HTTP client always matches.
 */
package com.galtelor.onlinecourse.net;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 配置：服务器证书按系统默认的信任库校验
 */
public class HttpsUtil {

    private static X509TrustManager trustManager;
    private static SSLSocketFactory sslSocketFactory;

    public static synchronized X509TrustManager getX509TrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default set of trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    // The first X509TrustManager found is kept; if there is none, the field stays
                    // null and the check below throws.
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
        }
        return trustManager;
    }

    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (sslSocketFactory == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Passing null key managers means no client certificate is offered during the
                // handshake.
                sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sslSocketFactory;
    }
}
