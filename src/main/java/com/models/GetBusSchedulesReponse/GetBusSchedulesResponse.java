/*
 * Wraps the reply to a bus schedule request: the status strings apiRespCode, code, msg and
 * apiName, a notification logo value and a list of Datum schedule entries. It can be written to
 * and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor share one field
 * order. The Datum list is written with writeTypedList and rebuilt through Datum.CREATOR, which in
 * turn parcels each Datum's SeatClas list.
 */
package com.models.GetBusSchedulesReponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetBusSchedulesResponse implements Parcelable
{

    /**
     * apiRespCode and code are independent fields, and each has its own accessors and Parcel slot.
     */
    private String apiRespCode;

    private String code ;
    /**
     * Null until set. A null list comes back from parcelling as null and an empty list as an empty
     * list, so callers of getData must handle both.
     */
    private List<Datum> data = null;
    private String msg ;
    private String apiName ;
    /**
     * Written and read last in the Parcel layout.
     */
    private String notification_logo  ;

    public String getNotification_logo() {
        return notification_logo;
    }

    public void setNotification_logo(String notification_logo) {
        this.notification_logo = notification_logo;
    }

    public GetBusSchedulesResponse() {

    }

    /**
     * Reads in the same order as writeToParcel: apiRespCode, code, data, msg, apiName,
     * notification_logo.
     */
    protected GetBusSchedulesResponse(Parcel in) {
        apiRespCode = in.readString();
        code = in.readString();
        data = in.createTypedArrayList(Datum.CREATOR);
        msg = in.readString();
        apiName = in.readString();
        notification_logo = in.readString();
    }

    /**
     * Rebuilds a whole response, including every nested Datum and SeatClas, through the protected
     * Parcel constructor.
     */
    public static final Creator<GetBusSchedulesResponse> CREATOR = new Creator<GetBusSchedulesResponse>() {
        @Override
        public GetBusSchedulesResponse createFromParcel(Parcel in) {
            return new GetBusSchedulesResponse(in);
        }

        @Override
        public GetBusSchedulesResponse[] newArray(int size) {
            return new GetBusSchedulesResponse[size];
        }
    };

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

    /**
     * Returns the field itself, not a copy, so changes made by the caller reach this object.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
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
     * Ignores flags. The order here must match the Parcel constructor, with the Datum list third
     * between code and msg.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiRespCode);
        dest.writeString(code);
        dest.writeTypedList(data);
        dest.writeString(msg);
        dest.writeString(apiName);
        dest.writeString(notification_logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
