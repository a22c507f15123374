/*
 * Describes a user's profile, referral details and bank details, mapped to JSON through Gson and
 * to a local table through ORMLite. Most fields carry both a JSON name and a column mapping, some
 * carry only the JSON mapping, and the integer key has only the column mapping. Because the class
 * extends BaseDaoEnabled, an instance can save or reload itself once a DAO is attached to it.
 * Every value is held as text, including amounts, flags and times.
 */
package com.models.getMovies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * The generic parameters are Object, so the attached DAO is untyped, and create, update and
 * refresh calls on this object throw until a DAO has been set on it.
 */
public class UserData extends BaseDaoEnabled<Object,Object> {
    @DatabaseField(id = true)
    Integer auto_id;

    /**
     * With canBeNull = false, ORMLite rejects a null here on insert or update, and no field has an
     * initializer, so each such column must be filled before saving. With useGetSet = true,
     * ORMLite goes through the getter and setter, so those methods must keep names that match the
     * field.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("referrerFlowMessage")
    private String referrerFlowMessage;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("referrerId")
    private String referrerId;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("referralAmount")
    private String referralAmount;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("referreAmount")
    private String referreAmount;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("referrerFlowUrl")
    private String referrerFlowUrl;
    @Expose
    @SerializedName("lastPurchaseTicketId")
    private String lastPurchaseTicketId;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("bankType")
    private String bankType;
    /**
     * The balance arrives and is stored as text, so any arithmetic needs the caller to parse it
     * and handle a non-numeric value.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("walletBalance")
    private String walletBalance;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("nic")
    private String nic;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("accountName")
    private String accountName;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("bankCode")
    private String bankCode ;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("bankName")
    private String bankName ;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Like lastPurchaseTicketId, the phone and email confirmation flags and the phone number below
     * are JSON-only and not persisted.
     */
    @Expose
    @SerializedName("isPhoneConfirmed")
    private String isPhoneConfirmed;
    @Expose
    @SerializedName("isEmailConfirmed")
    private String isEmailConfirmed;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Verification state is a string flag, so any check depends on the exact text the JSON
     * supplies.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("isVerified")
    private String isVerified;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("onlineBankingUrl")
    private String onlineBankingUrl;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("isPaidReferal")
    private String isPaidReferal;
    /**
     * Times are kept as raw strings, and no format is imposed or checked here.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("lastUpdateTime")
    private String lastUpdateTime;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("verificationAppliedOn")
    private String verificationAppliedOn;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("userCity")
    private String userCity;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("manualReferralEntry")
    private String manualReferralEntry;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("name")
    private String name;
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * This JSON key uses underscores, unlike its neighbours. The column name, which ORMLite takes
     * from the field name by default, is the same text.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    @Expose
    @SerializedName("is_photo_uploaded_by_user")
    private String is_photo_uploaded_by_user;
    /**
     * This field is also JSON-only, so with no column it cannot carry state across a database
     * round trip.
     */
    @Expose
    @SerializedName("isUserObjectUpdated")
    private String isUserObjectUpdated;

    /**
     * None of these accessors validate or convert. A null set on a non-null column only surfaces
     * when ORMLite writes the row.
     */
    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public String getIsUserObjectUpdated() {
        return isUserObjectUpdated;
    }

    public void setIsUserObjectUpdated(String isUserObjectUpdated) {
        this.isUserObjectUpdated = isUserObjectUpdated;
    }

    public String getIs_photo_uploaded_by_user() {
        return is_photo_uploaded_by_user;
    }

    public void setIs_photo_uploaded_by_user(String is_photo_uploaded_by_user) {
        this.is_photo_uploaded_by_user = is_photo_uploaded_by_user;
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

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getVerificationAppliedOn() {
        return verificationAppliedOn;
    }

    public void setVerificationAppliedOn(String verificationAppliedOn) {
        this.verificationAppliedOn = verificationAppliedOn;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getIsPaidReferal() {
        return isPaidReferal;
    }

    public void setIsPaidReferal(String isPaidReferal) {
        this.isPaidReferal = isPaidReferal;
    }

    public String getOnlineBankingUrl() {
        return onlineBankingUrl;
    }

    public void setOnlineBankingUrl(String onlineBankingUrl) {
        this.onlineBankingUrl = onlineBankingUrl;
    }

    public String getIsPhoneConfirmed() {
        return isPhoneConfirmed;
    }

    public void setIsPhoneConfirmed(String isPhoneConfirmed) {
        this.isPhoneConfirmed = isPhoneConfirmed;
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

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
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
