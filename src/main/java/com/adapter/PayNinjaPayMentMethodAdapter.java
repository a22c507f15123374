/*
 * Supplies payment options to a spinner. getView builds the closed spinner face with only the
 * method name, while getDropDownView builds recycled rows with a name and an icon. The icon is a
 * bundled drawable chosen by method id, replaced by a remote logo when the option carries a valid
 * logo URL. For the balance option the name is the outer name followed by the balance stored in
 * user preferences.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.model.HoldSeats.PaymentOption;

public class PayNinjaPayMentMethodAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Indexed by the if-chain in getDropDownView; the index, not the drawable, ties an entry to a
     * method, so reordering the array changes which icon each method shows. Index 7 is the
     * fallback for unmatched ids.
     */
    public Integer[] mThumbIds = {R.drawable.my_balance_new, R.drawable.credit_card, R.drawable.easypasisa, R.drawable.hbl,
            R.drawable.jazz_cash_new, R.drawable.simsim_new, R.drawable.ublomni, R.drawable.payment_method_place_holder, R.drawable.mcb_creditcard};
    private Context mContext;
    List<PaymentOption> paymentOptionList;
    LayoutInflater inflater;



    public PayNinjaPayMentMethodAdapter(Context c, List<PaymentOption> l) {

        mContext = c;
        paymentOptionList = l;

        // getDropDownView inflates through this inflater, so drop-down rows need a non-null
        // context here.
        if (c != null) {
            inflater = LayoutInflater.from(c);
        }
    }

    public int getCount() {

        return paymentOptionList.size();
    }

    public Object getItem(int position) {
        return paymentOptionList.get(position);
    }

    public long getItemId(int position) {
        // Every option reports the same id, 0.
        return 0;
    }

    static class ViewHolder {
        TextView tvPaymentMethodName, tvDiscountText, tvDiscountValue;
        ImageView ivRowIcon;
        RelativeLayout rl_discount_view;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows already hold the ViewHolder tag set below, so only new rows are inflated
        // and searched.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.row_pay_ninja_list_item, parent, false);

            {

                holder = new ViewHolder();


                holder.ivRowIcon = (ImageView) convertView.findViewById(R.id.POIItem_Image);
                holder.tvPaymentMethodName = (TextView) convertView.findViewById(R.id.POIItem_POIName);
                holder.tvDiscountText = (TextView) convertView.findViewById(R.id.tv_discount_event);
                holder.tvDiscountValue = (TextView) convertView.findViewById(R.id.tv_discount);
                holder.rl_discount_view = (RelativeLayout) convertView.findViewById(R.id.POIItem_PhoneContainer);
                convertView.setTag(holder);
            }
        }
        {
                // A null or empty name blanks the label, so a recycled row does not keep an
                // earlier option's name.
                if (paymentOptionList.get(position).getPaymentMethodName() != null && !paymentOptionList.get(position).getPaymentMethodName().equals("")) {
                    if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("ETBalance")) {

                    	// For the balance id the label is built from the outer name plus the
                    	// stored balance rather than the method name.
                    	holder.tvPaymentMethodName.setText(formattedBalance(paymentOptionList.get(position).getOuterPaymentMethodName()));

                    } else
                        holder.tvPaymentMethodName.setText(paymentOptionList.get(position).getPaymentMethodName());
                } else
                    holder.tvPaymentMethodName.setText("");

                // Clearing cancels any Glide load still pending on this recycled ImageView, so a
                // late remote logo from an earlier option cannot overwrite the icon chosen below.
                Glide.with(mContext).clear(holder.ivRowIcon);
                // Ids compare ignoring case, and a null id throws here. The payment action is
                // checked only after no id has matched; a "demo" action clears the icon with
                // resource 0, and anything else gets the fallback icon.
                if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("ETBalance")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[0]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("OMNICreditCard")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[1]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("EPWallet")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[2]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiWallet")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[4]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("finpayWallet")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[5]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiCash")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[4]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Omni")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[6]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Easypay")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[2]);
                } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("hblOpenApi")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[3]);
                }
                else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("masterCreditCard")) {
                    holder.ivRowIcon.setImageResource(mThumbIds[8]);
                }
                else if (paymentOptionList.get(position).getPaymentAction().equalsIgnoreCase("demo")){
                		holder.ivRowIcon.setImageResource(0);
                }else {
                    holder.ivRowIcon.setImageResource(mThumbIds[7]);
                }
                
                
                // A valid remote logo replaces the bundled icon
                if (paymentOptionList.get(position).getApp_logo() != null && !paymentOptionList.get(position).getApp_logo().equalsIgnoreCase("")) {
                	// URLUtil.isValidUrl rejects strings without a recognized scheme prefix, so
                	// such values keep the bundled icon.
                	if (URLUtil.isValidUrl(paymentOptionList.get(position).getApp_logo()))
						Glide.with(mContext).load(paymentOptionList.get(position).getApp_logo()).into(holder.ivRowIcon);
				}
               
            }
            return convertView;
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, without a parent and without reusing convertView;
        // a null or empty name leaves the layout's default header text.
        View view = View.inflate(mContext, R.layout.row_payninja_ment_method, null);
        TextView header = (TextView) view.findViewById(R.id.tv_header);
        if (paymentOptionList.get(position).getPaymentMethodName() != null && !paymentOptionList.get(position).getPaymentMethodName().equals(""))
            header.setText(paymentOptionList.get(position).getPaymentMethodName());
        return view;
    }

    /**
     * Parses the "balance" preference as a double; an empty or non-numeric stored value makes
     * Double.valueOf throw NumberFormatException.
     */
    public String formattedBalance(String outerText){
        Double totalDue = Double.valueOf(Navigator.userInfoPrefs.getString("balance", ""));
        String amountStr = Navigator.priceWithDecimal(totalDue);
    	// Two spaces separate the outer text from the amount: outer text "Balance" with a stored
    	// "250.5" gives "Balance  (Rs. " + Navigator.priceWithDecimal(250.5) + " )".
    	String formattedString = outerText+"  (Rs. "+amountStr + " )";
    	
    	if (formattedString != null) {
			
    	return formattedString;
		}
    	return "";
    }

}
