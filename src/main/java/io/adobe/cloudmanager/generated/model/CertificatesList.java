/*
 * JSON shape of a listing: one certificates array, which Jackson fills through the setter.
 */
package io.adobe.cloudmanager.generated.model;

import java.util.List;

public class CertificatesList {
    private List<SslCertificate> certificates;

    public List<SslCertificate> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<SslCertificate> certificates) {
        this.certificates = certificates;
    }
}
