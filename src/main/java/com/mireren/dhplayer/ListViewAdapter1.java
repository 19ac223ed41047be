/*
 * Shows a list of strings, one TextView per row, and gives the row at itemPosition a gray
 * background.
 */
package com.mireren.dhplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewAdapter1 extends BaseAdapter {

	private ArrayList<String> items;
	private TextView textView;
	public int itemPosition; // 被选中的行号
	private Context context;

	/* 构造方法 */
	public ListViewAdapter1(Context context, ArrayList<String> list) {
		this.items = list;
		this.context = context;
	}

	/**
	 * getString returns the text of a row, while getItem returns only the position.
	 */
	public String getString(int pos){
		return items.get(pos);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row view is inflated on every call; convertView is not reused.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.listview_item, null);
		textView = (TextView) convertView.findViewById(R.id.textView1);
		System.out.println("读取的子网掩码："+items.get(position));
		textView.setText(items.get(position));
		// itemPosition starts at 0, so the first row is gray until itemPosition is changed.
		if (itemPosition == position) {
			textView.setBackgroundColor(Color.GRAY);
		}
		return convertView;
	}

}
