/*
 * Lists background music tracks from parallel arrays of names, images, durations and audio
 * resources that share one index. On construction it reads the saved track position from
 * ParamsConfig and, if it is not negative, passes that track's resource and duration to the
 * VideoRecording singleton. Tapping a row first reports the tap to the registered listener and
 * then passes that row's track to VideoRecording in the same way. The row count is names.length,
 * so every other array must be at least that long.
 */
package com.ixrovik.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.ParamsConfig;

public class LWMusicAdapter extends BaseAdapter {

	private String TAG = "LWMusicAdapter";

	private RotateAnimation rotate;

	private LinearInterpolator lin;
	private showMessageItemOnClickListener onClickListener;
	private musicItemName onItemName;

	private final Context context;
	private final String[] names;
	private final int[] bgList;
	private final int[] times;
	private final int[] rec;

	/**
	 * Set only here and passed to the click listener unchanged.
	 */
	private boolean isStartMusic = true;
	private int musicPosition = -1;
	private String mName = null;

	/**
	 * The arrays are used by reference and indexed together; an array shorter than names throws
	 * ArrayIndexOutOfBoundsException in getView.
	 */
	public LWMusicAdapter(Context context, int[] rec, int[] bgList, String[] names, int[] times) {
		super();
		this.context = context;
		this.rec = rec;
		this.bgList = bgList;
		this.names = names;
		this.times = times;
		initAnimation();
		// A negative saved value skips the setup below; a non-negative one must be a valid index
		// into rec and times.
		musicPosition = ParamsConfig.readSelectMusic(context);
		if (musicPosition >= 0) {
			// The preselected track is handed over at once, so recording can use it before any row
			// is tapped.
			VideoRecording.getInstance().setAAC("", rec[musicPosition], times[musicPosition]);
		}

	}

	public void setShowMessageItemOnClickListener(showMessageItemOnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setMusicItmeNameListener(musicItemName onItemName) {
		this.onItemName = onItemName;
	}

	/**
	 * One full turn about the view's centre every 4 seconds at constant speed; a repeat count of
	 * -1 is Animation.INFINITE, and the start is delayed 10 ms.
	 */
	private void initAnimation() {
		this.rotate = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.lin = new LinearInterpolator();
		this.rotate.setInterpolator(this.lin);
		this.rotate.setDuration(4000L);
		this.rotate.setRepeatCount(-1);
		this.rotate.setFillAfter(false);
		this.rotate.setStartOffset(10L);
	}

	static public class MusicViewHolder {
		RelativeLayout re_music_item;
		TextView name;
		TextView time;
		TextView useBtn;

		ImageView bg;
		ImageView iv_music_play;
	}

	@Override
	public int getCount() {
		// The row count comes from names alone; the other arrays are assumed to match it.
		return names.length;
	}

	@Override
	public Object getItem(int i) {
		return names[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// 填充View中的数据
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		MusicViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lw_music_adapter, null);
			holder = new MusicViewHolder();
			holder.re_music_item = (RelativeLayout) convertView.findViewById(R.id.re_music_item);
			holder.name = (TextView) convertView.findViewById(R.id.music_name);
			holder.time = (TextView) convertView.findViewById(R.id.music_time);
			holder.useBtn = (TextView) convertView.findViewById(R.id.lw_music_use_btn);
			holder.bg = (ImageView) convertView.findViewById(R.id.music_bg);
			holder.iv_music_play = (ImageView) convertView.findViewById(R.id.music_play);
			convertView.setTag(holder);

		} else {
			holder = (MusicViewHolder) convertView.getTag();
		}

		holder.name.setText(names[position]);
		// The raw duration is formatted by DateUtils before it is shown.
		String da2Hour = DateUtils.getHourStringDate2(times[position]);
		holder.time.setText(da2Hour);
		holder.bg.setImageResource(bgList[position]);

		// The holder variable is assigned more than once, so a final copy is needed for the
		// anonymous listener to capture it.
		final MusicViewHolder finalHolder = holder;
		// A new listener is built on every call and replaces the one on the recycled row, so the
		// captured position always belongs to this row.
		View.OnClickListener mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.re_music_item:
					if (onClickListener != null) {
						// The name is read back from the row's text view, which was just set to
						// names[position].
						mName = finalHolder.name.getText().toString();

						onClickListener.onClickMusicListViewItem(v.getId(), position, mName, isStartMusic);
						Log.e(TAG, "mName==" + mName + "  position==" + position + "  view.getId()=" + v.getId());
					}
					// This runs whether or not a listener is registered, so a tap always changes
					// the recording track.
					VideoRecording.getInstance().setAAC("", rec[position], times[position]);

					break;
				}

			}
		};
		holder.re_music_item.setOnClickListener(mOnClickListener);

		return convertView;
	}

	/**
	 * The listener receives the clicked view's id, the row position, the shown name and the start
	 * flag.
	 */
	public interface showMessageItemOnClickListener extends View.OnClickListener {

		public void onClickMusicListViewItem(int viewId, int position, String mName, boolean isStartMusic);
	}

	public interface musicItemName {
		public void getMusicItemName(String musicName);
	}
}
