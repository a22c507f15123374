/*
 * Holds one user's profile as Gson reads it from a JSON response. Each private String field is
 * bound to a JSON key by @SerializedName, and the getters and setters only read and write those
 * fields, with no checks or conversion. The fields fall into three groups: profile and
 * verification data, bank account details, and referral details. Because every field is a String,
 * numbers and flags arrive as text and any parsing is left to the caller. A key missing from the
 * JSON leaves its field null.
 */
package com.models.getTodayMovieData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("last_purchase_ticket_id")
    @Expose
    private String lastPurchaseTicketId;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("walletBalance")
    @Expose
    private String walletBalance;
    @SerializedName("nic")
    @Expose
    private String nic;
    @SerializedName("manualReferralEntry")
    @Expose
    private String manualReferralEntry;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Confirmation flags are kept as Strings, so whatever text the server sends is stored
     * unchanged. Compare against the exact expected text rather than treating the value as a
     * boolean.
     */
    @SerializedName("is_email_confirmed")
    @Expose
    private String isEmailConfirmed;
    @SerializedName("userCity")
    @Expose
    private String userCity;
    @SerializedName("is_phone_confirmed")
    @Expose
    private String isPhoneConfirmed;
    @SerializedName("is_photo_uploaded_by_user")
    @Expose
    private String isPhotoUploadedByUser;
    /**
     * The key is spelled isPaidReferal and must stay exactly so to match the incoming JSON; the
     * getter and setter use the same spelling.
     */
    @SerializedName("isPaidReferal")
    @Expose
    private String isPaidReferal;

    /**
     * Bank account details start here. Like the rest they are plain strings and none is validated,
     * so an account number keeps any leading zeros or spacing exactly as received.
     */
    @SerializedName("onlineBankingUrl")
    @Expose
    private String onlineBankingUrl;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankCode")
    @Expose
    private String bankCode;
    @SerializedName("bankType")
    @Expose
    private String bankType;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("isVerified")
    @Expose
    private String isVerified;

    @SerializedName("referrerFlowUrl")
    @Expose
    private String referrerFlowUrl;
    @SerializedName("referrerFlowMessage")
    @Expose
    private String referrerFlowMessage;
    /**
     * referralAmount and referreAmount are two separate keys mapped to two separate fields, each
     * filled only from its own key. Do not merge them.
     */
    @SerializedName("referralAmount")
    @Expose
    private String referralAmount;
    @SerializedName("referrerId")
    @Expose
    private String referrerId;
    @SerializedName("referreAmount")
    @Expose
    private String referreAmount;


    /**
     * Each accessor returns or replaces the stored value as is, so a getter returns null for any
     * key the JSON lacked.
     */
    public String getIsPaidReferal() {
        return isPaidReferal;
    }

    public void setIsPaidReferal(String isPaidReferal) {
        this.isPaidReferal = isPaidReferal;
    }

    public String getIsPhotoUploadedByUser() {
        return isPhotoUploadedByUser;
    }

    public void setIsPhotoUploadedByUser(String isPhotoUploadedByUser) {
        this.isPhotoUploadedByUser = isPhotoUploadedByUser;
    }

    public String getIsPhoneConfirmed() {
        return isPhoneConfirmed;
    }

    public void setIsPhoneConfirmed(String isPhoneConfirmed) {
        this.isPhoneConfirmed = isPhoneConfirmed;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }


    public String getIsEmailConfirmed() {
        return isEmailConfirmed;
    }

    public void setIsEmailConfirmed(String isEmailConfirmed) {
        this.isEmailConfirmed = isEmailConfirmed;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getManualReferralEntry() {
        return manualReferralEntry;
    }

    public void setManualReferralEntry(String manualReferralEntry) {
        this.manualReferralEntry = manualReferralEntry;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }


    /**
     * The wallet balance is text. Convert it before any arithmetic, and expect null if the key was
     * missing.
     */
    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }


    public String getLastPurchaseTicketId() {
        return lastPurchaseTicketId;
    }

    public void setLastPurchaseTicketId(String lastPurchaseTicketId) {
        this.lastPurchaseTicketId = lastPurchaseTicketId;
    }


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
