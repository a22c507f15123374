/*
 * Receives the SubCategoryBillPayment item of a tapped list row.
 */
package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

public interface SubCategoryClickCallback {
    void onClick(SubCategoryBillPayment categoriesListItem);
}
