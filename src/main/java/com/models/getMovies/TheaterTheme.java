/*
 * Holds one theater's display theme as plain strings: an active flag, a logo URL and colors for
 * the background, buttons, pressed buttons, text, day cells and separators. Each getter and setter
 * stores or returns its value unchanged, with no parsing or checking, and every field stays null
 * until it is set.
 */
package com.models.getMovies;

public class TheaterTheme {

    /**
     * Kept as a String rather than a boolean, so callers decide whether the theme applies by
     * comparing its text; nothing here converts it.
     */
    private String isActive;
    private String themeLogoUrl;
    /**
     * Colors stay in whatever text form the source supplied, so a caller must parse them before
     * drawing with them.
     */
    private String themeBackgroundColor;
    private String themeButtonColor;
    private String themeFontColor;
    private String themeButtonColorPressed;
    private String themeDayBackgroundColor;
    private String themeSepratorColor;

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getThemeLogoUrl() {
        return themeLogoUrl;
    }

    public void setThemeLogoUrl(String themeLogoUrl) {
        this.themeLogoUrl = themeLogoUrl;
    }

    public String getThemeBackgroundColor() {
        return themeBackgroundColor;
    }

    public void setThemeBackgroundColor(String themeBackgroundColor) {
        this.themeBackgroundColor = themeBackgroundColor;
    }

    public String getThemeButtonColor() {
        return themeButtonColor;
    }

    public void setThemeButtonColor(String themeButtonColor) {
        this.themeButtonColor = themeButtonColor;
    }

    public String getThemeFontColor() {
        return themeFontColor;
    }

    public void setThemeFontColor(String themeFontColor) {
        this.themeFontColor = themeFontColor;
    }


    public String getThemeButtonColorPressed() {
        return themeButtonColorPressed;
    }

    public void setThemeButtonColorPressed(String themeButtonColorPressed) {
        this.themeButtonColorPressed = themeButtonColorPressed;
    }




    public String getThemeDayBackgroundColor() {
        return themeDayBackgroundColor;
    }

    public void setThemeDayBackgroundColor(String themeDayBackgroundColor) {
        this.themeDayBackgroundColor = themeDayBackgroundColor;
    }

    public String getThemeSepratorColor() {
        return themeSepratorColor;
    }

    public void setThemeSepratorColor(String themeSepratorColor) {
        this.themeSepratorColor = themeSepratorColor;
    }
}
