package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrovik.R;

import java.util.List;

/**
 * Grid of the videos on the aircraft's SD card. list holds the card paths; the files are not on
 * the phone, so each cell shows the video placeholder picture and the file name.
 */
public class SdcardVideosAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<String> list;

	/** gridView is the grid this adapter fills; the cells do not need it. */
	public SdcardVideosAdapter(Context context, List<String> list, GridView gridView) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	public static class ViewHolder {
		public MyImageView mImageView;
		public TextView mTextView;
		public CheckBox video_checkbox;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		String path = list.get(position);
		// "/a/b/VID_1.mp4" shows as "VID_1.mp4".
		String filename = path.substring(path.lastIndexOf('/') + 1);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_sd_videos, null);
			mHolder = new ViewHolder();
			mHolder.mImageView = (MyImageView) convertView.findViewById(R.id.iv_sdvideos_item);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_sdvideos_name_item);
			mHolder.video_checkbox = (CheckBox) convertView.findViewById(R.id.video_checkbox);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Card files are only played, deleted or downloaded one at a time, so no checkbox.
		mHolder.video_checkbox.setVisibility(View.GONE);
		mHolder.mImageView.setImageResource(R.drawable.sdvideo_bg);
		mHolder.mTextView.setText(filename);
		return convertView;
	}
}
