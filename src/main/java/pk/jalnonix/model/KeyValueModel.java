package pk.jalnonix.model;

/**
 * One date of a theater's show times: the date (key) and that day's times (value).
 */
public class KeyValueModel {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
