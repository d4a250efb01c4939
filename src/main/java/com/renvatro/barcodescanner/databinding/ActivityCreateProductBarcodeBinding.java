/*
 * Applies the same binding scheme to a second layout whose top element is a RelativeLayout and
 * whose required children are all LinearLayouts. inflate delegates to bind, which resolves each id
 * in order and passes the found views to the private constructor. The resource ids use underscore
 * names mapped to camel-case fields, so a failure message shows the resource name, not the field
 * name.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

/**
 * Final, with a private constructor: instances come only from bind, directly or through inflate.
 */
public final class ActivityCreateProductBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is non-null once built, because bind returns only after finding every id.
   */
  @NonNull
  public final LinearLayout layoutCode128;

  @NonNull
  public final LinearLayout layoutCode39;

  @NonNull
  public final LinearLayout layoutCode93;

  @NonNull
  public final LinearLayout layoutCodeBar;

  @NonNull
  public final LinearLayout layoutEan13;

  @NonNull
  public final LinearLayout layoutEan8;

  @NonNull
  public final LinearLayout layoutItf;

  @NonNull
  public final LinearLayout layoutUpcA;

  @NonNull
  public final LinearLayout layoutUpcE;

  private ActivityCreateProductBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCode128, @NonNull LinearLayout layoutCode39,
      @NonNull LinearLayout layoutCode93, @NonNull LinearLayout layoutCodeBar,
      @NonNull LinearLayout layoutEan13, @NonNull LinearLayout layoutEan8,
      @NonNull LinearLayout layoutItf, @NonNull LinearLayout layoutUpcA,
      @NonNull LinearLayout layoutUpcE) {
    this.rootView = rootView;
    this.layoutCode128 = layoutCode128;
    this.layoutCode39 = layoutCode39;
    this.layoutCode93 = layoutCode93;
    this.layoutCodeBar = layoutCodeBar;
    this.layoutEan13 = layoutEan13;
    this.layoutEan8 = layoutEan8;
    this.layoutItf = layoutItf;
    this.layoutUpcA = layoutUpcA;
    this.layoutUpcE = layoutUpcE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProductBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProductBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_create_product_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProductBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the first id that was not found; a full pass
    // returns from inside.
    missingId: {
      // The resource name differs from the field name: a missing layoutCode128 is reported through
      // getResourceName as "...:id/layout_code_128".
      id = R.id.layout_code_128;
      LinearLayout layoutCode128 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode128 == null) {
        break missingId;
      }

      id = R.id.layout_code_39;
      LinearLayout layoutCode39 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode39 == null) {
        break missingId;
      }

      id = R.id.layout_code_93;
      LinearLayout layoutCode93 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode93 == null) {
        break missingId;
      }

      id = R.id.layout_code_bar;
      LinearLayout layoutCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeBar == null) {
        break missingId;
      }

      id = R.id.layout_ean_13;
      LinearLayout layoutEan13 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEan13 == null) {
        break missingId;
      }

      id = R.id.layout_ean_8;
      LinearLayout layoutEan8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEan8 == null) {
        break missingId;
      }

      id = R.id.layout_itf;
      LinearLayout layoutItf = ViewBindings.findChildViewById(rootView, id);
      if (layoutItf == null) {
        break missingId;
      }

      id = R.id.layout_upc_a;
      LinearLayout layoutUpcA = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcA == null) {
        break missingId;
      }

      id = R.id.layout_upc_e;
      LinearLayout layoutUpcE = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcE == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every lookup
      // succeeded.
      return new ActivityCreateProductBarcodeBinding((RelativeLayout) rootView, layoutCode128,
          layoutCode39, layoutCode93, layoutCodeBar, layoutEan13, layoutEan8, layoutItf, layoutUpcA,
          layoutUpcE);
    }
    // Reached only through a break; the message names the first missing id, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
