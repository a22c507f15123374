/*
 * Supplies a list of Bus objects to a spinner and shows each bus by its name. The closed spinner
 * and its drop-down list inflate two different row layouts. Both read the name from the list
 * handed to the constructor, which also drives the count, items and ids.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.models.Bus;

import java.util.List;

import pk.jalnonix.R;

public class BusNamesSpinnerAdapter extends ArrayAdapter<Bus> {
    private List<Bus> busData;
    private Context context;

    LayoutInflater inflater;

    public BusNamesSpinnerAdapter(Context context, int textViewResourceId, List<Bus> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.busData = objects;
        // The inflater is fetched once here and reused by both row-building methods.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot in the list rather than a particular
        // bus.
        return position;
    }

    @Override
    public int getCount() {
        return busData.size();
    }

    @Override
    public Bus getItem(int position) {
        return busData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is never reused, so each row
        // starts from the layout's defaults.
        View row = inflater.inflate(R.layout.spinner_item_withoutbg, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(busData.get(position).getName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down uses its own layout, whose text view has the id itemtv rather than label.
        View row = inflater.inflate(R.layout.spinner_dropdown_withoutbg, parent, false);
        TextView label = (TextView) row.findViewById(R.id.itemtv);
        label.setText(busData.get(position).getName());
        return row;
    }
}
