package pk.jalnonix;

import java.io.Serializable;

/**
 * One wallet history entry: amount, creation date, description and the payment mode, all as
 * text. Serializable so a new entry can go back to the balance screen as the "history" extra.
 */
public class HistoryData implements Serializable {

    private String amount;
    private String created_date;
    private String description;
    private String mode;

    public String getAmount() {
        return amount;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDescription() {
        return description;
    }

    public String getMode() {
        return mode;
    }
}
