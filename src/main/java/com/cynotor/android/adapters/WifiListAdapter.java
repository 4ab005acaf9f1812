/*
 * Shows WiFi networks both as the selected item and as drop-down rows. Each row shows the SSID, a
 * padlock for secured networks and a signal icon picked by ResourceFactory from the signal level.
 * The constructor's list is stored as mWifiList and is also handed to ArrayAdapter. Count and rows
 * are read straight from mWifiList, so the caller's later edits show once the adapter is notified.
 */
package com.cynotor.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynotor.R;
import com.cynotor.android.entities.Wifi;
import com.cynotor.android.utils.ResourceFactory;

import java.util.ArrayList;

// List view of WiFi networks manager
public class WifiListAdapter extends ArrayAdapter<Wifi> {

    private final ArrayList<Wifi> mWifiList;

    public WifiListAdapter(Context context, int layoutResourceId,
                           int textViewResourceId, ArrayList wifiList) {
        super(context, layoutResourceId, textViewResourceId, wifiList);
        // The same list object is kept here and passed to super.
        mWifiList = wifiList;
    }

    @Override
    public int getCount() {
        return mWifiList.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        Wifi wifi = mWifiList.get(position);

        // Only a missing recycled row inflates the shared item layout.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.wifi_list_item, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.wifi_list_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setText(wifi.getSsid());

        ImageView padlock = (ImageView) view.findViewById(R.id.padlock);
        // Only a security value exactly equal to "OPEN" hides the padlock. Any other value,
        // including "open", shows it, and a null value throws.
        if (wifi.getSecurity().compareTo("OPEN")  == 0) {
            padlock.setVisibility(View.GONE);
        } else {
            padlock.setVisibility(View.VISIBLE);
        }

        ImageView wifiSymbol = (ImageView) view.findViewById(R.id.wifi_symbol);
        wifiSymbol.setImageResource(ResourceFactory.getWifiSignalResource(wifi.getSignalLevel()));
        // Drop-down rows force the icon visible. getView leaves visibility as the layout or
        // recycled row has it.
        wifiSymbol.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Binds the SSID, padlock and signal icon as the drop-down row does, without setting the
        // icon's visibility.
        Wifi wifi = mWifiList.get(position);

        if (view == null) {
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.wifi_list_item, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.wifi_list_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setText(wifi.getSsid());

        ImageView padlock = (ImageView) view.findViewById(R.id.padlock);
        if (wifi.getSecurity().compareTo("OPEN")  == 0) {
            padlock.setVisibility(View.GONE);
        } else {
            padlock.setVisibility(View.VISIBLE);
        }

        ImageView wifiSymbol = (ImageView) view.findViewById(R.id.wifi_symbol);
        wifiSymbol.setImageResource(ResourceFactory.getWifiSignalResource(wifi.getSignalLevel()));

        return view;
    }
}
