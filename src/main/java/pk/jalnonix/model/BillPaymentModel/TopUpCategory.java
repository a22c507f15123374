/*
 * Declares no fields or methods, so instances carry no state.
 */
package pk.jalnonix.model.BillPaymentModel;

public class TopUpCategory {
}
