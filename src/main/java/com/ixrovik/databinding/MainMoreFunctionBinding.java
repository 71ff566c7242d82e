/*
 * Holds typed references to the views of the main_more_function layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required child by id, stops at the first one not found and throws; otherwise
 * it passes every view into the private constructor. Every field is final and set once, and
 * getRoot returns the top RelativeLayout, which is also exposed as layoutMoreFunctionBtn. A caller
 * that already holds an inflated view of this layout can call bind directly instead of inflate.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * Implementing ViewBinding lets generic code take any binding and reach its root through getRoot.
 * The view fields are public and final, so callers read them directly but cannot replace them.
 */
public final class MainMoreFunctionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind fills it with the view it was given, cast to RelativeLayout,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only LinearLayout child that bind looks up. It is searched first, so a layout lacking it
   * reports fly_more_function as missing even if other ids are also absent.
   */
  @NonNull
  public final LinearLayout flyMoreFunction;

  /**
   * ImageView children, each found through the snake-case id of the same name, such as
   * iv_main_camera_angle. bind fails if any is missing, and a view under that id that is not an
   * ImageView throws ClassCastException.
   */
  @NonNull
  public final ImageView ivMainCameraAngle;

  @NonNull
  public final ImageView ivMainCameraId;

  @NonNull
  public final ImageView ivMainCircle;

  @NonNull
  public final ImageView ivMainDelayShooting;

  @NonNull
  public final ImageView ivMainFilterEffect;

  @NonNull
  public final ImageView ivMainGpsFollow;

  @NonNull
  public final ImageView ivMainMusic;

  @NonNull
  public final ImageView ivMainRecess;

  @NonNull
  public final ImageView ivMainRoutePlanning;

  @NonNull
  public final ImageView ivMainSoaring;

  @NonNull
  public final ImageView ivMainSpiral;

  @NonNull
  public final ImageView ivMainSplitScreen;

  @NonNull
  public final ImageView ivMainVerticalScreen;

  @NonNull
  public final ImageView ivMainZoom;

  /**
   * Not looked up by id: bind sets it to the root itself. It is the same object as rootView and as
   * the result of getRoot, so changes made through any of these references act on one view.
   */
  @NonNull
  public final RelativeLayout layoutMoreFunctionBtn;

  /**
   * RelativeLayout children looked up by ids such as main_camera_angle. Unlike the ImageView and
   * TextView groups, this group includes mainTrackWaypointBtn and mainSplit and has no route
   * planning entry.
   */
  @NonNull
  public final RelativeLayout mainCameraAngle;

  @NonNull
  public final RelativeLayout mainCameraId;

  @NonNull
  public final RelativeLayout mainCircle;

  @NonNull
  public final RelativeLayout mainDelayShooting;

  @NonNull
  public final RelativeLayout mainFilterEffect;

  @NonNull
  public final RelativeLayout mainGpsFollow;

  @NonNull
  public final RelativeLayout mainMusic;

  @NonNull
  public final RelativeLayout mainRecess;

  @NonNull
  public final RelativeLayout mainSoaring;

  @NonNull
  public final RelativeLayout mainSpiral;

  @NonNull
  public final RelativeLayout mainSplit;

  @NonNull
  public final RelativeLayout mainTrackWaypointBtn;

  @NonNull
  public final RelativeLayout mainVerticalScreen;

  @NonNull
  public final RelativeLayout mainZoom;

  /**
   * TextView children. tvCameraId and tvRoutePlanning drop the tvMain prefix, so their ids are
   * tv_camera_id and tv_route_planning.
   */
  @NonNull
  public final TextView tvCameraId;

  @NonNull
  public final TextView tvMainCameraAngle;

  @NonNull
  public final TextView tvMainCircle;

  @NonNull
  public final TextView tvMainDelayShooting;

  @NonNull
  public final TextView tvMainFilterEffect;

  @NonNull
  public final TextView tvMainGpsFollow;

  @NonNull
  public final TextView tvMainMusic;

  @NonNull
  public final TextView tvMainRecess;

  @NonNull
  public final TextView tvMainSoaring;

  @NonNull
  public final TextView tvMainSpiral;

  @NonNull
  public final TextView tvMainSplitScreen;

  @NonNull
  public final TextView tvMainVerticalScreen;

  @NonNull
  public final TextView tvMainZoom;

  @NonNull
  public final TextView tvRoutePlanning;

  private MainMoreFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flyMoreFunction, @NonNull ImageView ivMainCameraAngle,
      @NonNull ImageView ivMainCameraId, @NonNull ImageView ivMainCircle,
      @NonNull ImageView ivMainDelayShooting, @NonNull ImageView ivMainFilterEffect,
      @NonNull ImageView ivMainGpsFollow, @NonNull ImageView ivMainMusic,
      @NonNull ImageView ivMainRecess, @NonNull ImageView ivMainRoutePlanning,
      @NonNull ImageView ivMainSoaring, @NonNull ImageView ivMainSpiral,
      @NonNull ImageView ivMainSplitScreen, @NonNull ImageView ivMainVerticalScreen,
      @NonNull ImageView ivMainZoom, @NonNull RelativeLayout layoutMoreFunctionBtn,
      @NonNull RelativeLayout mainCameraAngle, @NonNull RelativeLayout mainCameraId,
      @NonNull RelativeLayout mainCircle, @NonNull RelativeLayout mainDelayShooting,
      @NonNull RelativeLayout mainFilterEffect, @NonNull RelativeLayout mainGpsFollow,
      @NonNull RelativeLayout mainMusic, @NonNull RelativeLayout mainRecess,
      @NonNull RelativeLayout mainSoaring, @NonNull RelativeLayout mainSpiral,
      @NonNull RelativeLayout mainSplit, @NonNull RelativeLayout mainTrackWaypointBtn,
      @NonNull RelativeLayout mainVerticalScreen, @NonNull RelativeLayout mainZoom,
      @NonNull TextView tvCameraId, @NonNull TextView tvMainCameraAngle,
      @NonNull TextView tvMainCircle, @NonNull TextView tvMainDelayShooting,
      @NonNull TextView tvMainFilterEffect, @NonNull TextView tvMainGpsFollow,
      @NonNull TextView tvMainMusic, @NonNull TextView tvMainRecess,
      @NonNull TextView tvMainSoaring, @NonNull TextView tvMainSpiral,
      @NonNull TextView tvMainSplitScreen, @NonNull TextView tvMainVerticalScreen,
      @NonNull TextView tvMainZoom, @NonNull TextView tvRoutePlanning) {
    // Plain field stores with no checks or copies. Argument order must match the call at the end
    // of bind: many parameters share a type, so the compiler would not catch a swap.
    this.rootView = rootView;
    this.flyMoreFunction = flyMoreFunction;
    this.ivMainCameraAngle = ivMainCameraAngle;
    this.ivMainCameraId = ivMainCameraId;
    this.ivMainCircle = ivMainCircle;
    this.ivMainDelayShooting = ivMainDelayShooting;
    this.ivMainFilterEffect = ivMainFilterEffect;
    this.ivMainGpsFollow = ivMainGpsFollow;
    this.ivMainMusic = ivMainMusic;
    this.ivMainRecess = ivMainRecess;
    this.ivMainRoutePlanning = ivMainRoutePlanning;
    this.ivMainSoaring = ivMainSoaring;
    this.ivMainSpiral = ivMainSpiral;
    this.ivMainSplitScreen = ivMainSplitScreen;
    this.ivMainVerticalScreen = ivMainVerticalScreen;
    this.ivMainZoom = ivMainZoom;
    this.layoutMoreFunctionBtn = layoutMoreFunctionBtn;
    this.mainCameraAngle = mainCameraAngle;
    this.mainCameraId = mainCameraId;
    this.mainCircle = mainCircle;
    this.mainDelayShooting = mainDelayShooting;
    this.mainFilterEffect = mainFilterEffect;
    this.mainGpsFollow = mainGpsFollow;
    this.mainMusic = mainMusic;
    this.mainRecess = mainRecess;
    this.mainSoaring = mainSoaring;
    this.mainSpiral = mainSpiral;
    this.mainSplit = mainSplit;
    this.mainTrackWaypointBtn = mainTrackWaypointBtn;
    this.mainVerticalScreen = mainVerticalScreen;
    this.mainZoom = mainZoom;
    this.tvCameraId = tvCameraId;
    this.tvMainCameraAngle = tvMainCameraAngle;
    this.tvMainCircle = tvMainCircle;
    this.tvMainDelayShooting = tvMainDelayShooting;
    this.tvMainFilterEffect = tvMainFilterEffect;
    this.tvMainGpsFollow = tvMainGpsFollow;
    this.tvMainMusic = tvMainMusic;
    this.tvMainRecess = tvMainRecess;
    this.tvMainSoaring = tvMainSoaring;
    this.tvMainSpiral = tvMainSpiral;
    this.tvMainSplitScreen = tvMainSplitScreen;
    this.tvMainVerticalScreen = tvMainVerticalScreen;
    this.tvMainZoom = tvMainZoom;
    this.tvRoutePlanning = tvRoutePlanning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same instance that was given to bind, with no lookup.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MainMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so none of the parent handling in the
    // three-argument form applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. A given parent therefore only supplies
    // layout params, and the attach step below is done by hand. This keeps root as the layout's
    // own top view; inflating with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.main_more_function, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, provided it is a RelativeLayout with every required id
   * somewhere below it.
   */
  @NonNull
  public static MainMoreFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control therefore
    // reaches the throw below only when some view was not found, and id then holds the last id
    // tried, which is the missing one.
    missingId: {
      // Lookups run in a fixed order: the LinearLayout, then the ImageViews, the root cast, the
      // RelativeLayouts and the TextViews. That order decides which id the message names when
      // several are missing. Each id is stored in the shared local before its lookup so that the
      // error path can name it.
      id = R.id.fly_more_function;
      // findChildViewById searches the views under rootView, not rootView itself. The result is
      // cast to the declared type, so a view with the right id but another class throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout flyMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (flyMoreFunction == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_angle;
      ImageView ivMainCameraAngle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCameraAngle == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_id;
      ImageView ivMainCameraId = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCameraId == null) {
        break missingId;
      }

      id = R.id.iv_main_circle;
      ImageView ivMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCircle == null) {
        break missingId;
      }

      id = R.id.iv_main_delay_shooting;
      ImageView ivMainDelayShooting = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDelayShooting == null) {
        break missingId;
      }

      id = R.id.iv_main_filter_effect;
      ImageView ivMainFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFilterEffect == null) {
        break missingId;
      }

      id = R.id.iv_main_gps_follow;
      ImageView ivMainGpsFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGpsFollow == null) {
        break missingId;
      }

      id = R.id.iv_main_music;
      ImageView ivMainMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMusic == null) {
        break missingId;
      }

      id = R.id.iv_main_recess;
      ImageView ivMainRecess = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRecess == null) {
        break missingId;
      }

      id = R.id.iv_main_route_planning;
      ImageView ivMainRoutePlanning = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRoutePlanning == null) {
        break missingId;
      }

      id = R.id.iv_main_soaring;
      ImageView ivMainSoaring = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSoaring == null) {
        break missingId;
      }

      id = R.id.iv_main_spiral;
      ImageView ivMainSpiral = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSpiral == null) {
        break missingId;
      }

      id = R.id.iv_main_split_screen;
      ImageView ivMainSplitScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSplitScreen == null) {
        break missingId;
      }

      id = R.id.iv_main_vertical_screen;
      ImageView ivMainVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVerticalScreen == null) {
        break missingId;
      }

      id = R.id.iv_main_zoom;
      ImageView ivMainZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMainZoom == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so no id is recorded for it. If the view
      // passed in is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout layoutMoreFunctionBtn = (RelativeLayout) rootView;

      id = R.id.main_camera_angle;
      RelativeLayout mainCameraAngle = ViewBindings.findChildViewById(rootView, id);
      if (mainCameraAngle == null) {
        break missingId;
      }

      id = R.id.main_camera_id;
      RelativeLayout mainCameraId = ViewBindings.findChildViewById(rootView, id);
      if (mainCameraId == null) {
        break missingId;
      }

      id = R.id.main_circle;
      RelativeLayout mainCircle = ViewBindings.findChildViewById(rootView, id);
      if (mainCircle == null) {
        break missingId;
      }

      id = R.id.main_delay_shooting;
      RelativeLayout mainDelayShooting = ViewBindings.findChildViewById(rootView, id);
      if (mainDelayShooting == null) {
        break missingId;
      }

      id = R.id.main_filter_effect;
      RelativeLayout mainFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterEffect == null) {
        break missingId;
      }

      id = R.id.main_gps_follow;
      RelativeLayout mainGpsFollow = ViewBindings.findChildViewById(rootView, id);
      if (mainGpsFollow == null) {
        break missingId;
      }

      id = R.id.main_music;
      RelativeLayout mainMusic = ViewBindings.findChildViewById(rootView, id);
      if (mainMusic == null) {
        break missingId;
      }

      id = R.id.main_recess;
      RelativeLayout mainRecess = ViewBindings.findChildViewById(rootView, id);
      if (mainRecess == null) {
        break missingId;
      }

      id = R.id.main_soaring;
      RelativeLayout mainSoaring = ViewBindings.findChildViewById(rootView, id);
      if (mainSoaring == null) {
        break missingId;
      }

      id = R.id.main_spiral;
      RelativeLayout mainSpiral = ViewBindings.findChildViewById(rootView, id);
      if (mainSpiral == null) {
        break missingId;
      }

      id = R.id.main_split;
      RelativeLayout mainSplit = ViewBindings.findChildViewById(rootView, id);
      if (mainSplit == null) {
        break missingId;
      }

      id = R.id.main_track_waypoint_btn;
      RelativeLayout mainTrackWaypointBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainTrackWaypointBtn == null) {
        break missingId;
      }

      id = R.id.main_vertical_screen;
      RelativeLayout mainVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (mainVerticalScreen == null) {
        break missingId;
      }

      id = R.id.main_zoom;
      RelativeLayout mainZoom = ViewBindings.findChildViewById(rootView, id);
      if (mainZoom == null) {
        break missingId;
      }

      id = R.id.tv_camera_id;
      TextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      id = R.id.tv_main_camera_angle;
      TextView tvMainCameraAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCameraAngle == null) {
        break missingId;
      }

      id = R.id.tv_main_circle;
      TextView tvMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCircle == null) {
        break missingId;
      }

      id = R.id.tv_main_delay_shooting;
      TextView tvMainDelayShooting = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDelayShooting == null) {
        break missingId;
      }

      id = R.id.tv_main_filter_effect;
      TextView tvMainFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvMainFilterEffect == null) {
        break missingId;
      }

      id = R.id.tv_main_gps_follow;
      TextView tvMainGpsFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGpsFollow == null) {
        break missingId;
      }

      id = R.id.tv_main_music;
      TextView tvMainMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMusic == null) {
        break missingId;
      }

      id = R.id.tv_main_recess;
      TextView tvMainRecess = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRecess == null) {
        break missingId;
      }

      id = R.id.tv_main_soaring;
      TextView tvMainSoaring = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSoaring == null) {
        break missingId;
      }

      id = R.id.tv_main_spiral;
      TextView tvMainSpiral = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSpiral == null) {
        break missingId;
      }

      id = R.id.tv_main_split_screen;
      TextView tvMainSplitScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSplitScreen == null) {
        break missingId;
      }

      id = R.id.tv_main_vertical_screen;
      TextView tvMainVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVerticalScreen == null) {
        break missingId;
      }

      id = R.id.tv_main_zoom;
      TextView tvMainZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMainZoom == null) {
        break missingId;
      }

      // Last lookup. If it passes, every local is non-null, so the constructor below receives no
      // null.
      id = R.id.tv_route_planning;
      TextView tvRoutePlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePlanning == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the rootView parameter. That argument
      // and layoutMoreFunctionBtn refer to the same view.
      return new MainMoreFunctionBinding((RelativeLayout) rootView, flyMoreFunction,
          ivMainCameraAngle, ivMainCameraId, ivMainCircle, ivMainDelayShooting,
          ivMainFilterEffect, ivMainGpsFollow, ivMainMusic, ivMainRecess, ivMainRoutePlanning,
          ivMainSoaring, ivMainSpiral, ivMainSplitScreen, ivMainVerticalScreen, ivMainZoom,
          layoutMoreFunctionBtn, mainCameraAngle, mainCameraId, mainCircle, mainDelayShooting,
          mainFilterEffect, mainGpsFollow, mainMusic, mainRecess, mainSoaring, mainSpiral,
          mainSplit, mainTrackWaypointBtn, mainVerticalScreen, mainZoom, tvCameraId,
          tvMainCameraAngle, tvMainCircle, tvMainDelayShooting, tvMainFilterEffect, tvMainGpsFollow,
          tvMainMusic, tvMainRecess, tvMainSoaring, tvMainSpiral, tvMainSplitScreen,
          tvMainVerticalScreen, tvMainZoom, tvRoutePlanning);
    }
    // Worked case: suppose the layout lacks main_music but has every id checked before it. Then id
    // equals R.id.main_music here, and getResourceName gives a string of the form
    // package:id/main_music, which goes into the message. Ids after the first missing one are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate overloads never return
    // null. Callers only see a missing view as this exception, whose message already names the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
