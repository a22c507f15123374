/*
 * Holds a theater's theme settings: a logo URL, several color strings and an active flag, exposed
 * through plain getters and setters with no parsing or validation. Every field starts non-null, so
 * readers get empty text, or "N" for the flag, unless a setter is passed null.
 */
package com.models;

public class TheaterTheme {

    /**
     * Colors are stored as raw strings, and this class never converts or checks their format.
     */
    private String theme_logo_url = "";
    private String theme_background_color = "";
    private String theme_button_color = "";
    private String theme_font_color = "";
    private String theme_seprator_color = "";
    private String theme_day_background_color = "";
    private String theme_button_color_pressed = "";
    /**
     * is_active starts as "N" rather than empty, so an instance whose flag was never set still
     * returns that value; this class does not interpret it.
     */
    private String is_active = "N";

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getTheme_button_color_pressed() {
        return theme_button_color_pressed;
    }

    public void setTheme_button_color_pressed(String theme_button_color_pressed) {
        this.theme_button_color_pressed = theme_button_color_pressed;
    }

    public String getTheme_seprator_color() {
        return theme_seprator_color;
    }

    public void setTheme_seprator_color(String theme_seprator_color) {
        this.theme_seprator_color = theme_seprator_color;
    }

    public String getTheme_day_background_color() {
        return theme_day_background_color;
    }

    public void setTheme_day_background_color(String theme_day_background_color) {
        this.theme_day_background_color = theme_day_background_color;
    }

    public String getTheme_logo_url() {
        return theme_logo_url;
    }

    public void setTheme_logo_url(String theme_logo_url) {
        this.theme_logo_url = theme_logo_url;
    }

    public String getTheme_background_color() {
        return theme_background_color;
    }

    public void setTheme_background_color(String theme_background_color) {
        this.theme_background_color = theme_background_color;
    }

    public String getTheme_button_color() {
        return theme_button_color;
    }

    public void setTheme_button_color(String theme_button_color) {
        this.theme_button_color = theme_button_color;
    }

    public String getTheme_font_color() {
        return theme_font_color;
    }

    public void setTheme_font_color(String theme_font_color) {
        this.theme_font_color = theme_font_color;
    }
}
