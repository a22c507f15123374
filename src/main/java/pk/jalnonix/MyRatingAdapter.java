/*
 * Binds a list of RateModel rows to the rating_my_layout row view for a ListView. getView reuses a
 * recycled row through the ViewHolder stored in its tag, fills name, date, rating, title and
 * comment text, loads the user picture with Glide and hides the title or comment line when it is
 * empty.
 */
package pk.jalnonix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.models.RateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRatingAdapter extends BaseAdapter {
    private List<RateModel> data;
    private Activity acticvity;


    public MyRatingAdapter(Activity acticvity, List<RateModel> data) {
        this.acticvity = acticvity;
        // The caller's list is kept by reference, so rows added to it appear after
        // notifyDataSetChanged without a new adapter.
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are inserted before others.
        return position;
    }

    @Override
    public View getView(final int position, View datAsView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A recycled row carries the holder set in its tag below, so the views are looked up once
        // per row.
        if (datAsView != null)
            holder = (ViewHolder) datAsView.getTag();
        else {
            datAsView = acticvity.getLayoutInflater().inflate(R.layout.rating_my_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.myRatingEdit = (ImageView) datAsView.findViewById(R.id.myRatingEdit);
            holder.myRatingPic = (CircleImageView) datAsView.findViewById(R.id.about_pic);
            holder.myRatingName = (TextView) datAsView.findViewById(R.id.myRatingName);
            holder.myRatingMovie = (TextView) datAsView.findViewById(R.id.myRatingMovie);
            holder.myRatingDate = (TextView)datAsView.findViewById(R.id.myRatingDate);
            holder.myRatingTitle = (TextView)datAsView.findViewById(R.id.myRatingTitle);
            holder.myRatingComment= (TextView)datAsView.findViewById(R.id.myRatingComment);
            datAsView.setTag(holder);
        }
        RateModel rating=data.get(position);
        holder.myRatingComment.setText(rating.getComment());
        holder.myRatingTitle.setText(rating.getTitle());
        // The rating value is written into the myRatingMovie text view.
        holder.myRatingMovie.setText(rating.getRating());
        loadUserImage(holder.myRatingPic, rating.getPic());
        holder.myRatingName.setText(rating.getName());
        holder.myRatingDate.setText(rating.getDate());
        // Visibility is set in both branches because a recycled row keeps whatever visibility its
        // earlier row left.
        if(rating.getComment().equalsIgnoreCase(""))
            holder.myRatingComment.setVisibility(View.GONE);
        else
            holder.myRatingComment.setVisibility(View.VISIBLE);
        if(rating.getTitle().equalsIgnoreCase(""))
            holder.myRatingTitle.setVisibility(View.GONE);
        else
            holder.myRatingTitle.setVisibility(View.VISIBLE);
        return datAsView;
    }

    /**
     * Shows the person placeholder until the picture loads, then cross-fades to it.
     */
    private void loadUserImage(ImageView imageView, String imageURL) {
        Glide.with(acticvity)
                .load(imageURL)
                .apply(new RequestOptions().placeholder(R.drawable.person_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls on recycled rows.
     */
    static class ViewHolder {
        ImageView myRatingEdit;
        TextView myRatingName;
        TextView myRatingMovie;
        TextView myRatingDate;
        TextView myRatingTitle;
        TextView myRatingComment;
        CircleImageView myRatingPic;
    }
}
