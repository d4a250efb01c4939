/*
 * Binds the layout_deep_link_dialog layout, exposing three TextViews and an ImageView beneath a
 * RelativeLayout root. The inflate overloads build the tree and hand it to bind. bind looks up
 * btnCancel, btnSubmit, ivType and txtLabel in turn and constructs the binding only when all four
 * are present. Any absent view stops construction with a NullPointerException naming that id, so a
 * returned binding has no null fields.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

public final class LayoutDeepLinkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass; a view of
   * another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView txtLabel;

  private LayoutDeepLinkDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull ImageView ivType, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivType = ivType;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeepLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no container layout params; attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeepLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deep_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeepLinkDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the four views passed in have each passed
      // their null check above.
      return new LayoutDeepLinkDialogBinding((RelativeLayout) rootView, btnCancel, btnSubmit, ivType,
          txtLabel);
    }
    // Only reached through a break, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
