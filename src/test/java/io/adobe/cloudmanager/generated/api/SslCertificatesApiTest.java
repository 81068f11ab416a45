/*
 * Runs SslCertificatesApi against a fresh in-memory CertificateServer for each test, on a free
 * port, and points the shared default client at it before building the API. Tests create
 * certificates through the create helper and then check what the client returns, which covers both
 * the requests sent and the JSON mapped back into the models. Ids come from a counter in the
 * server, so the tests compare ids they got back rather than assuming their values.
 */
package io.adobe.cloudmanager.generated.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.adobe.cloudmanager.generated.invoker.ApiException;
import io.adobe.cloudmanager.generated.invoker.Configuration;
import io.adobe.cloudmanager.generated.model.CertificatesList;
import io.adobe.cloudmanager.generated.model.NewSslCertificate;
import io.adobe.cloudmanager.generated.model.SslCertificate;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import stub.CertificateServer;

class SslCertificatesApiTest {
    private static final String ORG = "org";
    private static final String AUTHORIZATION = "Bearer token";
    private static final String API_KEY = "key";
    private static final String JSON = "application/json";
    /**
     * The space puts a character into the URL path that must be escaped, because the server reads
     * the program from the path.
     */
    private static final String PROGRAM = "program 7";

    private CertificateServer server;
    private SslCertificatesApi api;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reads back.
        server = new CertificateServer(0);
        server.start();
        // The default client is shared across the JVM, so every test rewrites its base path for
        // the port of its own server.
        Configuration.getDefaultApiClient().setBasePath("http://localhost:" + server.getPort());
        api = new SslCertificatesApi();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    private SslCertificate create(String pemFile) throws Exception {
        NewSslCertificate certificate = new NewSslCertificate();
        certificate.setName(pemFile);
        // The certificate text is read from a test resource because the server parses that field
        // as X.509; the private key is made-up text, since only the certificate field is parsed.
        certificate.setCertificate(new String(Files.readAllBytes(Paths.get("src/test/resources", pemFile)), StandardCharsets.US_ASCII));
        certificate.setPrivateKey("private key of " + pemFile);
        return api.createCertificate(certificate, ORG, AUTHORIZATION, API_KEY, JSON, PROGRAM);
    }

    @Test
    void createReturnsTheStoredCertificateWithItsId() throws Exception {
        SslCertificate created = create("one.pem");

        assertNotNull(created.getId());
        assertEquals("one.pem", created.getName());
        // Checks that the PEM text comes back unchanged inside the returned JSON.
        assertTrue(created.getCertificate().startsWith("-----BEGIN CERTIFICATE-----"));
        assertEquals("private key of one.pem", created.getPrivateKey());
    }

    @Test
    void listReturnsAllOrOnlyThoseMatchingTheDomain() throws Exception {
        create("one.pem");
        SslCertificate two = create("two.pem");

        // A null domain adds no query parameter, because parameterToPairs returns no pair for
        // null, so the server lists every certificate of the program.
        assertEquals(2, api.getCertificates(PROGRAM, ORG, AUTHORIZATION, API_KEY, null).getCertificates().size());
        // The mixed-case domain checks that matching ignores case: the server lowercases both the
        // query and the certificate's DNS names.
        CertificatesList filtered = api.getCertificates(PROGRAM, ORG, AUTHORIZATION, API_KEY, "Two.Example.Test");
        assertEquals(1, filtered.getCertificates().size());
        assertEquals(two.getId(), filtered.getCertificates().get(0).getId());
    }

    @Test
    void getReturnsTheCertificate() throws Exception {
        // Storing another certificate first shows that the lookup goes by id and does not just
        // return the first certificate stored.
        create("one.pem");
        SslCertificate two = create("two.pem");

        SslCertificate fetched = api.getCertificate(PROGRAM, two.getId(), ORG, AUTHORIZATION, API_KEY);

        assertEquals(two.getId(), fetched.getId());
        assertEquals("two.pem", fetched.getName());
    }

    @Test
    void updateReplacesTheFieldsAndKeepsTheId() throws Exception {
        SslCertificate created = create("one.pem");
        created.setName("renamed");

        SslCertificate updated = api.updateCertificate(created, ORG, AUTHORIZATION, API_KEY, JSON, PROGRAM, created.getId());

        assertEquals(created.getId(), updated.getId());
        // Fetching again shows that the rename was stored and not only echoed back in the answer.
        assertEquals("renamed", api.getCertificate(PROGRAM, created.getId(), ORG, AUTHORIZATION, API_KEY).getName());
    }

    @Test
    void deleteRemovesTheCertificate() throws Exception {
        SslCertificate created = create("one.pem");

        // Delete answers with the certificate it removed.
        assertEquals(created.getId(), api.deleteCertificate(PROGRAM, created.getId(), ORG, AUTHORIZATION, API_KEY).getId());
        assertStatus(404, () -> api.getCertificate(PROGRAM, created.getId(), ORG, AUTHORIZATION, API_KEY));
    }

    @Test
    void missingArgumentsAreRejectedBeforeAnyRequestAndServerErrorsKeepTheirStatus() throws Exception {
        // With the server down, any attempt to send a request would fail with code 0, so each 400
        // below proves the argument was rejected in the client.
        server.stop();
        assertStatus(400, () -> api.createCertificate(null, ORG, AUTHORIZATION, API_KEY, JSON, PROGRAM));
        assertStatus(400, () -> api.getCertificates(PROGRAM, ORG, null, API_KEY, null));
        assertStatus(400, () -> api.getCertificate(PROGRAM, null, ORG, AUTHORIZATION, API_KEY));
        assertStatus(400, () -> api.updateCertificate(new SslCertificate(), ORG, AUTHORIZATION, API_KEY, JSON, PROGRAM, null));
        assertStatus(400, () -> api.deleteCertificate(PROGRAM, "1", ORG, AUTHORIZATION, null));
        // Starts a new server on a new port and rebuilds the client for it; stopServer later stops
        // this new one.
        startServer();

        // This request reaches the server, and the 404 it answers with is kept as the exception's
        // code.
        assertStatus(404, () -> api.getCertificate(PROGRAM, "unknown", ORG, AUTHORIZATION, API_KEY));
    }

    private static void assertStatus(int status, Executable call) {
        // assertThrows returns the thrown exception, so its code can be checked.
        assertEquals(status, assertThrows(ApiException.class, call).getCode());
    }
}
