/*
 * Observable Gson model for one top-up network. It carries an id, name, biller and network codes,
 * icon, a message, fee bounds with their step, and the amount strings. It also holds a list of
 * amount choices and a network-selected flag, neither of which has a JSON key. String fields
 * default to an empty string and ints to 0, so a partly filled or freshly built object reads
 * without nulls. No setter notifies observers, so the @Bindable getters reflect changes only when
 * the binding is evaluated again.
 */
package pk.jalnonix.more_feature.topup_screen.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopUpCategory extends BaseObservable {

    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("billerCode")
    @Expose
    private String billerCode = "";
    @SerializedName("selectedAmount")
    @Expose
    private String selectedAmount = "";
    @SerializedName("icon")
    @Expose
    private String icon = "";
    @SerializedName("networkCode")
    @Expose
    private String networkCode = "";
    @SerializedName("telcoMinFee")
    @Expose
    private int telcoMinFee = 0;
    @SerializedName("telcoMaxFee")
    @Expose
    private int telcoMaxFee = 0;
    @SerializedName("telcoMultiples")
    @Expose
    private int telcoMultiples = 0;
    @SerializedName("telcoMsg")
    @Expose
    private String telcoMsg = "";

    /**
     * Starts as an empty list; the seven-argument constructor and setAmountList replace it by
     * reference, so passing null there leaves it null.
     */
    private List<TopUpNetworkAmountModel> amountList = new ArrayList<TopUpNetworkAmountModel>();

    @SerializedName("amount")
    @Expose
    private String amount = "";
    /**
     * Has no JSON key and starts false.
     */
    private boolean isNetworkSelected;

    /**
     * Keeps every field at its default; Gson can use this constructor, and Data uses it for its
     * initial selection.
     */
    public TopUpCategory() {
    }

    /**
     * Arguments are stored exactly as given, nulls included, while networkCode, telcoMsg and the
     * three int fee fields keep their defaults of "" and 0.
     */
    public TopUpCategory(String id, String name, String billerCode, String selectedAmount, String icon, List<TopUpNetworkAmountModel> amountList, String amount) {
        this.id = id;
        this.name = name;
        this.billerCode = billerCode;
        this.selectedAmount = selectedAmount;
        this.icon = icon;
        this.amountList = amountList;
        this.amount = amount;
    }

    @Bindable
    public String getTelcoMsg() {
        return telcoMsg;
    }

    public void setTelcoMsg(String telcoMsg) {
        this.telcoMsg = telcoMsg;
    }

    /**
     * Both bounds and telcoMultiples are ints that read 0 when their keys are absent, so a missing
     * limit looks the same as a zero limit.
     */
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

    public boolean isNetworkSelected() {
        return isNetworkSelected;
    }

    public void setNetworkSelected(boolean networkSelected) {
        isNetworkSelected = networkSelected;
    }

    public String getNetworkCode() {
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this category's amount
     * choices directly.
     */
    @Bindable
    public List<TopUpNetworkAmountModel> getAmountList() {
        return amountList;
    }

    public void setAmountList(List<TopUpNetworkAmountModel> amountList) {
        this.amountList = amountList;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getBillerCode() {
        return billerCode;
    }

    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    /**
     * amount and selectedAmount come from different JSON keys and are stored separately; setting
     * one never changes the other.
     */
    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
