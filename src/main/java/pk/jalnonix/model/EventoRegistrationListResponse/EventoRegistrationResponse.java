package pk.jalnonix.model.EventoRegistrationListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Evento registration calls: the message, the registration form under data and,
 * once the answers are posted, the id of the saved questionnaire response.
 */
public class EventoRegistrationResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("evento_question_id")
    @Expose
    private String evento_question_id;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getMsg() {
        return msg;
    }

    public String getEvento_question_id() {
        return evento_question_id;
    }

    public Data getData() {
        return data;
    }
}
