/*
 * Wraps the activity_image_show layout in typed fields: inflate builds the view tree and hands it
 * to bind, which casts the root and finds its one required image child by ID, throwing a
 * NullPointerException with that ID's resource name if the child is absent.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnofen.pickerandroid.photopicker.R;

import views.ViewFinder;

public final class ActivityImageShowBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself instead of looking up a child.
   */
  public final ConstraintLayout imageShowLayout;

  public final ImageView imageShowView;

  private ActivityImageShowBinding(ConstraintLayout rootView,
      ConstraintLayout imageShowLayout, ImageView imageShowView) {
    this.rootView = rootView;
    this.imageShowLayout = imageShowLayout;
    this.imageShowView = imageShowView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false so it only supplies layout parameters; the
    // view is added below only when attachToParent is true, and the parent must then not be null.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageShowBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout imageShowLayout = (ConstraintLayout) rootView;

      id = R.id.image_show_view;
      ImageView imageShowView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageShowView == null) {
        break missingId;
      }

      return new ActivityImageShowBinding((ConstraintLayout) rootView, imageShowLayout,
          imageShowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
