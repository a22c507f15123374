package pk.jalnonix.model.EventoRegistrationListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the registration form (its header name) with the inputs it holds.
 */
public class RegistrationField {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("fields")
    @Expose
    private List<Field> fields = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
