/*
 * Feeds a grid with a fixed set of menu icons, one square image per entry of the icon array.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pk.jalnonix.R;

public class CategoryGridAdapter extends BaseAdapter {
    private Context mContext;

    public CategoryGridAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        // The count follows the array, so the grid has eight cells.
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        // Returns the drawable resource id, boxed as an Integer.
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mThumbIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // AbsListView.LayoutParams takes pixels, so each cell is 70 by 70 pixels whatever the
        // screen density. CENTER_CROP fills the cell and trims the excess.
        imageView.setLayoutParams(new AbsListView.LayoutParams(70, 70));
        return imageView;
    }

    // references to our images
    public Integer[] mThumbIds = {
            R.drawable.invite_menuicon, R.drawable.invoice_menu,
            R.drawable.share_menu, R.drawable.share_menu,
            R.drawable.share_menu, R.drawable.share_menu,
            R.drawable.share_menu, R.drawable.share_menu
    };
}
