package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One biller of a bill category: name, icon, biller code and the hint for the consumer number
 * field. The selectionViewModel variable of frag__sub_category_bill_payment_cat_item_view.
 */
public class SubCategoryBillPayment extends BaseObservable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("billerCode")
    @Expose
    private String billerCode;

    @SerializedName("hint")
    @Expose
    private String hint;

    @Bindable
    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBillerCode() {
        return billerCode;
    }

    public String getHint() {
        return hint;
    }
}
