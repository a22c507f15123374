/*
 * Plain holder pairing an invoice number and an nic value with a nested UserData record; each
 * getter returns what its setter last stored, or null if it was never set.
 */
package com.models.AddBalanceEPWallet;

public class Data {

    private String invoiceNumber;
    private String nic;
    private UserData userData;

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getNic() {
        return this.nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public UserData getUserData() {
        return this.userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

}
