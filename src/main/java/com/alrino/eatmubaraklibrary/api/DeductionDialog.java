/*
 * Edits the item quantities stored for one vendor key in AppState. The constructor copies that
 * vendor's counts into a local map, and the adapter reports each change through onCountChanged
 * into the copy only. Pressing update writes the copy back: items at zero are removed from both
 * the quantity and dish maps, and a vendor left with no items is removed entirely. The listener
 * then receives the new total quantity. Cancel closes the dialog and leaves AppState unchanged.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;

import java.util.LinkedHashMap;

public class DeductionDialog implements View.OnClickListener, DeductionAdapter.CountChangeListener {

    private DeductionListener listener;

    public interface DeductionListener {
        public void onDeductionUpdated(int total);
    }

    private DeductionAdapter adapter;

    private String
            key = "",
            title = "";

    private AlertDialog dialog;

    /**
     * Working copy of the vendor's counts; its insertion order follows the source map at
     * construction time.
     */
    private LinkedHashMap<String, Integer> itemCounts = new LinkedHashMap<>();

    private Activity activity;

    /**
     * Precondition: AppState.quantitiesByVendor must already hold an entry for key, otherwise get
     * returns null and loadItemCounts throws.
     */
    public DeductionDialog(Activity context, String key, String title) {
        this.activity = context;
        this.key = key;
        this.title = title;
        loadItemCounts();
    }

    /**
     * Copies each id and count so that edits stay local until update is pressed.
     */
    private void loadItemCounts() {
        for (String id : AppState.quantitiesByVendor.get(key).keySet())
            itemCounts.put(id, AppState.quantitiesByVendor.get(key).get(id));
    }

    public void show() {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.eatmubarak_widget_dialog_deduction, null);

        TextView text_item_name = (TextView) dialogLayout.findViewById(R.id.text_item_name);
        Button btn_cancel = (Button) dialogLayout.findViewById(R.id.btn_cancel);
        Button btn_update = (Button) dialogLayout.findViewById(R.id.btn_update);

        text_item_name.setText(title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = dialogLayout.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built from the same vendor key and reports edits back through this
        // dialog's onCountChanged.
        adapter = new DeductionAdapter(activity, key);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        btn_cancel.setOnClickListener(this);
        btn_update.setOnClickListener(this);
        dialog = new AlertDialog.Builder(activity).setView(dialogLayout).create();
        dialog.show();
    }

    public void setListener(DeductionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCountChanged(String id, int count) {
        // Overwrites the pending count for an id; an id not seen before is added and would be
        // written on update.
        itemCounts.put(id, count);
    }

    /**
     * Update commits and sums; cancel only closes. Any other view returns without closing.
     * Example: pending counts a=2, b=0, c=3 remove b from both maps and report 5; if every count
     * is 0, the vendor is removed and 0 is reported.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_update) {
            int count = 0;
            for (String id : itemCounts.keySet()) {
                // The Integer is unboxed for the comparison, so a null count would throw here.
                if (itemCounts.get(id) == 0) {
                    AppState.quantitiesByVendor.get(key).remove(id);
                    AppState.dishesByVendor.get(key).remove(id);
                } else {
                    AppState.quantitiesByVendor.get(key).put(id, itemCounts.get(id));
                }
            }
            // The total is summed from the updated AppState map, not from the local copy, so it
            // reflects exactly what was stored.
            if (AppState.quantitiesByVendor.get(key).size() > 0) {
                for (String id : AppState.quantitiesByVendor.get(key).keySet()) {
                    count += AppState.quantitiesByVendor.get(key).get(id);
                }
            } else {
                AppState.quantitiesByVendor.remove(key);
                AppState.dishesByVendor.remove(key);
            }
            if (listener != null) listener.onDeductionUpdated(count);
        } else if (viewId != R.id.btn_cancel) {
            return;
        }
        dialog.dismiss();
    }
}
