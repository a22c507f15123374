/*
 * Holds one seat class's type and price as strings, both starting as empty strings rather than
 * null.
 */
package pk.jalnonix;

public class Movie_Classes {
    private String class_type, class_price;

    public Movie_Classes() {
        super();
        setClassType("");
        setClassPrice("");
    }

    public String getClassType() {
        return class_type;
    }

    public String getClassPrice() {
        return class_price;
    }

    public void setClassType(String value) {
        class_type = value;
    }

    public void setClassPrice(String value) {
        class_price = value;
    }

}
