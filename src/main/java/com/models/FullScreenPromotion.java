package com.models;

/**
 * The start-up promotion ("startUpReferralCampaign" of the home reply): image, two messages, two
 * button titles, the screen title and the action the first button runs ("register",
 * "referralContacts").
 */
public class FullScreenPromotion {

    private String screenTitle;
    private String image;
    private String message;
    private String message_2;
    private String buttonTitle;
    private String buttonTitle2;
    private String action;

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_2() {
        return message_2;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonTitle2() {
        return buttonTitle2;
    }

    public String getAction() {
        return action;
    }
}
