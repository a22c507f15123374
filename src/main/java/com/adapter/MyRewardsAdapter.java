/*
 * Shows a list of rewards, one row_rewards row per entry, binding the reward sub type,
 * description, date and worth as text. Inflation happens only when no recycled view is passed in;
 * the child views are cached in a ViewHolder tag and all four texts are rewritten on each call.
 */
package com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.models.getRewards.Rewards;

import java.util.List;

import pk.jalnonix.R;

public class MyRewardsAdapter extends BaseAdapter {

	private Activity acticvity;

	private List<Rewards> data;

	public MyRewardsAdapter(Activity activity, List<Rewards> data) {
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

		// The tag is cast to ViewHolder without a check, so any view passed back here must have
		// been inflated by this method.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}
		else {
			convertView = acticvity.getLayoutInflater().inflate(R.layout.row_rewards, parent, false);
			holder = new ViewHolder();

			holder.rewardTitle = (TextView) convertView.findViewById(R.id.rewardTitle);
			holder.rewardDesc = (TextView) convertView.findViewById(R.id.rewardDesc);
			holder.rewardDate = (TextView) convertView.findViewById(R.id.rewardDate);
			holder.amountReward = (TextView) convertView.findViewById(R.id.amountReward);
			convertView.setTag(holder);
		}
		// Fetched once and reused for all four fields instead of indexing the list per field.
		Rewards rewardData = data.get(position);
		holder.rewardTitle.setText(rewardData.getReward_sub_type());
		holder.rewardDesc.setText(rewardData.getDescription());
		holder.rewardDate.setText(rewardData.getDate());
		holder.amountReward.setText(rewardData.getReward_worth());

		return convertView;
	}

	/**
	 * One holder exists per inflated row and lives as that row's tag for as long as the row is
	 * recycled.
	 */
	static class ViewHolder {

		private TextView rewardTitle, rewardDate, rewardDesc, amountReward;
	}

}
