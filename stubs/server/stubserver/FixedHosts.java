package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server's side of the fixed https hosts that the app names as literals
 * (https://fss.files.example, https://files.example, https://ocr.example): settings alone point them
 * here — the JVM's hosts file (-Djdk.net.hosts.file=stubs/server/hosts, given by the pom) maps them to
 * 127.0.0.1, and this serves https on 127.0.0.1:443 with a certificate made for them on first use, which
 * becomes the JVM's trust store.
 */
final class FixedHosts {

    private static final String PASSWORD = "stubtls";

    private FixedHosts() {
    }

    /** Serves the same routes over https on port 443; false when that port can't be had here. */
    static boolean serve(StubServer stub) {
        try {
            File store = keyStore();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            stub.mount(https);
            https.start();
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return true;
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            System.err.println("stand-in server: no https on 127.0.0.1:443 (" + e + ")");
            return false;
        }
    }

    private static File keyStore() throws IOException, InterruptedException {
        File store = new File("target/stub-tls.p12");
        if (store.exists()) {
            return store;
        }
        store.getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=files.example",
                "-ext", "SAN=dns:fss.files.example,dns:files.example,dns:ocr.example,ip:127.0.0.1",
                "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        return store;
    }
}
