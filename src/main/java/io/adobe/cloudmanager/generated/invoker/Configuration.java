/*
 * Holds one ApiClient for the whole JVM, so a base path set on it redirects every API using it.
 */
package io.adobe.cloudmanager.generated.invoker;

public class Configuration {
    private static final ApiClient defaultApiClient = new ApiClient();

    /**
     * The one process-wide client, used by every API built without a client of its own.
     */
    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
