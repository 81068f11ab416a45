/*
 * Carries a status in code that stays 0 when the exception is built from a cause alone, so callers
 * can tell a failed connection from an HTTP status.
 */
package io.adobe.cloudmanager.generated.invoker;

/**
 * Thrown for a missing required argument (400, before any request), for an HTTP error status
 * (the status, with the response body as message), and, with code 0 and the cause, when the
 * request can't be made at all.
 */
public class ApiException extends Exception {
    private int code = 0;

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
