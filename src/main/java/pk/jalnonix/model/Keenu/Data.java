package pk.jalnonix.model.Keenu;

/**
 * The gateway page the payment form is posted to.
 */
public class Data {

    private String url;

    public String getUrl() {
        return url;
    }
}
