/*
 * Supplies rows to an Android list from a list of file path strings. getView reuses a recycled row
 * through the holder kept in its tag, shows the part of the path after the last slash as the
 * title, and shows a size text that FileSizeUtil builds from the full path. The count, the items
 * and the rows all read the same list given to the constructor, so a change to that list must be
 * followed by notifyDataSetChanged.
 */
package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.utils.FileSizeUtil;

import java.util.List;

public class FlightLogAdapter extends BaseAdapter {
	private String TAG = "FlightLogAdapter";
    private boolean isDelete = false;

    List<String> listItem;
	protected LayoutInflater mInflater;
	float mil = 0;

	/**
	 * The caller's list is stored by reference, not copied, so later changes to it show on the
	 * next redraw.
	 */
	public FlightLogAdapter(Context context, List<String> listItme) {
		super();
		this.listItem = listItme;
		this.mInflater = LayoutInflater.from(context);
	}

    /**
     * Redraws every visible row after the flag is stored.
     */
    public void setDeleteFlage(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

	static public class FlightLogViewHolder {
        public TextView tv_log_time_title;
        public TextView tv_log_file_size;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public Object getItem(int i) {
		return listItem.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so an item's id changes when items before it are added or
		// removed.
		return i;
	}

	// 填充View中的数据
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final String listPath = listItem.get(position);
        // With no slash, lastIndexOf gives -1 and the +1 makes it 0, so the whole string is kept;
        // "/sdcard/log/a.txt" gives "a.txt".
        String listItemPath = listPath.substring(listPath.lastIndexOf("/") + 1);

        FlightLogViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.flight_log_list_item, null);
			viewHolder = new FlightLogViewHolder();

            viewHolder.tv_log_time_title = (TextView) convertView.findViewById(R.id.tv_log_time_title);
            viewHolder.tv_log_file_size = (TextView) convertView.findViewById(R.id.tv_log_file_size);
			convertView.setTag(viewHolder);
		} else {
            viewHolder = (FlightLogViewHolder) convertView.getTag();
            // Both texts are emptied on a reused row so that, if a check below skips a set, the
            // previous row's values are not left showing.
            viewHolder.tv_log_time_title.setText("");
            viewHolder.tv_log_file_size.setText("");
		}

        if (listItemPath != null && viewHolder.tv_log_time_title != null) {
            viewHolder.tv_log_time_title.setText(listItemPath);
        }

        // The size comes from the full path, not from the trimmed title.
        String fileSize = FileSizeUtil.getAutoFileOrFilesSize(listItem.get(position).toString());
        if (fileSize != null && viewHolder.tv_log_file_size != null) {
            viewHolder.tv_log_file_size.setText(fileSize);
        }

		return convertView;
	}



}
