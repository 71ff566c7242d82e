/*
 * Keeps the screen on and hides the bottom system bar, then builds a ViewPager over the photo list
 * shared with AlbumActivity and jumps to the page the grid asked for. The adapter inflates a fresh
 * page binding for each position, starts a Glide load of that photo's path and hides the page's
 * spinner from the load listener whether the load succeeds or fails. The back arrow only finishes
 * the activity. The adapter reads the shared list on every call, so that list must already be
 * filled when this activity starts.
 */
package com.ixrovik.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrovik.R;
import com.ixrovik.databinding.ItemImagepagerBinding;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.Photo;

import java.util.List;

/**
 * Full-screen viewer that pages through the album's local photos (AlbumActivity.photoList),
 * opening at the grid position passed as the "position" extra. Each page is a zoomable PhotoView
 * with a spinner shown until its picture has loaded.
 */
public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener {
	private ViewPager mPager;
	private ImageView imagePagerBack;
	private List<Photo> photoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag belongs to this window, so it stops keeping the screen awake once the activity
		// is gone.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LWTools.hideBottomUIMenuAppCompatActivity(this);
		setContentView(R.layout.activity_imagepager);

		// The same list the album grid showed, so the position from the grid indexes it.
		photoList = AlbumActivity.photoList;
		// With no extra, the pager opens on the first photo.
		int position = getIntent().getIntExtra("position", 0);

		imagePagerBack = findViewById(R.id.iv_ImagePager_Actionbar_Back);
		imagePagerBack.setOnClickListener(this);

		mPager = findViewById(R.id.viewpager);
		mPager.setAdapter(new ImagePagerAdapter());
		// Comes after setAdapter so the pager knows its page count when it jumps to the grid's
		// position.
		mPager.setCurrentItem(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_ImagePager_Actionbar_Back:
				finish();
				break;
			default:
				break;
		}
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Read on each call rather than cached, so the page count always follows the shared
			// list.
			return photoList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final ItemImagepagerBinding binding =
					ItemImagepagerBinding.inflate(getLayoutInflater(), container, false);
			// Both listener callbacks hide the spinner again, so it stays up only while the load
			// is running.
			binding.loading.setVisibility(View.VISIBLE);
			Glide.with(ImagePagerActivity.this)
					.load(photoList.get(position).path)
					.error(R.drawable.ic_error)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
								boolean isFirstResource) {
							binding.loading.setVisibility(View.GONE);
							// Returning false lets Glide go on and show the error drawable in the
							// image.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
								DataSource dataSource, boolean isFirstResource) {
							binding.loading.setVisibility(View.GONE);
							// Returning false leaves it to Glide to put the drawable into
							// binding.image.
							return false;
						}
					})
					.into(binding.image);
			container.addView(binding.getRoot());
			// The root view doubles as the page key, which isViewFromObject matches by identity
			// and destroyItem removes.
			return binding.getRoot();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Dropped pages are not kept; paging back to one inflates it and loads its photo
			// again.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
