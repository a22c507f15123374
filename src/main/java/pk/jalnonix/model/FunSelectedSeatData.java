/*
 * Holds a seat selection that can be passed between Android components as a Parcelable. It carries
 * an int total cost, a float extra charge and a list of FunSelectedSeatDataList entries.
 * writeToParcel and the Parcel constructor have to read and write the same fields in the same
 * order.
 */
package pk.jalnonix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FunSelectedSeatData implements Parcelable {
    /**
     * Both numbers start at zero, so a selection built with the no-argument constructor reports 0
     * cost and 0.0 extra charges until they are set.
     */
    int totalCost=0;
    float extraCharges=0;

    public List<FunSelectedSeatDataList> funSelectedSeatDataList = new ArrayList<FunSelectedSeatDataList>();

    public FunSelectedSeatData() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: int, then float, then list.
     */
    protected FunSelectedSeatData(Parcel in) {
        totalCost = in.readInt();
        extraCharges = in.readFloat();
        // A new empty list is made here so readList has somewhere to put the parcelled entries.
        funSelectedSeatDataList = new ArrayList<FunSelectedSeatDataList>();
        // The element class's loader lets the Parcel find the FunSelectedSeatDataList CREATOR when
        // it rebuilds each entry.
        in.readList(funSelectedSeatDataList,FunSelectedSeatDataList.class.getClassLoader());

    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public float getExtraCharges() {
        return extraCharges;
    }

    public void setExtraCharges(float extraCharges) {
        this.extraCharges = extraCharges;
    }

    public List<FunSelectedSeatDataList> getFunSelectedSeatDataList() {
        return funSelectedSeatDataList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * too.
     */
    public void setFunSelectedSeatDataList(List<FunSelectedSeatDataList> funSelectedSeatDataList) {
        this.funSelectedSeatDataList = funSelectedSeatDataList;
    }

    public static final Creator<FunSelectedSeatData> CREATOR = new Creator<FunSelectedSeatData>() {
        @Override
        public FunSelectedSeatData createFromParcel(Parcel in) {
            return new FunSelectedSeatData(in);
        }

        @Override
        public FunSelectedSeatData[] newArray(int size) {
            return new FunSelectedSeatData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCost);
        dest.writeFloat(extraCharges);
        // Each entry is written through its own writeToParcel, so a change to the entry layout
        // only affects FunSelectedSeatDataList.
        dest.writeList(funSelectedSeatDataList);
    }
}
