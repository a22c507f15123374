package pk.jalnonix.more_feature.billPaymentsFeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getExternalCategories for the top level: code ("11" or "200" on success, "51" for an
 * expired session), message and the categories.
 */
public class BillCategoryBO {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<BillCategory> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BillCategory> getData() {
        return data;
    }
}
