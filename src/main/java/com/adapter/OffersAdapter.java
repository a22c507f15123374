/*
 * Lists offers with a heading, a subheading and a thumbnail that Glide loads asynchronously, and
 * opens OfferDetails when a row's container is tapped. Rows are recycled through a ViewHolder tag;
 * on each bind the click listener, texts and image request are replaced for the current position.
 * The tap passes the offer's detail URL, heading, cover image and share URL as intent extras.
 */
package com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import pk.jalnonix.OfferDetails;
import pk.jalnonix.R;
import pk.jalnonix.model.GetOffers.Offer;

public class OffersAdapter extends BaseAdapter {

	private Activity acticvity;

	private List<Offer> data;

	public OffersAdapter(Activity activity, List<Offer> data) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView != null)
			holder = (ViewHolder) convertView.getTag();
		else {
			convertView = acticvity.getLayoutInflater().inflate(R.layout.row_offers, parent, false);
			holder = new ViewHolder();

			holder.offerTitle = (TextView) convertView.findViewById(R.id.offerTitle);
			holder.offerDesc = (TextView) convertView.findViewById(R.id.offerDesc);
			holder.offerId = (ImageView) convertView.findViewById(R.id.offerId);
			holder.main_container = (RelativeLayout) convertView.findViewById(R.id.main_container);
			convertView.setTag(holder);
		}

		// A fresh listener is set on every bind so a recycled row opens the offer now shown at
		// this position; it reads data when tapped, not when bound.
		holder.main_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each extra key is a plain string literal, so any reader of this intent must use
				// the same spelling.
				Intent intent = new Intent(acticvity, OfferDetails.class);
				intent.putExtra("url", data.get(position).getDetailUrl());
				intent.putExtra("offer", data.get(position).getHeading());
				intent.putExtra("cover_image", data.get(position).getCover_image());
				intent.putExtra("share_url", data.get(position).getShare_url());

				acticvity.startActivity(intent);
			}
		});

		holder.offerTitle.setText(data.get(position).getHeading());
		holder.offerDesc.setText(data.get(position).getSubHeading());

		// Glide ties the load to the activity and shows the placeholder until the thumbnail
		// arrives, then crossfades it in; loading into the same ImageView replaces any earlier
		// request left on a recycled row.
		Glide.with(acticvity)
				.load(data.get(position).getThumbnail())
				.apply(new RequestOptions().placeholder(R.drawable.person_placeholder))

				.transition(DrawableTransitionOptions.withCrossFade()).into(holder.offerId);

		return convertView;
	}

	static class ViewHolder {

		private TextView offerTitle, offerDesc;
		private ImageView offerId;
		private RelativeLayout main_container;
	}

}
