/*
 * Holds a card payment's confirmation payload: payment type and status, balance, invoice, ticket
 * data, payment options and third-party tickets. Lombok generates the accessors.
 */
package com.models.easyPayCcConfirmation;

import com.models.GenerateCashInvoice.GenerateCashInvoiceData;
import com.models.getMyTickets.MyTicketsData;
import com.models.shareWalletBalance.UserData;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import pk.jalnonix.model.HoldSeats.PaymentOption;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

@Getter
@Setter
public class Data {
 private String type;
 private String isPaymentReceived;
 private GenerateCashInvoiceData generateCashInvoice;
 private String balance;
 private MyTicketsData ticketData;
 /**
  * Lombok generates no getter or setter for this field, so no shown code reads or writes it.
  */
 @Getter(AccessLevel.NONE)
 @Setter(AccessLevel.NONE)
 private UserData userData;
 private List<PaymentOption> paymentOptions = new ArrayList<>();
 private ThirdPartyETickets thirdPartyETickets = new ThirdPartyETickets();
}
