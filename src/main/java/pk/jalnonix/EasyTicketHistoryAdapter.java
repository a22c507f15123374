/*
 * Feeds a list of HistoryData records into a list widget, one row_history row per record, showing
 * amount, date, description and mode. getView inflates a row only when no recycled view is passed
 * in. It keeps the row's four TextViews in a ViewHolder stored as the view's tag, so reused rows
 * skip the findViewById lookups.
 */
package pk.jalnonix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class EasyTicketHistoryAdapter extends BaseAdapter {

    private List<HistoryData> historyData;
    private BalanceActivity mContex;

    public EasyTicketHistoryAdapter(BalanceActivity context, List<HistoryData> objects) {
        this.mContex=context;
        this.historyData=objects;
    }

    @Override
    public int getCount() {
        return historyData.size();
    }

    @Override
    public Object getItem(int position) {
        return historyData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when records are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null){
            // reuse the holder of a recycled row
            holder =(ViewHolder) convertView.getTag();
        }else {

            convertView = mContex.getLayoutInflater().inflate(R.layout.row_history, parent, false);
            holder = new ViewHolder();
            holder.amountHistory=convertView.findViewById(R.id.amountHistory);
            holder.dateHistory=convertView.findViewById(R.id.dateHistory);
            holder.descHistory=convertView.findViewById(R.id.descHistory);
            holder.mode=convertView.findViewById(R.id.mode);
            convertView.setTag(holder);

        }

        // getView is called on the UI thread, where runOnUiThread runs the action at once, so the
        // four texts are set before the row is returned.
        mContex.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.amountHistory.setText(historyData.get(position).getAmount());
                holder.dateHistory.setText(historyData.get(position).getCreated_date());
                holder.descHistory.setText(historyData.get(position).getDescription());
                holder.mode.setText(historyData.get(position).getMode());
            }
        });


        return convertView;
    }

    static class ViewHolder {
        TextView mode,dateHistory,amountHistory,descHistory;
    }
}
