package pk.jalnonix.more_feature.topup_screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the top-up categories call: the networks and billers under data, and the message.
 */
public class TopUpCategoryResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
