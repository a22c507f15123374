/*
 * Holds company-wide settings as plain strings: update and version values, seat and time limits,
 * bank and account details, and payment hint texts. It has no logic beyond getters and setters and
 * is not parcelable. Every field is public and has no initializer, so each starts null, and code
 * may read or write a field either directly or through its accessor, both reaching the same
 * storage.
 */
package com.models.UserTabCompanyNetworkData;

public class CompanyData {
    /**
     * mandatoryUpdate is a String, not a boolean; which text counts as true is left to the reading
     * code.
     */
    public String mandatoryUpdate;
    public String appVersion;
    /**
     * Numeric-looking values such as the seat limits and the session timeout are kept as String,
     * so a caller must parse them and handle null or non-numeric text itself.
     */
    public String maxBoxSeatsPerOrder;
    public String minMovieTime;
    public String accountTitle;
    public String showNews;
    public String maxSeatsPerOrder;
    /**
     * The name says minutes, but nothing here converts or checks the unit; the value is stored
     * exactly as set.
     */
    public String vistaUserSessionTimeOutInMins;
    /**
     * The SCB-prefixed fields are four separate strings with matching accessors; nothing ties
     * their values together.
     */
    public String SCBSms;
    public String companyPhone;
    public String SCBVerifyAmount;
    public String SCBRelationNumber;
    /**
     * cashHintEasyPay1 and cashHintEasyPay2 are distinct from cashHint1 and cashHint2 declared
     * further down; setting one pair leaves the other unchanged.
     */
    public String cashHintEasyPay1;
    public String cashHintEasyPay2;
    public String SCBUsers;
    public String bankDetailsGuideLine;
    public String omniTitle;
    public String accountNumber;
    public String omniString;
    public String bankName;

    /**
     * Accessors only return or assign the field; none trims, validates or supplies a default, so a
     * null set here is returned as null.
     */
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

    public String getMaxBoxSeatsPerOrder() {
        return maxBoxSeatsPerOrder;
    }

    public void setMaxBoxSeatsPerOrder(String maxBoxSeatsPerOrder) {
        this.maxBoxSeatsPerOrder = maxBoxSeatsPerOrder;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getShowNews() {
        return showNews;
    }

    public void setShowNews(String showNews) {
        this.showNews = showNews;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getMinMovieTime() {

        return minMovieTime;
    }

    public void setMinMovieTime(String minMovieTime) {
        this.minMovieTime = minMovieTime;
    }

    public String getMaxSeatsPerOrder() {
        return maxSeatsPerOrder;
    }

    public void setMaxSeatsPerOrder(String maxSeatsPerOrder) {
        this.maxSeatsPerOrder = maxSeatsPerOrder;
    }

    public String getVistaUserSessionTimeOutInMins() {
        return vistaUserSessionTimeOutInMins;
    }

    public void setVistaUserSessionTimeOutInMins(String vistaUserSessionTimeOutInMins) {
        this.vistaUserSessionTimeOutInMins = vistaUserSessionTimeOutInMins;
    }

    public String getSCBSms() {
        return SCBSms;
    }

    public void setSCBSms(String SCBSms) {
        this.SCBSms = SCBSms;
    }

    public String getSCBVerifyAmount() {
        return SCBVerifyAmount;
    }

    public void setSCBVerifyAmount(String SCBVerifyAmount) {
        this.SCBVerifyAmount = SCBVerifyAmount;
    }

    public String getSCBRelationNumber() {
        return SCBRelationNumber;
    }

    public void setSCBRelationNumber(String SCBRelationNumber) {
        this.SCBRelationNumber = SCBRelationNumber;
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

    public String getSCBUsers() {
        return SCBUsers;
    }

    public void setSCBUsers(String SCBUsers) {
        this.SCBUsers = SCBUsers;
    }

    public String getBankDetailsGuideLine() {
        return bankDetailsGuideLine;
    }

    public void setBankDetailsGuideLine(String bankDetailsGuideLine) {
        this.bankDetailsGuideLine = bankDetailsGuideLine;
    }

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

    public String getOmniString() {
        return omniString;
    }

    public void setOmniString(String omniString) {
        this.omniString = omniString;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEasyPayString() {
        return easyPayString;
    }

    public void setEasyPayString(String easyPayString) {
        this.easyPayString = easyPayString;
    }

    /**
     * Declared after its accessors, which Java allows; it is public like the rest and starts null.
     */
    public String easyPayString;

    /**
     * The ibftHint fields run from 1 to 4 and the cashHint fields from 1 to 2, each an independent
     * string with its own getter and setter.
     */
    public String getIbftHint2() {
        return ibftHint2;
    }

    public void setIbftHint2(String ibftHint2) {
        this.ibftHint2 = ibftHint2;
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

    public String getCashHint1() {
        return cashHint1;
    }

    public void setCashHint1(String cashHint1) {
        this.cashHint1 = cashHint1;
    }

    public String getIbftHint1() {
        return ibftHint1;
    }

    public void setIbftHint1(String ibftHint1) {
        this.ibftHint1 = ibftHint1;
    }

    public String getCreditCardHint() {
        return creditCardHint;
    }

    public void setCreditCardHint(String creditCardHint) {
        this.creditCardHint = creditCardHint;
    }

    /**
     * These hint fields are declared at the end of the class but behave like the ones at the top:
     * public, uninitialized and reachable without the accessors.
     */
    public String ibftHint2;
    public String cashHint2;
    public String ibftHint3;
    public String ibftHint4;
    public String cashHint1;
    public String ibftHint1;
    public String creditCardHint;
}
