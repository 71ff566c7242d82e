/*
 * Drives a bottom panel with two tabs, one holding six colour filters and one holding six
 * split-screen grid layouts, all answered by the single onClick handler. The constructor measures
 * the screen, looks up every view in the host activity's layout, marks the first filter and the
 * single-screen grid as selected, and sizes the panel. Each filter or grid tap moves the selection
 * marker, updates the shared Photograph flag and the LWFilterFactory singleton, then tells the
 * optional OnFilterWidgetClick callback. Until a callback is set with
 * setFilterWidgetClickCallback, taps still change the factory but no one is notified.
 */
package com.ixrovik.activity.widget;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.filter.LWFilterFactory;
import com.ixrovik.filter.LWGPUImageCGAColorspaceFilter;
import com.ixrovik.filter.LWGPUImageColorInvertFilter;
import com.ixrovik.filter.LWGPUImageFalseColorFilter;
import com.ixrovik.filter.LWGPUImageGlassSphereFilter;
import com.ixrovik.filter.LWGPUImageRGBFilter;
import com.ixrovik.media.Photograph;

public class FilterWidget implements View.OnClickListener{

	private int screenWidth;
	/**
	 * Captured once at construction, so a later rotation or resize is not reflected in the panel
	 * height derived from it.
	 */
	private int screenHeight;
	private FragmentActivity mActivity;
	private String TAG="FilterWidget";
/**
 * 显示滤镜特效的布局
 */
	private LinearLayout filterEffectWidget;
	private RelativeLayout.LayoutParams widgetParams;
/**
 * 滤镜特效按钮的控件
 */
	private RelativeLayout chooseFilter,chooseFilterOK,chooseGrid;
	/**
	 * filterWidget and gridWidget are the two tab contents; after a tab tap onClick leaves exactly
	 * one of them visible.
	 */
	private LinearLayout filterWidget;
	private TextView gridText,filterText;
	private LinearLayout gridWidget;
	
	//滤镜效果 6个按钮
	private RelativeLayout filter_fb_07;
	private RelativeLayout filter_fb_11;
	private RelativeLayout filter_fb_13;
	private RelativeLayout filter_fb_15;
	private RelativeLayout filter_fb_17;
	private RelativeLayout filter_fb_23;
	
	/**
	 * Selection markers paired one-to-one with the six filter buttons; filterBtnSel keeps just one
	 * of them visible.
	 */
	private ImageView filter_fb_07_sel;
	private ImageView filter_fb_11_sel;
	private ImageView filter_fb_13_sel;
	private ImageView filter_fb_15_sel;
	private ImageView filter_fb_17_sel;
	private ImageView filter_fb_23_sel;
	
//分屏特效
	private RelativeLayout screen1Btn;
	private RelativeLayout screen2Btn;
	private RelativeLayout screen3Btn;
	private RelativeLayout screen4Btn;
	private RelativeLayout screen6Btn;
	private RelativeLayout screen9Btn;
	
	/**
	 * Selection markers paired one-to-one with the six grid buttons; gridBtnSel keeps just one of
	 * them visible.
	 */
	private ImageView screen1Sel;
	private ImageView screen2Sel;
	private ImageView screen3Sel;
	private ImageView screen4Sel;
	private ImageView screen6Sel;
	private ImageView screen9Sel;
	
	public FilterWidget(FragmentActivity mActivity){
		this.mActivity = mActivity;
		// Metrics are read before initFilterWidget runs because the panel height there is computed
		// from screenHeight.
		DisplayMetrics metric = mActivity.getResources().getDisplayMetrics(); 
		screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
		screenHeight = metric.heightPixels;   // 屏幕高度（像素）
		initFilterWidget();
	}

	/**
	 * Binds every view by id from the activity, so the activity's content view must already be set
	 * and contain all these ids; a missing one comes back null and the following
	 * setOnClickListener or setVisibility call throws a NullPointerException.
	 */
	private void initFilterWidget() {
		filterEffectWidget = (LinearLayout) mActivity.findViewById(R.id.filter_effect_widget);
		// The panel's own id matches no case in onClick, so its taps reach default and do nothing,
		// but having a listener makes it clickable, so touches on empty panel space stop here
		// instead of reaching views behind it.
		filterEffectWidget.setOnClickListener(this);
		gridWidget = (LinearLayout) mActivity.findViewById(R.id.linear_duogongge);
		filterWidget = (LinearLayout) mActivity.findViewById(R.id.linear_filter_effect_con);
		chooseFilter =(RelativeLayout)mActivity.findViewById(R.id.re_filter_effect_btn);
		chooseFilter.setOnClickListener(this);
		filterText = (TextView) mActivity.findViewById(R.id.tv_filter_effect_btn);
		chooseGrid =(RelativeLayout)mActivity.findViewById(R.id.re_duogongge);
		chooseGrid.setOnClickListener(this);
		gridText = (TextView) mActivity.findViewById(R.id.tv_duogongge);
		chooseFilterOK =(RelativeLayout)mActivity.findViewById(R.id.re_filter_ok);
		chooseFilterOK.setOnClickListener(this);
		// 滤镜 6个按钮
		filter_fb_07 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_07_btn);
		filter_fb_11 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_11_btn);
		filter_fb_13 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_13_btn);
		filter_fb_15 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_15_btn);
		filter_fb_17 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_17_btn);
		filter_fb_23 =(RelativeLayout)mActivity.findViewById(R.id.le_filter_fb_23_btn);
		
		filter_fb_07.setOnClickListener(this);
		filter_fb_11.setOnClickListener(this);
		filter_fb_13.setOnClickListener(this);
		filter_fb_15.setOnClickListener(this);
		filter_fb_17.setOnClickListener(this);
		filter_fb_23.setOnClickListener(this);
		
		filter_fb_07_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_07_sel);
		filter_fb_11_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_11_sel);
		filter_fb_13_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_13_sel);
		filter_fb_15_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_15_sel);
		filter_fb_17_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_17_sel);
		filter_fb_23_sel =(ImageView)mActivity.findViewById(R.id.le_filter_fb_23_sel);
		// The 07 button starts marked, the one whose handler resets the filter group; only the
		// marker is set here and the factory is not called.
		filterBtnSel(filter_fb_07_sel);
		//分屏 6个按钮
		screen1Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen1_btn);
		screen2Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen2_btn);
		screen3Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen3_btn);
		screen4Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen4_btn);
		screen6Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen6_btn);
		screen9Btn = (RelativeLayout)mActivity.findViewById(R.id.main_screen9_btn);
			
		screen1Btn.setOnClickListener(this);
		screen2Btn.setOnClickListener(this);
		screen3Btn.setOnClickListener(this);
		screen4Btn.setOnClickListener(this);
		screen6Btn.setOnClickListener(this);
		screen9Btn.setOnClickListener(this);
			
		screen1Sel = (ImageView)mActivity.findViewById(R.id.main_screen1_sel);
		screen2Sel = (ImageView)mActivity.findViewById(R.id.main_screen2_sel);
		screen3Sel = (ImageView)mActivity.findViewById(R.id.main_screen3_sel);
		screen4Sel = (ImageView)mActivity.findViewById(R.id.main_screen4_sel);
		screen6Sel = (ImageView)mActivity.findViewById(R.id.main_screen6_sel);
		screen9Sel = (ImageView)mActivity.findViewById(R.id.main_screen9_sel);
		// Likewise the single-screen grid starts marked without calling setLWLw9x9Filter.
		gridBtnSel(screen1Sel);

		
		// The WRAP_CONTENT width and MATCH_PARENT height passed here are both overwritten just
		// below.
		widgetParams = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT
		);
		widgetParams.width = android.widget.RelativeLayout.LayoutParams.MATCH_PARENT;
		// Scales 260 px on a 960 px tall reference to the real screen, multiplying before dividing
		// to keep precision: 1920 px gives 260*1920/960 = 520, and 1280 px gives 346 (346.67
		// truncated).
		widgetParams.height = 260*screenHeight/960;
		widgetParams.leftMargin = 0;
		widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
		// These are RelativeLayout params, so the panel's parent must be a RelativeLayout for the
		// bottom alignment to apply.
		filterEffectWidget.setLayoutParams(widgetParams);
	}
	/**
	 * 分屏按钮 切换选中标记
	 * @param effect
	 */
	private void gridBtnSel(ImageView effect) {
		// All six markers are hidden first and the chosen one shown last, so exactly one grid
		// marker is visible whenever effect is one of the six.
		screen1Sel.setVisibility(View.GONE);
		screen2Sel.setVisibility(View.GONE);
		screen3Sel.setVisibility(View.GONE);
		screen4Sel.setVisibility(View.GONE);
		screen6Sel.setVisibility(View.GONE);
		screen9Sel.setVisibility(View.GONE);
		effect.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 滤镜按钮 切换选中标记
	 * @param effect
	 */
	private void filterBtnSel(ImageView effect) {
		// Same hide-all-then-show-one pattern as gridBtnSel; showing before hiding would also hide
		// the chosen marker, since it is in this list.
		filter_fb_07_sel.setVisibility(View.GONE);
		filter_fb_11_sel.setVisibility(View.GONE);
		filter_fb_13_sel.setVisibility(View.GONE);
		filter_fb_15_sel.setVisibility(View.GONE);
		filter_fb_17_sel.setVisibility(View.GONE);
		filter_fb_23_sel.setVisibility(View.GONE);
		filter_fb_07_sel.setVisibility(View.GONE);
		effect.setVisibility(View.VISIBLE);
	}
	
	//显示UI
	public void displayFilterWidget(boolean display){
		// GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
		if(display==true){
			filterEffectWidget.setVisibility(View.VISIBLE);
		}else{
			filterEffectWidget.setVisibility(View.GONE);
		}
	}
	

	@Override
	public void onClick(View view) {
		// Dispatches on the tapped view's id; each registered button has its own case and any
		// other id falls to default.
		int id = view.getId();
		switch(id){
		
		// Filter tab: swaps the two tab backgrounds and text colours and shows only the filter
		// list; the round drawable with black text marks the active tab.
		case R.id.re_filter_effect_btn:

			chooseFilter.setBackgroundResource(R.drawable.effect_background_round);
			chooseGrid.setBackgroundResource(R.drawable.effect_background_round_pre);
			filterWidget.setVisibility(View.VISIBLE);
			filterText.setTextColor(Color.BLACK);
			gridText.setTextColor(Color.WHITE);
			gridWidget.setVisibility(View.GONE);
			break;
			
		// Grid tab: the mirror of the filter-tab case, showing only the grid list.
		case R.id.re_duogongge:
				chooseFilter.setBackgroundResource(R.drawable.effect_background_round_pre);
				chooseGrid.setBackgroundResource(R.drawable.effect_background_round);
	            filterText.setTextColor(Color.WHITE);
	            gridText.setTextColor(Color.BLACK);
				filterWidget.setVisibility(View.GONE);
				gridWidget.setVisibility(View.VISIBLE);
			break;
		case R.id.re_filter_ok:
				// The confirm button has no effect of its own; with no callback registered,
				// tapping it does nothing.
				if(mWidgetClick != null){
					mWidgetClick.filterSure();
				}
			break;
		//滤镜特效按钮
		case R.id.le_filter_fb_07_btn:
			// Of all the filter cases, only this one clears isSpecialEffectsPhotography and resets
			// the filter group instead of installing a filter.
			Photograph.getInstance().isSpecialEffectsPhotography = false;
			filterBtnSel(filter_fb_07_sel);
			LWFilterFactory.getInstance().resetFilterGroupFilter();
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.le_filter_fb_11_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			filterBtnSel(filter_fb_11_sel);
			// Each filter case installs two new instances of the same class, one through
			// setFilterFilter and one through setFilterFilterCB, so the two slots never share an
			// object.
			LWGPUImageRGBFilter filter11 = new LWGPUImageRGBFilter();
			LWFilterFactory.getInstance().setFilterFilter(filter11);
			
			LWGPUImageRGBFilter colorFilter11 = new LWGPUImageRGBFilter();
			LWFilterFactory.getInstance().setFilterFilterCB(colorFilter11);
			
			// Every filter and grid case ends by calling filterViewSetFilter, always with false,
			// when a callback is registered.
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.le_filter_fb_13_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;	
			filterBtnSel(filter_fb_13_sel);
			LWGPUImageColorInvertFilter filter13 = new LWGPUImageColorInvertFilter();
			LWFilterFactory.getInstance().setFilterFilter(filter13);
			
			LWGPUImageColorInvertFilter colorFilter13 = new LWGPUImageColorInvertFilter();
			LWFilterFactory.getInstance().setFilterFilterCB(colorFilter13);
			
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.le_filter_fb_15_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;	
			filterBtnSel(filter_fb_15_sel);	
			LWGPUImageFalseColorFilter filter15 = new LWGPUImageFalseColorFilter();
			LWFilterFactory.getInstance().setFilterFilter(filter15);
			
			LWGPUImageFalseColorFilter colorFilter15 = new LWGPUImageFalseColorFilter();
			LWFilterFactory.getInstance().setFilterFilterCB(colorFilter15);
			
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.le_filter_fb_17_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;	
			filterBtnSel(filter_fb_17_sel);	
			LWGPUImageCGAColorspaceFilter filter17 = new LWGPUImageCGAColorspaceFilter();
			LWFilterFactory.getInstance().setFilterFilter(filter17);
			
			LWGPUImageCGAColorspaceFilter colorFilter17 = new LWGPUImageCGAColorspaceFilter();
			LWFilterFactory.getInstance().setFilterFilterCB(colorFilter17);
			
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.le_filter_fb_23_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;	
			filterBtnSel(filter_fb_23_sel);	
			LWGPUImageGlassSphereFilter filter23 = new LWGPUImageGlassSphereFilter();
			LWFilterFactory.getInstance().setFilterFilter(filter23);
			
			LWGPUImageGlassSphereFilter colorFilter23 = new LWGPUImageGlassSphereFilter();
			LWFilterFactory.getInstance().setFilterFilterCB(colorFilter23);
			
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
			
			//分屏特效按钮
		case R.id.main_screen1_btn:
			// Every grid case sets isSpecialEffectsPhotography to true, the single-screen one
			// included, and leaves the filter marker where it was.
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen1Sel);
			// In each grid case the two arguments multiply to the button's number: 1x1=1, 2x1=2,
			// 3x1=3, 2x2=4, 3x2=6, 3x3=9.
			LWFilterFactory.getInstance().setLWLw9x9Filter(1, 1);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.main_screen2_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen2Sel);
			LWFilterFactory.getInstance().setLWLw9x9Filter(2, 1);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.main_screen3_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen3Sel);
			LWFilterFactory.getInstance().setLWLw9x9Filter(3, 1);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.main_screen4_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen4Sel);
			LWFilterFactory.getInstance().setLWLw9x9Filter(2, 2);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.main_screen6_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen6Sel);
			LWFilterFactory.getInstance().setLWLw9x9Filter(3, 2);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		case R.id.main_screen9_btn:
			Photograph.getInstance().isSpecialEffectsPhotography = true;
			gridBtnSel(screen9Sel);
			LWFilterFactory.getInstance().setLWLw9x9Filter(3, 3);
			if(mWidgetClick != null){
				mWidgetClick.filterViewSetFilter(false);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Host hooks: filterSure for the confirm button and filterViewSetFilter after any filter or
	 * grid change.
	 */
	public interface OnFilterWidgetClick {
		void filterSure();
		void filterViewSetFilter(boolean flag);
	}

	/**
	 * Replaces any earlier callback; passing null switches notifications off, since every call
	 * site checks for null.
	 */
	public void setFilterWidgetClickCallback(OnFilterWidgetClick clickCallback){
		mWidgetClick = clickCallback;
	}
	
	private OnFilterWidgetClick mWidgetClick = null;
}
