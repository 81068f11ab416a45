/*
 * Bean that Jackson maps to and from the JSON fields name, certificate and privateKey through its
 * getters and setters. It is the body of a create request and, through its subclass
 * SslCertificate, also of an update.
 */
package io.adobe.cloudmanager.generated.model;

/**
 * A certificate as sent to be created: its name, and the certificate and private key as PEM text.
 */
public class NewSslCertificate {
    private String name;
    private String certificate;
    private String privateKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
