/*
 * Holds a response made of three status strings, a name string and a nested
 * GenerateCashInvoiceData payload, and is Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order, because a Parcel is read back by position.
 */
package com.models.GenerateCashInvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerateCashInvoice implements Parcelable {

    private String apiRespCode;
    private GenerateCashInvoiceData data;
    private String code;
    private String msg;
    private String apiName;

    public String getApiRespCode() {
        return this.apiRespCode;
    }

    public void setApiRespCode(String apiRespCode) {
        this.apiRespCode = apiRespCode;
    }

    public GenerateCashInvoiceData getData() {
        return this.data;
    }

    public void setData(GenerateCashInvoiceData data) {
        this.data = data;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApiName() {
        return this.apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiRespCode);
        // The nested payload is flattened through its own writeToParcel, and a null data is
        // written as null and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.apiName);
    }

    public GenerateCashInvoice() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding or reordering a field
     * means changing both methods together.
     */
    protected GenerateCashInvoice(Parcel in) {
        this.apiRespCode = in.readString();
        // The class loader lets the Parcel find GenerateCashInvoiceData when it rebuilds the
        // nested object.
        this.data = in.readParcelable(GenerateCashInvoiceData.class.getClassLoader());
        this.code = in.readString();
        this.msg = in.readString();
        this.apiName = in.readString();
    }

    public static final Parcelable.Creator<GenerateCashInvoice> CREATOR = new Parcelable.Creator<GenerateCashInvoice>() {
        @Override
        public GenerateCashInvoice createFromParcel(Parcel source) {
            return new GenerateCashInvoice(source);
        }

        @Override
        public GenerateCashInvoice[] newArray(int size) {
            return new GenerateCashInvoice[size];
        }
    };

}
