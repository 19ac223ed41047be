/*
 * Feeds a ListView with SaoInfor entries, one row each, showing a 1-based number, the type, the IP
 * and the activation state. The row chosen through setPosition is drawn dark gray. getView reads
 * that position whenever a row is drawn, so callers change it and then have the list redraw.
 */
package com.mireren.dhplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireren.tools.SaoInfor;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
	private Context context;
	// 布局填充器
	private LayoutInflater layoutInflater;
	// 声明一个ArrayList集合
	public ArrayList<SaoInfor> arrayList = new ArrayList<SaoInfor>();

	/**
	 * -1 matches no row, so nothing is highlighted until setPosition is called.
	 */
	private int npos = -1;
	private ViewHolder holder;
	private View view;
	public int itemPosition; // 被选中的行号

	/* 构造方法 */
	public ListViewAdapter(Context con, ArrayList<SaoInfor> list) {
			System.out.println("===============+++++++++++++++++");
		this.context = con;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.layoutInflater = ((Activity) context).getLayoutInflater();
		// Keeps the caller's list object itself, so later changes to that list show up in the
		// adapter.
		this.arrayList = list;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setPosition(int position){
		npos = position;
	}
	
	public int getPosition(){
		return npos;
	}
	/**
	 * 
	 * ListView每一行显示的内容
	 * 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		System.out.println("--------创建一行---------"+arrayList.size());
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.ports_listview_item,
					null);
			holder = new ViewHolder();
			holder.bian = (TextView) convertView.findViewById(R.id.bian);
			holder.leixing = (TextView) convertView.findViewById(R.id.leixing);
			holder.dizhi = (TextView) convertView.findViewById(R.id.dizhi);
			holder.zhuangtai = (TextView) convertView
					.findViewById(R.id.zhuangtai);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
System.out.println("```````````````"+position);
		// set up view
		holder.bian.setText((position + 1) + "");
		// Recycled views keep their old background, so every row sets its color explicitly; the
		// else branch clears a highlight left over from another position.
		if(position == npos){
			convertView.setBackgroundColor(Color.DKGRAY);
		}else{
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.leixing.setText(arrayList.get(position).mDcType);
		holder.dizhi.setText(arrayList.get(position).mDcIp);
		// An mDcActivated of 0 shows the activated text; any other value shows inactive.
		if(arrayList.get(position).mDcActivated==0){
		holder.zhuangtai.setText(R.string.activated);
		}else{
			holder.zhuangtai.setText(R.string.inactive);
		}
		return convertView;
	}

	class ViewHolder {
		TextView bian, leixing, dizhi, zhuangtai;
	}
}
