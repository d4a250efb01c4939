/*
 * Binds frag_create so its fragment can reach the single RecyclerView, recCreate. inflate builds
 * the layout and calls bind. bind returns a binding only if recCreate is found under the root, and
 * throws otherwise.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

/**
 * Holds the views of frag_create, the grid of QR code kinds; bind either returns every field set or throws.
 */
public final class FragCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recCreate;

  private FragCreateBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recCreate) {
    this.rootView = rootView;
    this.recCreate = recCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports recCreate.
    missingId: {
      id = R.id.recCreate;
      RecyclerView recCreate = ViewBindings.findChildViewById(rootView, id);
      if (recCreate == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragCreateBinding((RelativeLayout) rootView, recCreate);
    }
    // The thrown message includes the full resource name, ending in id/recCreate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
