/*
 * Holds app-wide settings that Gson fills by the key in each @SerializedName: switches, seat
 * limits per order, session timeout, cinema hours, a phone number, payment-method texts and bank
 * details. Every value is the raw JSON string except sCBVerifyAmount, which is an Integer. Callers
 * therefore compare switches as text and parse numeric values themselves. No field has a default,
 * so any key missing from the response leaves its getter returning null. The class only stores
 * values and does no checks.
 */
package com.models.getTodayMovieData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyData {

    /**
     * The version and mandatoryUpdate are both text. Any comparison with the installed app is done
     * by callers.
     */
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Switches such as this one are strings, not booleans, so their meaning depends on the exact
     * text sent. Check every caller before changing the type.
     */
    @SerializedName("isPringUp")
    @Expose
    private String isPringUp;
    @SerializedName("showNews")
    @Expose
    private String showNews;
    /**
     * Seat limits are text. Parse them before comparing with a selected seat count, and handle
     * null when the key is absent.
     */
    @SerializedName("maxSeatsPerOrder")
    @Expose
    private String maxSeatsPerOrder;
    @SerializedName("maxBoxSeatsPerOrder")
    @Expose
    private String maxBoxSeatsPerOrder;
    @SerializedName("isPhoneVerificationOn")
    @Expose
    private String isPhoneVerificationOn;
    @SerializedName("isPurchaseFlowOn")
    @Expose
    private String isPurchaseFlowOn;
    @SerializedName("mandatoryUpdate")
    @Expose
    private String mandatoryUpdate;
    /**
     * Minutes as text. A caller needing milliseconds multiplies, so "15" gives 15 × 60000 = 900000
     * ms.
     */
    @SerializedName("vistaUserSessionTimeOutInMins")
    @Expose
    private String vistaUserSessionTimeOutInMins;
    /**
     * The amount is text, so a caller must parse it before comparing it with a requested
     * withdrawal.
     */
    @SerializedName("minWithdrawalAmount")
    @Expose
    private String minWithdrawalAmount;
    @SerializedName("minMovieTime")
    @Expose
    private String minMovieTime;
    /**
     * Start and stop times are kept in whatever format the response uses. This class does no
     * parsing.
     */
    @SerializedName("cinemaStartTime")
    @Expose
    private String cinemaStartTime;
    @SerializedName("cinemaStopTime")
    @Expose
    private String cinemaStopTime;
    @SerializedName("companyPhone")
    @Expose
    private String companyPhone;
    /**
     * Display texts for payment options. They are shown as sent and carry no logic here.
     */
    @SerializedName("easyPayString")
    @Expose
    private String easyPayString;
    @SerializedName("omniString")
    @Expose
    private String omniString;
    @SerializedName("cashHintEasyPay1")
    @Expose
    private String cashHintEasyPay1;
    @SerializedName("cashHintEasyPay2")
    @Expose
    private String cashHintEasyPay2;
    @SerializedName("cashHint1")
    @Expose
    private String cashHint1;
    @SerializedName("cashHint2")
    @Expose
    private String cashHint2;
    @SerializedName("ibftHint1")
    @Expose
    private String ibftHint1;
    @SerializedName("ibftHint2")
    @Expose
    private String ibftHint2;
    @SerializedName("ibftHint3")
    @Expose
    private String ibftHint3;
    @SerializedName("ibftHint4")
    @Expose
    private String ibftHint4;
    @SerializedName("creditCardHint")
    @Expose
    private String creditCardHint;
    @SerializedName("omniTitle")
    @Expose
    private String omniTitle;


    /**
     * Account number, title and bank name are plain text with no checks.
     */
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("accountTitle")
    @Expose
    private String accountTitle;

    @SerializedName("bankName")
    @Expose
    private String bankName;



    /**
     * The blank line does not detach the annotation, which still binds this field to
     * "bankDetailsGuideLine".
     */
    @SerializedName("bankDetailsGuideLine")

    @Expose
    private String bankDetailsGuideLine;


    @SerializedName("SCBRelationNumber")
    @Expose
    private String sCBRelationNumber;

     @SerializedName("SCBSms")
    @Expose
    private String sCBSms;

     /**
      * The only numeric field. It is null when the key is absent, so unboxing it to an int without
      * a check throws NullPointerException.
      */
     @SerializedName("SCBVerifyAmount")
    @Expose
    private Integer sCBVerifyAmount;
     @SerializedName("SCBUsers")
    @Expose
    private String sCBUsers;

    /**
     * Accessors follow no particular order and none of them validates or converts. Each getter
     * returns the stored value or null.
     */
    public String getOmniTitle() {
        return omniTitle;
    }

    public void setOmniTitle(String omniTitle) {
        this.omniTitle = omniTitle;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMinWithdrawalAmount() {
        return minWithdrawalAmount;
    }

    public void setMinWithdrawalAmount(String minWithdrawalAmount) {
        this.minWithdrawalAmount = minWithdrawalAmount;
    }

    public String getOmniString() {
        return omniString;
    }

    public void setOmniString(String omniString) {
        this.omniString = omniString;
    }

    public String getEasyPayString() {
        return easyPayString;
    }

    public void setEasyPayString(String easyPayString) {
        this.easyPayString = easyPayString;
    }

    public String getIbftHint1() {
        return ibftHint1;
    }

    public void setIbftHint1(String ibftHint1) {
        this.ibftHint1 = ibftHint1;
    }

    public String getCashHintEasyPay1() {
        return cashHintEasyPay1;
    }

    public void setCashHintEasyPay1(String cashHintEasyPay1) {
        this.cashHintEasyPay1 = cashHintEasyPay1;
    }

    public String getCashHintEasyPay2() {
        return cashHintEasyPay2;
    }

    public void setCashHintEasyPay2(String cashHintEasyPay2) {
        this.cashHintEasyPay2 = cashHintEasyPay2;
    }

    public String getCashHint1() {
        return cashHint1;
    }

    public void setCashHint1(String cashHint1) {
        this.cashHint1 = cashHint1;
    }

    public String getCashHint2() {
        return cashHint2;
    }

    public void setCashHint2(String cashHint2) {
        this.cashHint2 = cashHint2;
    }

    public String getIbftHint3() {
        return ibftHint3;
    }

    public void setIbftHint3(String ibftHint3) {
        this.ibftHint3 = ibftHint3;
    }

    public String getIbftHint4() {
        return ibftHint4;
    }

    public void setIbftHint4(String ibftHint4) {
        this.ibftHint4 = ibftHint4;
    }

    public String getCreditCardHint() {
        return creditCardHint;
    }

    public void setCreditCardHint(String creditCardHint) {
        this.creditCardHint = creditCardHint;
    }

    public String getBankDetailsGuideLine() {
        return bankDetailsGuideLine;
    }

    public void setBankDetailsGuideLine(String bankDetailsGuideLine) {
        this.bankDetailsGuideLine = bankDetailsGuideLine;
    }

    public String getSCBRelationNumber() {
        return sCBRelationNumber;
    }

    public void setSCBRelationNumber(String sCBRelationNumber) {
        this.sCBRelationNumber = sCBRelationNumber;
    }

    public String getSCBSms() {
        return sCBSms;
    }

    public void setSCBSms(String sCBSms) {
        this.sCBSms = sCBSms;
    }

    public String getVistaUserSessionTimeOutInMins() {
        return vistaUserSessionTimeOutInMins;
    }

    public void setVistaUserSessionTimeOutInMins(String vistaUserSessionTimeOutInMins) {
        this.vistaUserSessionTimeOutInMins = vistaUserSessionTimeOutInMins;
    }

    public String getMaxSeatsPerOrder() {
        return maxSeatsPerOrder;
    }

    public void setMaxSeatsPerOrder(String maxSeatsPerOrder) {
        this.maxSeatsPerOrder = maxSeatsPerOrder;
    }

    public String getMaxBoxSeatsPerOrder() {
        return maxBoxSeatsPerOrder;
    }

    public void setMaxBoxSeatsPerOrder(String maxBoxSeatsPerOrder) {
        this.maxBoxSeatsPerOrder = maxBoxSeatsPerOrder;
    }

    public String getIsPringUp() {
        return isPringUp;
    }

    public void setIsPringUp(String isPringUp) {
        this.isPringUp = isPringUp;
    }

    public String getIsPurchaseFlowOn() {
        return isPurchaseFlowOn;
    }

    public void setIsPurchaseFlowOn(String isPurchaseFlowOn) {
        this.isPurchaseFlowOn = isPurchaseFlowOn;
    }

    public String getIsPhoneVerificationOn() {
        return isPhoneVerificationOn;
    }

    public void setIsPhoneVerificationOn(String isPhoneVerificationOn) {
        this.isPhoneVerificationOn = isPhoneVerificationOn;
    }

    public String getShowNews() {
        return showNews;
    }

    public void setShowNews(String showNews) {
        this.showNews = showNews;
    }

    public String getCinemaStartTime() {
        return cinemaStartTime;
    }

    public void setCinemaStartTime(String cinemaStartTime) {
        this.cinemaStartTime = cinemaStartTime;
    }

    public String getCinemaStopTime() {
        return cinemaStopTime;
    }

    public void setCinemaStopTime(String cinemaStopTime) {
        this.cinemaStopTime = cinemaStopTime;
    }

    public String getMinMovieTime() {
        return minMovieTime;
    }

    public void setMinMovieTime(String minMovieTime) {
        this.minMovieTime = minMovieTime;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(String mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getIbftHint2() {
        return ibftHint2;
    }

    public void setIbftHint2(String ibftHint2) {
        this.ibftHint2 = ibftHint2;
    }

    public String getSCBUsers() {
        return sCBUsers;
    }

    public void setSCBUsers(String sCBUsers) {
        this.sCBUsers = sCBUsers;
    }

    /**
     * Returns the boxed Integer, which may be null. See the field note before unboxing.
     */
    public Integer getSCBVerifyAmount() {
        return sCBVerifyAmount;
    }

    public void setSCBVerifyAmount(Integer sCBVerifyAmount) {
        this.sCBVerifyAmount = sCBVerifyAmount;
    }
}
