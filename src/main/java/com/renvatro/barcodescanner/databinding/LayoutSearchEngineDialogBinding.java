/*
 * Holds typed references to the views of the layout_search_engine_dialog layout, so callers reach
 * them as fields instead of repeating id lookups. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, and it can also be called directly on a tree
 * inflated elsewhere. A binding is only built from a complete set: if any child is missing, no
 * object is returned and an exception names that id. The fields are final, so a binding keeps
 * pointing at the views it was built with.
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

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot.
 */
public final class LayoutSearchEngineDialogBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to RelativeLayout, so a layout with another
   * root type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child with the matching id, found once in bind, and none can be null
   * because bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivCheckedBing;

  @NonNull
  public final ImageView ivCheckedDuckDuckGo;

  @NonNull
  public final ImageView ivCheckedEcosia;

  @NonNull
  public final ImageView ivCheckedGoogle;

  @NonNull
  public final ImageView ivCheckedYahoo;

  @NonNull
  public final ImageView ivCheckedYandex;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout layoutBing;

  @NonNull
  public final RelativeLayout layoutDuckDuckGo;

  @NonNull
  public final RelativeLayout layoutEcosia;

  @NonNull
  public final RelativeLayout layoutGoogle;

  /**
   * layoutIcon has no suffix, and there are five suffixed layoutIcon fields with no
   * layoutIconGoogle, so code that walks the suffixes cannot assume each one has an icon layout.
   */
  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutIconBing;

  @NonNull
  public final RelativeLayout layoutIconDuckDuckGo;

  @NonNull
  public final RelativeLayout layoutIconEcosia;

  @NonNull
  public final RelativeLayout layoutIconYahoo;

  @NonNull
  public final RelativeLayout layoutIconYandex;

  @NonNull
  public final RelativeLayout layoutYahoo;

  @NonNull
  public final RelativeLayout layoutYandex;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build one; it stores the references as given and checks
   * nothing, relying on bind to pass only found views.
   */
  private LayoutSearchEngineDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull ImageView ivCheckedBing,
      @NonNull ImageView ivCheckedDuckDuckGo, @NonNull ImageView ivCheckedEcosia,
      @NonNull ImageView ivCheckedGoogle, @NonNull ImageView ivCheckedYahoo,
      @NonNull ImageView ivCheckedYandex, @NonNull ImageView ivType,
      @NonNull RelativeLayout layoutBing, @NonNull RelativeLayout layoutDuckDuckGo,
      @NonNull RelativeLayout layoutEcosia, @NonNull RelativeLayout layoutGoogle,
      @NonNull RelativeLayout layoutIcon, @NonNull RelativeLayout layoutIconBing,
      @NonNull RelativeLayout layoutIconDuckDuckGo, @NonNull RelativeLayout layoutIconEcosia,
      @NonNull RelativeLayout layoutIconYahoo, @NonNull RelativeLayout layoutIconYandex,
      @NonNull RelativeLayout layoutYahoo, @NonNull RelativeLayout layoutYandex,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivCheckedBing = ivCheckedBing;
    this.ivCheckedDuckDuckGo = ivCheckedDuckDuckGo;
    this.ivCheckedEcosia = ivCheckedEcosia;
    this.ivCheckedGoogle = ivCheckedGoogle;
    this.ivCheckedYahoo = ivCheckedYahoo;
    this.ivCheckedYandex = ivCheckedYandex;
    this.ivType = ivType;
    this.layoutBing = layoutBing;
    this.layoutDuckDuckGo = layoutDuckDuckGo;
    this.layoutEcosia = layoutEcosia;
    this.layoutGoogle = layoutGoogle;
    this.layoutIcon = layoutIcon;
    this.layoutIconBing = layoutIconBing;
    this.layoutIconDuckDuckGo = layoutIconDuckDuckGo;
    this.layoutIconEcosia = layoutIconEcosia;
    this.layoutIconYahoo = layoutIconYahoo;
    this.layoutIconYandex = layoutIconYandex;
    this.layoutYahoo = layoutYahoo;
    this.layoutYandex = layoutYandex;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrower than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to build layout params from;
   * use the three-argument form when a target ViewGroup is known.
   */
  @NonNull
  public static LayoutSearchEngineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEngineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns this layout's
    // own root rather than the parent, which is what bind needs; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.layout_search_engine_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws with the view already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEngineDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Breaking out of this labelled block skips the return, so reaching the code after it means a
    // lookup failed and id holds that failing id. Lookups run in field order, so with several
    // views absent only the first is reported: if btnSubmit and txtTitle are both missing, the
    // message names btnSubmit.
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

      id = R.id.ivCheckedBing;
      ImageView ivCheckedBing = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedBing == null) {
        break missingId;
      }

      id = R.id.ivCheckedDuckDuckGo;
      ImageView ivCheckedDuckDuckGo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedDuckDuckGo == null) {
        break missingId;
      }

      id = R.id.ivCheckedEcosia;
      ImageView ivCheckedEcosia = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedEcosia == null) {
        break missingId;
      }

      id = R.id.ivCheckedGoogle;
      ImageView ivCheckedGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedGoogle == null) {
        break missingId;
      }

      id = R.id.ivCheckedYahoo;
      ImageView ivCheckedYahoo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedYahoo == null) {
        break missingId;
      }

      id = R.id.ivCheckedYandex;
      ImageView ivCheckedYandex = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedYandex == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutBing;
      RelativeLayout layoutBing = ViewBindings.findChildViewById(rootView, id);
      if (layoutBing == null) {
        break missingId;
      }

      id = R.id.layoutDuckDuckGo;
      RelativeLayout layoutDuckDuckGo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuckDuckGo == null) {
        break missingId;
      }

      id = R.id.layoutEcosia;
      RelativeLayout layoutEcosia = ViewBindings.findChildViewById(rootView, id);
      if (layoutEcosia == null) {
        break missingId;
      }

      id = R.id.layoutGoogle;
      RelativeLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutIconBing;
      RelativeLayout layoutIconBing = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconBing == null) {
        break missingId;
      }

      id = R.id.layoutIconDuckDuckGo;
      RelativeLayout layoutIconDuckDuckGo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconDuckDuckGo == null) {
        break missingId;
      }

      id = R.id.layoutIconEcosia;
      RelativeLayout layoutIconEcosia = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEcosia == null) {
        break missingId;
      }

      id = R.id.layoutIconYahoo;
      RelativeLayout layoutIconYahoo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconYahoo == null) {
        break missingId;
      }

      id = R.id.layoutIconYandex;
      RelativeLayout layoutIconYandex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconYandex == null) {
        break missingId;
      }

      id = R.id.layoutYahoo;
      RelativeLayout layoutYahoo = ViewBindings.findChildViewById(rootView, id);
      if (layoutYahoo == null) {
        break missingId;
      }

      id = R.id.layoutYandex;
      RelativeLayout layoutYandex = ViewBindings.findChildViewById(rootView, id);
      if (layoutYandex == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a wrong root type shows up as
      // ClassCastException rather than as a missing id.
      return new LayoutSearchEngineDialogBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          ivCheckedBing, ivCheckedDuckDuckGo, ivCheckedEcosia, ivCheckedGoogle, ivCheckedYahoo,
          ivCheckedYandex, ivType, layoutBing, layoutDuckDuckGo, layoutEcosia, layoutGoogle,
          layoutIcon, layoutIconBing, layoutIconDuckDuckGo, layoutIconEcosia, layoutIconYahoo,
          layoutIconYandex, layoutYahoo, layoutYandex, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
