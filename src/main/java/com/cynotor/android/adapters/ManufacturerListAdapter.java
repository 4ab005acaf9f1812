/*
 * Lists manufacturer names and narrows them by a case-insensitive substring query. The constructor
 * keeps the caller's list, which is the same list object given to ArrayAdapter, as the displayed
 * list. It also copies that list once as the full set. filterByName rebuilds the displayed list in
 * place from that copy and notifies the adapter. getCount and getView read only the displayed
 * list.
 */
package com.cynotor.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynotor.R;
import com.cynotor.android.rest.model.installation.Manufacturer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// List view adapter for manufacturers, filterable by name
public class ManufacturerListAdapter extends ArrayAdapter<Manufacturer> {

    private final List<Manufacturer> manufacturerArrayListFiltered;
    private final ArrayList <Manufacturer> manufacturerArrayList;

    public ManufacturerListAdapter(Context context, int layoutResourceId,
                                   int textViewResourceId, List manufacturerList) {
        super(context, layoutResourceId, textViewResourceId, manufacturerList);

        // Later filtering clears and refills this list, so the caller's list must be modifiable
        // and will show the filtered contents.
        manufacturerArrayListFiltered = manufacturerList;
        manufacturerArrayList = new ArrayList<>();
        // Items added to the caller's list after construction are not in this copy, so they vanish
        // on the next filter.
        manufacturerArrayList.addAll(manufacturerArrayListFiltered);
    }

    public void filterByName(String queryText) {
        // A null query throws here. For example, "AIR" becomes "air" and matches a name "Abc Air".
        queryText = queryText.toLowerCase(Locale.getDefault());
        manufacturerArrayListFiltered.clear();

        // An empty query restores every manufacturer from the full copy.
        if (queryText.length() == 0) {
            manufacturerArrayListFiltered.addAll(manufacturerArrayList);
        } else {
            for (Manufacturer manufacturer : manufacturerArrayList) {
                // Names are lowercased with the same default locale, so case does not matter. A
                // null name would throw.
                if (manufacturer.getName().toLowerCase(Locale.getDefault()).contains(queryText)) {
                    manufacturerArrayListFiltered.add(manufacturer);
                }
            }
        }
        // Tells the list to redraw using the new count and rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return manufacturerArrayListFiltered.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Manufacturer manufacturer = manufacturerArrayListFiltered.get(position);
        // A recycled row is reused, and only a null row inflates the layout, without a parent.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.wifi_list_item, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.wifi_list_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setText(manufacturer.getName());
        return view;
    }
}
