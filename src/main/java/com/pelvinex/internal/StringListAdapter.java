/*
 * An ArrayAdapter whose items and count come only from the list passed to setItems; until one is
 * set, it reports zero items and null for any item.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class StringListAdapter extends ArrayAdapter<String> {
	
	private ArrayList<String> items;
	
	public StringListAdapter(Context context, int layoutID) {
		super(context, layoutID);
	}
	
	@Override
	public String getItem(int index) {
		return (this.items != null) ? this.items.get(index) : null;
	}
	
	@Override
	public int getCount()
	{
		return (this.items != null) ? this.items.size() : 0;
	}

	/**
	 * Stores the caller's list by reference and notifies observers; later edits to that list need
	 * another notify to appear.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

}
