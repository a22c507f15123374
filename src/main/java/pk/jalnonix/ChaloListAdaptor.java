/*
 * Adapts a list of strings to a list view, using one addplace_type_list_item row per string. Each
 * row shows only the text and always hides the image. The holder pattern keeps the looked-up child
 * views on each recycled row. getItem and getItemId return fixed values, so callers read entries
 * from their own list by position.
 */
package pk.jalnonix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ChaloListAdaptor extends BaseAdapter {

    ArrayList<String> listOfItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context cntxt;

    public ChaloListAdaptor(Context context, ArrayList<String> items) {
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list by reference, so changes to it appear here once the view is
        // notified.
        listOfItems = items;
        cntxt = context;
    }

    @Override
    public int getCount() {
        return listOfItems.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            convertView = mInflater.inflate(R.layout.addplace_type_list_item,
                    null);
            holder = new ViewHolder();
            holder.placeTypeImage = (ImageView) convertView
                    .findViewById(R.id.placeTypeImage);
            holder.placeTypeText = (TextView) convertView
                    .findViewById(R.id.placeTypeText);
            holder.placeTypeSeperator = (TextView) convertView
                    .findViewById(R.id.placeTypeSeperator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.placeTypeText.setText(listOfItems.get(position));
        // The image is hidden on every bind, including recycled rows, so no row ever shows it.
        holder.placeTypeImage.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Always returns an empty string whatever the position, so it cannot be used to read list
        // entries.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        ImageView placeTypeImage;
        TextView placeTypeSeperator;
        TextView placeTypeText;

    }
}
