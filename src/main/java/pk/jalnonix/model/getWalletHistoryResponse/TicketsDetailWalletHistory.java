/*
 * Plain Serializable holder for one ticket entry of a wallet-history reply, with every value kept
 * as a string; it has no Gson or ORMLite annotations, so by default Gson matches each JSON key to
 * the field name exactly as spelled.
 */
package pk.jalnonix.model.getWalletHistoryResponse;

import java.io.Serializable;

public class TicketsDetailWalletHistory implements Serializable{

    /**
     * Fields are public and default to empty strings, so code may read them directly or through
     * the getters, and they stay non-null unless a caller assigns null.
     */
    public String movie_logo = "";
    public String movie_name = "";
    public String movie_cast = "";
    public String movie_show_date = "";
    public String movie_show_time = "";
    public String status = "";

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public String reservation_id = "";

    /**
     * Explicit no-argument constructor; with it, Gson-created instances keep the empty-string
     * defaults.
     */
    public TicketsDetailWalletHistory(){}

    public String getMovie_logo() {
        return movie_logo;
    }

    public void setMovie_logo(String movie_logo) {
        this.movie_logo = movie_logo;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getMovie_cast() {
        return movie_cast;
    }

    public void setMovie_cast(String movie_cast) {
        this.movie_cast = movie_cast;
    }

    public String getMovie_show_date() {
        return movie_show_date;
    }

    public void setMovie_show_date(String movie_show_date) {
        this.movie_show_date = movie_show_date;
    }

    public String getMovie_show_time() {
        return movie_show_time;
    }

    public void setMovie_show_time(String movie_show_time) {
        this.movie_show_time = movie_show_time;
    }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
