package com.alrino.eatmubaraklibrary.api;

import com.alrino.eatmubaraklibrary.model.order.OrderRequest;

/**
 * The order and payment calls of the cart, under the names the cart uses, on top of AddressApi.
 * Results reach the ResponseListener (or ApiCallback) inherited from AddressApi, with the same
 * request codes: 36 place order, 37 confirm, 33 reject, 38 promo detail, 39 use promo, 41 Sim Sim
 * customer info, 42 Sim Sim payment, 11 search, 22 branch detail, -1 token, 0 error.
 */
public class ApiService extends AddressApi {

    public void submitOrder(OrderRequest request) {
        placeOrder(request);
    }

    /**
     * Confirms a paid order with the payment reference and the raw payment response.
     */
    public void confirmPayment(String orderId, String paymentRefId, String platformName, String paymentResponse) {
        confirmOrder(orderId, paymentRefId, platformName, paymentResponse);
    }

    /**
     * Rejects the order as "Online payment failed", keeping the payment response as its reason.
     */
    public void logPaymentFailure(String orderId, String platformName, String paymentResponse) {
        rejectOrder(orderId, platformName, paymentResponse);
    }

    public void makeSimSimPayment(String token, String mobileNo, int merchantId, String amount, String otp,
                                  String customerId, String customerName) {
        submitPayment(token, mobileNo, merchantId, amount, otp, customerId, customerName);
    }
}
