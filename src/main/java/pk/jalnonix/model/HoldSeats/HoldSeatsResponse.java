/*
 * Top-level envelope of a hold-seats API reply: response code, code, message, API name and the
 * Data payload. It has getters, setters and Parcelable support so the whole reply can be passed
 * between Android components.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldSeatsResponse implements Parcelable {
    /**
     * None of the fields is annotated, so Gson maps keys named exactly apiRespCode, code, data,
     * msg and apiName.
     */
    private String apiRespCode;
    private String code;


    private Data data;
    private String msg;
    private String apiName;
    public String getApiRespCode() {
        return apiRespCode;
    }

    public void setApiRespCode(String apiRespCode) {
        this.apiRespCode = apiRespCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Empty constructor used by Gson and callers, leaving every field null.
     */
    public HoldSeatsResponse() {
    }

    /**
     * Reads the same five values in the order writeToParcel writes them. Data is rebuilt by its
     * CREATOR, which in turn restores its payment options and nested models.
     */
    protected HoldSeatsResponse(Parcel in) {
        apiRespCode = in.readString();
        code = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
        msg = in.readString();
        apiName = in.readString();
    }

    public static final Creator<HoldSeatsResponse> CREATOR = new Creator<HoldSeatsResponse>() {
        @Override
        public HoldSeatsResponse createFromParcel(Parcel in) {
            return new HoldSeatsResponse(in);
        }

        @Override
        public HoldSeatsResponse[] newArray(int size) {
            return new HoldSeatsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiRespCode);
        dest.writeString(code);
        dest.writeParcelable(data, flags);
        dest.writeString(msg);
        dest.writeString(apiName);
    }
}
