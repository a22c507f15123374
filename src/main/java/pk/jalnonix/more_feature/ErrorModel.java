package pk.jalnonix.more_feature;

/**
 * An error a view model reports to its screen: its type (which the screen switches on), title,
 * message, whether it was shown, and the API call it came from.
 */
public class ErrorModel {

    private String type;
    private String tittle;
    private String message;
    private boolean shown;
    private String apiCallled;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setApiCallled(String apiCallled) {
        this.apiCallled = apiCallled;
    }
}
