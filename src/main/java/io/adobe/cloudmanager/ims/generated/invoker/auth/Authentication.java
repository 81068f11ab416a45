package io.adobe.cloudmanager.ims.generated.invoker.auth;

import io.adobe.cloudmanager.generated.invoker.Pair;

import java.util.List;
import java.util.Map;

/**
 * Implementations must add credentials by changing the given query list and header map, since
 * nothing is returned.
 */
public interface Authentication {
    /**
     * Apply authentication settings to header and query params.
     *
     * @param queryParams List of query parameters
     * @param headerParams Map of header parameters
     */
    void applyToParams(List<Pair> queryParams, Map<String, String> headerParams);
}
