package pk.jalnonix.more_feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getMoreTabdata: the tiles of the More grid and the server's message.
 */
public class MoreFeatureBO {

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<MoreFeatureListBO> dataList;

    public String getMessage() {
        return message;
    }

    public List<MoreFeatureListBO> getDataList() {
        return dataList;
    }
}
