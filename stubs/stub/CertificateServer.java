/*
 * Stand-in for the remote certificate service, which can't be had here: a small in-memory server
 * for the five certificate routes that SslCertificatesApi calls. It is not the real service.
 */
package stub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Keeps the certificates in memory per programId. Run it with the port as argument (0 picks a
 * free one); it listens on the loopback address, port 8080 by default.
 */
public class CertificateServer {
    private static final Pattern CERTIFICATES = Pattern.compile("/api/program/([^/]+)/certificates");
    private static final Pattern CERTIFICATE = Pattern.compile("/api/program/([^/]+)/certificate/([^/]+)");
    private static final String[] REQUIRED_HEADERS = {"Authorization", "x-api-key", "x-gw-ims-org-id"};
    private static final int DNS_NAME = 2;

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Map<String, ObjectNode>> programs = new HashMap<>();
    private final HttpServer server;
    private long lastId = 0;

    public CertificateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        CertificateServer server = new CertificateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Certificate stub listening on http://localhost:" + server.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** One request at a time: the server's default executor runs every exchange on one thread. */
    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange);
        } catch (Failure failure) {
            status = failure.status;
            answer = Collections.singletonMap("message", failure.getMessage());
        }
        byte[] bytes = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange exchange) throws IOException, Failure {
        // Only presence is checked here, so any non-empty value passes for each of the three
        // headers, whereas the real service validates the credentials themselves before it serves
        // a request.
        for (String header : REQUIRED_HEADERS) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value == null || value.isEmpty()) {
                throw new Failure(401, "Missing header " + header);
            }
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher all = CERTIFICATES.matcher(path);
        Matcher one = CERTIFICATE.matcher(path);
        if (all.matches() && method.equals("POST")) {
            return store(exchange, program(all.group(1)), String.valueOf(++lastId));
        }
        if (all.matches() && method.equals("GET")) {
            String domain = queryParameter(exchange.getRequestURI().getRawQuery(), "domain");
            List<ObjectNode> found = new ArrayList<>();
            for (ObjectNode certificate : program(all.group(1)).values()) {
                if (domain == null || dnsNames(certificate).contains(domain.toLowerCase(Locale.ROOT))) {
                    found.add(certificate);
                }
            }
            return Collections.singletonMap("certificates", found);
        }
        if (one.matches()) {
            Map<String, ObjectNode> certificates = program(one.group(1));
            String id = one.group(2);
            if (!certificates.containsKey(id)) {
                throw new Failure(404, "No certificate " + id + " in program " + one.group(1));
            }
            switch (method) {
                case "GET":
                    return certificates.get(id);
                case "PUT":
                    return store(exchange, certificates, id);
                case "DELETE":
                    return certificates.remove(id);
                default:
            }
        }
        throw new Failure(404, "No route for " + method + " " + path);
    }

    private Map<String, ObjectNode> program(String programId) {
        return programs.computeIfAbsent(programId, key -> new LinkedHashMap<>());
    }

    /** Stores the request's certificate under id, replacing any certificate stored there. */
    private ObjectNode store(HttpExchange exchange, Map<String, ObjectNode> certificates, String id) throws IOException, Failure {
        ObjectNode certificate = readCertificate(exchange);
        certificate.put("id", id);
        certificates.put(id, certificate);
        return certificate;
    }

    private ObjectNode readCertificate(HttpExchange exchange) throws IOException, Failure {
        JsonNode body;
        try {
            body = mapper.readTree(exchange.getRequestBody());
        } catch (JsonProcessingException e) {
            throw new Failure(400, "The body is not JSON");
        }
        if (!(body instanceof ObjectNode)) {
            throw new Failure(400, "The body is not a JSON object");
        }
        dnsNames((ObjectNode) body);
        return (ObjectNode) body;
    }

    /** The certificate's DNS subject alternative names in lower case; 400 when it is no PEM X.509 certificate. */
    private static List<String> dnsNames(ObjectNode certificate) throws Failure {
        List<String> names = new ArrayList<>();
        try {
            byte[] pem = certificate.path("certificate").asText().getBytes(StandardCharsets.US_ASCII);
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem));
            Collection<List<?>> alternativeNames = x509.getSubjectAlternativeNames();
            for (List<?> name : alternativeNames == null ? Collections.<List<?>>emptyList() : alternativeNames) {
                if (name.get(0).equals(DNS_NAME)) {
                    names.add(((String) name.get(1)).toLowerCase(Locale.ROOT));
                }
            }
        } catch (CertificateException e) {
            throw new Failure(400, "certificate is not a PEM X.509 certificate");
        }
        return names;
    }

    private static String queryParameter(String rawQuery, String name) throws IOException {
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameAndValue = parameter.split("=", 2);
            if (URLDecoder.decode(nameAndValue[0], "UTF-8").equals(name)) {
                return nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], "UTF-8") : "";
            }
        }
        return null;
    }

    private static class Failure extends Exception {
        private final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
