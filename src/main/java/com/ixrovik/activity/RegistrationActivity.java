/*
 * Shows a web page in a WebView with a back button, taking the page title and address from the
 * launching intent's title and url extras. Links clicked in the page load in the same view.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovik.R;

public class RegistrationActivity extends Activity implements View.OnClickListener {

	private ImageView backBtn;
	private WebView hwWebView;
	private TextView titleTxt;

	private String titleString = "";
	private String hwHelpUrl = "";

	private String curResolution = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_webview);
		backBtn = (ImageView) findViewById(R.id.lw_webview_back_btn);
		backBtn.setOnClickListener(this);

		titleString = getIntent().getStringExtra("title");
		hwHelpUrl = getIntent().getStringExtra("url");
		
		titleTxt = (TextView) findViewById(R.id.lw_webview_title);
		titleTxt.setText(titleString);

		hwWebView = (WebView) findViewById(R.id.hw_my_help__activity_webview);
		// A color of 0 is fully transparent, so the layout behind the WebView shows through the
		// page.
		hwWebView.setBackgroundColor(0);
		SetWebView();
	}

	private void SetWebView() {
		// 客户端处理 网页
		hwWebView.setWebViewClient(new WebViewClient() {
			// Loading the link here and returning true keeps navigation inside this WebView
			// instead of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// JavaScript is switched on and network images are allowed before the first page load, so
		// both settings apply to it.
		hwWebView.getSettings().setJavaScriptEnabled(true);
		// 允许加载网络图片
		hwWebView.getSettings().setBlockNetworkImage(false);
		hwWebView.loadUrl(hwHelpUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lw_webview_back_btn:
			finish();
			break;
		}
	}
}
