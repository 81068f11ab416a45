package io.adobe.cloudmanager.generated.api;

import io.adobe.cloudmanager.generated.invoker.ApiClient;
import io.adobe.cloudmanager.generated.invoker.ApiException;
import io.adobe.cloudmanager.generated.invoker.Configuration;
import io.adobe.cloudmanager.generated.invoker.Pair;
import io.adobe.cloudmanager.generated.model.CertificatesList;
import io.adobe.cloudmanager.generated.model.NewSslCertificate;
import io.adobe.cloudmanager.generated.model.SslCertificate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

/**
 * Thin client for the certificate endpoints of one program. Every call checks its required
 * arguments, builds the path and headers, and hands the request to the ApiClient, which sends it
 * and maps the JSON.
 */
public class SslCertificatesApi {
    private ApiClient apiClient;

    /**
     * Uses the process-wide default client from Configuration, so any change made to that client
     * is seen by every instance built this way.
     */
    public SslCertificatesApi() {
        this(Configuration.getDefaultApiClient());
    }

    public SslCertificatesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Later calls use the new client; nothing in this class keeps a reference to the old one.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    
    /**
     * 
     * create certificate
     * @param body  (required)
     * @param xGwImsOrgId  (required)
     * @param authorization  (required)
     * @param xApiKey  (required)
     * @param contentType  (required)
     * @param programId  (required)
     * @return SslCertificate
     * @throws ApiException if fails to make API call
     */
    public SslCertificate createCertificate(NewSslCertificate body, String xGwImsOrgId, String authorization, String xApiKey, String contentType, String programId) throws ApiException {
        // The path template is matched with String.replaceAll, which takes a regular expression,
        // so the braces around programId are escaped with \\. With an id that needs no escaping,
        // "123" gives /api/program/123/certificates.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // Missing arguments are rejected here with status 400 before any request is built, so
            // no HTTP call is made. By status alone, callers cannot tell this from a 400 sent by
            // the server.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createCertificate");
        }
        
        // verify the required parameter 'xGwImsOrgId' is set
        if (xGwImsOrgId == null) {
            throw new ApiException(400, "Missing the required parameter 'xGwImsOrgId' when calling createCertificate");
        }
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            throw new ApiException(400, "Missing the required parameter 'authorization' when calling createCertificate");
        }
        
        // verify the required parameter 'xApiKey' is set
        if (xApiKey == null) {
            throw new ApiException(400, "Missing the required parameter 'xApiKey' when calling createCertificate");
        }
        
        // verify the required parameter 'contentType' is set
        if (contentType == null) {
            throw new ApiException(400, "Missing the required parameter 'contentType' when calling createCertificate");
        }
        
        // verify the required parameter 'programId' is set
        if (programId == null) {
            // programId is checked before the path is built, so programId.toString() below never
            // meets null.
            throw new ApiException(400, "Missing the required parameter 'programId' when calling createCertificate");
        }
        
        // create path and map variables
        String localVarPath = "/api/program/{programId}/certificates"
            .replaceAll("\\{" + "programId" + "\\}",apiClient.escapeString(programId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Every value guarded here has already passed its null check above, so each guard is
        // always true and each header is always set.
        if (xGwImsOrgId != null) {
            localVarHeaderParams.put("x-gw-ims-org-id", apiClient.parameterToString(xGwImsOrgId));
        }
        
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        
        if (xApiKey != null) {
            localVarHeaderParams.put("x-api-key", apiClient.parameterToString(xApiKey));
        }
        
        // The caller's contentType goes into the header map. Separately, application/json is
        // chosen as the request content type below, and both are handed to invokeAPI.
        if (contentType != null) {
            localVarHeaderParams.put("Content-Type", apiClient.parameterToString(contentType));
        }
        

        final String[] localVarAccepts = {
            "application/json"
        };
        // Only JSON responses are asked for, and the result is mapped into SslCertificate.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // No named auth scheme is requested, so credentials reach the server only through the
        // Authorization and x-api-key headers set above.
        String[] localVarAuthNames = new String[] {  };

        // The empty anonymous subclass keeps SslCertificate as a type argument at runtime despite
        // erasure, which the client needs to map the response.
        GenericType<SslCertificate> localVarReturnType = new GenericType<SslCertificate>() {};
        // The certificate is sent as the POST entity, and the form map stays empty.
        return apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }
    
    /**
     * 
     * delete a certificate
     * @param programId Program Id (required)
     * @param certificateId Certificate Id (required)
     * @param xGwImsOrgId  (required)
     * @param authorization  (required)
     * @param xApiKey  (required)
     * @return SslCertificate
     * @throws ApiException if fails to make API call
     */
    public SslCertificate deleteCertificate(String programId, String certificateId, String xGwImsOrgId, String authorization, String xApiKey) throws ApiException {
        // Uses the same headers as createCertificate minus Content-Type, and sends no body.
        // Argument order differs from create and update: programId comes first here, and a call
        // with swapped String arguments still compiles.
        Object localVarPostBody = null;
        
        // verify the required parameter 'programId' is set
        if (programId == null) {
            throw new ApiException(400, "Missing the required parameter 'programId' when calling deleteCertificate");
        }
        
        // verify the required parameter 'certificateId' is set
        if (certificateId == null) {
            throw new ApiException(400, "Missing the required parameter 'certificateId' when calling deleteCertificate");
        }
        
        // verify the required parameter 'xGwImsOrgId' is set
        if (xGwImsOrgId == null) {
            throw new ApiException(400, "Missing the required parameter 'xGwImsOrgId' when calling deleteCertificate");
        }
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            throw new ApiException(400, "Missing the required parameter 'authorization' when calling deleteCertificate");
        }
        
        // verify the required parameter 'xApiKey' is set
        if (xApiKey == null) {
            throw new ApiException(400, "Missing the required parameter 'xApiKey' when calling deleteCertificate");
        }
        
        // create path and map variables
        String localVarPath = "/api/program/{programId}/certificate/{certificateId}"
            .replaceAll("\\{" + "programId" + "\\}",apiClient.escapeString(programId.toString()))
            .replaceAll("\\{" + "certificateId" + "\\}",apiClient.escapeString(certificateId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        if (xGwImsOrgId != null) {
            localVarHeaderParams.put("x-gw-ims-org-id", apiClient.parameterToString(xGwImsOrgId));
        }
        
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        
        if (xApiKey != null) {
            localVarHeaderParams.put("x-api-key", apiClient.parameterToString(xApiKey));
        }
        

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // This stays empty because a DELETE carries no body. The resulting content type is left to
        // selectHeaderContentType.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] {  };

        GenericType<SslCertificate> localVarReturnType = new GenericType<SslCertificate>() {};
        // The reply to a delete is still mapped to SslCertificate.
        return apiClient.invokeAPI(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }
    
    /**
     * 
     * Get a certificate
     * @param programId Program Id (required)
     * @param certificateId Certificate Id (required)
     * @param xGwImsOrgId  (required)
     * @param authorization  (required)
     * @param xApiKey  (required)
     * @return SslCertificate
     * @throws ApiException if fails to make API call
     */
    public SslCertificate getCertificate(String programId, String certificateId, String xGwImsOrgId, String authorization, String xApiKey) throws ApiException {
        // Read-only counterpart of deleteCertificate, with the same path, headers and null checks.
        Object localVarPostBody = null;
        
        // verify the required parameter 'programId' is set
        if (programId == null) {
            throw new ApiException(400, "Missing the required parameter 'programId' when calling getCertificate");
        }
        
        // verify the required parameter 'certificateId' is set
        if (certificateId == null) {
            throw new ApiException(400, "Missing the required parameter 'certificateId' when calling getCertificate");
        }
        
        // verify the required parameter 'xGwImsOrgId' is set
        if (xGwImsOrgId == null) {
            throw new ApiException(400, "Missing the required parameter 'xGwImsOrgId' when calling getCertificate");
        }
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            throw new ApiException(400, "Missing the required parameter 'authorization' when calling getCertificate");
        }
        
        // verify the required parameter 'xApiKey' is set
        if (xApiKey == null) {
            throw new ApiException(400, "Missing the required parameter 'xApiKey' when calling getCertificate");
        }
        
        // create path and map variables
        String localVarPath = "/api/program/{programId}/certificate/{certificateId}"
            .replaceAll("\\{" + "programId" + "\\}",apiClient.escapeString(programId.toString()))
            .replaceAll("\\{" + "certificateId" + "\\}",apiClient.escapeString(certificateId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        if (xGwImsOrgId != null) {
            localVarHeaderParams.put("x-gw-ims-org-id", apiClient.parameterToString(xGwImsOrgId));
        }
        
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        
        if (xApiKey != null) {
            localVarHeaderParams.put("x-api-key", apiClient.parameterToString(xApiKey));
        }
        

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] {  };

        GenericType<SslCertificate> localVarReturnType = new GenericType<SslCertificate>() {};
        return apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }
    
    /**
     * 
     * get available certificates
     * @param programId Program Id (required)
     * @param xGwImsOrgId  (required)
     * @param authorization  (required)
     * @param xApiKey  (required)
     * @param domain Filter certificates matching this domain
     * @return CertificatesList
     * @throws ApiException if fails to make API call
     */
    public CertificatesList getCertificates(String programId, String xGwImsOrgId, String authorization, String xApiKey, String domain) throws ApiException {
        // Lists the certificates of a program. domain is the only optional argument, so it has no
        // null check.
        Object localVarPostBody = null;
        
        // verify the required parameter 'programId' is set
        if (programId == null) {
            throw new ApiException(400, "Missing the required parameter 'programId' when calling getCertificates");
        }
        
        // verify the required parameter 'xGwImsOrgId' is set
        if (xGwImsOrgId == null) {
            throw new ApiException(400, "Missing the required parameter 'xGwImsOrgId' when calling getCertificates");
        }
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            throw new ApiException(400, "Missing the required parameter 'authorization' when calling getCertificates");
        }
        
        // verify the required parameter 'xApiKey' is set
        if (xApiKey == null) {
            throw new ApiException(400, "Missing the required parameter 'xApiKey' when calling getCertificates");
        }
        
        // create path and map variables
        String localVarPath = "/api/program/{programId}/certificates"
            .replaceAll("\\{" + "programId" + "\\}",apiClient.escapeString(programId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // domain is passed on unchecked. Whether a null value adds a query pair is decided by
        // parameterToPairs.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "domain", domain));
        if (xGwImsOrgId != null) {
            localVarHeaderParams.put("x-gw-ims-org-id", apiClient.parameterToString(xGwImsOrgId));
        }
        
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        
        if (xApiKey != null) {
            localVarHeaderParams.put("x-api-key", apiClient.parameterToString(xApiKey));
        }
        

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] {  };

        GenericType<CertificatesList> localVarReturnType = new GenericType<CertificatesList>() {};
        return apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }
    
    /**
     * 
     * update certificate
     * @param body  (required)
     * @param xGwImsOrgId  (required)
     * @param authorization  (required)
     * @param xApiKey  (required)
     * @param contentType  (required)
     * @param programId  (required)
     * @param certificateId  (required)
     * @return SslCertificate
     * @throws ApiException if fails to make API call
     */
    public SslCertificate updateCertificate(SslCertificate body, String xGwImsOrgId, String authorization, String xApiKey, String contentType, String programId, String certificateId) throws ApiException {
        // Takes the full SslCertificate model rather than NewSslCertificate, and places programId
        // and certificateId last, after contentType.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateCertificate");
        }
        
        // verify the required parameter 'xGwImsOrgId' is set
        if (xGwImsOrgId == null) {
            throw new ApiException(400, "Missing the required parameter 'xGwImsOrgId' when calling updateCertificate");
        }
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            throw new ApiException(400, "Missing the required parameter 'authorization' when calling updateCertificate");
        }
        
        // verify the required parameter 'xApiKey' is set
        if (xApiKey == null) {
            throw new ApiException(400, "Missing the required parameter 'xApiKey' when calling updateCertificate");
        }
        
        // verify the required parameter 'contentType' is set
        if (contentType == null) {
            throw new ApiException(400, "Missing the required parameter 'contentType' when calling updateCertificate");
        }
        
        // verify the required parameter 'programId' is set
        if (programId == null) {
            throw new ApiException(400, "Missing the required parameter 'programId' when calling updateCertificate");
        }
        
        // verify the required parameter 'certificateId' is set
        if (certificateId == null) {
            // certificateId is checked before the path is built, so the second replaceAll never
            // calls toString() on null.
            throw new ApiException(400, "Missing the required parameter 'certificateId' when calling updateCertificate");
        }
        
        // create path and map variables
        String localVarPath = "/api/program/{programId}/certificate/{certificateId}"
            .replaceAll("\\{" + "programId" + "\\}",apiClient.escapeString(programId.toString()))
            .replaceAll("\\{" + "certificateId" + "\\}",apiClient.escapeString(certificateId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        if (xGwImsOrgId != null) {
            localVarHeaderParams.put("x-gw-ims-org-id", apiClient.parameterToString(xGwImsOrgId));
        }
        
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        
        if (xApiKey != null) {
            localVarHeaderParams.put("x-api-key", apiClient.parameterToString(xApiKey));
        }
        
        if (contentType != null) {
            localVarHeaderParams.put("Content-Type", apiClient.parameterToString(contentType));
        }
        

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] {  };

        GenericType<SslCertificate> localVarReturnType = new GenericType<SslCertificate>() {};
        return apiClient.invokeAPI(localVarPath, "PUT", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }
    
}
