/*
 * Shows flight history records in a dialog's list. Each row shows the record's time, its flight
 * length in minutes, its maximum height in metres and its distance in metres. In delete mode a
 * checkbox mirrors each item's select flag. setDeleteFlage switches the mode and redraws. The
 * checkbox state comes only from each item's isSelect, so a selection shows once the item is
 * changed and the list is redrawn.
 */
package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.flight.records.db.LWHistoryItem;

import java.util.List;

public class FlightRecordDialogListViewAdapter extends BaseAdapter {
	private String TAG = "FlightRecordDialogListViewAdapter";
    private boolean isDelete = false;

    List<LWHistoryItem> listItme;
	protected LayoutInflater mInflater;
	/**
	 * Scratch value shared by all rows; it holds meaning only inside one getView call.
	 */
	float mil = 0;

	public FlightRecordDialogListViewAdapter(Context context, List<LWHistoryItem> listItme) {
		super();
		this.listItme = listItme;
		this.mInflater = LayoutInflater.from(context);
	}

    /**
     * The redraw makes every visible row show or hide its checkbox at once.
     */
    public void setDeleteFlage(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

	static public class FlightRecordDialogHolder {
        public TextView tv_time;
        public TextView tv_duration;
        public TextView tv_mileage; // 里程
        public TextView tv_fl_height; // 高度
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
		// Positions serve as ids, so an id follows the row slot, not the record.
		return i;
	}

	// 填充View中的数据
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        FlightRecordDialogHolder viewHolder = null;
		// Views are looked up once per inflated row and kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.flight_record_dialog_list_item, null);
			viewHolder = new FlightRecordDialogHolder();

            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_dialog_time);
            viewHolder.tv_duration = (TextView) convertView.findViewById(R.id.tv_dialog_duration);
            viewHolder.tv_mileage = (TextView) convertView.findViewById(R.id.tv_dialog_mileage);
            viewHolder.tv_fl_height = (TextView) convertView.findViewById(R.id.tv_dialog_fly_height);
			viewHolder.cb_delete_icon = (CheckBox) convertView.findViewById(R.id.cb_dialog_delete_icon);
			convertView.setTag(viewHolder);
		} else {
            viewHolder = (FlightRecordDialogHolder) convertView.getTag();
		}

		// Both branches set visibility because a recycled row still carries whatever mode it was
		// last drawn in.
		if (isDelete) {
			viewHolder.cb_delete_icon.setVisibility(View.VISIBLE);
			final boolean select = listItme.get(position).isSelect();
			viewHolder.cb_delete_icon.setChecked(select);
		} else {
			// INVISIBLE keeps the checkbox's space, so the text columns do not shift when delete
			// mode toggles.
			viewHolder.cb_delete_icon.setVisibility(View.INVISIBLE);
		}

		viewHolder.tv_time.setText(listItme.get(position).getTime());
        // Units are added by plain string joining; a length of 5 shows "5min".
        viewHolder.tv_duration.setText(listItme.get(position).getFly_time_length() + "min");
		viewHolder.tv_fl_height.setText(listItme.get(position).getMax_height() + "m");
		// A negative distance is shown as its size; -12 becomes 12.0 in the float field and shows
		// "12.0m".
		if (listItme.get(position).getMax_distance() < 0) {
			mil = Math.abs(listItme.get(position).getMax_distance());
		} else {
			mil = listItme.get(position).getMax_distance();
		}
        viewHolder.tv_mileage.setText(mil + "m");

		return convertView;
	}

}
