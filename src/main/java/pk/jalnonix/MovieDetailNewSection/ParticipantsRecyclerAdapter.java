/*
 * Binds a list of Image entries to RecyclerView rows inflated from movie_grid_item_new_design,
 * each row holding a name label and a circular picture. onBindViewHolder hides the label when the
 * name is null or empty and otherwise shows it. It then loads the picture with Glide,
 * center-cropped at high priority with a cross-fade, and shows person_placeholder if the load
 * fails.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.model.getMovieDetailsResponse.Image;

public class ParticipantsRecyclerAdapter extends RecyclerView.Adapter<ParticipantsRecyclerAdapter.MyViewHolder> {
    Context mContext;
    private List<Image> moviesList;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView seatName;
        public CircleImageView castimg;
        public MyViewHolder(View view) {
            super(view);
            seatName = (TextView) view.findViewById(R.id.castName);
            castimg = (CircleImageView) view.findViewById(R.id.movieImage);
        }
    }
    /**
     * The list is used by reference, so the item count and bindings follow its current contents,
     * though nothing here sends change notifications.
     */
    public ParticipantsRecyclerAdapter(Context context, List<Image> moviesList) {
        mContext =context;
        this.moviesList = moviesList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its root layout params apply, but with
        // attachToRoot false, because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_grid_item_new_design, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Image movie = moviesList.get(position);
        if(moviesList.get(position).getName() != null && !moviesList.get(position).getName().equalsIgnoreCase("")){
            holder.seatName.setVisibility(View.VISIBLE);
            holder.seatName.setText(movie.getName());
        }else{
            holder.seatName.setVisibility(View.GONE);
        }
        // Glide ties the request to mContext's lifecycle, and loading into a recycled view
        // replaces any earlier request on it, so a previous row's picture cannot arrive late.
        Glide.with(mContext)
                .load(moviesList.get(position).getImage())
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.person_placeholder)
                        .priority(Priority.HIGH))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.castimg);
    }
    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
