/*
 * Describes one input of a registration form as Gson reads it: its type, id, caption, hint,
 * validation message, key and the is_mendatory flag. It also holds selected_value, which both the
 * payload and setSelected_value can set.
 */
package pk.jalnonix.model.EventoRegistrationListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Field {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("field_id")
    @Expose
    private String field_id;

    /**
     * The mandatory flag is kept as the string received rather than a boolean, so callers compare
     * its text.
     */
    public String getIs_mendatory() {
        return is_mendatory;
    }

    public void setIs_mendatory(String is_mendatory) {
        this.is_mendatory = is_mendatory;
    }

    @SerializedName("is_mendatory")
    @Expose
    private String is_mendatory;

    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("hint")
    @Expose
    private String hint;

    @SerializedName("validation_msg")
    @Expose
    private String validationMsg;

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * Starts as an empty string rather than null. The class has an implicit no-argument
     * constructor, so Gson runs this initializer, and a payload without selected_value still
     * leaves getSelected_value returning an empty string.
     */
    @SerializedName("selected_value")
    @Expose
    private String selected_value="";

    public String getSelected_value() {
        return selected_value;
    }

    public void setSelected_value(String selected_value) {
        this.selected_value = selected_value;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidationMsg() {
        return validationMsg;
    }

    public void setValidationMsg(String validationMsg) {
        this.validationMsg = validationMsg;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
