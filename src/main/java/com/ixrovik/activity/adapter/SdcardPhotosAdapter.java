package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrovik.R;

import java.util.List;

/**
 * Grid of the photos on the aircraft's SD card. list holds the card paths; the files are not on
 * the phone, so each cell shows the photo placeholder picture and the file name.
 */
public class SdcardPhotosAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<String> list;

	/** gridView is the grid this adapter fills; the cells do not need it. */
	public SdcardPhotosAdapter(Context context, List<String> list, GridView gridView) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	public static class ViewHolder {
		public MyImageView mImageView;
		public TextView mTextView;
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
		// "/a/b/IMG_1.jpg" shows as "IMG_1.jpg".
		String filename = path.substring(path.lastIndexOf('/') + 1);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_sd_photo, null);
			mHolder = new ViewHolder();
			mHolder.mImageView = (MyImageView) convertView.findViewById(R.id.iv_sd_photo_item);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_sd_photo_name_item);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.mImageView.setImageResource(R.drawable.sdphoto_bg);
		mHolder.mTextView.setText(filename);
		return convertView;
	}
}
