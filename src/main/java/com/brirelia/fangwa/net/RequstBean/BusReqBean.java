/*
 * Request body of a name, a company and two document fields, businessLicense and taxCertificate,
 * all strings; it has setters only, so unset fields stay null and nothing is read back here.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class BusReqBean implements Serializable {
    String businessLicense;
    String company;
    String name;
    String taxCertificate;

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxCertificate(String taxCertificate) {
        this.taxCertificate = taxCertificate;
    }
}
