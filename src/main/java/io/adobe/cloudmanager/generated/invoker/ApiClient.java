/*
 * Turns what an API call gathers (path, query pairs, headers, body, accept and content type) into
 * one JAX-RS request against the current base path, and maps the answer back into the requested
 * type. One instance holds a single JSON-enabled client and a base path that every call through it
 * shares, so the base path must be set before calls are made. The helper methods prepare the
 * pieces: they escape path values, drop null query values and choose the header values.
 */
package io.adobe.cloudmanager.generated.invoker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Sends the requests that the API classes build, with a JAX-RS client that maps JSON with Jackson.
 */
public class ApiClient {
    /**
     * JacksonFeature lets request entities and readEntity map model objects to and from JSON
     * through Jackson.
     */
    private final Client httpClient = ClientBuilder.newClient().register(JacksonFeature.class);
    /**
     * Used until setBasePath replaces it.
     */
    private String basePath = "http://localhost:8080";

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    /**
     * URL-encodes a path value as UTF-8, with a space as %20.
     */
    public String escapeString(String str) {
        try {
            // URLEncoder does form encoding, which turns a space into a plus sign; in a path that
            // plus would be a literal plus. So "program 7" becomes "program+7" and then
            // "program%207".
            return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public String parameterToString(Object param) {
        // A null value becomes an empty string, and any other value becomes its toString text.
        return param == null ? "" : String.valueOf(param);
    }

    /**
     * One pair for a value, none for null, so a null optional parameter is left out of the query.
     */
    public List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        // collectionFormat is not read: any non-null value, even a collection, becomes one pair
        // holding its string form.
        List<Pair> params = new ArrayList<Pair>();
        if (value != null) {
            params.add(new Pair(name, parameterToString(value)));
        }
        return params;
    }

    public String selectHeaderAccept(String[] accepts) {
        // All the types are joined into one header value, so {"application/json", "text/plain"}
        // gives "application/json,text/plain".
        return String.join(",", accepts);
    }

    /**
     * The first content type given, or application/json when none is.
     */
    public String selectHeaderContentType(String[] contentTypes) {
        return contentTypes.length == 0 ? "application/json" : contentTypes[0];
    }

    /**
     * Sends the request to the base path and returns the answer mapped to returnType on a 2xx
     * status; any other status is thrown as an ApiException with the response body as message.
     */
    public <T> T invokeAPI(String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String accept, String contentType, String[] authNames, GenericType<T> returnType) throws ApiException {
        // WebTarget is immutable, so each queryParam returns a new target and must be reassigned,
        // or the parameter is lost.
        WebTarget target = httpClient.target(basePath).path(path);
        for (Pair queryParam : queryParams) {
            target = target.queryParam(queryParam.getName(), queryParam.getValue());
        }
        Invocation.Builder invocationBuilder = target.request().accept(accept);
        for (Map.Entry<String, String> header : headerParams.entrySet()) {
            invocationBuilder = invocationBuilder.header(header.getKey(), header.getValue());
        }
        // A call without a body, such as a GET or DELETE, sends no entity.
        Entity<?> entity = body == null ? null : Entity.entity(body, contentType);
        try {
            Response response = invocationBuilder.method(method, entity);
            try {
                // Only 2xx counts as success. For example, a 404 becomes an ApiException with code
                // 404 and the raw response text as its message.
                if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
                    throw new ApiException(response.getStatus(), response.readEntity(String.class));
                }
                // The GenericType keeps the full type, so generic results can be mapped as well as
                // plain classes.
                return response.readEntity(returnType);
            } finally {
                // The response is closed on both the success and the error path, after its body
                // has been read.
                response.close();
            }
        } catch (ProcessingException e) {
            throw new ApiException(e);
        }
    }
}
