/*
 * Supplies list rows for the entries of one folder, given as names relative to that folder. Each
 * row shows the entry string as it is, plus a size text that FileSizeUtil computes from the folder
 * path passed to the constructor, joined with "/" and the entry. Rows are recycled through a
 * holder kept in the view's tag, so findViewById runs only when a new row is inflated. The count,
 * items and rows all read the caller's list, which must not change without a notifyDataSetChanged
 * call.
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

public class FlightLogItemAdapter extends BaseAdapter {
    private String TAG = "FlightLogItemAdapter";
    private boolean isDelete = false;

    List<String> listItem;
    protected LayoutInflater mInflater;
    float mil = 0;

    private String fileNmae;

    /**
     * fileNmae is used only as the folder prefix for size lookups; "logs" with the entry "a.txt"
     * gives "logs/a.txt".
     */
    public FlightLogItemAdapter(Context context, List<String> listItme, String fileNmae) {
        super();
        this.listItem = listItme;
        this.fileNmae = fileNmae;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the flag and redraws every visible row.
     */
    public void setDeleteFlage(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    static public class FlightLogContextViewHolder {
        public TextView tv_log_context_time_title;
        public TextView tv_log_context_file_size;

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
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return i;
    }

    // 填充View中的数据
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final String listItemPath = listItem.get(position);


        FlightLogContextViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.flight_log_list_context_item, null);
            viewHolder = new FlightLogContextViewHolder();

            viewHolder.tv_log_context_time_title = (TextView) convertView.findViewById(R.id.tv_log_context_time_title);
            viewHolder.tv_log_context_file_size = (TextView) convertView.findViewById(R.id.tv_log_context_file_size);
            convertView.setTag(viewHolder);
        } else {
            // On reuse only the title is emptied; the size text is replaced only when a non-null
            // size comes back below.
            viewHolder = (FlightLogContextViewHolder) convertView.getTag();
            viewHolder.tv_log_context_time_title.setText("");
        }

        // Unlike the folder list, the entry is shown whole, with no trimming at a slash.
        if (listItemPath != null && viewHolder.tv_log_context_time_title != null) {
            viewHolder.tv_log_context_time_title.setText(listItemPath);
        }

        // The folder path and the entry are joined with a single "/"; a folder path that already
        // ends in "/" gives a double slash.
        String fileSize = FileSizeUtil.getAutoFileOrFilesSize(fileNmae + "/" + listItem.get(position).toString());

        if (fileSize != null && viewHolder.tv_log_context_file_size != null) {
            viewHolder.tv_log_context_file_size.setText(fileSize);
        }

        return convertView;
    }


}
