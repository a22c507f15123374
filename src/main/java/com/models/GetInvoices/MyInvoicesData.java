package com.models.GetInvoices;

/**
 * One invoice of the user: number, amount, date, status ("paid" ...) and the payment type
 * ("MobiCash", "Easypay", "OMNI" ...). invoice_id is the paging key.
 */
public class MyInvoicesData {

    private String invoice_id;
    private String invoiceNumber;
    private String amount;
    private String date;
    private String status;
    private String type;

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
