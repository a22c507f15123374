/*
 * Supplies a list of City objects to a spinner and shows each city by its name. The selected item
 * and the open drop-down are built from separate row layouts. Both take the name from the
 * constructor's list, which also answers the count, item and id queries.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.models.City;

import java.util.List;

import pk.jalnonix.R;

public class CityNamesSpinnerAdapter extends ArrayAdapter<City> {
    private List<City> busData;
    private Context context;

    LayoutInflater inflater;

    public CityNamesSpinnerAdapter(Context context, int textViewResourceId, List<City> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.busData = objects;
        // The inflater is looked up once from the context and then shared by the view and
        // drop-down builders.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a list slot and not to a particular
        // city.
        return position;
    }

    @Override
    public int getCount() {
        return busData.size();
    }

    @Override
    public City getItem(int position) {
        return busData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a new row is inflated on each call, so no state carries over
        // from an earlier city.
        View row = inflater.inflate(R.layout.spinner_item_withoutbg, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(busData.get(position).getName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row comes from a separate layout and writes the name into itemtv instead
        // of label.
        View row = inflater.inflate(R.layout.spinner_dropdown_withoutbg, parent, false);
        TextView label = (TextView) row.findViewById(R.id.itemtv);
        label.setText(busData.get(position).getName());
        return row;
    }
}
