/*
 * Gson target for an event registration list payload. It holds a description, the registration
 * fields to render, the session id, the wallet balance and the ticket count, each with a plain
 * getter and setter.
 */
package pk.jalnonix.model.EventoRegistrationListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the payload has no registration_fields key, so callers looping over
     * getRegistrationFields must check for null first.
     */
    @SerializedName("registration_fields")
    @Expose
    private List<RegistrationField> registrationFields = null;
    @SerializedName("userSessionId")
    @Expose
    private String userSessionId;
    /**
     * Wallet balance and ticket count arrive as strings, so callers must parse them before doing
     * any arithmetic.
     */
    @SerializedName("walletBalance")
    @Expose
    private String walletBalance;
    @SerializedName("ticket_count")
    @Expose
    private String ticketCount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public List<RegistrationField> getRegistrationFields() {
        return registrationFields;
    }

    public void setRegistrationFields(List<RegistrationField> registrationFields) {
        this.registrationFields = registrationFields;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

}
