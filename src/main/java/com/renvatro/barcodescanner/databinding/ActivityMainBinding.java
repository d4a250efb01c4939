/*
 * Maps activity_main onto typed fields under a DrawerLayout root. Because the root has that type,
 * getRoot can open and close the drawer directly. inflate builds the tree and hands the root to
 * bind. bind resolves eight descendants by id, in field order, and constructs the binding only
 * after every lookup has succeeded, so each public field is non-null.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;

import com.renvatro.barcodescanner.R;

/**
 * Holds the views of activity_main, the main screen: toolbar, section container, bottom tabs and drawer; bind either returns every field set or throws.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, so MainActivity calls openDrawer and closeDrawer on getRoot with no
   * cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This FrameLayout has the id layout_container, which MainActivity uses as the fragment
   * container for every section.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The four tab fields are plain TextViews. Their view ids, not the fields, are what
   * MainActivity's showSection compares against to choose a section and a highlight.
   */
  @NonNull
  public final TextView tabCreate;

  @NonNull
  public final TextView tabHistory;

  @NonNull
  public final TextView tabScan;

  @NonNull
  public final TextView tabSettings;

  /**
   * Resolved last in bind, so if several views are missing, the toolbar is reported only when
   * every earlier lookup succeeded.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout layoutContainer, @NonNull TextView mainLabel, @NonNull NavigationView navigationView, @NonNull TextView tabCreate, @NonNull TextView tabHistory, @NonNull TextView tabScan, @NonNull TextView tabSettings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.mainLabel = mainLabel;
    this.navigationView = navigationView;
    this.tabCreate = tabCreate;
    this.tabHistory = tabHistory;
    this.tabScan = tabScan;
    this.tabSettings = tabSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and never attaches. The optional addView does
    // the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being searched for, so the code after the block can name
    // whichever lookup broke out first.
    missingId: {
      // The resource ids layout_container and navigation_view are snake case, while their fields
      // are camel case, so a search for a field name will not find the id.
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabCreate;
      TextView tabCreate = ViewBindings.findChildViewById(rootView, id);
      if (tabCreate == null) {
        break missingId;
      }

      id = R.id.tabHistory;
      TextView tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tabScan;
      TextView tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tabSettings;
      TextView tabSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to DrawerLayout throws ClassCastException if the layout's outer element
      // is any other type.
      return new ActivityMainBinding((DrawerLayout) rootView, layoutContainer, mainLabel, navigationView, tabCreate, tabHistory, tabScan, tabSettings, toolbar);
    }
    // getResourceName turns the failing int id back into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
