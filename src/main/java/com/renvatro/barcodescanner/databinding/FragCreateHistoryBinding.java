/*
 * Binds frag_create_history to its empty-state label and its RecyclerView. inflate creates the
 * view tree and delegates to bind. bind checks emptyLabel first, then recCreateHistory, and
 * constructs the binding only when both are present.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

/**
 * Holds the views of frag_create_history, the create history list; bind either returns every field set or throws.
 */
public final class FragCreateHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its id, emptyLabel, is shared with ActivityFavoriteBinding. Each binding searches only its own
   * root, so the two do not clash.
   */
  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView recCreateHistory;

  private FragCreateHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyLabel, @NonNull RecyclerView recCreateHistory) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.recCreateHistory = recCreateHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching waits for addView. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.frag_create_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names the absent view. If both are
    // missing, emptyLabel is reported, since it is checked first.
    missingId: {
      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.recCreateHistory;
      RecyclerView recCreateHistory = ViewBindings.findChildViewById(rootView, id);
      if (recCreateHistory == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root type throws ClassCastException.
      return new FragCreateHistoryBinding((RelativeLayout) rootView, emptyLabel, recCreateHistory);
    }
    // The message uses the full resource name, for example one ending in id/recCreateHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
