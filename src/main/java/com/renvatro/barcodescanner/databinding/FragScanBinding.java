/*
 * Holds direct references to the seven views of the frag_scan layout, so callers reach the camera
 * preview, view-finder overlay, Lottie animation, zoom icons and zoom seek bar without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. A caller that
 * already has the tree can call bind directly. bind looks up every child by id and constructs the
 * instance, and every field is final, so a binding stays tied to the tree it was built from.
 */
package com.renvatro.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renvatro.barcodescanner.R;
import com.renvatro.barcodescanner.design.base.ViewFinderOverlay;

public final class FragScanBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot, whose return type
   * narrows the interface's View to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final ViewFinderOverlay viewFinder;

  @NonNull
  public final AppCompatSeekBar zoomSeekBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull PreviewView cameraPreview,
      @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
      @NonNull ViewFinderOverlay viewFinder, @NonNull AppCompatSeekBar zoomSeekBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cameraPreview = cameraPreview;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.viewFinder = viewFinder;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root's layout attributes are not turned into layout params
    // for any container, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the root gets layout params matching
    // parent's type while addView below stays the one place it joins parent. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.frag_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.ivZoomIn;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.ivZoomOut;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      ViewFinderOverlay viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.zoomSeekBar;
      AppCompatSeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even after all six lookups succeed.
      return new FragScanBinding((RelativeLayout) rootView, animationView, cameraPreview, ivZoomIn,
          ivZoomOut, viewFinder, zoomSeekBar);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, e.g.
    // com.renvatro.barcodescanner:id/zoomSeekBar when only the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
