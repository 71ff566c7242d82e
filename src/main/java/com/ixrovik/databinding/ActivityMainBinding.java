/*
 * Binds the activity_main layout to typed Java fields. A caller either inflates that layout
 * through one of the inflate methods or passes an already inflated root to bind, and gets back one
 * object that holds every required view. bind looks up each id under the root in a fixed order and
 * wraps the roots of included layouts in their own binding classes. It builds the instance only
 * after every lookup succeeds. Any id it cannot find ends the lookups and raises an exception
 * naming that id, so every field of a returned binding came from a successful lookup.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.ixrovik.R;
import com.ixrovik.activity.customview.ProgressView;
import com.ixrovik.filter.widget.LWFilterView3;

/**
 * Each view reference is public final and set once in the constructor, so callers read views
 * straight from the binding instead of repeating findViewById calls.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot. bind requires it to be a
   * RelativeLayout, otherwise its cast throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final SeekBar batterySeekbarLine;

  public final RelativeLayout batteryViewLine;

  public final ProgressView circleProgressView;

  public final ConstraintLayout clRid;

  /**
   * Holds a nested binding object built from the view with id filter_effect_widget, not that view
   * itself. The other fields typed as a Binding class are filled the same way.
   */
  public final FilterEffectBinding filterEffectWidget;

  public final ImageView ivCancelVrLeft;

  public final ImageView ivCancelVrRight;

  public final ImageView ivCrossCenterLine;

  public final ImageView ivCrossline;

  public final ImageView ivExitFlyMode;

  public final ImageView ivGridlines;

  public final ImageView ivMainMapClick;

  public final ImageView ivMainRotateAir;

  public final ImageView ivMainRotateIcon;

  public final ImageView ivOverHeightTips;

  public final ImageView ivRidMode;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by an id lookup.
   */
  public final RelativeLayout layoutMain;

  public final RelativeLayout layoutMap;

  public final MapLocationBinding locationMapType;

  public final LWFilterView3 lwFilterView;

  public final RelativeLayout mainBackground;

  public final LinearLayout mainCancelVr;

  public final DelayBtnBinding mainDelayBtn;

  public final HeightAndDistanceEtcBinding mainHeightEtc;

  public final ActivityMainLeftWidgetBinding mainLeftWidget;

  public final MemoryCardInformationBinding mainMemoryCard;

  public final MvMusicBinding mainMvMusic;

  public final ActivityMainRightWidgetBinding mainRightWidget;

  public final ActivityMainTopWidgetBinding mainTopWidget;

  public final LayoutZoomBinding mainZoomWidget;

  public final MapTypeBinding mapChooseType;

  /**
   * A map view class from the AMap SDK, found by its id map_gaode like the other plain views.
   */
  public final TextureMapView mapGaode;

  public final MainMoreFunctionBinding moreFunctionBtn;

  public final RelativeLayout reElectronicFenceTips;

  public final RelativeLayout reExitFlyMode;

  public final RelativeLayout reFilterView;

  public final RelativeLayout reOver120m;

  public final RelativeLayout reRotate;

  public final TextView testState;

  public final TextView tvBluetoothVersion;

  public final TextView tvControlVersion;

  public final TextView tvElectronicFenceTips;

  public final TextView tvNumber;

  public final TextView tvObstacleAvoidanceDistance;

  public final TextView tvOver120m;

  public final TextView tvRid;

  public final TextView tvRidStatus;

  public final WaypointItemBinding waypointItemBtn;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view. The argument order must match the fields exactly: many parameters share a
   * type, so a swap would still compile and bind the wrong views.
   */
  private ActivityMainBinding(RelativeLayout rootView, SeekBar batterySeekbarLine,
      RelativeLayout batteryViewLine, ProgressView circleProgressView, ConstraintLayout clRid,
      FilterEffectBinding filterEffectWidget, ImageView ivCancelVrLeft, ImageView ivCancelVrRight,
      ImageView ivCrossCenterLine, ImageView ivCrossline, ImageView ivExitFlyMode,
      ImageView ivGridlines, ImageView ivMainMapClick, ImageView ivMainRotateAir,
      ImageView ivMainRotateIcon, ImageView ivOverHeightTips, ImageView ivRidMode,
      RelativeLayout layoutMain, RelativeLayout layoutMap, MapLocationBinding locationMapType,
      LWFilterView3 lwFilterView, RelativeLayout mainBackground, LinearLayout mainCancelVr,
      DelayBtnBinding mainDelayBtn, HeightAndDistanceEtcBinding mainHeightEtc,
      ActivityMainLeftWidgetBinding mainLeftWidget, MemoryCardInformationBinding mainMemoryCard,
      MvMusicBinding mainMvMusic, ActivityMainRightWidgetBinding mainRightWidget,
      ActivityMainTopWidgetBinding mainTopWidget, LayoutZoomBinding mainZoomWidget,
      MapTypeBinding mapChooseType, TextureMapView mapGaode, MainMoreFunctionBinding moreFunctionBtn,
      RelativeLayout reElectronicFenceTips, RelativeLayout reExitFlyMode, RelativeLayout reFilterView,
      RelativeLayout reOver120m, RelativeLayout reRotate, TextView testState,
      TextView tvBluetoothVersion, TextView tvControlVersion, TextView tvElectronicFenceTips,
      TextView tvNumber, TextView tvObstacleAvoidanceDistance, TextView tvOver120m, TextView tvRid,
      TextView tvRidStatus, WaypointItemBinding waypointItemBtn) {
    this.rootView = rootView;
    this.batterySeekbarLine = batterySeekbarLine;
    this.batteryViewLine = batteryViewLine;
    this.circleProgressView = circleProgressView;
    this.clRid = clRid;
    this.filterEffectWidget = filterEffectWidget;
    this.ivCancelVrLeft = ivCancelVrLeft;
    this.ivCancelVrRight = ivCancelVrRight;
    this.ivCrossCenterLine = ivCrossCenterLine;
    this.ivCrossline = ivCrossline;
    this.ivExitFlyMode = ivExitFlyMode;
    this.ivGridlines = ivGridlines;
    this.ivMainMapClick = ivMainMapClick;
    this.ivMainRotateAir = ivMainRotateAir;
    this.ivMainRotateIcon = ivMainRotateIcon;
    this.ivOverHeightTips = ivOverHeightTips;
    this.ivRidMode = ivRidMode;
    this.layoutMain = layoutMain;
    this.layoutMap = layoutMap;
    this.locationMapType = locationMapType;
    this.lwFilterView = lwFilterView;
    this.mainBackground = mainBackground;
    this.mainCancelVr = mainCancelVr;
    this.mainDelayBtn = mainDelayBtn;
    this.mainHeightEtc = mainHeightEtc;
    this.mainLeftWidget = mainLeftWidget;
    this.mainMemoryCard = mainMemoryCard;
    this.mainMvMusic = mainMvMusic;
    this.mainRightWidget = mainRightWidget;
    this.mainTopWidget = mainTopWidget;
    this.mainZoomWidget = mainZoomWidget;
    this.mapChooseType = mapChooseType;
    this.mapGaode = mapGaode;
    this.moreFunctionBtn = moreFunctionBtn;
    this.reElectronicFenceTips = reElectronicFenceTips;
    this.reExitFlyMode = reExitFlyMode;
    this.reFilterView = reFilterView;
    this.reOver120m = reOver120m;
    this.reRotate = reRotate;
    this.testState = testState;
    this.tvBluetoothVersion = tvBluetoothVersion;
    this.tvControlVersion = tvControlVersion;
    this.tvElectronicFenceTips = tvElectronicFenceTips;
    this.tvNumber = tvNumber;
    this.tvObstacleAvoidanceDistance = tvObstacleAvoidanceDistance;
    this.tvOver120m = tvOver120m;
    this.tvRid = tvRid;
    this.tvRidStatus = tvRidStatus;
    this.waypointItemBtn = waypointItemBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must
   * attach getRoot() to a container itself.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true throws
   * NullPointerException at the addView call.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent. parent is
    // still passed so the root's layout parameters are built for that container type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root that bind needs.
      parent.addView(root);
    }
    // If an id is missing, bind throws after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it has the same ids and view types as
   * activity_main. When several ids are missing, the order of lookups decides which one is
   * reported: only the first one in this sequence appears in the message.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id still
    // holds the failing id. Normal completion returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.battery_seekbar_line;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // assignment to SeekBar is an unchecked generic cast, so a view of another type under this
      // id throws ClassCastException here instead of being reported as missing.
      SeekBar batterySeekbarLine = ViewBindings.findChildViewById(rootView, id);
      if (batterySeekbarLine == null) {
        break missingId;
      }

      id = R.id.battery_view_line;
      RelativeLayout batteryViewLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryViewLine == null) {
        break missingId;
      }

      id = R.id.circle_progress_view;
      ProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.cl_rid;
      ConstraintLayout clRid = ViewBindings.findChildViewById(rootView, id);
      if (clRid == null) {
        break missingId;
      }

      id = R.id.filter_effect_widget;
      // Kept as a plain View because it is the root of an included layout and serves only as input
      // to the nested bind below.
      View filterEffectWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterEffectWidget == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids in this layout are checked. A view missing
      // inside the included layout is therefore reported ahead of any later missing id here.
      FilterEffectBinding binding_filterEffectWidget = FilterEffectBinding.bind(filterEffectWidget);

      id = R.id.iv_cancel_vr_left;
      ImageView ivCancelVrLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelVrLeft == null) {
        break missingId;
      }

      id = R.id.iv_cancel_vr_right;
      ImageView ivCancelVrRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelVrRight == null) {
        break missingId;
      }

      id = R.id.iv_cross_center_line;
      ImageView ivCrossCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossCenterLine == null) {
        break missingId;
      }

      id = R.id.iv_crossline;
      ImageView ivCrossline = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossline == null) {
        break missingId;
      }

      id = R.id.iv_exit_fly_mode;
      ImageView ivExitFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (ivExitFlyMode == null) {
        break missingId;
      }

      id = R.id.iv_gridlines;
      ImageView ivGridlines = ViewBindings.findChildViewById(rootView, id);
      if (ivGridlines == null) {
        break missingId;
      }

      id = R.id.iv_main_map_click;
      ImageView ivMainMapClick = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMapClick == null) {
        break missingId;
      }

      id = R.id.iv_main_rotate_air;
      ImageView ivMainRotateAir = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRotateAir == null) {
        break missingId;
      }

      id = R.id.iv_main_rotate_icon;
      ImageView ivMainRotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRotateIcon == null) {
        break missingId;
      }

      id = R.id.iv_over_height_tips;
      ImageView ivOverHeightTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOverHeightTips == null) {
        break missingId;
      }

      id = R.id.iv_rid_mode;
      ImageView ivRidMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRidMode == null) {
        break missingId;
      }

      // No lookup and no update of id here, because the root itself is this view. If rootView is
      // not a RelativeLayout this cast throws ClassCastException, not the missing-view exception.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_map;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.location_map_type;
      View locationMapType = ViewBindings.findChildViewById(rootView, id);
      if (locationMapType == null) {
        break missingId;
      }
      MapLocationBinding binding_locationMapType = MapLocationBinding.bind(locationMapType);

      id = R.id.lw_filter_view;
      LWFilterView3 lwFilterView = ViewBindings.findChildViewById(rootView, id);
      if (lwFilterView == null) {
        break missingId;
      }

      id = R.id.main_background;
      RelativeLayout mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.main_cancel_vr;
      LinearLayout mainCancelVr = ViewBindings.findChildViewById(rootView, id);
      if (mainCancelVr == null) {
        break missingId;
      }

      id = R.id.main_delay_btn;
      View mainDelayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainDelayBtn == null) {
        break missingId;
      }
      DelayBtnBinding binding_mainDelayBtn = DelayBtnBinding.bind(mainDelayBtn);

      id = R.id.main_height_etc;
      View mainHeightEtc = ViewBindings.findChildViewById(rootView, id);
      if (mainHeightEtc == null) {
        break missingId;
      }
      HeightAndDistanceEtcBinding binding_mainHeightEtc = HeightAndDistanceEtcBinding.bind(mainHeightEtc);

      id = R.id.main_left_widget;
      View mainLeftWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftWidget == null) {
        break missingId;
      }
      ActivityMainLeftWidgetBinding binding_mainLeftWidget = ActivityMainLeftWidgetBinding.bind(mainLeftWidget);

      id = R.id.main_memory_card;
      View mainMemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (mainMemoryCard == null) {
        break missingId;
      }
      MemoryCardInformationBinding binding_mainMemoryCard = MemoryCardInformationBinding.bind(mainMemoryCard);

      id = R.id.main_mv_music;
      View mainMvMusic = ViewBindings.findChildViewById(rootView, id);
      if (mainMvMusic == null) {
        break missingId;
      }
      MvMusicBinding binding_mainMvMusic = MvMusicBinding.bind(mainMvMusic);

      id = R.id.main_right_widget;
      View mainRightWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainRightWidget == null) {
        break missingId;
      }
      ActivityMainRightWidgetBinding binding_mainRightWidget = ActivityMainRightWidgetBinding.bind(mainRightWidget);

      id = R.id.main_top_widget;
      View mainTopWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainTopWidget == null) {
        break missingId;
      }
      ActivityMainTopWidgetBinding binding_mainTopWidget = ActivityMainTopWidgetBinding.bind(mainTopWidget);

      id = R.id.main_zoom_widget;
      View mainZoomWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainZoomWidget == null) {
        break missingId;
      }
      LayoutZoomBinding binding_mainZoomWidget = LayoutZoomBinding.bind(mainZoomWidget);

      id = R.id.map_choose_type;
      View mapChooseType = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseType == null) {
        break missingId;
      }
      MapTypeBinding binding_mapChooseType = MapTypeBinding.bind(mapChooseType);

      id = R.id.map_gaode;
      TextureMapView mapGaode = ViewBindings.findChildViewById(rootView, id);
      if (mapGaode == null) {
        break missingId;
      }

      id = R.id.more_function_btn;
      View moreFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreFunctionBtn == null) {
        break missingId;
      }
      MainMoreFunctionBinding binding_moreFunctionBtn = MainMoreFunctionBinding.bind(moreFunctionBtn);

      id = R.id.re_electronic_fence_tips;
      RelativeLayout reElectronicFenceTips = ViewBindings.findChildViewById(rootView, id);
      if (reElectronicFenceTips == null) {
        break missingId;
      }

      id = R.id.re_exit_fly_mode;
      RelativeLayout reExitFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (reExitFlyMode == null) {
        break missingId;
      }

      id = R.id.re_filter_view;
      RelativeLayout reFilterView = ViewBindings.findChildViewById(rootView, id);
      if (reFilterView == null) {
        break missingId;
      }

      id = R.id.re_over_120m;
      RelativeLayout reOver120m = ViewBindings.findChildViewById(rootView, id);
      if (reOver120m == null) {
        break missingId;
      }

      id = R.id.re_rotate;
      RelativeLayout reRotate = ViewBindings.findChildViewById(rootView, id);
      if (reRotate == null) {
        break missingId;
      }

      id = R.id.test_state;
      TextView testState = ViewBindings.findChildViewById(rootView, id);
      if (testState == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_version;
      TextView tvBluetoothVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothVersion == null) {
        break missingId;
      }

      id = R.id.tv_control_version;
      TextView tvControlVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvControlVersion == null) {
        break missingId;
      }

      id = R.id.tv_electronic_fence_tips;
      TextView tvElectronicFenceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicFenceTips == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_distance;
      TextView tvObstacleAvoidanceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceDistance == null) {
        break missingId;
      }

      id = R.id.tv_over_120m;
      TextView tvOver120m = ViewBindings.findChildViewById(rootView, id);
      if (tvOver120m == null) {
        break missingId;
      }

      id = R.id.tv_rid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      id = R.id.tv_rid_status;
      TextView tvRidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRidStatus == null) {
        break missingId;
      }

      // Last lookup in the sequence; its nested bind can still throw before any instance is built.
      id = R.id.waypoint_item_btn;
      View waypointItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (waypointItemBtn == null) {
        break missingId;
      }
      WaypointItemBinding binding_waypointItemBtn = WaypointItemBinding.bind(waypointItemBtn);

      // Reached only when every id was found. The root is cast again for the rootView field, so
      // layoutMain and getRoot() return the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, batterySeekbarLine, batteryViewLine,
          circleProgressView, clRid, binding_filterEffectWidget, ivCancelVrLeft, ivCancelVrRight,
          ivCrossCenterLine, ivCrossline, ivExitFlyMode, ivGridlines, ivMainMapClick,
          ivMainRotateAir, ivMainRotateIcon, ivOverHeightTips, ivRidMode, layoutMain, layoutMap,
          binding_locationMapType, lwFilterView, mainBackground, mainCancelVr, binding_mainDelayBtn,
          binding_mainHeightEtc, binding_mainLeftWidget, binding_mainMemoryCard, binding_mainMvMusic,
          binding_mainRightWidget, binding_mainTopWidget, binding_mainZoomWidget,
          binding_mapChooseType, mapGaode, binding_moreFunctionBtn, reElectronicFenceTips,
          reExitFlyMode, reFilterView, reOver120m, reRotate, testState, tvBluetoothVersion,
          tvControlVersion, tvElectronicFenceTips, tvNumber, tvObstacleAvoidanceDistance, tvOver120m,
          tvRid, tvRidStatus, binding_waypointItemBtn);
    }
    // getResourceName turns the failing id into its full resource name in package:type/entry form.
    // For example, if iv_crossline is absent, the eight ids before it have passed, id equals
    // R.id.iv_crossline, and the reported name ends in id/iv_crossline.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so a caller that catches this exception has no partly
    // filled instance to work with.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
