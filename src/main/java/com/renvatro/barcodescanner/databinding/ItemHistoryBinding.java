/*
 * Binds the item_history layout and keeps typed references to its seven child views: a CheckBox,
 * an ImageView, a RelativeLayout and four TextViews. The inflate overloads create the row's view
 * tree and delegate to bind. bind resolves every id in a fixed order and constructs the binding
 * only after all seven are found. At the first absent id it throws a NullPointerException carrying
 * that id's resource name, so a partly matching layout never yields a binding with null fields.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * The item's root; getRoot returns it typed as RelativeLayout, and bind casts the incoming view
   * to the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivType;

  /**
   * Found by id like the other children, while the root itself reaches the constructor separately
   * as rootView.
   */
  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivType, @NonNull RelativeLayout layoutIcon, @NonNull TextView txtDate,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivType = ivType;
    this.layoutIcon = layoutIcon;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row comes back unattached, and its root layout attributes are not
    // converted into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches with addView only when asked, which keeps
    // the layout params derived from parent when one is given. A true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookup order is cbDelete, ivType, layoutIcon, txtDate, txtTime, txtTitle, txtType; if both
    // txtDate and txtTitle are missing, only txtDate is reported.
    missingId: {
      id = R.id.cbDelete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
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

      return new ItemHistoryBinding((RelativeLayout) rootView, cbDelete, ivType, layoutIcon, txtDate,
          txtTime, txtTitle, txtType);
    }
    // Converts the int id to its readable name, e.g. com.renvatro.barcodescanner:id/txtType,
    // before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
