/*
 * Binds each RateModel in the fragment's rating list to a row showing the reviewer's picture,
 * name, date, rating, title and comment. The list is the fragment's own object, so rows follow its
 * changes after a notify. Rows whose can_rate is "N" show an edit icon, which reports the row
 * position to the ChangeFilterMainNumber listener given to the constructor.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.models.RateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pk.jalnonix.R;

public class UserRatingRecyclerAdapter extends RecyclerView.Adapter<UserRatingRecyclerAdapter.MyViewHolder> {

    private List<RateModel> moviesList;
    /**
     * Holds whichever item was bound last and is overwritten on every bind.
     */
    RateModel rateModel = null;
    Context mContext;
    private ChangeFilterMainNumber listener = null;


    public UserRatingRecyclerAdapter(Context context, List<RateModel> userList, ChangeFilterMainNumber listener) {

        super();
        mContext = context;
        // The reference is stored and not copied, so the fragment's adds and replacements show
        // after a notify.
        moviesList = userList;
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(RateModel item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView myRatingTitle, myRatingComment, myRatingMovie, myRatingName, myRatingDate;
        CircleImageView myRatingPic;
        ImageView myRatingEdit;

        public MyViewHolder(View view) {
            super(view);
            myRatingEdit = view.findViewById(R.id.myRatingEdit);
            myRatingPic = view.findViewById(R.id.about_pic);
            myRatingName = view.findViewById(R.id.myRatingName);
            myRatingMovie = view.findViewById(R.id.myRatingMovie);
            myRatingDate = view.findViewById(R.id.myRatingDate);
            myRatingTitle = view.findViewById(R.id.myRatingTitle);
            myRatingComment = view.findViewById(R.id.myRatingComment);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rating_my_layout_new_design, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row shows the rating string as it comes, for example "4.0".
        rateModel = moviesList.get(position);
        holder.myRatingComment.setText(rateModel.getComment());
        holder.myRatingTitle.setText(rateModel.getTitle());
        holder.myRatingMovie.setText(rateModel.getRating());
        loadUserImage(holder.myRatingPic, rateModel.getPic());
        holder.myRatingName.setText(rateModel.getName());
        holder.myRatingDate.setText(rateModel.getDate());

        // An empty comment or title hides its view. Both getters must return non-null strings,
        // because equalsIgnoreCase is called on them.
        if (rateModel.getComment().equalsIgnoreCase("")) {
            holder.myRatingComment.setVisibility(View.GONE);
        } else {
            holder.myRatingComment.setVisibility(View.VISIBLE);
        }
        if (rateModel.getTitle().equalsIgnoreCase("")) {
            holder.myRatingTitle.setVisibility(View.GONE);
        } else {
            holder.myRatingTitle.setVisibility(View.VISIBLE);
        }
        // Only entries with can_rate "N" get the edit icon. Visibility is set both ways because
        // holders are recycled between rows.
        if(rateModel.getCan_rate()!=null && rateModel.getCan_rate().equals("N")) {
            holder.myRatingEdit.setVisibility(View.VISIBLE);
        }else{
            holder.myRatingEdit.setVisibility(View.GONE);
        }
        holder.myRatingEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time to the listener, which in the fragment
                // is the lambda that opens the edit dialog.
                listener.OnChangeFilterMainNumberListener(position);
            }
        });

    }

    /**
     * Loads the reviewer picture center-cropped at high priority, with a cross-fade and
     * person_placeholder on failure; no placeholder is shown while it loads.
     */
    private void loadUserImage(ImageView RatingPic, String pic) {
        Glide.with(mContext).load(pic)

                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop()
                        .error(R.drawable.person_placeholder)

                        .priority(Priority.HIGH)).into(RatingPic);
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    public interface ChangeFilterMainNumber {
        void OnChangeFilterMainNumberListener(int position);
    }
}
