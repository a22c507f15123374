/*
 * Builds the whole info window for a Google Maps marker from the balloon layout, showing the
 * marker's title and, when present, its snippet. getInfoContents returns null while getInfoWindow
 * returns the inflated view, so under the GoogleMap.InfoWindowAdapter contract this custom window
 * replaces the default frame.
 */
package pk.jalnonix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class BalloonAdapter implements GoogleMap.InfoWindowAdapter {

	LayoutInflater inflater = null;
	Context context;

	/**
	 * Reassigned on each getInfoWindow call, so they point into the most recent popup only.
	 */
	private TextView textViewTitle;
	private TextView textViewDetails;

	public BalloonAdapter(LayoutInflater inflater, Context context) {
		this.inflater = inflater;
		this.context = context;
	}

	public View getInfoContents(Marker marker) {
		return (null);
	}

	public View getInfoWindow(Marker marker) {
		// A new view is inflated on every call with no parent, so each marker gets its own popup.
		View popup = inflater.inflate(R.layout.balloon, null);
		if (marker != null) {
			textViewTitle = (TextView) popup.findViewById(R.id.textViewTitle);
			textViewDetails = (TextView) popup
					.findViewById(R.id.textViewDetails);

			textViewTitle.setText(marker.getTitle());

			if (marker.getSnippet() == null || marker.getSnippet().equals("")) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// With no snippet, the title gets a bottom margin chosen from screen density and
				// the details view is removed. For example, density 2.625 is below 3.0 but at
				// least 2.0, so the margin is 9. setMargins takes pixels, so these values are not
				// scaled by density.
				float density = context.getResources().getDisplayMetrics().density;
				Integer marginLeft = 0, marginRight = 0, marginTop = 0, marginBottom = 0;

				// Bottom margin grows with screen density
				if (density >= 4.0) {
					marginBottom = 13;
				} else if (density >= 3.0) {
					marginBottom = 11;
				} else if (density >= 2.0) {
					marginBottom = 9;
				} else if (density >= 1.5) {
					marginBottom = 8;
				} else if (density >= 1.0) {
					marginBottom = 7;
				} else {
					marginBottom = 6;
				}

				lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
				textViewTitle.setLayoutParams(lp);

				textViewDetails.setVisibility(View.GONE);
			} else {
				textViewDetails.setVisibility(View.VISIBLE);
			}

			textViewDetails.setText(marker.getSnippet());
		}
		return (popup);
	}

}
