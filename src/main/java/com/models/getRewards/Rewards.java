/*
 * Plain holder for one reward entry: date, description, id, type, sub-type and worth, each with a
 * getter and setter. Unlike Data, no field has a default, so each getter returns null until its
 * setter or a deserializer fills it.
 */
package com.models.getRewards;

public class Rewards {
    private String date;
    private String description;
    private String reward_id;
    private String reward_sub_type;
    private String reward_type;
    /**
     * Worth and date stay as unparsed text. A caller that sums worths or sorts by date must parse
     * them and handle null or malformed values.
     */
    private String reward_worth;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getReward_sub_type() {
        return reward_sub_type;
    }

    public void setReward_sub_type(String reward_sub_type) {
        this.reward_sub_type = reward_sub_type;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_worth() {
        return reward_worth;
    }

    public void setReward_worth(String reward_worth) {
        this.reward_worth = reward_worth;
    }
}
