/*
 * Observable Gson model behind the top-up screen. It holds the prepaid and postpaid category lists
 * read from JSON, along with the chosen category, phone number, fee limits, message, biller code,
 * amount and prepaid flag. It also carries screen-only flags for proceed clicks, progress bar,
 * phone book and manual entry, which have no JSON key. Getters marked @Bindable are read by
 * data-binding layouts, but setPhoneNo is the only setter that notifies observers. Every other
 * setter changes its field silently, so bound views pick up those changes only when the binding is
 * evaluated again.
 */
package pk.jalnonix.more_feature.topup_screen.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data extends BaseObservable {

    /**
     * Both lists start empty, so when a key is missing from the JSON, Gson leaves a usable empty
     * list instead of null; an explicit JSON null would still overwrite it with null.
     */
    @SerializedName("TopUpCategory")
    @Expose
    private List<TopUpCategory> topUpCategory = new ArrayList<TopUpCategory>();
    @SerializedName("TopUpPostPaidCategory")
    @Expose
    private List<TopUpCategory> TopUpPostPaidCategory = new ArrayList<TopUpCategory>();

    /**
     * Has no JSON key and starts as an empty TopUpCategory, so bindings that read its fields
     * before a category is chosen get empty strings and zeros rather than a null.
     */
    private TopUpCategory selectedTopUpCategory = new TopUpCategory();
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo = "";
    /**
     * The fee fields default to 0 when their keys are absent, so code reading them cannot tell a
     * missing limit from a real zero.
     */
    @SerializedName("telcoMinFee")
    @Expose
    private int telcoMinFee = 0;
    @SerializedName("telcoMaxFee")
    @Expose
    private int telcoMaxFee = 0;
    @SerializedName("telcoMultiples")
    @Expose
    private int telcoMultiples = 0;
    @SerializedName("selectedAmount")
    @Expose
    private String selectedAmount = "";
    @SerializedName("biller_code")
    @Expose
    private String biller_code = "";
    @SerializedName("telcoMsg")
    @Expose
    private String telcoMsg = "";
    /**
     * Mapped from the JSON key topUp_type; true means prepaid, and that is also the value kept
     * when the key is absent.
     */
    @SerializedName("topUp_type")
    @Expose
    private boolean topUp_type_prepaid = true;
    /**
     * These flags record screen actions rather than server data; isShowProgressBar starts false by
     * Java's default, like the others.
     */
    private boolean isProceedBtnClickedWithPostPaid = false;
    private boolean isProceedBtnClicked = false;
    private boolean isShowProgressBar;
    private boolean isOpenPhoneBook = false;
    private boolean isManualEnterPhoneNo = false;

    public List<TopUpCategory> getTopUpPostPaidCategory() {
        return TopUpPostPaidCategory;
    }

    public void setTopUpPostPaidCategory(List<TopUpCategory> category) {
        this.TopUpPostPaidCategory = category;
    }

    public List<TopUpCategory> getTopUpCategory() {
        return topUpCategory;
    }

    public void setTopUpCategory(List<TopUpCategory> category) {
        this.topUpCategory = category;
    }

    /**
     * The selection is replaced only by reference, and no change is signalled, so layouts bound to
     * it keep showing the old category until the binding runs again.
     */
    @Bindable
    public TopUpCategory getSelectedTopUpCategory() {
        return selectedTopUpCategory;
    }

    public void setSelectedTopUpCategory(TopUpCategory selectedTopUpCategory) {
        this.selectedTopUpCategory = selectedTopUpCategory;
    }

    @Bindable
    public int getTelcoMinFee() {
        return telcoMinFee;
    }

    public void setTelcoMinFee(int telcoMinFee) {
        this.telcoMinFee = telcoMinFee;
    }

    @Bindable
    public int getTelcoMaxFee() {
        return telcoMaxFee;
    }

    public void setTelcoMaxFee(int telcoMaxFee) {
        this.telcoMaxFee = telcoMaxFee;
    }

    @Bindable
    public int getTelcoMultiples() {
        return telcoMultiples;
    }

    public void setTelcoMultiples(int telcoMultiples) {
        this.telcoMultiples = telcoMultiples;
    }

    @Bindable
    public String getTelcoMsg() {
        return telcoMsg;
    }

    public void setTelcoMsg(String telcoMsg) {
        this.telcoMsg = telcoMsg;
    }

    @Bindable
    public String getSelectedAmount() {
        return selectedAmount;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    @Bindable
    public String getBiller_code() {
        return biller_code;
    }

    public void setBiller_code(String biller_code) {
        this.biller_code = biller_code;
    }

    @Bindable
    public boolean isProceedBtnClickedWithPostPaid() {
        return isProceedBtnClickedWithPostPaid;
    }

    public void setProceedBtnClickedWithPostPaid(boolean proceedBtnClickedWithPostPaid) {
        isProceedBtnClickedWithPostPaid = proceedBtnClickedWithPostPaid;
    }

    @Bindable
    public String getPhoneNo() {
        return phoneNo;
    }

    public boolean isProceedBtnClicked() {
        return isProceedBtnClicked;
    }

    public void setProceedBtnClicked(boolean proceedBtnClicked) {
        isProceedBtnClicked = proceedBtnClicked;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        // binding id of the phoneNo property
        notifyPropertyChanged(12);
    }

    @Bindable
    public boolean isTopUp_type_prepaid() {
        return topUp_type_prepaid;
    }

    /**
     * Passing false switches the model to postpaid.
     */
    public void setTopUp_type_prepaid(boolean topUpType) {
        this.topUp_type_prepaid = topUpType;
    }
    @Bindable
    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    @Bindable
    public boolean isManualEnterPhoneNo() {
        return isManualEnterPhoneNo;
    }

    public void setManualEnterPhoneNo(boolean manualEnterPhoneNo) {
        isManualEnterPhoneNo = manualEnterPhoneNo;
    }

    @Bindable
    public boolean isOpenPhoneBook() {
        return isOpenPhoneBook;
    }

    public void setOpenPhoneBook(boolean openPhoneBook) {
        isOpenPhoneBook = openPhoneBook;
    }
}
