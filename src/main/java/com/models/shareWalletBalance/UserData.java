/*
 * Holds a flat set of string values for a user's referral, bank and wallet details, with a plain
 * getter and setter for each. Every field is a String, including the flags, amounts and balance,
 * so callers must parse numbers or compare flag text themselves. Each getter returns null until
 * its field is set, and no setter checks its input.
 */
package com.models.shareWalletBalance;

public class UserData {

    private String referrerId;

    /**
     * Holds a flag as text, not a boolean; its values are not checked here.
     */
    private String isFreeAmountExceed;

    /**
     * referreAmount and referralAmount are two separate fields with their own accessors, and
     * writing one does not change the other.
     */
    private String referreAmount;

    private String referralAmount;

    private String accountNumber;

    private String bankName;

    private String bankCode;

    private String bankType;

    private String accountName;

    /**
     * Holds a flag as text, like isFreeAmountExceed and isPaidReferal.
     */
    private String isVerified;

    private String shareMessage;

    private String referrerFlowMessage;

    private String referrerFlowUrl;

    /**
     * Stored as given, like the other URL fields, with no format check.
     */
    private String onlineBankingUrl;

    public String getIsPaidReferal() {
        return isPaidReferal;
    }

    public void setIsPaidReferal(String isPaidReferal) {
        this.isPaidReferal = isPaidReferal;
    }

    private String isPaidReferal;

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    /**
     * Holds the balance as a String with no numeric form or currency, so it must be parsed before
     * any arithmetic.
     */
    private String walletBalance;

    public String getLastPurchaseTicketId() {
        return lastPurchaseTicketId;
    }

    public void setLastPurchaseTicketId(String lastPurchaseTicketId) {
        this.lastPurchaseTicketId = lastPurchaseTicketId;
    }

    private String lastPurchaseTicketId;

    private String nic;

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getOnlineBankingUrl() {
        return onlineBankingUrl;
    }

    public void setOnlineBankingUrl(String onlineBankingUrl) {
        this.onlineBankingUrl = onlineBankingUrl;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getReferrerFlowMessage() {
        return referrerFlowMessage;
    }

    public void setReferrerFlowMessage(String referrerFlowMessage) {
        this.referrerFlowMessage = referrerFlowMessage;
    }

    public String getReferrerFlowUrl() {
        return referrerFlowUrl;
    }

    public void setReferrerFlowUrl(String referrerFlowUrl) {
        this.referrerFlowUrl = referrerFlowUrl;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getIsFreeAmountExceed() {
        return isFreeAmountExceed;
    }

    public void setIsFreeAmountExceed(String isFreeAmountExceed) {
        this.isFreeAmountExceed = isFreeAmountExceed;
    }

    public String getReferreAmount() {
        return referreAmount;
    }

    public void setReferreAmount(String referreAmount) {
        this.referreAmount = referreAmount;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }
}
