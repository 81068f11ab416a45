/*
 * Runs one full certificate lifecycle against a server: it uploads a PEM certificate and key,
 * lists the program's certificates filtered by a domain taken from that same certificate, fetches
 * the new one by its id, renames it, and deletes it. Every call goes through one
 * SslCertificatesApi, which sends through the shared default client that the first line of main
 * points at the given base URL. Later calls depend on the id that the create call returns.
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import io.adobe.cloudmanager.generated.api.SslCertificatesApi;
import io.adobe.cloudmanager.generated.invoker.Configuration;
import io.adobe.cloudmanager.generated.model.NewSslCertificate;
import io.adobe.cloudmanager.generated.model.SslCertificate;

/**
 * Creates, lists, gets, updates and deletes a certificate of program 1 on the server at BASE_URL.
 * Arguments: BASE_URL CERTIFICATE_PEM_FILE PRIVATE_KEY_PEM_FILE. The credentials are placeholders
 * that the stub accepts.
 */
public class CertificatesExample {
    private static final String PROGRAM = "1";
    private static final String ORG = "example-org";
    private static final String AUTHORIZATION = "Bearer example-token";
    private static final String API_KEY = "example-api-key";

    public static void main(String[] args) throws Exception {
        // The no-argument SslCertificatesApi built on the next line sends through this same shared
        // client, so this must happen before the first call.
        Configuration.getDefaultApiClient().setBasePath(args[0]);
        SslCertificatesApi api = new SslCertificatesApi();

        NewSslCertificate newCertificate = new NewSslCertificate();
        newCertificate.setName("example");
        // Both PEM files are read whole into text and sent as the certificate and privateKey
        // fields.
        newCertificate.setCertificate(read(args[1]));
        newCertificate.setPrivateKey(read(args[2]));
        SslCertificate created = api.createCertificate(newCertificate, ORG, AUTHORIZATION, API_KEY, "application/json", PROGRAM);
        print("created", created);

        // The domain comes from the uploaded certificate itself, so the filtered listing below
        // should include the certificate just created.
        String domain = firstDnsName(args[1]);
        for (SslCertificate listed : api.getCertificates(PROGRAM, ORG, AUTHORIZATION, API_KEY, domain).getCertificates()) {
            print("listed for " + domain, listed);
        }
        print("fetched", api.getCertificate(PROGRAM, created.getId(), ORG, AUTHORIZATION, API_KEY));

        // The object returned by create carries the id, certificate and key, so the update resends
        // every field with only the name changed.
        created.setName("example-renamed");
        print("updated", api.updateCertificate(created, ORG, AUTHORIZATION, API_KEY, "application/json", PROGRAM, created.getId()));
        print("deleted", api.deleteCertificate(PROGRAM, created.getId(), ORG, AUTHORIZATION, API_KEY));
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.US_ASCII);
    }

    /**
     * Parses the PEM file as an X.509 certificate and returns the value of its first subject
     * alternative name entry of type 2, the DNS name type in X.509.
     */
    private static String firstDnsName(String certificateFile) throws Exception {
        try (InputStream in = new FileInputStream(certificateFile)) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            for (List<?> name : certificate.getSubjectAlternativeNames()) {
                // Each entry is a list whose first element is the Integer type code, so equals(2)
                // compares it with the boxed value 2.
                if (name.get(0).equals(2)) {
                    return (String) name.get(1);
                }
            }
        }
        // Reached only when the certificate has no entry of type 2.
        throw new IllegalArgumentException(certificateFile + " has no DNS subject alternative name");
    }

    private static void print(String what, SslCertificate certificate) {
        System.out.println(what + ": id " + certificate.getId() + ", name " + certificate.getName());
    }
}
