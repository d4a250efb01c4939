/*
 * Binds the item_create_code layout, whose root is a LinearLayout containing a RelativeLayout, an
 * ImageView and a TextView. inflate produces the tree and passes it to bind. bind finds the three
 * children by id and builds the binding, or throws naming the first id it could not find. Unlike
 * the other layouts here, getRoot returns LinearLayout, matching the cast in bind.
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

public final class ItemCreateCodeBinding implements ViewBinding {
  /**
   * Top LinearLayout of the tree; private, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateCode;

  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final TextView txtCreateCode;

  private ItemCreateCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreateCode,
      @NonNull RelativeLayout layoutIcon, @NonNull TextView txtCreateCode) {
    this.rootView = rootView;
    this.ivCreateCode = ivCreateCode;
    this.layoutIcon = layoutIcon;
    this.txtCreateCode = txtCreateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. When it
   * is false, parent only supplies layout params for the root, and a null parent leaves the root
   * without them.
   */
  @NonNull
  public static ItemCreateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookups run ivCreateCode, then layoutIcon, then txtCreateCode, so with the first two both
    // missing only ivCreateCode is reported.
    missingId: {
      id = R.id.ivCreateCode;
      ImageView ivCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCode == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.txtCreateCode;
      TextView txtCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateCode == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; a different root type fails this
      // cast with ClassCastException.
      return new ItemCreateCodeBinding((LinearLayout) rootView, ivCreateCode, layoutIcon,
          txtCreateCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
