/*
 * Adds the id to the inherited fields, so a returned certificate can be edited and sent back as an
 * update.
 */
package io.adobe.cloudmanager.generated.model;

/**
 * A stored certificate: the fields of NewSslCertificate and the id that the service gave it.
 */
public class SslCertificate extends NewSslCertificate {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
