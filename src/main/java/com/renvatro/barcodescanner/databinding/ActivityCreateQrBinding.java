/*
 * Gives typed, non-null access to every required view in the activity_create_qr layout. A caller
 * either inflates that layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both paths end in bind, which looks up each child by its resource id in a fixed
 * order. It then either builds the binding or throws, naming the first id it could not find. Once
 * built, the object only holds references: the root is reached through getRoot and each child
 * through a public final field, so no lookup is repeated after binding.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvatro.barcodescanner.R;

/**
 * Instances are immutable holders of view references. If a view in the hierarchy is later
 * replaced, the matching field still points at the old view object.
 */
public final class ActivityCreateQrBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root it receives to that type.
   * getRoot returns it with this narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnOpenApp;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etOrganization;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputEditText etSubTitle;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextInputLayout layoutAddress;

  @NonNull
  public final TextInputLayout layoutBirthday;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCopy;

  @NonNull
  public final TextInputLayout layoutEndTime;

  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final TextInputLayout layoutMail;

  @NonNull
  public final TextInputLayout layoutNote;

  @NonNull
  public final TextInputLayout layoutOrganization;

  @NonNull
  public final LinearLayout layoutSpecificApps;

  @NonNull
  public final TextInputLayout layoutStartTime;

  @NonNull
  public final TextInputLayout layoutSubTitle;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextInputLayout layoutWifiType;

  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final TabLayout tabLayoutApp;

  @NonNull
  public final TextView txtCopied;

  @NonNull
  public final TextView txtSuggestion1;

  @NonNull
  public final TextView txtSuggestion2;

  @NonNull
  public final TextView txtType;

  /**
   * This is the last field in lookup order, so bind reports it missing only when every preceding
   * view was found.
   */
  @NonNull
  public final AutoCompleteTextView txtWifiType;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null. The parameter order must match the argument list at the end of
   * bind. Many parameters share a type, so a swapped pair would still compile and bind the wrong
   * views.
   */
  private ActivityCreateQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCreate,
      @NonNull TextView btnOpenApp, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etBirthday, @NonNull TextInputEditText etEndTime,
      @NonNull TextInputEditText etMail, @NonNull TextInputEditText etNote,
      @NonNull TextInputEditText etOrganization, @NonNull TextInputEditText etStartTime,
      @NonNull TextInputEditText etSubTitle, @NonNull TextInputEditText etTitle,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBack, @NonNull ImageView ivCopy,
      @NonNull ImageView ivExpand, @NonNull TextInputLayout layoutAddress,
      @NonNull TextInputLayout layoutBirthday, @NonNull LinearLayout layoutCalendar,
      @NonNull LinearLayout layoutCard, @NonNull RelativeLayout layoutCopy,
      @NonNull TextInputLayout layoutEndTime, @NonNull RelativeLayout layoutIcon,
      @NonNull TextInputLayout layoutMail, @NonNull TextInputLayout layoutNote,
      @NonNull TextInputLayout layoutOrganization, @NonNull LinearLayout layoutSpecificApps,
      @NonNull TextInputLayout layoutStartTime, @NonNull TextInputLayout layoutSubTitle,
      @NonNull LinearLayout layoutSuggestion, @NonNull TextInputLayout layoutTitle,
      @NonNull RelativeLayout layoutToolbar, @NonNull TextInputLayout layoutWifiType,
      @NonNull SwitchCompat switchAllDay, @NonNull TabLayout tabLayoutApp,
      @NonNull TextView txtCopied, @NonNull TextView txtSuggestion1,
      @NonNull TextView txtSuggestion2, @NonNull TextView txtType,
      @NonNull AutoCompleteTextView txtWifiType) {
    // Stores the references exactly as given and checks nothing. Their non-null status rests
    // entirely on bind.
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnOpenApp = btnOpenApp;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etEndTime = etEndTime;
    this.etMail = etMail;
    this.etNote = etNote;
    this.etOrganization = etOrganization;
    this.etStartTime = etStartTime;
    this.etSubTitle = etSubTitle;
    this.etTitle = etTitle;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivExpand = ivExpand;
    this.layoutAddress = layoutAddress;
    this.layoutBirthday = layoutBirthday;
    this.layoutCalendar = layoutCalendar;
    this.layoutCard = layoutCard;
    this.layoutCopy = layoutCopy;
    this.layoutEndTime = layoutEndTime;
    this.layoutIcon = layoutIcon;
    this.layoutMail = layoutMail;
    this.layoutNote = layoutNote;
    this.layoutOrganization = layoutOrganization;
    this.layoutSpecificApps = layoutSpecificApps;
    this.layoutStartTime = layoutStartTime;
    this.layoutSubTitle = layoutSubTitle;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTitle = layoutTitle;
    this.layoutToolbar = layoutToolbar;
    this.layoutWifiType = layoutWifiType;
    this.switchAllDay = switchAllDay;
    this.tabLayoutApp = tabLayoutApp;
    this.txtCopied = txtCopied;
    this.txtSuggestion1 = txtSuggestion1;
    this.txtSuggestion2 = txtSuggestion2;
    this.txtType = txtType;
    this.txtWifiType = txtWifiType;
  }

  /**
   * Returns the same root object that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore neither attached
   * to a container nor given layout parameters from one.
   */
  @NonNull
  public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws there.
   */
  @NonNull
  public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout parameters
    // for the root. Attaching is done by hand below, so bind always gets the inflated root itself.
    // With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, bind still throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be a RelativeLayout, or the cast at the end
   * throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCreateQrBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the error path
    // below instead of repeating the throw code for each view.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported. For example, if layoutCard and txtType were both absent, the message would name
      // layoutCard because it is checked first.
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnOpenApp;
      TextView btnOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenApp == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etMail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etOrganization;
      TextInputEditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.etSubTitle;
      TextInputEditText etSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSubTitle == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      TextInputLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBirthday;
      TextInputLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      RelativeLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      TextInputLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutMail;
      TextInputLayout layoutMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMail == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      TextInputLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutOrganization;
      TextInputLayout layoutOrganization = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrganization == null) {
        break missingId;
      }

      id = R.id.layoutSpecificApps;
      LinearLayout layoutSpecificApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecificApps == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      TextInputLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutSubTitle;
      TextInputLayout layoutSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTitle == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutWifiType;
      TextInputLayout layoutWifiType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiType == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      SwitchCompat switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.tabLayoutApp;
      TabLayout tabLayoutApp = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutApp == null) {
        break missingId;
      }

      id = R.id.txtCopied;
      TextView txtCopied = ViewBindings.findChildViewById(rootView, id);
      if (txtCopied == null) {
        break missingId;
      }

      id = R.id.txtSuggestion1;
      TextView txtSuggestion1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion1 == null) {
        break missingId;
      }

      id = R.id.txtSuggestion2;
      TextView txtSuggestion2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion2 == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWifiType;
      AutoCompleteTextView txtWifiType = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiType == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast relies on rootView being a
      // RelativeLayout, and the argument order must mirror the constructor's parameter list.
      return new ActivityCreateQrBinding((RelativeLayout) rootView, btnCreate, btnOpenApp,
          etAddress, etBirthday, etEndTime, etMail, etNote, etOrganization, etStartTime, etSubTitle,
          etTitle, ivAppIcon, ivBack, ivCopy, ivExpand, layoutAddress, layoutBirthday,
          layoutCalendar, layoutCard, layoutCopy, layoutEndTime, layoutIcon, layoutMail, layoutNote,
          layoutOrganization, layoutSpecificApps, layoutStartTime, layoutSubTitle, layoutSuggestion,
          layoutTitle, layoutToolbar, layoutWifiType, switchAllDay, tabLayoutApp, txtCopied,
          txtSuggestion1, txtSuggestion2, txtType, txtWifiType);
    }
    // Converts the numeric id into its resource name, a string of the form package:id/entry, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that resource name. No partially built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
