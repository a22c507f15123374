/*
 * Collects text labels such as type, film industry, genre, cinema, event type, bus name, route and
 * class, screen type and payment method. Code can reach one shared instance through getInstance or
 * create separate ones with the public constructor. Every field except payment_method_name starts
 * as an empty string.
 */
package pk.jalnonix.model;

public class ReportFacebookAudience {
    /**
     * Stays null until the first getInstance call; after that, every getInstance call returns this
     * same object.
     */
    private static ReportFacebookAudience reportFacebookAudienceOBJ = null;
    private String type = "";
    private String film_industry = "";
    private String movie_gener = "";
    private String cinema_name = "";
    private String event_type = "";
    private String bus_name = "";
    private String bus_route = "";
    private String bus_class = "";
    /**
     * Has no initializer and is not set by the constructor, so getPayment_method_name returns null
     * until a value is set, while every other getter returns "" by default.
     */
    private String payment_method_name;
    private String screen_type = "";

    public String getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public String getBus_class() {
        return bus_class;
    }

    public void setBus_class(String bus_class) {
        this.bus_class = bus_class;
    }

    /**
     * Creates the shared instance on first use and returns it. Values set on it stay in place for
     * later callers until they are overwritten.
     */
    public static ReportFacebookAudience getInstance() {
        if (reportFacebookAudienceOBJ == null)
            reportFacebookAudienceOBJ = new ReportFacebookAudience();
        return reportFacebookAudienceOBJ;
    }

    /**
     * Resets each field except payment_method_name to "" through its setter. Because this
     * constructor is public, instances made with new are separate from the getInstance one.
     */
    public ReportFacebookAudience() {
        this.setType("");
        this.setFilm_industry("");
        this.setMovie_gener("");
        this.setCinema_name("");
        this.setBus_name("");
        this.setBus_route("");
        this.setEvent_type("");
        this.setBus_class("");
        this.setScreen_type("");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilm_industry() {
        return film_industry;
    }

    public void setFilm_industry(String film_industry) {
        this.film_industry = film_industry;
    }

    public String getMovie_gener() {
        return movie_gener;
    }

    public void setMovie_gener(String movie_gener) {
        this.movie_gener = movie_gener;
    }

    public String getCinema_name() {
        return cinema_name;
    }

    public void setCinema_name(String cinema_name) {
        this.cinema_name = cinema_name;
    }

    public String getBus_name() {
        return bus_name;
    }

    public void setBus_name(String bus_name) {
        this.bus_name = bus_name;
    }

    public String getBus_route() {
        return bus_route;
    }

    public void setBus_route(String bus_route) {
        this.bus_route = bus_route;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    /**
     * The only getter here that can return null on a fresh instance.
     */
    public String getPayment_method_name() {
        return payment_method_name;
    }

    public void setPayment_method_name(String payment_method_name) {
        this.payment_method_name = payment_method_name;
    }
}
