/*
 * Wraps a bus search reply: two code strings, a message, an API name and a list of Datum operator
 * entries, and makes the whole tree parcelable. writeToParcel writes apiRespCode, code, the Datum
 * list, msg and apiName, and the Parcel constructor must read them in that same order, because a
 * Parcel stores values by position, not by name.
 */
package com.models.GetBusesResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetBusesResponse implements Parcelable {

    private String apiRespCode;

    public String getCode() {

        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getApiRespCode() {
        return apiRespCode;
    }

    public void setApiRespCode(String apiRespCode) {
        this.apiRespCode = apiRespCode;
    }

    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String apiName;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString (this.apiRespCode);
        dest.writeString (this.code);
        // The list sits between strings, so each Datum's nested fields and lists are written here
        // and consumed by Datum.CREATOR before msg is read.
        dest.writeTypedList (this.data);
        dest.writeString (this.msg);
        dest.writeString (this.apiName);
    }

    public GetBusesResponse () {
    }

    protected GetBusesResponse (Parcel in) {
        this.apiRespCode = in.readString ();
        this.code = in.readString ();
        this.data = in.createTypedArrayList (Datum.CREATOR);
        this.msg = in.readString ();
        this.apiName = in.readString ();
    }

    public static final Creator<GetBusesResponse> CREATOR = new Creator<GetBusesResponse>() {
        @Override
        public GetBusesResponse createFromParcel (Parcel source) {
            return new GetBusesResponse (source);
        }

        @Override
        public GetBusesResponse[] newArray (int size) {
            return new GetBusesResponse[size];
        }
    };

    @Override
    public int describeContents () {
        return 0;
    }
}
