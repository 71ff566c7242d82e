/*
 * Wraps the view tree inflated from R.layout.filter_effect, whose root must be a LinearLayout, and
 * exposes 37 of its views as final fields so callers can reach them without their own findViewById
 * calls. Construction runs inflate, then bind, then the private constructor: inflate builds the
 * tree and may add it to a parent, bind looks up each required child by id, and the constructor
 * only stores what bind found. Most fields come in numbered pairs of a RelativeLayout ending in
 * Btn and an ImageView ending in Sel, plus a few containers and text views. An instance exists
 * only when every lookup succeeded; otherwise bind throws and names the first id it could not
 * find.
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
 * All fields are final and set once by the private constructor, so the views a binding points to
 * never change after bind returns; inflating again yields a new binding rather than updating this
 * one.
 */
public final class FilterEffectBinding implements ViewBinding {
  /**
   * Same object as linearFilterEffect: both hold the inflated root, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eight numbered pairs (07, 11, 13, 15, 17, 23, 25, 27), each a RelativeLayout ending
   * in Btn and an ImageView ending in Sel whose ids differ only in that suffix.
   */
  @NonNull
  public final RelativeLayout leFilterFb07Btn;

  @NonNull
  public final ImageView leFilterFb07Sel;

  @NonNull
  public final RelativeLayout leFilterFb11Btn;

  @NonNull
  public final ImageView leFilterFb11Sel;

  @NonNull
  public final RelativeLayout leFilterFb13Btn;

  @NonNull
  public final ImageView leFilterFb13Sel;

  @NonNull
  public final RelativeLayout leFilterFb15Btn;

  @NonNull
  public final ImageView leFilterFb15Sel;

  @NonNull
  public final RelativeLayout leFilterFb17Btn;

  @NonNull
  public final ImageView leFilterFb17Sel;

  @NonNull
  public final RelativeLayout leFilterFb23Btn;

  @NonNull
  public final ImageView leFilterFb23Sel;

  @NonNull
  public final RelativeLayout leFilterFb25Btn;

  @NonNull
  public final ImageView leFilterFb25Sel;

  @NonNull
  public final RelativeLayout leFilterFb27Btn;

  @NonNull
  public final ImageView leFilterFb27Sel;

  /**
   * Found by id beneath the root like the other children, unlike linearFilterEffect, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout linearDuogongge;

  /**
   * Not a separate lookup: bind casts the root view into this field, so it is always the same view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearFilterEffect;

  @NonNull
  public final LinearLayout linearFilterEffectCon;

  /**
   * Six pairs numbered 1, 2, 3, 4, 6 and 9, built the same Btn and Sel way as the numbered pairs
   * above.
   */
  @NonNull
  public final RelativeLayout mainScreen1Btn;

  @NonNull
  public final ImageView mainScreen1Sel;

  @NonNull
  public final RelativeLayout mainScreen2Btn;

  @NonNull
  public final ImageView mainScreen2Sel;

  @NonNull
  public final RelativeLayout mainScreen3Btn;

  @NonNull
  public final ImageView mainScreen3Sel;

  @NonNull
  public final RelativeLayout mainScreen4Btn;

  @NonNull
  public final ImageView mainScreen4Sel;

  @NonNull
  public final RelativeLayout mainScreen6Btn;

  @NonNull
  public final ImageView mainScreen6Sel;

  @NonNull
  public final RelativeLayout mainScreen9Btn;

  @NonNull
  public final ImageView mainScreen9Sel;

  @NonNull
  public final RelativeLayout reDuogongge;

  @NonNull
  public final RelativeLayout reFilterEffectBtn;

  @NonNull
  public final RelativeLayout reFilterOk;

  @NonNull
  public final TextView tvDuogongge;

  @NonNull
  public final TextView tvFilterEffectBtn;

  @NonNull
  public final TextView tvFilterOk;

  /**
   * Private, so bind is the only way to get an instance and it passes a non-null view for every
   * parameter; the order here must match the call at the end of bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FilterEffectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leFilterFb07Btn, @NonNull ImageView leFilterFb07Sel,
      @NonNull RelativeLayout leFilterFb11Btn, @NonNull ImageView leFilterFb11Sel,
      @NonNull RelativeLayout leFilterFb13Btn, @NonNull ImageView leFilterFb13Sel,
      @NonNull RelativeLayout leFilterFb15Btn, @NonNull ImageView leFilterFb15Sel,
      @NonNull RelativeLayout leFilterFb17Btn, @NonNull ImageView leFilterFb17Sel,
      @NonNull RelativeLayout leFilterFb23Btn, @NonNull ImageView leFilterFb23Sel,
      @NonNull RelativeLayout leFilterFb25Btn, @NonNull ImageView leFilterFb25Sel,
      @NonNull RelativeLayout leFilterFb27Btn, @NonNull ImageView leFilterFb27Sel,
      @NonNull LinearLayout linearDuogongge, @NonNull LinearLayout linearFilterEffect,
      @NonNull LinearLayout linearFilterEffectCon, @NonNull RelativeLayout mainScreen1Btn,
      @NonNull ImageView mainScreen1Sel, @NonNull RelativeLayout mainScreen2Btn,
      @NonNull ImageView mainScreen2Sel, @NonNull RelativeLayout mainScreen3Btn,
      @NonNull ImageView mainScreen3Sel, @NonNull RelativeLayout mainScreen4Btn,
      @NonNull ImageView mainScreen4Sel, @NonNull RelativeLayout mainScreen6Btn,
      @NonNull ImageView mainScreen6Sel, @NonNull RelativeLayout mainScreen9Btn,
      @NonNull ImageView mainScreen9Sel, @NonNull RelativeLayout reDuogongge,
      @NonNull RelativeLayout reFilterEffectBtn, @NonNull RelativeLayout reFilterOk,
      @NonNull TextView tvDuogongge, @NonNull TextView tvFilterEffectBtn,
      @NonNull TextView tvFilterOk) {
    this.rootView = rootView;
    this.leFilterFb07Btn = leFilterFb07Btn;
    this.leFilterFb07Sel = leFilterFb07Sel;
    this.leFilterFb11Btn = leFilterFb11Btn;
    this.leFilterFb11Sel = leFilterFb11Sel;
    this.leFilterFb13Btn = leFilterFb13Btn;
    this.leFilterFb13Sel = leFilterFb13Sel;
    this.leFilterFb15Btn = leFilterFb15Btn;
    this.leFilterFb15Sel = leFilterFb15Sel;
    this.leFilterFb17Btn = leFilterFb17Btn;
    this.leFilterFb17Sel = leFilterFb17Sel;
    this.leFilterFb23Btn = leFilterFb23Btn;
    this.leFilterFb23Sel = leFilterFb23Sel;
    this.leFilterFb25Btn = leFilterFb25Btn;
    this.leFilterFb25Sel = leFilterFb25Sel;
    this.leFilterFb27Btn = leFilterFb27Btn;
    this.leFilterFb27Sel = leFilterFb27Sel;
    this.linearDuogongge = linearDuogongge;
    this.linearFilterEffect = linearFilterEffect;
    this.linearFilterEffectCon = linearFilterEffectCon;
    this.mainScreen1Btn = mainScreen1Btn;
    this.mainScreen1Sel = mainScreen1Sel;
    this.mainScreen2Btn = mainScreen2Btn;
    this.mainScreen2Sel = mainScreen2Sel;
    this.mainScreen3Btn = mainScreen3Btn;
    this.mainScreen3Sel = mainScreen3Sel;
    this.mainScreen4Btn = mainScreen4Btn;
    this.mainScreen4Sel = mainScreen4Sel;
    this.mainScreen6Btn = mainScreen6Btn;
    this.mainScreen6Sel = mainScreen6Sel;
    this.mainScreen9Btn = mainScreen9Btn;
    this.mainScreen9Sel = mainScreen9Sel;
    this.reDuogongge = reDuogongge;
    this.reFilterEffectBtn = reFilterEffectBtn;
    this.reFilterOk = reFilterOk;
    this.tvDuogongge = tvDuogongge;
    this.tvFilterEffectBtn = tvFilterEffectBtn;
    this.tvFilterOk = tvFilterOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false because, when it attaches, it returns the parent instead of
    // the new view; attaching separately below keeps root as the inflated view that bind needs,
    // while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.filter_effect, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; this runs before bind, so
      // the root is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEffectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed null check to one error path after it; only a full set
    // of successful lookups reaches the return inside.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if le_filter_fb_07_btn is found but le_filter_fb_07_sel
      // is not, id still holds R.id.le_filter_fb_07_sel at the break and the message names that
      // id.
      id = R.id.le_filter_fb_07_btn;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; its generic result is cast to the local variable's type, so a view of another
      // class with this id fails with ClassCastException rather than giving null.
      RelativeLayout leFilterFb07Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb07Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_07_sel;
      ImageView leFilterFb07Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb07Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_11_btn;
      RelativeLayout leFilterFb11Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb11Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_11_sel;
      ImageView leFilterFb11Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb11Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_13_btn;
      RelativeLayout leFilterFb13Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb13Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_13_sel;
      ImageView leFilterFb13Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb13Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_15_btn;
      RelativeLayout leFilterFb15Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb15Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_15_sel;
      ImageView leFilterFb15Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb15Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_17_btn;
      RelativeLayout leFilterFb17Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb17Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_17_sel;
      ImageView leFilterFb17Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb17Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_23_btn;
      RelativeLayout leFilterFb23Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb23Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_23_sel;
      ImageView leFilterFb23Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb23Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_25_btn;
      RelativeLayout leFilterFb25Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb25Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_25_sel;
      ImageView leFilterFb25Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb25Sel == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_27_btn;
      RelativeLayout leFilterFb27Btn = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb27Btn == null) {
        break missingId;
      }

      id = R.id.le_filter_fb_27_sel;
      ImageView leFilterFb27Sel = ViewBindings.findChildViewById(rootView, id);
      if (leFilterFb27Sel == null) {
        break missingId;
      }

      id = R.id.linear_duogongge;
      LinearLayout linearDuogongge = ViewBindings.findChildViewById(rootView, id);
      if (linearDuogongge == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this field, so the cast cannot give
      // null, but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearFilterEffect = (LinearLayout) rootView;

      id = R.id.linear_filter_effect_con;
      LinearLayout linearFilterEffectCon = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterEffectCon == null) {
        break missingId;
      }

      id = R.id.main_screen1_btn;
      RelativeLayout mainScreen1Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen1Btn == null) {
        break missingId;
      }

      id = R.id.main_screen1_sel;
      ImageView mainScreen1Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen1Sel == null) {
        break missingId;
      }

      id = R.id.main_screen2_btn;
      RelativeLayout mainScreen2Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen2Btn == null) {
        break missingId;
      }

      id = R.id.main_screen2_sel;
      ImageView mainScreen2Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen2Sel == null) {
        break missingId;
      }

      id = R.id.main_screen3_btn;
      RelativeLayout mainScreen3Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen3Btn == null) {
        break missingId;
      }

      id = R.id.main_screen3_sel;
      ImageView mainScreen3Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen3Sel == null) {
        break missingId;
      }

      id = R.id.main_screen4_btn;
      RelativeLayout mainScreen4Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen4Btn == null) {
        break missingId;
      }

      id = R.id.main_screen4_sel;
      ImageView mainScreen4Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen4Sel == null) {
        break missingId;
      }

      id = R.id.main_screen6_btn;
      RelativeLayout mainScreen6Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen6Btn == null) {
        break missingId;
      }

      id = R.id.main_screen6_sel;
      ImageView mainScreen6Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen6Sel == null) {
        break missingId;
      }

      id = R.id.main_screen9_btn;
      RelativeLayout mainScreen9Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen9Btn == null) {
        break missingId;
      }

      id = R.id.main_screen9_sel;
      ImageView mainScreen9Sel = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen9Sel == null) {
        break missingId;
      }

      id = R.id.re_duogongge;
      RelativeLayout reDuogongge = ViewBindings.findChildViewById(rootView, id);
      if (reDuogongge == null) {
        break missingId;
      }

      id = R.id.re_filter_effect_btn;
      RelativeLayout reFilterEffectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reFilterEffectBtn == null) {
        break missingId;
      }

      id = R.id.re_filter_ok;
      RelativeLayout reFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (reFilterOk == null) {
        break missingId;
      }

      // The three TextViews come last only because the lookups follow the field names in
      // alphabetical order; their place has no other effect except on which missing id gets
      // reported first.
      id = R.id.tv_duogongge;
      TextView tvDuogongge = ViewBindings.findChildViewById(rootView, id);
      if (tvDuogongge == null) {
        break missingId;
      }

      id = R.id.tv_filter_effect_btn;
      TextView tvFilterEffectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEffectBtn == null) {
        break missingId;
      }

      id = R.id.tv_filter_ok;
      TextView tvFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOk == null) {
        break missingId;
      }

      // Reached only when all 36 lookups above returned a view, so no argument is null.
      return new FilterEffectBinding((LinearLayout) rootView, leFilterFb07Btn, leFilterFb07Sel,
          leFilterFb11Btn, leFilterFb11Sel, leFilterFb13Btn, leFilterFb13Sel, leFilterFb15Btn,
          leFilterFb15Sel, leFilterFb17Btn, leFilterFb17Sel, leFilterFb23Btn, leFilterFb23Sel,
          leFilterFb25Btn, leFilterFb25Sel, leFilterFb27Btn, leFilterFb27Sel, linearDuogongge,
          linearFilterEffect, linearFilterEffectCon, mainScreen1Btn, mainScreen1Sel, mainScreen2Btn,
          mainScreen2Sel, mainScreen3Btn, mainScreen3Sel, mainScreen4Btn, mainScreen4Sel,
          mainScreen6Btn, mainScreen6Sel, mainScreen9Btn, mainScreen9Sel, reDuogongge,
          reFilterEffectBtn, reFilterOk, tvDuogongge, tvFilterEffectBtn, tvFilterOk);
    }
    // id is always assigned here, because the block sets it before any break can happen.
    // getResourceName turns the int into a readable name of the form package:type/entry, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required id fails at bind time with a message that names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
