/*
 * Shows a list of invoices, one row per item, with invoice number, date, status and amount. The
 * list is held by reference, so the count and rows follow its current contents. getView reuses
 * recycled rows through a ViewHolder stored in each row's tag and fills the texts from
 * data.get(position).
 */
package pk.jalnonix;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.models.GetInvoices.MyInvoicesData;

import java.util.List;

public class MyInvoicesAdapter extends BaseAdapter{

    private Activity acticvity;
    private List<MyInvoicesData> data;
    ImageLoader imageLoader;

    public MyInvoicesAdapter(Activity activity, List<MyInvoicesData> invoicesData) {
        this.acticvity = activity;
        this.data = invoicesData;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list is reordered.
        return i;
    }


    /**
     * Cached views for one row, so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {

        TextView invoiceNumber;
        TextView date, amount, status;
        RelativeLayout statusTicketLayout;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MyInvoicesAdapter.ViewHolder holder;
        View rowView;
        // reuse views
        if (convertView != null) {
            rowView = convertView;
            holder = (MyInvoicesAdapter.ViewHolder) rowView.getTag();
        } else {
            LayoutInflater inflater = acticvity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_my_invoices, parent,
                    false);
            // configure view holder
            holder = new ViewHolder();

            holder.invoiceNumber = (TextView) rowView.findViewById(R.id.invoiceNumber);
            holder.date = (TextView) rowView.findViewById(R.id.dateHistory);
            holder.amount = (TextView) rowView.findViewById(R.id.amount);
            holder.status = (TextView) rowView.findViewById(R.id.status);

            rowView.setTag(holder);
        }
        /************** FILL THE FIELDS ********************/


        acticvity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                holder.invoiceNumber.setText(data.get(position).getInvoiceNumber());
                holder.date.setText(data.get(position).getDate());
                holder.status.setText(data.get(position).getStatus());

                holder.amount.setText(data.get(position).getAmount());

            }
        });

        return rowView;

    }

}
