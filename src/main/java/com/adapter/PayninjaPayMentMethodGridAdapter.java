/*
 * Supplies grid cells for a list of payment options, one cell per entry, reusing inflated rows
 * through a holder kept in each view's tag. Each cell shows the option's short name and a
 * light-blue or white background taken from its selected flag. Its icon is first picked from a
 * fixed drawable table by matching the payment method id case-insensitively. That icon is then
 * replaced by a remote logo loaded with Glide when the option carries a valid URL. The option list
 * is held by reference and read afresh on every call, so changes made to it by the caller show up
 * when the grid redraws.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.model.HoldSeats.PaymentOption;

public class PayninjaPayMentMethodGridAdapter extends BaseAdapter {
    private Context mContext;
    List<PaymentOption> paymentOptionList;
    LayoutInflater inflater;

    /**
     * Icon table indexed by the id matching in getView, where index 7 is the fallback for
     * unrecognised ids. Some ids share an icon: EPWallet and Easypay both use index 2, and
     * MobiWallet and MobiCash both use index 4.
     */
    public Integer[] mThumbIds = {
            R.drawable.my_balance_new, R.drawable.credit_card,
            R.drawable.easypasisa, R.drawable.hbl,
            R.drawable.jazz_cash_new, R.drawable.simsim_new, R.drawable.ublomni,
            R.drawable.payment_method_place_holder, R.drawable.mcb_creditcard};


    public PayninjaPayMentMethodGridAdapter(Context c, List<PaymentOption> paymentOptionList) {
        mContext = c;
        this.paymentOptionList = paymentOptionList;
        // getView needs a non-null context, because it inflates rows through this inflater and
        // reads colours and Glide through mContext.
        if (mContext != null)
            inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return paymentOptionList.size();
    }

    public Object getItem(int position) {
        return paymentOptionList.get(position);
    }

    public long getItemId(int position) {
        // Every item reports the same id of 0.
        return 0;
    }

    // inflates a grid row for each payment option; the icon comes from the method id or the remote logo
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // recycle
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.payninja_grid_view_item_row, parent, false);
            holder = new ViewHolder();

            holder.ivRowIcon = (ImageView) convertView.findViewById(R.id.rowIcon);
            holder.tvRowMsg = (TextView) convertView.findViewById(R.id.rowText);
            holder.ll_selected_view = (LinearLayout) convertView.findViewById(R.id.ll_selected_view);

            convertView.setTag(holder);
        }

        // The background is set on every bind because a recycled row may still carry the previous
        // option's colour.
        if (paymentOptionList.get(position).isSelectedView()) {
            holder.ll_selected_view.setBackgroundColor(mContext.getResources().getColor(R.color.lightblue));
            paymentOptionList.get(position).setSelectedView(true);
        } else {
            holder.ll_selected_view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            paymentOptionList.get(position).setSelectedView(false);
        }

        // A missing or empty short name sets empty text, so a recycled cell never keeps the
        // previous option's label.
        if (paymentOptionList.get(position).getShortName() != null && !paymentOptionList.get(position).getShortName().equals("")) {
            holder.tvRowMsg.setText(paymentOptionList.get(position).getShortName());
        } else {
            holder.tvRowMsg.setText("");
        }
        // Clearing any pending Glide request on the reused ImageView stops an earlier row's logo
        // load from landing on this cell after the local icon is set.
        Glide.with(mContext).clear(holder.ivRowIcon);
        // The payment method id must be non-null, since equalsIgnoreCase is called on it. For
        // example, "mobicash" matches the MobiCash branch and shows index 4, and an id such as
        // "Other" falls through to the placeholder at index 7.
        if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("ETBalance")) {
            holder.ivRowIcon.setImageResource(mThumbIds[0]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("OMNICreditCard")) {
            holder.ivRowIcon.setImageResource(mThumbIds[1]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("EPWallet")) {
            holder.ivRowIcon.setImageResource(mThumbIds[2]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiWallet")) {
            holder.ivRowIcon.setImageResource(mThumbIds[4]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("finpayWallet")) {
            holder.ivRowIcon.setImageResource(mThumbIds[5]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiCash")) {
            holder.ivRowIcon.setImageResource(mThumbIds[4]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Omni")) {
            holder.ivRowIcon.setImageResource(mThumbIds[6]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Easypay")) {
            holder.ivRowIcon.setImageResource(mThumbIds[2]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("hblOpenApi")) {
            holder.ivRowIcon.setImageResource(mThumbIds[3]);
        }else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("masterCreditCard")) {
            holder.ivRowIcon.setImageResource(mThumbIds[8]);
        } else {
            holder.ivRowIcon.setImageResource(mThumbIds[7]);
        }

        // The remote logo overrides the drawable only when app_logo is non-empty and
        // URLUtil.isValidUrl accepts it. Otherwise the icon chosen above stays.
        if (paymentOptionList.get(position).getApp_logo() != null && !paymentOptionList.get(position).getApp_logo().equalsIgnoreCase("")
        && URLUtil.isValidUrl(paymentOptionList.get(position).getApp_logo())) {
            Glide.with(mContext).load(paymentOptionList.get(position).getApp_logo()).into(holder.ivRowIcon);
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView ivRowIcon;
        TextView tvRowMsg;
        LinearLayout ll_selected_view;
    }
}
