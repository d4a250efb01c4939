/*
 * Binds the frag_settings layout, exposing twelve views: five ImageViews, two LinearLayout rows,
 * three SwitchCompat toggles and two TextViews. Instances come from bind, either directly or
 * through an inflate overload, which inflates the layout and forwards its root. bind checks the
 * ids one at a time, in the order the fields are declared, and stops at the first lookup that
 * returns null. A returned binding therefore means all twelve views were found beneath the root.
 * Fields are final and set once, so getting new views means inflating again.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatro.barcodescanner.R;

public final class FragSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as RelativeLayout rather than a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoop;

  @NonNull
  public final ImageView ivcopy;

  @NonNull
  public final ImageView ivdark;

  @NonNull
  public final ImageView ivlang;

  @NonNull
  public final ImageView ivsearch;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutSearchEngine;

  @NonNull
  public final SwitchCompat switchAutoCopied;

  @NonNull
  public final SwitchCompat switchBeep;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtSearchEngine;

  /**
   * Private, with parameters in the same order as the lookups in bind, so bind is the only place a
   * binding is made and every argument has passed its null check.
   */
  private FragSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoop,
      @NonNull ImageView ivcopy, @NonNull ImageView ivdark, @NonNull ImageView ivlang,
      @NonNull ImageView ivsearch, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutSearchEngine, @NonNull SwitchCompat switchAutoCopied,
      @NonNull SwitchCompat switchBeep, @NonNull SwitchCompat switchDarkMode,
      @NonNull TextView txtLanguage, @NonNull TextView txtSearchEngine) {
    this.rootView = rootView;
    this.ivBoop = ivBoop;
    this.ivcopy = ivcopy;
    this.ivdark = ivdark;
    this.ivlang = ivlang;
    this.ivsearch = ivsearch;
    this.layoutLanguage = layoutLanguage;
    this.layoutSearchEngine = layoutSearchEngine;
    this.switchAutoCopied = switchAutoCopied;
    this.switchBeep = switchBeep;
    this.switchDarkMode = switchDarkMode;
    this.txtLanguage = txtLanguage;
    this.txtSearchEngine = txtSearchEngine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching happens in the branch below. A true
    // attachToParent with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.frag_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the view that
    // was not found: with ivBoop present but ivcopy absent, the error names ivcopy.
    missingId: {
      id = R.id.ivBoop;
      ImageView ivBoop = ViewBindings.findChildViewById(rootView, id);
      if (ivBoop == null) {
        break missingId;
      }

      id = R.id.ivcopy;
      ImageView ivcopy = ViewBindings.findChildViewById(rootView, id);
      if (ivcopy == null) {
        break missingId;
      }

      id = R.id.ivdark;
      ImageView ivdark = ViewBindings.findChildViewById(rootView, id);
      if (ivdark == null) {
        break missingId;
      }

      id = R.id.ivlang;
      ImageView ivlang = ViewBindings.findChildViewById(rootView, id);
      if (ivlang == null) {
        break missingId;
      }

      id = R.id.ivsearch;
      ImageView ivsearch = ViewBindings.findChildViewById(rootView, id);
      if (ivsearch == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutSearchEngine;
      LinearLayout layoutSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEngine == null) {
        break missingId;
      }

      id = R.id.switchAutoCopied;
      SwitchCompat switchAutoCopied = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoCopied == null) {
        break missingId;
      }

      id = R.id.switchBeep;
      SwitchCompat switchBeep = ViewBindings.findChildViewById(rootView, id);
      if (switchBeep == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtSearchEngine;
      TextView txtSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchEngine == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's top element to be that type; the
      // constructor then receives only views already checked non-null.
      return new FragSettingsBinding((RelativeLayout) rootView, ivBoop, ivcopy, ivdark, ivlang,
          ivsearch, layoutLanguage, layoutSearchEngine, switchAutoCopied, switchBeep, switchDarkMode,
          txtLanguage, txtSearchEngine);
    }
    // getResourceName yields the package-qualified form, for example
    // com.renvatro.barcodescanner:id/txtSearchEngine when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
