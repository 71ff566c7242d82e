/*
 * Gives typed, ready-made references to the views of the setting_track layout, so callers can
 * reach them without their own id lookups. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind finds every listed child by id and checks each for
 * null, and only then calls the private constructor. So a binding is either returned with every
 * field filled in or not returned at all. Callers keep the returned object and reach the tree
 * through its public fields, or through getRoot, whose RelativeLayout is the top of that tree.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * Every field is final and is set once in the constructor. The binding therefore reflects the tree
 * as it was found at bind time, and views added or replaced in the tree afterwards are not seen
 * through these fields.
 */
public final class SettingTrackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. It is the same object that
   * was passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once a binding exists: bind returns only after every
   * lookup has succeeded, and nothing else in this class reaches the private constructor.
   */
  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivHighestAltitude;

  @NonNull
  public final ImageView ivMaximumSpeed;

  @NonNull
  public final ImageView ivMileage;

  @NonNull
  public final LinearLayout linearSettingFlyRecordAndFindAirplan;

  @NonNull
  public final LinearLayout linearSettingTrajectoryTitle;

  @NonNull
  public final LinearLayout linearTrajectoryCon;

  @NonNull
  public final RelativeLayout reSettingAllFlightRecords;

  @NonNull
  public final RelativeLayout reSettingFindAirplan;

  @NonNull
  public final RelativeLayout reSettingNumberOfFlights;

  @NonNull
  public final RelativeLayout reSettingTotalFlightDistance;

  @NonNull
  public final RelativeLayout reSettingTotalFlightTime;

  @NonNull
  public final RelativeLayout reSettingTrajectoryTitle;

  @NonNull
  public final RelativeLayout relativeFootprint;

  @NonNull
  public final RelativeLayout relativeHighestAltitude;

  @NonNull
  public final RelativeLayout relativeMaximumSpeed;

  @NonNull
  public final RelativeLayout relativeMileage;

  @NonNull
  public final ScrollView scrollviewTrajectoryCon;

  @NonNull
  public final TextView tvFootprint;

  @NonNull
  public final TextView tvHighestAltitude;

  @NonNull
  public final TextView tvIvHighestAltitudeCon;

  @NonNull
  public final TextView tvIvMaximumSpeedCon;

  @NonNull
  public final TextView tvIvMileageCon;

  @NonNull
  public final TextView tvMaximumSpeed;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSettingAllFlightRecords;

  @NonNull
  public final TextView tvSettingFindAirplan;

  @NonNull
  public final TextView tvSettingNumberOfFlights;

  @NonNull
  public final TextView tvSettingNumberOfFlightsCon;

  @NonNull
  public final TextView tvSettingTotalFlightDistance;

  @NonNull
  public final TextView tvSettingTotalFlightDistanceCon;

  @NonNull
  public final TextView tvSettingTotalFlightTime;

  @NonNull
  public final TextView tvSettingTotalFlightTimeCon;

  /**
   * Stores the views in the order bind passes them. Many parameters share a type, so swapping two
   * arguments of the same type would still compile but would wire a field to the wrong view. A new
   * view therefore has to be added in matching positions here, in the field list and in bind's
   * constructor call.
   */
  private SettingTrackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFootprint,
      @NonNull ImageView ivHighestAltitude, @NonNull ImageView ivMaximumSpeed,
      @NonNull ImageView ivMileage, @NonNull LinearLayout linearSettingFlyRecordAndFindAirplan,
      @NonNull LinearLayout linearSettingTrajectoryTitle, @NonNull LinearLayout linearTrajectoryCon,
      @NonNull RelativeLayout reSettingAllFlightRecords,
      @NonNull RelativeLayout reSettingFindAirplan,
      @NonNull RelativeLayout reSettingNumberOfFlights,
      @NonNull RelativeLayout reSettingTotalFlightDistance,
      @NonNull RelativeLayout reSettingTotalFlightTime,
      @NonNull RelativeLayout reSettingTrajectoryTitle, @NonNull RelativeLayout relativeFootprint,
      @NonNull RelativeLayout relativeHighestAltitude, @NonNull RelativeLayout relativeMaximumSpeed,
      @NonNull RelativeLayout relativeMileage, @NonNull ScrollView scrollviewTrajectoryCon,
      @NonNull TextView tvFootprint, @NonNull TextView tvHighestAltitude,
      @NonNull TextView tvIvHighestAltitudeCon, @NonNull TextView tvIvMaximumSpeedCon,
      @NonNull TextView tvIvMileageCon, @NonNull TextView tvMaximumSpeed,
      @NonNull TextView tvMileage, @NonNull TextView tvRegion,
      @NonNull TextView tvSettingAllFlightRecords, @NonNull TextView tvSettingFindAirplan,
      @NonNull TextView tvSettingNumberOfFlights, @NonNull TextView tvSettingNumberOfFlightsCon,
      @NonNull TextView tvSettingTotalFlightDistance,
      @NonNull TextView tvSettingTotalFlightDistanceCon,
      @NonNull TextView tvSettingTotalFlightTime, @NonNull TextView tvSettingTotalFlightTimeCon) {
    // No null checks here: the @NonNull annotations only guide tools and do nothing at run time,
    // so the non-null guarantee comes entirely from the checks in bind.
    this.rootView = rootView;
    this.ivFootprint = ivFootprint;
    this.ivHighestAltitude = ivHighestAltitude;
    this.ivMaximumSpeed = ivMaximumSpeed;
    this.ivMileage = ivMileage;
    this.linearSettingFlyRecordAndFindAirplan = linearSettingFlyRecordAndFindAirplan;
    this.linearSettingTrajectoryTitle = linearSettingTrajectoryTitle;
    this.linearTrajectoryCon = linearTrajectoryCon;
    this.reSettingAllFlightRecords = reSettingAllFlightRecords;
    this.reSettingFindAirplan = reSettingFindAirplan;
    this.reSettingNumberOfFlights = reSettingNumberOfFlights;
    this.reSettingTotalFlightDistance = reSettingTotalFlightDistance;
    this.reSettingTotalFlightTime = reSettingTotalFlightTime;
    this.reSettingTrajectoryTitle = reSettingTrajectoryTitle;
    this.relativeFootprint = relativeFootprint;
    this.relativeHighestAltitude = relativeHighestAltitude;
    this.relativeMaximumSpeed = relativeMaximumSpeed;
    this.relativeMileage = relativeMileage;
    this.scrollviewTrajectoryCon = scrollviewTrajectoryCon;
    this.tvFootprint = tvFootprint;
    this.tvHighestAltitude = tvHighestAltitude;
    this.tvIvHighestAltitudeCon = tvIvHighestAltitudeCon;
    this.tvIvMaximumSpeedCon = tvIvMaximumSpeedCon;
    this.tvIvMileageCon = tvIvMileageCon;
    this.tvMaximumSpeed = tvMaximumSpeed;
    this.tvMileage = tvMileage;
    this.tvRegion = tvRegion;
    this.tvSettingAllFlightRecords = tvSettingAllFlightRecords;
    this.tvSettingFindAirplan = tvSettingFindAirplan;
    this.tvSettingNumberOfFlights = tvSettingNumberOfFlights;
    this.tvSettingNumberOfFlightsCon = tvSettingNumberOfFlightsCon;
    this.tvSettingTotalFlightDistance = tvSettingTotalFlightDistance;
    this.tvSettingTotalFlightDistanceCon = tvSettingTotalFlightDistanceCon;
    this.tvSettingTotalFlightTime = tvSettingTotalFlightTime;
    this.tvSettingTotalFlightTimeCon = tvSettingTotalFlightTimeCon;
  }

  /**
   * Returns the stored root, the outermost view of the inflated tree. This is the view to add or
   * show when the whole layout is wanted; every public field sits somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With no parent the inflater has no container to
   * build layout parameters from, so the root comes back without parameters derived from one.
   */
  @NonNull
  public static SettingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.setting_track and binds the result. The parent goes to the inflater only so
   * it can build layout parameters that suit that container. Attachment is done here with addView
   * instead, because LayoutInflater returns the parent rather than the layout root when it
   * attaches itself, and that parent would not be the tree bind expects.
   */
  @NonNull
  public static SettingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_track, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before any binding is made. Because the root is added before bind runs,
    // a missing view still leaves the inflated tree attached to parent when bind's exception
    // propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, storing the id about to be
   * searched in id before each search. The labeled block lets the first failed lookup jump past
   * the constructor call to the error path, so only the first missing id is reported, even when
   * several views are absent. bind also works on a tree inflated elsewhere, provided its root is a
   * RelativeLayout that contains all these ids. Each call repeats every search, so keeping the
   * result is cheaper than binding again.
   */
  @NonNull
  public static SettingTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search is what makes the error message accurate. If a lookup were
      // added without updating id, a null result would report the previous view's name.
      id = R.id.iv_footprint;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast to the type of the variable on assignment, so a view of another class
      // carrying this id fails with ClassCastException instead of reaching the null check.
      ImageView ivFootprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_highest_altitude;
      ImageView ivHighestAltitude = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestAltitude == null) {
        break missingId;
      }

      id = R.id.iv_maximum_speed;
      ImageView ivMaximumSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivMaximumSpeed == null) {
        break missingId;
      }

      id = R.id.iv_mileage;
      ImageView ivMileage = ViewBindings.findChildViewById(rootView, id);
      if (ivMileage == null) {
        break missingId;
      }

      id = R.id.linear_setting_fly_record_and_find_airplan;
      LinearLayout linearSettingFlyRecordAndFindAirplan = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFlyRecordAndFindAirplan == null) {
        break missingId;
      }

      id = R.id.linear_setting_trajectory_title;
      LinearLayout linearSettingTrajectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingTrajectoryTitle == null) {
        break missingId;
      }

      id = R.id.linear_trajectory_con;
      LinearLayout linearTrajectoryCon = ViewBindings.findChildViewById(rootView, id);
      if (linearTrajectoryCon == null) {
        break missingId;
      }

      id = R.id.re_setting_all_flight_records;
      RelativeLayout reSettingAllFlightRecords = ViewBindings.findChildViewById(rootView, id);
      if (reSettingAllFlightRecords == null) {
        break missingId;
      }

      id = R.id.re_setting_find_airplan;
      RelativeLayout reSettingFindAirplan = ViewBindings.findChildViewById(rootView, id);
      if (reSettingFindAirplan == null) {
        break missingId;
      }

      id = R.id.re_setting_number_of_flights;
      RelativeLayout reSettingNumberOfFlights = ViewBindings.findChildViewById(rootView, id);
      if (reSettingNumberOfFlights == null) {
        break missingId;
      }

      id = R.id.re_setting_total_flight_distance;
      RelativeLayout reSettingTotalFlightDistance = ViewBindings.findChildViewById(rootView, id);
      if (reSettingTotalFlightDistance == null) {
        break missingId;
      }

      id = R.id.re_setting_total_flight_time;
      RelativeLayout reSettingTotalFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (reSettingTotalFlightTime == null) {
        break missingId;
      }

      id = R.id.re_setting_trajectory_title;
      RelativeLayout reSettingTrajectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (reSettingTrajectoryTitle == null) {
        break missingId;
      }

      id = R.id.relative_footprint;
      RelativeLayout relativeFootprint = ViewBindings.findChildViewById(rootView, id);
      if (relativeFootprint == null) {
        break missingId;
      }

      id = R.id.relative_highest_altitude;
      RelativeLayout relativeHighestAltitude = ViewBindings.findChildViewById(rootView, id);
      if (relativeHighestAltitude == null) {
        break missingId;
      }

      id = R.id.relative_maximum_speed;
      RelativeLayout relativeMaximumSpeed = ViewBindings.findChildViewById(rootView, id);
      if (relativeMaximumSpeed == null) {
        break missingId;
      }

      id = R.id.relative_mileage;
      RelativeLayout relativeMileage = ViewBindings.findChildViewById(rootView, id);
      if (relativeMileage == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child, so it must carry this id itself; finding
      // the views inside it does not depend on the ScrollView being found first.
      id = R.id.scrollview_trajectory_con;
      ScrollView scrollviewTrajectoryCon = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewTrajectoryCon == null) {
        break missingId;
      }

      id = R.id.tv_footprint;
      TextView tvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprint == null) {
        break missingId;
      }

      id = R.id.tv_highest_altitude;
      TextView tvHighestAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestAltitude == null) {
        break missingId;
      }

      id = R.id.tv_iv_highest_altitude_con;
      TextView tvIvHighestAltitudeCon = ViewBindings.findChildViewById(rootView, id);
      if (tvIvHighestAltitudeCon == null) {
        break missingId;
      }

      id = R.id.tv_iv_maximum_speed_con;
      TextView tvIvMaximumSpeedCon = ViewBindings.findChildViewById(rootView, id);
      if (tvIvMaximumSpeedCon == null) {
        break missingId;
      }

      id = R.id.tv_iv_mileage_con;
      TextView tvIvMileageCon = ViewBindings.findChildViewById(rootView, id);
      if (tvIvMileageCon == null) {
        break missingId;
      }

      id = R.id.tv_maximum_speed;
      TextView tvMaximumSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_setting_all_flight_records;
      TextView tvSettingAllFlightRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAllFlightRecords == null) {
        break missingId;
      }

      id = R.id.tv_setting_find_airplan;
      TextView tvSettingFindAirplan = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFindAirplan == null) {
        break missingId;
      }

      id = R.id.tv_setting_number_of_flights;
      TextView tvSettingNumberOfFlights = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNumberOfFlights == null) {
        break missingId;
      }

      id = R.id.tv_setting_number_of_flights_con;
      TextView tvSettingNumberOfFlightsCon = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNumberOfFlightsCon == null) {
        break missingId;
      }

      id = R.id.tv_setting_total_flight_distance;
      TextView tvSettingTotalFlightDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTotalFlightDistance == null) {
        break missingId;
      }

      id = R.id.tv_setting_total_flight_distance_con;
      TextView tvSettingTotalFlightDistanceCon = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTotalFlightDistanceCon == null) {
        break missingId;
      }

      id = R.id.tv_setting_total_flight_time;
      TextView tvSettingTotalFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTotalFlightTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_total_flight_time_con;
      TextView tvSettingTotalFlightTimeCon = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTotalFlightTimeCon == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. rootView is cast to
      // RelativeLayout only here, after the children are found. A root of another type therefore
      // fails with ClassCastException rather than with the missing-view message.
      return new SettingTrackBinding((RelativeLayout) rootView, ivFootprint, ivHighestAltitude,
          ivMaximumSpeed, ivMileage, linearSettingFlyRecordAndFindAirplan,
          linearSettingTrajectoryTitle, linearTrajectoryCon, reSettingAllFlightRecords,
          reSettingFindAirplan, reSettingNumberOfFlights, reSettingTotalFlightDistance,
          reSettingTotalFlightTime, reSettingTrajectoryTitle, relativeFootprint,
          relativeHighestAltitude, relativeMaximumSpeed, relativeMileage, scrollviewTrajectoryCon,
          tvFootprint, tvHighestAltitude, tvIvHighestAltitudeCon, tvIvMaximumSpeedCon,
          tvIvMileageCon, tvMaximumSpeed, tvMileage, tvRegion, tvSettingAllFlightRecords,
          tvSettingFindAirplan, tvSettingNumberOfFlights, tvSettingNumberOfFlightsCon,
          tvSettingTotalFlightDistance, tvSettingTotalFlightDistanceCon, tvSettingTotalFlightTime,
          tvSettingTotalFlightTimeCon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing tv_region gives a message ending in
    // id/tv_region rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, so a caller that catches it has nothing partly
    // bound to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
