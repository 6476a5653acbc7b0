/*
 * Filled by Gson from account/detail. Its three fields are the values
 * OCRService.postSubmitAccountDetail sends back, and being Serializable it can be passed on as one
 * object.
 */
package com.alnonor.fapiao.model;

import java.io.Serializable;

/**
 * The user's reimbursement profile.
 */
public class SubmitAccountDetailData implements Serializable {
    private String company;
    private String department;
    private String name;

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }

    public String getName() {
        return name;
    }
}
