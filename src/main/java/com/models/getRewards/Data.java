/*
 * Reward summary holding a count, a RateModel, a list of Rewards, a link and a message. Every
 * field starts non-null, so callers can read them before any data arrives.
 */
package com.models.getRewards;

import com.models.RateModel;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * The count is kept as text, defaulting to "0". Callers must parse it before doing any
     * arithmetic.
     */
    private String reward_count = "0";
    private RateModel userRating = new RateModel();
    private List<Rewards> rewards = new ArrayList<Rewards>();
    private String link = "";
    private String msgToShow = "";

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public RateModel getUserRating() {
        return userRating;
    }

    public void setUserRating(RateModel userRating) {
        this.userRating = userRating;
    }

    public List<Rewards> getRewards() {
        return rewards;
    }

    public void setRewards(List<Rewards> rewards) {
        this.rewards = rewards;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMsgToShow() {
        return msgToShow;
    }

    public void setMsgToShow(String msgToShow) {
        this.msgToShow = msgToShow;
    }
}
