/*
 * List adapter that shows one row per user record, with the name, phone and email, and a rounded
 * profile picture drawn through the shared Navigator.imageLoader. Rows are recycled through a
 * holder kept in each view's tag, and inflated with the Activity's layout inflater.
 */
package com.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.models.getUserDetails.Data;

import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class UserDetailsAdapter extends BaseAdapter {
    private Activity acticvity;
    private List<Data> data;

    public UserDetailsAdapter(Activity acticvity , List<Data> data){
            this.acticvity = acticvity;
            this.data = data;
    }



    public int getCount(){
        return data.size();
    }
    @Override

    public Object getItem(int position){
        return data.get(position);
    }
    @Override

    public long getItemId(int position){
        // The row id is simply the position.
        return position;
    }
    public View getView(final int position , View convertView , ViewGroup parent){
        ViewHolder holder;
        // recycle
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else

        {
            convertView = acticvity.getLayoutInflater().inflate(R.layout.row_user, parent, false);
            holder = new ViewHolder();
            holder.profile_pic = (ImageView) convertView.findViewById(R.id.about_pic);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.email = (TextView) convertView.findViewById(R.id.email);
            convertView.setTag(holder);
        }

        // This local variable hides the list field of the same name for the rest of getView.
        Data data = this.data.get(position);

        String url = data.getProfilePicUrl();
        // The profile picture URL must be non-null, since equals is called on it. Both branches
        // decode the same placeholder bitmap on every bind, and an empty URL is passed on to
        // DisplayImageRounded as "".
        if (!url.equals("")) {
            Bitmap placeHolder = BitmapFactory.decodeResource(acticvity.getResources(),
                    R.drawable.person_placeholder);
            Navigator.imageLoader.DisplayImageRounded(url, holder.profile_pic,
                    placeHolder);

        } else {
            Bitmap placeHolder = BitmapFactory.decodeResource(acticvity.getResources(),
                    R.drawable.person_placeholder);
            Navigator.imageLoader.DisplayImageRounded("", holder.profile_pic,
                    placeHolder);

        }
        // The text fields are set on every bind, so a recycled row never keeps the previous user's
        // details.
        holder.email.setText(data.getEmail());
        holder.name.setText(data.getName() );
        holder.phone.setText(data.getMobile_num());



        return convertView;
    }
    static class ViewHolder{
        ImageView profile_pic;
        public TextView email;
        TextView  name;
        TextView phone;

    }
}
