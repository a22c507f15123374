/*
 * Mutable record of one user's profile, wallet, bank account and referral details, with a getter
 * and setter per field and no validation or conversion. Every value, flags and amounts included,
 * is kept as a String, so callers must work out yes/no or numeric meaning themselves. Any field
 * never set stays null. Data holds one instance as its userData.
 */
package com.models.AddBalanceEPWallet;

public class UserData {

    /**
     * Flag-like fields (isPaidReferal, is_phone_confirmed, is_email_confirmed, isVerified,
     * isFreeAmountExceed) are Strings rather than booleans, so a check must compare text and must
     * also allow for null.
     */
    private String isPaidReferal;
    /**
     * Field names mix camel case and underscores, and a serializer that matches keys to field
     * names would expect exactly these spellings, so renaming a field changes the key it maps to.
     */
    private String is_phone_confirmed;
    private String userCity;
    private String is_email_confirmed;
    private String phone_number;
    private String gender;
    private String name;
    private String manualReferralEntry;
    private String profilePic;
    /**
     * Kept as text and never parsed here, so a malformed or empty balance only shows up where a
     * caller converts it.
     */
    private String walletBalance;
    private String last_purchase_ticket_id;
    private String nic;
    private String onlineBankingUrl;
    /**
     * The bank fields from accountNumber through accountName are independent: setting one neither
     * clears nor checks the others.
     */
    private String accountNumber;
    private String bankName;
    private String bankCode;
    private String bankType;
    private String accountName;
    private String isVerified;
    private String shareMessage;
    private String referrerFlowMessage;
    private String referrerFlowUrl;
    private String referrerId;
    private String isFreeAmountExceed;
    /**
     * referreAmount and referralAmount are separate fields with separate accessors, so writing one
     * leaves the other unchanged.
     */
    private String referreAmount;
    private String referralAmount;

    public String getIsPaidReferal() {
        return this.isPaidReferal;
    }

    public void setIsPaidReferal(String isPaidReferal) {
        this.isPaidReferal = isPaidReferal;
    }

    /**
     * The accessor uses camel case while the field keeps its underscores, so tools that derive
     * property names from getters would see isPhoneConfirmed rather than is_phone_confirmed.
     */
    public String getIsPhoneConfirmed() {
        return this.is_phone_confirmed;
    }

    public void setIsPhoneConfirmed(String is_phone_confirmed) {
        this.is_phone_confirmed = is_phone_confirmed;
    }

    public String getUserCity() {
        return this.userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    /**
     * Unlike getIsPhoneConfirmed, these accessors keep the underscore spelling after a lowercase
     * get or set prefix, so callers must use the exact mixed names shown.
     */
    public String getis_email_confirmed() {
        return this.is_email_confirmed;
    }

    public void setis_email_confirmed(String is_email_confirmed) {
        this.is_email_confirmed = is_email_confirmed;
    }

    public String getphone_number() {
        return this.phone_number;
    }

    public void setphone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManualReferralEntry() {
        return this.manualReferralEntry;
    }

    public void setManualReferralEntry(String manualReferralEntry) {
        this.manualReferralEntry = manualReferralEntry;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getWalletBalance() {
        return this.walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    /**
     * Stored as a String like the other identifiers here, and no format is enforced on it.
     */
    public String getlast_purchase_ticket_id() {
        return this.last_purchase_ticket_id;
    }

    public void setlast_purchase_ticket_id(String last_purchase_ticket_id) {
        this.last_purchase_ticket_id = last_purchase_ticket_id;
    }

    /**
     * Same name and type as the nic field of Data, but the two are separate values, so setting one
     * does not update the other.
     */
    public String getNic() {
        return this.nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getOnlineBankingUrl() {
        return this.onlineBankingUrl;
    }

    public void setOnlineBankingUrl(String onlineBankingUrl) {
        this.onlineBankingUrl = onlineBankingUrl;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankType() {
        return this.bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getIsVerified() {
        return this.isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getShareMessage() {
        return this.shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getReferrerFlowMessage() {
        return this.referrerFlowMessage;
    }

    public void setReferrerFlowMessage(String referrerFlowMessage) {
        this.referrerFlowMessage = referrerFlowMessage;
    }

    public String getReferrerFlowUrl() {
        return this.referrerFlowUrl;
    }

    public void setReferrerFlowUrl(String referrerFlowUrl) {
        this.referrerFlowUrl = referrerFlowUrl;
    }

    public String getReferrerId() {
        return this.referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getIsFreeAmountExceed() {
        return this.isFreeAmountExceed;
    }

    public void setIsFreeAmountExceed(String isFreeAmountExceed) {
        this.isFreeAmountExceed = isFreeAmountExceed;
    }

    public String getReferreAmount() {
        return this.referreAmount;
    }

    public void setReferreAmount(String referreAmount) {
        this.referreAmount = referreAmount;
    }

    public String getReferralAmount() {
        return this.referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

}
