/*
 * Gives typed access to the five children of the item_unsplash_photo layout. inflate creates the
 * tree and delegates to bind, which looks each child up by ID in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. When every child is found, bind builds
 * the instance through the private constructor. The guideline and overlay are kept as plain View,
 * so no cast is applied to them.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnofen.pickerandroid.photopicker.R;
import com.elnofen.pickerandroid.photopicker.presentation.AspectRatioImageView;

import views.ViewFinder;

public final class ItemUnsplashPhotoBinding {
  private final ConstraintLayout rootView;

  public final View guideline;

  public final ImageView itemUnsplashPhotoCheckedImageView;

  /**
   * Typed as AspectRatioImageView, so the view under this ID in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  public final AspectRatioImageView itemUnsplashPhotoImageView;

  public final View itemUnsplashPhotoOverlay;

  public final TextView itemUnsplashPhotoTextView;

  private ItemUnsplashPhotoBinding(ConstraintLayout rootView, View guideline,
      ImageView itemUnsplashPhotoCheckedImageView,
      AspectRatioImageView itemUnsplashPhotoImageView,
      View itemUnsplashPhotoOverlay, TextView itemUnsplashPhotoTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemUnsplashPhotoCheckedImageView = itemUnsplashPhotoCheckedImageView;
    this.itemUnsplashPhotoImageView = itemUnsplashPhotoImageView;
    this.itemUnsplashPhotoOverlay = itemUnsplashPhotoOverlay;
    this.itemUnsplashPhotoTextView = itemUnsplashPhotoTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemUnsplashPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUnsplashPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attach is false; the view is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unsplash_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that, after a break out of the block, it still holds the
   * ID of the child that was missing.
   */
  public static ItemUnsplashPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      // No cast is applied, so any View found under this ID is accepted.
      View guideline = ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_checked_image_view;
      ImageView itemUnsplashPhotoCheckedImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (itemUnsplashPhotoCheckedImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_image_view;
      AspectRatioImageView itemUnsplashPhotoImageView = (AspectRatioImageView) ViewFinder.findChildViewById(rootView, id);
      if (itemUnsplashPhotoImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_overlay;
      View itemUnsplashPhotoOverlay = ViewFinder.findChildViewById(rootView, id);
      if (itemUnsplashPhotoOverlay == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_text_view;
      TextView itemUnsplashPhotoTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (itemUnsplashPhotoTextView == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemUnsplashPhotoBinding((ConstraintLayout) rootView, guideline,
          itemUnsplashPhotoCheckedImageView, itemUnsplashPhotoImageView, itemUnsplashPhotoOverlay,
          itemUnsplashPhotoTextView);
    }
    // A missing overlay, for example, yields a package-qualified name ending in
    // id/item_unsplash_photo_overlay, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
