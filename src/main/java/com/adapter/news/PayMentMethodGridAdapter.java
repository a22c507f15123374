/*
 * Backs a grid of payment options, each cell showing the option's short name and an icon. getView
 * reuses cells through a ViewHolder stored as the view's tag, then sets the label. It picks a
 * bundled drawable from mThumbIds by matching the option's payment method id, ignoring case. If
 * the option also has a valid logo URL, Glide loads that logo over the bundled icon.
 */
package com.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.model.HoldSeats.PaymentOption;

public class PayMentMethodGridAdapter extends BaseAdapter {
    /**
     * getView indexes this array by position, with index 7 as the fallback, so reordering or
     * inserting entries changes which icon each method gets.
     */
    public Integer[] mThumbIds = {R.drawable.my_balance_new,
            R.drawable.credit_card, R.drawable.easypasisa, R.drawable.hbl,
            R.drawable.jazz_cash_new, R.drawable.simsim_new,
            R.drawable.ublomni, R.drawable.payment_method_place_holder,
            R.drawable.mcb_creditcard};
    private Context mContext;
    List<PaymentOption> paymentOptionList;

    LayoutInflater inflater;

    public PayMentMethodGridAdapter(Context c, List<PaymentOption> paymentOptionList) {
        mContext = c;
        this.paymentOptionList = paymentOptionList;
        // With a null context the inflater stays null, so getView throws on the first call that
        // has no convertView to reuse.
        if (c != null)
            inflater = LayoutInflater.from(c);

    }

    public int getCount() {
        return paymentOptionList.size();
    }

    public Object getItem(int position) {
        return paymentOptionList.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids can't tell options apart, and callers have to identify
        // an option by its position.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A non-null convertView was inflated by this method earlier and already carries its
        // holder as the tag, so the view lookups are skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.grid_view_item_row, parent, false);
            holder = new ViewHolder();
            holder.ivRowIcon = (ImageView) convertView.findViewById(R.id.rowIcon);
            holder.tvRowMsg = (TextView) convertView.findViewById(R.id.rowText);

            convertView.setTag(holder);
        }
        // A null or empty short name shows as empty text, which also clears any label left over
        // from a recycled cell.
        if (paymentOptionList.get(position).getShortName() != null && !paymentOptionList.get(position).getShortName().equals(""))
            holder.tvRowMsg.setText(paymentOptionList.get(position).getShortName());
        else
            holder.tvRowMsg.setText("");

        // Bundled icon by payment method id; a valid app logo URL below overrides it
        if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("ETBalance"))
        {
            holder.ivRowIcon.setImageResource(mThumbIds[0]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("OMNICreditCard"))
        {
            holder.ivRowIcon.setImageResource(mThumbIds[1]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("EPWallet"))
        {
            holder.ivRowIcon.setImageResource(mThumbIds[2]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiWallet"))
        {
            holder.ivRowIcon.setImageResource(mThumbIds[4]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("finpayWallet")) {
            holder.ivRowIcon.setImageResource(mThumbIds[5]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("MobiCash")) {
            holder.ivRowIcon.setImageResource(mThumbIds[4]);
        }
        else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Omni")) {
            holder.ivRowIcon.setImageResource(mThumbIds[6]);
        }
        else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("Easypay"))
        {
            holder.ivRowIcon.setImageResource(mThumbIds[2]);
        } else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("hblOpenApi")) {
             holder.ivRowIcon.setImageResource(mThumbIds[3]);
        }
        else if (paymentOptionList.get(position).getPaymentMethodId().equalsIgnoreCase("masterCreditCard")) {
            holder.ivRowIcon.setImageResource(mThumbIds[8]);
        } else {
            // Any id not matched above gets index 7. Two pairs of ids above share the icons at
            // indexes 2 and 4. getPaymentMethodId must be non-null, because each check calls
            // equalsIgnoreCase on it.
            holder.ivRowIcon.setImageResource(mThumbIds[7]);
        }
        // The logo replaces the bundled icon only if it is non-null, non-empty and accepted by
        // URLUtil.isValidUrl. For example, a logo of "" keeps the icon chosen by payment method
        // id.
        if(paymentOptionList.get(position).getApp_logo()!=null && !paymentOptionList.get(position).getApp_logo().equalsIgnoreCase("")&&
                URLUtil.isValidUrl(paymentOptionList.get(position).getApp_logo()))
        {
            Glide.with(mContext).load(paymentOptionList.get(position).getApp_logo()).into(holder.ivRowIcon);
        }
        return convertView;
    }

    /**
     * Stored on each cell with setTag, so recycled cells skip repeated findViewById calls.
     */
    static class ViewHolder {
        ImageView ivRowIcon;
        TextView tvRowMsg;
    }
}
