/*
 * Describes a tab with an id, name, icon, type and color, plus a list of Bus entries. All text
 * fields start as empty strings and the list as an empty ArrayList, so a new Tab returns non-null
 * values until a setter stores null.
 */
package com.models.UserTabCompanyNetworkData;

import com.models.Bus;

import java.util.ArrayList;
import java.util.List;

public class Tab {
    private String id="";

    private String tab_name= "";

    private String tab_icon= "";

    private String tab_type= "";

    private String tab_color= "";

    private List<Bus> bus = new ArrayList<Bus>();

    public Tab() {
    }

    /**
     * Sets only the five text fields; bus keeps its initial empty list.
     */
    public Tab(String id, String tab_name, String tab_icon, String tab_type, String tab_color) {
        this.id = id;
        this.tab_name = tab_name;
        this.tab_icon = tab_icon;
        this.tab_type = tab_type;
        this.tab_color = tab_color;
    }

    /**
     * Returns the stored list itself, so adding to it changes this Tab's buses.
     */
    public List<Bus> getBus() {
        return bus;
    }

    public void setBus(List<Bus> bus) {
        this.bus = bus;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getTab_name ()
    {
        return tab_name;
    }

    public void setTab_name (String tab_name)
    {
        this.tab_name = tab_name;
    }

    public String getTab_icon ()
    {
        return tab_icon;
    }

    public void setTab_icon (String tab_icon)
    {
        this.tab_icon = tab_icon;
    }

    public String getTab_type ()
    {
        return tab_type;
    }

    public void setTab_type (String tab_type)
    {
        this.tab_type = tab_type;
    }

    public String getTab_color ()
    {
        return tab_color;
    }

    public void setTab_color (String tab_color)
    {
        this.tab_color = tab_color;
    }


}
