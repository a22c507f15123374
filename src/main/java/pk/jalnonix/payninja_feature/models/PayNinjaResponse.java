package pk.jalnonix.payninja_feature.models;

/**
 * The decrypted payment result: amount, the user's new balance, time, merchant, order and
 * transaction ids, and the message to show.
 */
public class PayNinjaResponse {

    private String amount;
    private String balance;
    private String dateTime;
    private String merchantID;
    private String orderID;
    private String transactionID;
    private String msg;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getMsg() {
        return msg;
    }
}
