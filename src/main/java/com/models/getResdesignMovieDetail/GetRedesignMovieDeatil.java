/*
 * Response envelope with a response code, a code, a message, an API name and a Data payload. It is
 * Parcelable: writeToParcel writes the four strings in a fixed order and the protected Parcel
 * constructor reads them back in that same order. data is not written, so an instance rebuilt from
 * a Parcel has data null until setData is called.
 */
package com.models.getResdesignMovieDetail;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRedesignMovieDeatil implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel. newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final Creator<GetRedesignMovieDeatil> CREATOR = new Creator<GetRedesignMovieDeatil>() {
        @Override
        public GetRedesignMovieDeatil createFromParcel(Parcel in) {
            return new GetRedesignMovieDeatil(in);
        }

        @Override
        public GetRedesignMovieDeatil[] newArray(int size) {
            return new GetRedesignMovieDeatil[size];
        }
    };
    private String apiRespCode;
    private String code;
    private Data data;
    private String msg;
    private String apiName;

    /**
     * The reads must match writeToParcel one for one. Reordering either side without the other
     * would assign, for example, the code string to apiRespCode.
     */
    protected GetRedesignMovieDeatil(Parcel in) {
        apiRespCode = in.readString();
        code = in.readString();
        msg = in.readString();
        apiName = in.readString();
    }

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is apiRespCode, code, msg, apiName, which is the order the Parcel
        // constructor reads.
        dest.writeString(apiRespCode);
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeString(apiName);
    }
}
