package com.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "dialog" block of a server reply. No screen reads its content, so it carries none; it only
 * has to survive being parcelled inside a bus entry.
 */
public class DialogData implements Parcelable {

    public DialogData() {
    }

    protected DialogData(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DialogData> CREATOR = new Creator<DialogData>() {
        @Override
        public DialogData createFromParcel(Parcel source) {
            return new DialogData(source);
        }

        @Override
        public DialogData[] newArray(int size) {
            return new DialogData[size];
        }
    };
}
