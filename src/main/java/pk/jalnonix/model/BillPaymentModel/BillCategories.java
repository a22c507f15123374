/*
 * Holds bill company categories that Gson reads from the billCompanyCategory key. fetchList swaps
 * that parsed list for the internal list, which starts empty and is never filled here.
 */
package pk.jalnonix.model.BillPaymentModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.more_feature.billPaymentsFeature.BillCategory;

public class BillCategories {

    private List<BillCategory> list = new ArrayList<>();

    @SerializedName("billCompanyCategory")
    private List<BillCategory> billCatList;

    public List<BillCategory> getCategories(){
        return billCatList;
    }

    public void fetchList(){

        billCatList = list;
    }
}
