/*
 * Shows a movie order's terms as checkboxes in a RecyclerView, appending " (Optional)" to terms
 * not marked compulsory. The constructor reads the term ids stored in user preferences for the
 * selected movie, and each bind checks a box when its term id appears there as a whole token.
 * Toggling a box reports the term to the OnItemCheckListener given at construction.
 */
package com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.models.getMovies.Terms;

import java.util.List;
import java.util.regex.Pattern;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class OrderTermsAdapter extends RecyclerView.Adapter<OrderTermsAdapter.SubActivityViewHolder> {

	private OnItemCheckListener onItemCheckListener;
	private final LayoutInflater inflater;

	private final List<Terms> terms;
	private final OnItemCheckListener onItemClick;
	private final Activity activity;
	private final String OPTIONAL = "(Optional)";
	/**
	 * Read once at construction, so later changes to the preference are not seen by this adapter.
	 */
	private String preCheckedTerms = "";


	public OrderTermsAdapter(Activity context, List<Terms> terms, OnItemCheckListener onItemClick) {
		this.inflater = LayoutInflater.from(context);
		this.activity=context;
		this.terms = terms;
		// The key joins "selectedTerms" with the selected movie's id, so
		// Navigator.selectedMovieDetailObject must be set first; a missing key yields an empty
		// string and no box starts checked.
		preCheckedTerms = Navigator.userInfoPrefs.getString("selectedTerms" + Navigator.selectedMovieDetailObject.getID(), "");
		this.onItemClick = onItemClick;
	}

	@Override
	public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.row_term, parent, false);
		return new SubActivityViewHolder(view);
	}

	@Override
	public void onBindViewHolder(SubActivityViewHolder holder, int position) {
		Terms rowTerm=terms.get(position);
		// Only a compulsory flag of "Y", in any case, omits the suffix; every other value counts
		// as optional.
		if (rowTerm.getCompulsory().equalsIgnoreCase("Y")){
			holder.termCheckBox.setText(rowTerm.getTermText());
		}else {
			holder.termCheckBox.setText(rowTerm.getTermText()+" (Optional)");
		}
		Navigator.setColor(holder.termCheckBox, holder.termCheckBox.getText().toString(), OPTIONAL, activity.getResources().getColor(R.color.gray_text_color_postjob), 1);
		// The lookarounds reject matches touching a word character or hyphen: id "12" is found in
		// "5,12,30" but not in "112" or "12-b". Pattern.quote keeps regex characters in the id
		// literal. setChecked fires the holder's listener when the state changes, so binding can
		// itself report checks and unchecks.
		if (Pattern.compile("(?<![\\w-])" + Pattern.quote(rowTerm.getId()) + "(?![\\w-])").matcher(preCheckedTerms).find()){
			holder.termCheckBox.setChecked(true);
		}else {
			holder.termCheckBox.setChecked(false);
		}
	}

	@Override
	public int getItemCount() {
		return terms.size();
	}

	class SubActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		CheckBox termCheckBox;

		public SubActivityViewHolder(View view) {
			super(view);
			termCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
			// Set once per holder; getPosition resolves the term at event time, so the listener
			// follows the holder when it is rebound to another row.
			termCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						onItemClick.onItemCheck(terms.get(getPosition()));
					} else {
						onItemClick.onItemUncheck(terms.get(getPosition()));
					}


				}
			});

			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {

				int position = getPosition();

		}
	}

	public interface OnItemCheckListener {
		void onItemCheck(Terms item);

		void onItemUncheck(Terms item);
	}
}
