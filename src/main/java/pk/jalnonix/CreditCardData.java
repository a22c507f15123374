/*
 * Holds a payment portal and a transaction ID as mutable strings that start empty, not null, and
 * change only through their getters and setters.
 */
package pk.jalnonix;

public class CreditCardData {
	private String PaymentPortal = "";
	private String TransactionID = "";
	public String getPaymentPortal() {
		return PaymentPortal;
	}
	public void setPaymentPortal(String paymentPortal) {
		PaymentPortal = paymentPortal;
	}
	public String getTransactionID() {
		return TransactionID;
	}
	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}

}
