/*
 * Lists the sub-options of one DishOptions in a dialog and reports the pick to a listener. Confirm
 * passes the chosen sub-options, and cancel passes null with the skipped flag set. Confirm is
 * refused with a toast, leaving the dialog open, when nothing is chosen or fewer than
 * min_multi_select_count are chosen. A multiselect value of "1" changes the heading. showDialog
 * must run before onClick, since it creates the adapter and the dialog.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;

import java.util.ArrayList;

public class SubOptionDialog implements View.OnClickListener {
    private Activity activity;
    private DishOptions dishOption;
    public interface OnSubOptionSelectedListener{
        /**
         * isSkipped is true for a cancel, and then selectedSubOptions is null.
         */
        void onSelectionResult(boolean isSkipped,String dishOptionsId,
                               ArrayList<DishSubOptions> selectedSubOptions);
    }
    private OnSubOptionSelectedListener listener;
    private AlertDialog dialog;
    private DishSubOptionAdapter adapter;
    public SubOptionDialog(Activity activity, DishOptions dishOption){
        this.activity = activity;
        this.dishOption = dishOption;
    }
    public void showDialog(){
        View v = LayoutInflater.from(activity).inflate(R.layout.eatmubarak_widget_dialog_order_sub_option,null);
        TextView title = v.findViewById(R.id.text_option);
        TextView heading = v.findViewById(R.id.text_heading);
        Button cancel = v.findViewById(R.id.btn_cancel);
        Button confirm = v.findViewById(R.id.btn_confirm);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DishSubOptionAdapter(activity, dishOption);
        recyclerView.setAdapter(adapter);
        title.setText(dishOption.getName());
        if(dishOption.getMultiselect().equalsIgnoreCase("1")){
            heading.setText("You may select multiple options");
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        dialog = new AlertDialog.Builder(activity).setView(v).create();
        dialog.show();
    }

    public void setListener(OnSubOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
                //get selected sub options
                ArrayList<DishSubOptions> selectedSubOptions = adapter.collectSelectedSubOptions();
                if(selectedSubOptions.size()==0){
                    Toast.makeText(activity,"Select an option.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum is parsed as an int; for example, "2" with one choice is refused. A
                // "0" adds nothing beyond the non-empty check above.
                if(selectedSubOptions.size()<Integer.parseInt(dishOption.getMin_multi_select_count())){
                    Toast.makeText(activity,"Please select at least "+dishOption.getMin_multi_select_count()+" options.",Toast.LENGTH_SHORT).show();

                    return;
                }
                if(listener!=null)
                    listener.onSelectionResult(false, dishOption.getId(), selectedSubOptions);
        }
        else if (id == R.id.btn_cancel) {
                if(listener!=null)
                    listener.onSelectionResult(true, dishOption.getId(), null);
        }
        else {
            return;
        }
        // Reached only after either button has reported to the listener.
        dialog.dismiss();
    }
}
