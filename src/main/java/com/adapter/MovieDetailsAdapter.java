/*
 * Lists caption and value pairs from a movie details response, one row_movie_details row per
 * entry, with the caption as title and the value as description. Rows are recycled through a
 * ViewHolder kept as the view tag, and both texts are reset on every bind.
 */
package com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfValue;

public class MovieDetailsAdapter extends BaseAdapter {

	private Activity acticvity;

	private List<ListOfValue> data;

	public MovieDetailsAdapter(Activity activity, List<ListOfValue> data) {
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
		// The position serves as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Only a freshly inflated row needs its child views looked up; a recycled one already
		// carries them in its tag.
		if (convertView != null)
			holder = (ViewHolder) convertView.getTag();
		else {
			convertView = acticvity.getLayoutInflater().inflate(R.layout.row_movie_details, parent, false);
			holder = new ViewHolder();

			holder.movieDetailTitle = (TextView) convertView.findViewById(R.id.movieDetailTitle);
			holder.movieDetailDesc = (TextView) convertView.findViewById(R.id.movieDetailDesc);

			convertView.setTag(holder);
		}

		holder.movieDetailTitle.setText(data.get(position).getCaption());
		holder.movieDetailDesc.setText(data.get(position).getValue());

		return convertView;
	}

	static class ViewHolder {

		/**
		 * Both views are set on every bind, so neither keeps text from an earlier row.
		 */
		private TextView movieDetailTitle, movieDetailDesc;
	}

}
