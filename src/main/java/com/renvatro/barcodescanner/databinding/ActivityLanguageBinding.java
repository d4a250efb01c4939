/*
 * Wraps activity_language so the language screen can reach its Next button and its list. inflate
 * creates the layout and always finishes in bind. bind resolves btnNext, then recLang, and throws
 * rather than return a binding with a null field.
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
 * Holds the views of activity_language, the language list; bind either returns every field set or throws.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView recLang;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext, @NonNull RecyclerView recLang) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recLang = recLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterwards and
    // only on request; with attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so breaking out leaves id naming the first
    // absent view. For example, a layout lacking recLang reports recLang.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recLang;
      RecyclerView recLang = ViewBindings.findChildViewById(rootView, id);
      if (recLang == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLanguageBinding((RelativeLayout) rootView, btnNext, recLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, such as one ending in id/btnNext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
