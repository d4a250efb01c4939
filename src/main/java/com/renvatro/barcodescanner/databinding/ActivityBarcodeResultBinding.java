/*
 * Binds a layout whose top element is a RelativeLayout to one final, typed field per required
 * child view, so screen code reaches the views as fields instead of repeated lookups. Callers
 * either use an inflate method or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every id in a fixed order and builds the instance through the private
 * constructor. After that no lookup repeats: each field keeps the same view object for the life of
 * the binding. A layout lacking any required id fails inside bind, not later when a field is read.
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

/**
 * Implementing ViewBinding lets code fetch the root generically through getRoot. The class is
 * final and its constructor private, so instances exist only as returned by bind.
 */
public final class ActivityBarcodeResultBinding implements ViewBinding {
  /**
   * Holds the view given to bind; it is exposed only through getRoot and must be a RelativeLayout,
   * because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and marked non-null, and bind builds the binding only after
   * every one was found, so callers can use them without null checks. Each field's declared type
   * is the widget class the layout must use for that id.
   */
  @NonNull
  public final LinearLayout btnAddContact;

  @NonNull
  public final LinearLayout btnAddContact2;

  @NonNull
  public final LinearLayout btnAddEvent;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnCall2;

  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final LinearLayout btnMap2;

  @NonNull
  public final LinearLayout btnNavigate;

  @NonNull
  public final LinearLayout btnOpen;

  @NonNull
  public final LinearLayout btnPassword;

  @NonNull
  public final LinearLayout btnSendMail;

  @NonNull
  public final LinearLayout btnSendMail2;

  @NonNull
  public final LinearLayout btnSendSms;

  @NonNull
  public final LinearLayout btnSendSms2;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnWebSearch;

  @NonNull
  public final LinearLayout btnWebSearch2;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final LinearLayout layoutControlsOther;

  @NonNull
  public final RelativeLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutSpacing2;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView txtProductCode;

  @NonNull
  public final TextView txtProductDesc;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Only stores its arguments; all checking happens in bind before this runs, so the non-null
   * promise of every field depends on bind.
   */
  private ActivityBarcodeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddContact, @NonNull LinearLayout btnAddContact2,
      @NonNull LinearLayout btnAddEvent, @NonNull LinearLayout btnCall,
      @NonNull LinearLayout btnCall2, @NonNull LinearLayout btnConnect, @NonNull LinearLayout btnCopy,
      @NonNull LinearLayout btnMap, @NonNull LinearLayout btnMap2, @NonNull LinearLayout btnNavigate,
      @NonNull LinearLayout btnOpen, @NonNull LinearLayout btnPassword,
      @NonNull LinearLayout btnSendMail, @NonNull LinearLayout btnSendMail2,
      @NonNull LinearLayout btnSendSms, @NonNull LinearLayout btnSendSms2, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnWebSearch, @NonNull LinearLayout btnWebSearch2,
      @NonNull LinearLayout dataLayout, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivProduct, @NonNull ImageView ivType, @NonNull LinearLayout layoutControls,
      @NonNull LinearLayout layoutControlsOther, @NonNull RelativeLayout layoutDetails,
      @NonNull RelativeLayout layoutProduct, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutSpacing2, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout layoutType, @NonNull TextView txtProductCode,
      @NonNull TextView txtProductDesc, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtTitle, @NonNull TextView txtType) {
    // Parameters, fields and the argument list in bind share one order; swapping two arguments of
    // the same type at the call would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnAddContact2 = btnAddContact2;
    this.btnAddEvent = btnAddEvent;
    this.btnCall = btnCall;
    this.btnCall2 = btnCall2;
    this.btnConnect = btnConnect;
    this.btnCopy = btnCopy;
    this.btnMap = btnMap;
    this.btnMap2 = btnMap2;
    this.btnNavigate = btnNavigate;
    this.btnOpen = btnOpen;
    this.btnPassword = btnPassword;
    this.btnSendMail = btnSendMail;
    this.btnSendMail2 = btnSendMail2;
    this.btnSendSms = btnSendSms;
    this.btnSendSms2 = btnSendSms2;
    this.btnShare = btnShare;
    this.btnWebSearch = btnWebSearch;
    this.btnWebSearch2 = btnWebSearch2;
    this.dataLayout = dataLayout;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivProduct = ivProduct;
    this.ivType = ivType;
    this.layoutControls = layoutControls;
    this.layoutControlsOther = layoutControlsOther;
    this.layoutDetails = layoutDetails;
    this.layoutProduct = layoutProduct;
    this.layoutSpacing = layoutSpacing;
    this.layoutSpacing2 = layoutSpacing2;
    this.layoutToolbar = layoutToolbar;
    this.layoutType = layoutType;
    this.txtProductCode = txtProductCode;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  /**
   * Returns the same root given to bind or produced by inflate, typed as RelativeLayout so callers
   * can use its layout API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; with a null parent LayoutInflater creates no layout params
   * for the root, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityBarcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. A non-null parent lets LayoutInflater build the root's layout
   * params for that parent type, even though the inflater itself does not attach. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching afterwards keeps root pointing at the view that bind needs.
    View root = inflater.inflate(R.layout.activity_barcode_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-id failure can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks each required id up with ViewBindings.findChildViewById, which searches the descendants
   * of rootView but not rootView itself, and stops at the first id that is absent. The labeled
   * block works as a forward jump: success returns from inside it, and any break falls through to
   * the error path with id still set to the id that failed.
   */
  @NonNull
  public static ActivityBarcodeResultBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and can be named in the
    // exception.
    int id;
    missingId: {
      // id is assigned before each lookup, never after, so the error path reports exactly the id
      // that was not found.
      id = R.id.btnAddContact;
      LinearLayout btnAddContact = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id. Breaking here skips every later lookup, so
      // only the first missing id is reported even when several are absent.
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnAddContact2;
      LinearLayout btnAddContact2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact2 == null) {
        break missingId;
      }

      id = R.id.btnAddEvent;
      LinearLayout btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCall2;
      LinearLayout btnCall2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCall2 == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnMap;
      LinearLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnMap2;
      LinearLayout btnMap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMap2 == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      LinearLayout btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      LinearLayout btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      LinearLayout btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.btnSendMail2;
      LinearLayout btnSendMail2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail2 == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      LinearLayout btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btnSendSms2;
      LinearLayout btnSendSms2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms2 == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnWebSearch;
      LinearLayout btnWebSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSearch == null) {
        break missingId;
      }

      id = R.id.btnWebSearch2;
      LinearLayout btnWebSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSearch2 == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // The assignment target fixes the expected type: if this id belongs to a view that is not an
      // ImageView, the assignment throws ClassCastException rather than taking the missing-id
      // path.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutControls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layoutControlsOther;
      LinearLayout layoutControlsOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlsOther == null) {
        break missingId;
      }

      // Nested ids are found the same way, because the search descends into every child subtree,
      // not only the direct children.
      id = R.id.layoutDetails;
      RelativeLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutSpacing;
      LinearLayout layoutSpacing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpacing == null) {
        break missingId;
      }

      id = R.id.layoutSpacing2;
      LinearLayout layoutSpacing2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpacing2 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.txtProductCode;
      TextView txtProductCode = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCode == null) {
        break missingId;
      }

      id = R.id.txtProductDesc;
      TextView txtProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDesc == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required view was found.
      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a root of another class
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityBarcodeResultBinding((RelativeLayout) rootView, btnAddContact,
          btnAddContact2, btnAddEvent, btnCall, btnCall2, btnConnect, btnCopy, btnMap, btnMap2,
          btnNavigate, btnOpen, btnPassword, btnSendMail, btnSendMail2, btnSendSms, btnSendSms2,
          btnShare, btnWebSearch, btnWebSearch2, dataLayout, ivBack, ivFavorite, ivProduct, ivType,
          layoutControls, layoutControlsOther, layoutDetails, layoutProduct, layoutSpacing,
          layoutSpacing2, layoutToolbar, layoutType, txtProductCode, txtProductDesc, txtProductName,
          txtProductPrice, txtTitle, txtType);
    }
    // Converts the numeric id to its package:type/entry resource name so the message names the
    // view. For example, a layout without btnCall2 breaks with id set to R.id.btnCall2 and yields
    // "Missing required view with ID: ...:id/btnCall2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind or inflate never receive a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
