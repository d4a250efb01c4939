/*
 * Binds the activity_create_result layout to typed fields in the same way. Either inflate method,
 * or a root inflated elsewhere, leads to bind, which resolves each required child by id in a fixed
 * order. It then returns a fully populated binding or throws, naming the first id that was
 * missing. The resulting object only stores the root and the child references and performs no
 * further lookups.
 */
package com.renvatro.barcodescanner.databinding;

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

import com.renvatro.barcodescanner.R;

public final class ActivityCreateResultBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout because bind casts its argument to that type. getRoot hands back
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is non-null because the constructor is reached only after every lookup succeeds.
   * btnSave and btnShare are LinearLayout containers rather than Button instances, so they offer
   * LinearLayout and View methods, not Button ones.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final RelativeLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so reordering them
   * would still compile and bind views to the wrong fields.
   */
  private ActivityCreateResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnShare, @NonNull ImageView ivBack,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivQrCode, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutControls, @NonNull RelativeLayout layoutDetails,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout layoutType,
      @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivQrCode = ivQrCode;
    this.ivType = ivType;
    this.layoutControls = layoutControls;
    this.layoutDetails = layoutDetails;
    this.layoutToolbar = layoutToolbar;
    this.layoutType = layoutType;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so bind receives the inflated
    // root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If ivQrCode and txtTitle were both
      // missing, the error would name ivQrCode.
      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutControls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      RelativeLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even though every
      // child was found.
      return new ActivityCreateResultBinding((RelativeLayout) rootView, btnSave, btnShare, ivBack,
          ivFavorite, ivQrCode, ivType, layoutControls, layoutDetails, layoutToolbar, layoutType,
          txtTitle, txtType);
    }
    // Turns the id into its package:id/entry resource name, so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
