/*
 * Shows a help PDF bundled as an app asset, choosing the file from the app's language setting, and
 * returns to the home screen on exit. onCreate keeps the screen on, reads the display size, wires
 * the views, picks the asset name and loads it into the PDFView. The viewer reports page changes
 * back through onPageChanged. The on-screen back icon and the system back key both go through
 * onBackPressed.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.ixrovik.R;
import com.ixrovik.utils.LWTools;

public class PDFViewActivity extends Activity implements OnPageChangeListener {
	public static final String ACTION_help_styp = "com.action.send.ACTION_help_styp";
	private String TAG = "HelpPDFViewActivity_H";
	PDFView pdfView;
	public static final String HELP_FA = "pihot_help_ar.pdf";
	public static final String HELP_ZH = "pihot_help_zh.pdf";
	public static final String HELP_EN = "pihot_help_en.pdf";
	private int curPage = 1;
	private int mPageCount = 0;
	private ImageView iv_pdf_back;
	private TextView tv_title;
	private int screenWidth;
	private int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LWTools.hideBottomUIMenuAppCompatActivity(PDFViewActivity.this);
		setContentView(R.layout.activity_pdf_view);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		initView();
		// languageType 1 selects the Chinese file, 3 selects HELP_FA (whose file name ends in
		// "_ar"), and any other value falls back to English.
		if (LWTools.languageType == 1) {
			pdfName = HELP_ZH;
			Log.e(TAG, "中文");
		} else if (LWTools.languageType == 3) {
			pdfName = HELP_FA;
		} else {
			pdfName = HELP_EN;
			Log.e(TAG, "外文");
		}
		loadingPDF_en();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "PDFViewActivity=onDestroy");
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		pdfView = (PDFView) findViewById(R.id.pdf_view);
		iv_pdf_back = (ImageView) findViewById(R.id.iv_pdf_back);
		iv_pdf_back.setOnClickListener(new ClickListener());
		tv_title = (TextView) findViewById(R.id.tv_pdf_title);
		tv_title.setText(LWTools.getAppName(PDFViewActivity.this));
	}

	/**
	 * onCreate always replaces this default before the first load.
	 */
	String pdfName = HELP_ZH;

	public void loadingPDF_en() {
		display(pdfName, true);
	}

	Integer pageNumber = 1;

	private void display(String assetFileName, boolean isNeedResetPage) {
		if (isNeedResetPage) {
			// A reset opens the document at page index 0; otherwise the stored pageNumber is
			// reused.
			pageNumber = 0;
		}
		pdfView.fromAsset(assetFileName).defaultPage(pageNumber)
				.onPageChange(this).swipeHorizontal(false).load();
	}

	/**
	 * Routes the back icon to onBackPressed so it behaves exactly like the system back key.
	 */
	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_pdf_back:
				onBackPressed();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		// curPage holds 1 until the viewer's first callback replaces it.
		curPage = page;
		mPageCount = pageCount;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity, so startIntent's own finish call is a repeat
		// before the home screen is launched.
		startIntent(HomePageActivity.class);
	}

	private void startIntent(Class<?> cls) {
		finish();
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
