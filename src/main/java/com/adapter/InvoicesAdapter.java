/*
 * Feeds an adapter-backed list with one invoice row per entry in the given list. row_invoice is
 * inflated only when no recycled view is offered, and its child views are cached in a ViewHolder
 * stored as the view's tag. Each getView call rewrites the amount, number, date, status colors and
 * type logo for its position, so a recycled row never shows values from an earlier invoice.
 */
package com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.models.GetInvoices.MyInvoicesData;

import java.util.List;

import pk.jalnonix.R;

public class InvoicesAdapter extends BaseAdapter {

	/**
	 * Supplies the layout inflater and the color and drawable resources used while binding.
	 */
	private Activity acticvity;

	/**
	 * Row data indexed by list position; getCount, getItem and getView all read it, so it must not
	 * be null.
	 */
	private List<MyInvoicesData> data;

	public InvoicesAdapter(Activity activity, List<MyInvoicesData> data) {
		this.acticvity = activity;
		this.data = data;

	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A non-null convertView was inflated by this method earlier and already carries its
		// ViewHolder tag, so the id lookups are skipped.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}
		else {
			convertView = acticvity.getLayoutInflater().inflate(R.layout.row_invoice, parent, false);
			holder = new ViewHolder();
			holder.invoiceNumber = (TextView) convertView.findViewById(R.id.invoiceNumber);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.invoiceImage = (ImageView) convertView.findViewById(R.id.invoiceImage);
			holder.main_container = (RelativeLayout) convertView.findViewById(R.id.main_container);
			convertView.setTag(holder);
			convertView.setClickable(false);

		}

		holder.price.setText("Rs. " + data.get(position).getAmount());
		holder.invoiceNumber.setText(data.get(position).getInvoiceNumber());
		// Case is ignored, so "PAID" and "Paid" both get the paid colors; every other status gets
		// the second pair, and a null status throws here.
		if (data.get(position).getStatus().equalsIgnoreCase("paid")) {
			holder.status.setBackgroundColor(acticvity.getResources().getColor(R.color.green_new));
			holder.status.setTextColor(acticvity.getResources().getColor(R.color.white));
		}
		else {
			holder.status.setBackgroundColor(acticvity.getResources().getColor(R.color.history_mustard));
			holder.status.setTextColor(acticvity.getResources().getColor(R.color.black));
		}
		holder.date.setText(data.get(position).getDate());
		holder.status.setText(data.get(position).getStatus());
		holder.invoiceNumber.setText(data.get(position).getInvoiceNumber());

		// The type picks one of three bundled logos, ignoring case; any other type clears the
		// background so a recycled row does not keep an earlier invoice's logo.
		if (data.get(position).getType().equalsIgnoreCase("MobiCash")) {
			holder.invoiceImage.setBackgroundDrawable(acticvity.getResources().getDrawable(R.drawable.jazz_cash));
		}
		else if (data.get(position).getType().equalsIgnoreCase("Easypay")) {
			holder.invoiceImage.setBackgroundDrawable(acticvity.getResources().getDrawable(R.drawable.easypaylogo));
		}
		else if (data.get(position).getType().equalsIgnoreCase("OMNI")) {
			holder.invoiceImage.setBackgroundDrawable(acticvity.getResources().getDrawable(R.drawable.omnilogo));
		}
		else {
			holder.invoiceImage.setBackgroundDrawable(null);
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	static class ViewHolder {
		private TextView invoiceNumber, price, date, status;
		private RelativeLayout main_container;
		private ImageView invoiceImage;

	}

}
