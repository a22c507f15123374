package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the billers call for one category: the billers and the server's message.
 */
public class SubCategoryBillPaymentBO {

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<SubCategoryBillPayment> data;

    public String getMessage() {
        return message;
    }

    public List<SubCategoryBillPayment> getData() {
        return data;
    }
}
