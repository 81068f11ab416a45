/*
 * Lists four OAuth flow kinds as plain enum constants, without fields or methods.
 */
package io.adobe.cloudmanager.ims.generated.invoker.auth;

public enum OAuthFlow {
    accessCode, implicit, password, application
}
