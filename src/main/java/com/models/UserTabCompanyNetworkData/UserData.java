/*
 * Holds a user's profile, wallet, bank account, referral and confirmation values, all as strings
 * with getters and setters and no other logic. Every field is public with no initializer, so each
 * starts null and can be read or written directly as well as through its accessor. It is not
 * parcelable, so unlike the bus response classes it cannot be placed in a Parcel as it stands.
 */
package com.models.UserTabCompanyNetworkData;

public class UserData {
    public String onlineBankingUrl;
    public String bankName;
    /**
     * walletBalance is kept as text; arithmetic on it needs parsing by the caller, with null and
     * non-numeric input handled there.
     */
    public String walletBalance;
    /**
     * Yes/no values such as isVerified, is_phone_confirmed, is_email_confirmed, isPaidReferal,
     * isFreeAmountExceed and is_photo_uploaded_by_user are strings, not booleans, so a check must
     * compare text and cope with null.
     */
    public String isVerified;
    public String bankCode;
    /**
     * last_purchase_ticket_id is a String, so an absent purchase shows up as null unless a setter
     * stores something else.
     */
    public String last_purchase_ticket_id;
    public String bankType;
    public String name;
    public String phone_number;
    public String nic;
    public String accountName;
    public String accountNumber;
    public String referrerFlowUrl;
    public String referrerFlowMessage;
    public String referrerId;
    /**
     * referreAmount and referralAmount are two separate fields with their own accessors; setting
     * one leaves the other as it was.
     */
    public String referreAmount;
    public String isPaidReferal;
    public String shareMessage;
    public String referralAmount;
    public String is_phone_confirmed;
    public String is_email_confirmed;
    public String isFreeAmountExceed;
    /**
     * manualReferralEntry and referrerId are stored separately; nothing here derives one from the
     * other.
     */
    public String manualReferralEntry;
    public String is_photo_uploaded_by_user;

    /**
     * Accessors only return or assign; none validates, trims or supplies a default, so a value set
     * to null is returned as null.
     */
    public String getIs_photo_uploaded_by_user() {
        return is_photo_uploaded_by_user;
    }

    public void setIs_photo_uploaded_by_user(String is_photo_uploaded_by_user) {
        this.is_photo_uploaded_by_user = is_photo_uploaded_by_user;
    }

    public String getManualReferralEntry() {
        return manualReferralEntry;
    }

    public void setManualReferralEntry(String manualReferralEntry) {
        this.manualReferralEntry = manualReferralEntry;
    }

    public String getIsFreeAmountExceed() {
        return isFreeAmountExceed;
    }

    public void setIsFreeAmountExceed(String isFreeAmountExceed) {
        this.isFreeAmountExceed = isFreeAmountExceed;
    }

    public String getIs_email_confirmed() {
        return is_email_confirmed;
    }

    public void setIs_email_confirmed(String is_email_confirmed) {
        this.is_email_confirmed = is_email_confirmed;
    }

    public String getIs_phone_confirmed() {
        return is_phone_confirmed;
    }

    public void setIs_phone_confirmed(String is_phone_confirmed) {
        this.is_phone_confirmed = is_phone_confirmed;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * gender is declared next to its accessors rather than with the other fields; placement does
     * not change behavior, and it starts null like them.
     */
    public String gender;

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }



    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    public String getReferreAmount() {
        return referreAmount;
    }

    public void setReferreAmount(String referreAmount) {
        this.referreAmount = referreAmount;
    }

    public String getIsPaidReferal() {
        return isPaidReferal;
    }

    public void setIsPaidReferal(String isPaidReferal) {
        this.isPaidReferal = isPaidReferal;
    }

    public String getReferrerFlowUrl() {
        return referrerFlowUrl;
    }

    public void setReferrerFlowUrl(String referrerFlowUrl) {
        this.referrerFlowUrl = referrerFlowUrl;
    }

    public String getReferrerFlowMessage() {
        return referrerFlowMessage;
    }

    public void setReferrerFlowMessage(String referrerFlowMessage) {
        this.referrerFlowMessage = referrerFlowMessage;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * profilePic likewise sits beside its accessors and starts null until set.
     */
    public String profilePic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnlineBankingUrl() {
        return onlineBankingUrl;
    }

    public void setOnlineBankingUrl(String onlineBankingUrl) {
        this.onlineBankingUrl = onlineBankingUrl;
    }

    public String getLast_purchase_ticket_id() {
        return last_purchase_ticket_id;
    }

    public void setLast_purchase_ticket_id(String last_purchase_ticket_id) {
        this.last_purchase_ticket_id = last_purchase_ticket_id;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    /**
     * bankCode, bankName, bankType, accountName and accountNumber are independent strings; nothing
     * here keeps them consistent with each other.
     */
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }
}
