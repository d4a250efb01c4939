/*
 * Exposes the barcode input form in activity_product_barcode: the create button, the title field
 * and its TextInputLayout, the back icon and the type label. inflate builds the tree and delegates
 * to bind. bind finds the five views by id in a fixed order and constructs the binding only if
 * none is absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.renvatro.barcodescanner.R;

/**
 * Holds the views of activity_product_barcode, the barcode input form; bind either returns every field set or throws.
 */
public final class ActivityProductBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * Looked up by its own id, separately from layoutTitle. Code that reads the entered text uses
   * this field, not the layout.
   */
  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Resolved by its own id too. bind fails if this wrapper's id is missing, even when etTitle is
   * present.
   */
  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final TextView txtType;

  private ActivityProductBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCreate, @NonNull TextInputEditText etTitle, @NonNull ImageView ivBack, @NonNull TextInputLayout layoutTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation, but nothing is attached until
    // the addView call. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it identifies the first missing view in the order
    // btnCreate, etTitle, ivBack, layoutTitle, txtType.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityProductBarcodeBinding((RelativeLayout) rootView, btnCreate, etTitle, ivBack, layoutTitle, txtType);
    }
    // The exception text ends with the full resource name of the failing id, such as id/txtType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
