package pk.jalnonix.more_feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tile of the More grid: its id (the category id of what it opens), name, icon and type
 * ("voucher" ...). The gridViewModel variable of more_grid_item.
 */
public class MoreFeatureListBO {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("tab_name")
    @Expose
    private String tabName;

    @SerializedName("tab_icon")
    @Expose
    private String tabIcon;

    @SerializedName("tab_type")
    @Expose
    private String tabType;

    public String getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getTabType() {
        return tabType;
    }
}
