/*
 * Fills a horizontal music list from seven built-in tracks and records the user's choice through
 * ParamsConfig. The four arrays are parallel, so index i in names, times, recs and bgs describes
 * one track, and they must keep the same length. The no-music row stores -1 as the selection and
 * clears the recorder's audio. List callbacks save the tapped position and name before acting on
 * the use or play button.
 */
package com.ixrovik.activity.widget;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.LWMusicAdapter;
import com.ixrovik.activity.customview.HorizontalListView;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.utils.ParamsConfig;

public class MainMVMusic implements View.OnClickListener ,LWMusicAdapter.showMessageItemOnClickListener{
	/*
	 * 音乐播放控件
	 */
	private String TAG="MainMVMusic";
	private HorizontalListView listView;
	private LWMusicAdapter hotAdapter;
	private Activity mActivity;
	private RelativeLayout re_no_music_item;
	private TextView tv_no_music_name,tv_music_selected;
	private String[] names;
	private int[] recs;
	private int[] bgs;
	private int[] times;
	public MainMVMusic(Activity mActivity) {
		this.mActivity = mActivity;
		initView();
	}
	
	private void initView() {
		re_no_music_item = (RelativeLayout)mActivity.findViewById(R.id.re_no_music_item);
		re_no_music_item.setOnClickListener(this);
		tv_no_music_name = (TextView)mActivity.findViewById(R.id.tv_no_music_name);	
		tv_music_selected=(TextView)mActivity.findViewById(R.id.tv_music_selected);
		// Shows the name saved by an earlier visit, so the label survives reopening the screen.
		tv_music_selected.setText(ParamsConfig.readMusicName(mActivity));
		listView = (HorizontalListView)mActivity.findViewById(R.id.lw_main_music_listview);	
		names = new String[]{
				mActivity.getString(R.string.lw_love_music),
				mActivity.getString(R.string.lw_dynamic_music),
				mActivity.getString(R.string.lw_positive_music),
				mActivity.getString(R.string.lw_sunset_music),
				mActivity.getString(R.string.lw_fashion_music),
				mActivity.getString(R.string.lw_immediate_music),
				mActivity.getString(R.string.lw_uplifting_music)
				};
		// Index-aligned with names, recs and bgs: the first two entries are 15 and the other five
		// are 20.
		times = new int []{15,15,20,20,20,20,20};
		recs = new int []{
				R.raw.s15_haicaowu,
				R.raw.s15_handclap,
				R.raw.s20_aidegushishangji,
				R.raw.s20_faded,
				R.raw.s20_not_only_like,
				R.raw.s20_yuanzougaofei,
				R.raw.s20_zuimeideqidai
				};
		bgs = new int []{
				R.drawable.music_11,
				R.drawable.music_12,
				R.drawable.music_13,
				R.drawable.music_14,
				R.drawable.music_15,
				R.drawable.music_16,
				R.drawable.music_18
				};
		hotAdapter = new LWMusicAdapter(mActivity,recs,bgs,names,times);
		listView.setAdapter(hotAdapter);
		hotAdapter.setShowMessageItemOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_no_music_item:
			String sss=tv_no_music_name.getText().toString();
			tv_music_selected.setText(sss);
			Log.e(TAG, "sss="+sss);
			ParamsConfig.writeMusicName(mActivity, sss);
			// -1 lies outside the 0-based list positions, and the recorder is given -1 for both
			// numbers together with an empty path.
			ParamsConfig.writeSelectMusic(mActivity, -1);
			VideoRecording.getInstance().setAAC("", -1, -1);
			break;

		default:
			break;
		} 
	}

	@Override
	public void onClickMusicListViewItem(int vid, int position, String musicname,boolean isPlaying) {
		Log.e(TAG, "position==" + position + "  isPlayMusicState==" + isPlaying + "  itemName==" + musicname);
		// Position and name are saved before the switch for every vid, even when musicname is
		// null; only the label update below checks for null.
		ParamsConfig.writeSelectMusic(mActivity, position);
		ParamsConfig.writeMusicName(mActivity, musicname);

		/** 显示选中的音乐名 */
		if (musicname != null) {
			tv_music_selected.setText(musicname);
		}
		
		switch (vid) {
		case R.id.lw_music_use_btn:/** 使用 音乐*/

			// The use button stops preview playback when it is playing. It always finishes the
			// activity, leaving the selection saved above.
			if (isPlaying) {
				VideoRecording.getInstance().stopPlayAac();
				Log.e(TAG, "isPlayMusicState=" + isPlaying);

			}
			mActivity.finish();
			break;
		case R.id.music_play:/** 播放 音乐*/
			// The play case only refreshes the adapter; this class starts no playback itself.
			hotAdapter.notifyDataSetChanged();///刷新
			break;
		}
		
	}

}
