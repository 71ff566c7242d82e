package com.ixrovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrovik.R;
import com.ixrovik.utils.Video;

import java.io.File;
import java.util.List;

/**
 * 打开相册加载本地视频adapter. Each cell shows a frame of the video, its file name and, in delete
 * mode, a checkbox that follows the item's selection.
 */
public class VideosAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<Video> list;
	private Context context;

	private boolean isVideoDelete = false;

	/** gridView is the grid this adapter fills; the cells do not need it. */
	public VideosAdapter(Context context, List<Video> list, GridView gridView) {
		this.list = list;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setDeleteFlage(boolean isVideoDelete) {
		this.isVideoDelete = isVideoDelete;
		notifyDataSetChanged();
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
		String path = list.get(position).path;
		String filename = new File(path).getName();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_gridview_videos, null);
			mHolder = new ViewHolder();
			mHolder.mImageView = (MyImageView) convertView.findViewById(R.id.iv_videos_item);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_videos_name_item);
			mHolder.video_checkbox = (CheckBox) convertView.findViewById(R.id.video_checkbox);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
			// The placeholder hides the previous video's frame while the new one loads.
			mHolder.mImageView.setImageResource(R.drawable.friends_sends_pictures_no);
			mHolder.mTextView.setText("");
		}

		if (isVideoDelete) {
			mHolder.video_checkbox.setVisibility(View.VISIBLE);
			mHolder.video_checkbox.setChecked(list.get(position).isSelectVideo());
		} else {
			mHolder.video_checkbox.setVisibility(View.GONE);
		}

		mHolder.mTextView.setText(filename);

		// Glide decodes a frame of a local video file as its thumbnail.
		Glide.with(context).load(path).into(mHolder.mImageView);

		return convertView;
	}
}
