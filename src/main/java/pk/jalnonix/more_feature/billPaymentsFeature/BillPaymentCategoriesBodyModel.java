/*
 * Carries a type and parent_id pair for a category request; the constructor overwrites both
 * empty-string defaults.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

//Body for getting Bill Payment Categories
public class BillPaymentCategoriesBodyModel {
    String type = "";
    String parent_id = "";

    public BillPaymentCategoriesBodyModel(String type, String parent_id) {
        this.type = type;
        this.parent_id = parent_id;
    }
}
