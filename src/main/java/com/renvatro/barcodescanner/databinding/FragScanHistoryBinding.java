/*
 * Binds the frag_scan_history layout, exposing its label TextView and its RecyclerView as final
 * fields. inflate builds the view tree and passes it to bind. bind resolves both children by id,
 * emptyLabel first and then recScanHistory. It constructs the binding only when both exist, and
 * otherwise throws with the name of the first absent id.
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

public final class FragScanHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView recScanHistory;

  private FragScanHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyLabel,
      @NonNull RecyclerView recScanHistory) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.recScanHistory = recScanHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; passing a parent
   * with false still lets the inflater give the root layout params suited to that parent.
   */
  @NonNull
  public static FragScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_scan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If emptyLabel is absent the search ends there, so a layout missing both views reports only
    // emptyLabel.
    missingId: {
      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.recScanHistory;
      RecyclerView recScanHistory = ViewBindings.findChildViewById(rootView, id);
      if (recScanHistory == null) {
        break missingId;
      }

      return new FragScanHistoryBinding((RelativeLayout) rootView, emptyLabel, recScanHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
