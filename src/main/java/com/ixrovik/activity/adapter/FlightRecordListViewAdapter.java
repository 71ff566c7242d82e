/*
 * Fills the main flight history list with one row per record, showing its time, its flight length,
 * its height and its distance. When delete mode is switched on through setDeleteFlage, each row
 * also shows a checkbox set from the item's select flag. Row views are inflated once and reused
 * through a holder in the view's tag. Record fields are read fresh from the caller's list on every
 * getView call.
 */
package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.flight.records.db.LWHistoryItem;

import java.util.List;

public class FlightRecordListViewAdapter extends BaseAdapter {
	private String TAG = "FlightRecordListViewAdapter";

	private boolean isDelete = false;

	List<LWHistoryItem> listItme;
	protected LayoutInflater mInflater;
	/**
	 * Working value reused across rows; each getView call overwrites it before use.
	 */
	float mil = 0;

	public FlightRecordListViewAdapter(Context context, List<LWHistoryItem> listItme) {
		super();
		this.listItme = listItme;
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * Changing the mode redraws the whole list so every visible checkbox follows it.
	 */
	public void setDeleteFlage(boolean isDelete) {

		this.isDelete = isDelete;
		notifyDataSetChanged();
	}

	static public class FlightRecordViewHolder {
		public RelativeLayout re_delete_icon;
		public TextView tv_time;
		public TextView tv_duration;
		public TextView tv_mileage; // 里程
		public TextView tv_fly_height; // 高度
		public CheckBox cb_delete_icon;

	}

	@Override
	public int getCount() {
		return listItme.size();
	}

	@Override
	public Object getItem(int i) {
		return listItme.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the position, so it does not identify a record once the list is reordered.
		return i;
	}

	// 填充View中的数据
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		FlightRecordViewHolder viewHolder = null;
		// A new row is inflated and its views cached only when there is no recycled view to reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.flight_record_list_item, null);
			viewHolder = new FlightRecordViewHolder();
			viewHolder.re_delete_icon = (RelativeLayout) convertView.findViewById(R.id.re_delete_icon);

			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_duration = (TextView) convertView.findViewById(R.id.tv_duration);
			viewHolder.tv_mileage = (TextView) convertView.findViewById(R.id.tv_mileage);
			viewHolder.tv_fly_height = (TextView) convertView.findViewById(R.id.tv_fly_height);
			viewHolder.cb_delete_icon = (CheckBox) convertView.findViewById(R.id.cb_delete_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FlightRecordViewHolder) convertView.getTag();
		}

		// Visibility is set in both branches because a reused row keeps its old state otherwise.
		if (isDelete) {
			viewHolder.cb_delete_icon.setVisibility(View.VISIBLE);
			// The checked state is read from the record itself, so a selection survives scrolling
			// and row recycling.
			final boolean select = listItme.get(position).isSelect();

			viewHolder.cb_delete_icon.setChecked(select);
		} else {
			// INVISIBLE, not GONE, so the row layout keeps the same width in both modes.
			viewHolder.cb_delete_icon.setVisibility(View.INVISIBLE);
		}

		viewHolder.tv_time.setText(listItme.get(position).getTime());
		viewHolder.tv_duration.setText(listItme.get(position).getFly_time_length() + "min");
		viewHolder.tv_fly_height.setText(listItme.get(position).getMax_height() + "m");
		// The distance is shown without its sign; -8 gives 8.0 in the float field, printed as
		// "8.0m".
		if (listItme.get(position).getMax_distance() < 0) {
			mil = Math.abs(listItme.get(position).getMax_distance());
		} else {
			mil = listItme.get(position).getMax_distance();
		}
		viewHolder.tv_mileage.setText(mil + "m");

		return convertView;
	}

}
