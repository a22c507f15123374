package com.models.GetInvoices;

import java.util.List;

/**
 * Reply of getInvoices: one page of the user's invoices and the total number of invoices (as
 * text).
 */
public class GetInvoices {

    private String code;
    private String totalCount;
    private List<MyInvoicesData> data;

    public String getCode() {
        return code;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<MyInvoicesData> getData() {
        return data;
    }
}
