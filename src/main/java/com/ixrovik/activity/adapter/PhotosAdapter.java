/*
 * Fills a photo grid from Photo items. Each cell shows the file name taken from the item's path,
 * with the image loaded from that path through Glide. In delete mode each cell also shows a
 * checkbox set from the item's select flag. getSelectItems reads the same list and returns the
 * positions of selected items. The size of each image view is reported through MyImageView's
 * measure callback and kept in mPoint.
 */
package com.ixrovik.activity.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrovik.R;
import com.ixrovik.utils.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 打开相册加载图片adapter
 */
public class PhotosAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<Photo> list;
	private Context context;
	/**
	 * Every cell's measure callback writes here, so it holds only the most recently measured size.
	 */
	private Point mPoint = new Point(0, 0);// 用来封装Imageview的宽和高的对象
	private GridView mGridView;
	private HashMap<Integer, Boolean> mSelectMap = new HashMap<Integer, Boolean>();

	private boolean isPhotoDelete = false;

	/**
	 * The list and the grid are stored by reference; the list must stay in step with what the grid
	 * shows.
	 */
	public PhotosAdapter(Context context, List<Photo> list, GridView mGridView) {
		this.list = list;
		this.context = context;
		this.mGridView = mGridView;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Redraws the grid so every visible cell shows or hides its checkbox.
	 */
	public void setDeleteFlage(boolean isPhotoDelete) {

		this.isPhotoDelete = isPhotoDelete;
		notifyDataSetChanged();
	}

	public static class PhotoViewHolder {
		public MyImageView mImageView;
		public TextView mTextView;
		public CheckBox photo_checkbox;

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
		PhotoViewHolder mHolder;
		String path = list.get(position).path;
		// File.getName keeps only the part after the last separator; "/DCIM/a.jpg" gives "a.jpg".
		String filename = new File(path).getName();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_gridview_photos, null);
			mHolder = new PhotoViewHolder();
			mHolder.mImageView = (MyImageView) convertView.findViewById(R.id.child_image);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.child_tv);
			mHolder.photo_checkbox = (CheckBox) convertView.findViewById(R.id.photo_checkbox);
			// The callback is attached only when a cell is first inflated; recycled cells keep the
			// one they already have.
			mHolder.mImageView.setOnMeasureListener(new MyImageView.OnMeasureListener() {
				@Override
				public void onMeasureSize(int width, int height) {
					mPoint.set(width, height);
				}

			});
			convertView.setTag(mHolder);
		} else {
			mHolder = (PhotoViewHolder) convertView.getTag();
			// The placeholder is set before the new load, so a recycled cell does not show the old
			// photo while the new one loads.
			mHolder.mImageView.setImageResource(R.drawable.friends_sends_pictures_no);
			mHolder.mTextView.setText("");
		}

		if (isPhotoDelete) {
			mHolder.photo_checkbox.setVisibility(View.VISIBLE);
			final boolean select = list.get(position).isSelect();

			mHolder.photo_checkbox.setChecked(select);
		} else {
			// GONE drops the checkbox's space, so cells outside delete mode use the full area.
			mHolder.photo_checkbox.setVisibility(View.GONE);
		}

		mHolder.mTextView.setText(filename);

		// Glide ties the request to the image view, so a newer load on a recycled cell replaces
		// the earlier one.
		Glide.with(context).load(path).into(mHolder.mImageView);

		return convertView;
	}

	// 获取选中的id
	public List<Integer> getSelectItems() {
		// Positions are added in ascending order; with nothing selected the returned list is
		// empty, never null.
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < this.list.size(); i++) {
			if (this.list.get(i).isSelect()) {
				list.add(i);
			}
		}
		return list;
	}

}
