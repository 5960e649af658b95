/*
 * Draws a list of items as text rows. A check mark goes on the row equal to the selected string
 * and a separator under every row but the last. Each row's child views are cached through
 * MenuListAdapter.ViewHolder.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.uiadapter.R;
import com.syteno.stencil.adapter.MenuListAdapter.ViewHolder;

import java.util.ArrayList;

public class SimpleListAdapter extends BaseAdapter {
    private static final String TAG = "SimpleListAdapter";
    protected final LayoutInflater mInflater;
    protected final Context mContext;
    /**
     * May stay null until setData; getCount then reports 0.
     */
    protected ArrayList<Object> mItems;
    protected String mSelectedItem;

    public SimpleListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list without copying and does not notify observers.
     */
    public void setData(ArrayList<Object> items, String selectedItem) {
        mItems = items;
        mSelectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        if (null == mItems) {
            return 0;
        } else {
            return mItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (null == mItems)
            return null;
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView)
            convertView = mInflater.inflate(R.layout.dialog_bottom_list_item, null);
        ImageView selected = ViewHolder.get(convertView, R.id.selected);
        TextView text = ViewHolder.get(convertView, R.id.text);
        View line = ViewHolder.get(convertView, R.id.line);
        Object o = mItems.get(position);
        // Only String items are drawn. Matching uses TextUtils.equals, so a null selected item
        // marks no row.
        if (o instanceof String) {
            String s = (String) o;
            text.setText(s);
            selected.setVisibility(TextUtils.equals(s, mSelectedItem) ? View.VISIBLE : View.GONE);
            // Example with three items: rows 0 and 1 show the line and row 2 hides it.
            line.setVisibility(position == mItems.size() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }
}
