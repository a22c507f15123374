package com.models.UserTabCompanyNetworkData;

/**
 * One mobile network of the home reply's "networks" list: its display name and the value sent
 * for it.
 */
public class NetworkData {

    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
