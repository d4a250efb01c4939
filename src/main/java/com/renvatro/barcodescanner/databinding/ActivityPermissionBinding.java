/*
 * Binds the permission screen's two buttons, btnAccess and btnNotNow, from activity_permission.
 * inflate creates the tree, optionally attaches it, then calls bind. bind returns a binding only
 * if both ids are found under the root, and throws otherwise.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

/**
 * Holds the views of activity_permission, the camera permission screen; bind either returns every field set or throws.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccess;

  @NonNull
  public final TextView btnNotNow;

  private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAccess, @NonNull TextView btnNotNow) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnNotNow = btnNotNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. It is attached only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnAccess first, then btnNotNow. id is updated before each one, so a failure
    // reports the first button that is absent.
    missingId: {
      id = R.id.btnAccess;
      TextView btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Another root type throws ClassCastException here instead
      // of returning a binding.
      return new ActivityPermissionBinding((RelativeLayout) rootView, btnAccess, btnNotNow);
    }
    // The thrown message names the missing view in full, for example ending in id/btnNotNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
