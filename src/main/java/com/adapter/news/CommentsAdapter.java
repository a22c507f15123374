/*
 * Binds a list of Comment models to RecyclerView rows built from the row_comment layout.
 * onCreateViewHolder inflates a row and caches its four views in a holder. onBindViewHolder then
 * copies the text fields of the comment at that position into those views and passes the avatar to
 * loadUserImage. loadUserImage either loads a remote image with Glide or shows a bundled
 * placeholder.
 */
package com.adapter.news;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.models.getComments.Comment;

import java.util.List;

import pk.jalnonix.R;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.SubActivityViewHolder>{

    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, and getItemCount and binding read it directly, so
     * the owner must notify the adapter after changing it.
     */
    private final List<Comment> comments;
    private final Context context;

    public CommentsAdapter(Context context, List<Comment> comments) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.comments=comments;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_comment, parent, false);
        SubActivityViewHolder holder = new SubActivityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubActivityViewHolder holder, int position) {

        // Each bind overwrites all four views, so a recycled row never keeps the previous
        // comment's text or avatar.
        Comment comment= comments.get(position);
        holder.userComment.setText(comment.getComment());
        loadUserImage(holder.userPic,comment.getImage());
        holder.userName.setText(comment.getuserName());
        holder.commentTime.setText(comment.getDate());

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView userPic;
        TextView userName;
        TextView commentTime;
        TextView userComment;


        public SubActivityViewHolder(View itemView) {
            super(itemView);
            userPic = (ImageView) itemView.findViewById(R.id.user_pic);
            userName = (TextView) itemView.findViewById(R.id.name);
            commentTime = (TextView) itemView.findViewById(R.id.time);
            userComment = (TextView) itemView.findViewById(R.id.comment);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getPosition();
        }
    }

    /**
     * The URL must be non-null, because equals is called on it. An empty URL cancels any Glide
     * request still pending for this view, so an earlier row's image can't arrive late, and then
     * shows the placeholder. Any other URL is loaded center-cropped, with the placeholder shown
     * until it arrives.
     */
    private void loadUserImage(ImageView userPic, String profileUrl){
        if(!profileUrl.equals("")){
            BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.person_placeholder);
            Glide.with(context)
                    .load(profileUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.person_placeholder).centerCrop())
                    .into(userPic);
        }
        else
        {
            Glide.with(context).clear(userPic);
            userPic.setImageDrawable(context.getResources().getDrawable(R.drawable.person_placeholder));
        }
    }

}
