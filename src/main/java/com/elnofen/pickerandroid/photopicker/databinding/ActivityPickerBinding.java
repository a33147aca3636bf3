/*
 * Exposes the ten child views of the activity_picker layout as typed final fields, so callers skip
 * repeated lookups. Either inflate overload creates the view tree and passes it to bind, which
 * resolves each child by ID in a fixed order and only then builds the instance. The constructor is
 * private, so bind is the one way to get an instance. A missing child stops the lookups at once
 * and throws a NullPointerException naming that ID, so a returned instance never holds a null
 * field.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.pickerandroid.photopicker.R;

import views.ViewFinder;

public final class ActivityPickerBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView unsplashPickerBackImageView;

  public final ImageView unsplashPickerCancelImageView;

  public final ImageView unsplashPickerClearImageView;

  public final ImageView unsplashPickerDoneImageView;

  public final EditText unsplashPickerEditText;

  public final TextView unsplashPickerNoResultTextView;

  public final LinearLayout unsplashPickerProgressBarLayout;

  public final RecyclerView unsplashPickerRecyclerView;

  public final ImageView unsplashPickerSearchImageView;

  public final TextView unsplashPickerTitleTextView;

  private ActivityPickerBinding(ConstraintLayout rootView,
      ImageView unsplashPickerBackImageView,
      ImageView unsplashPickerCancelImageView,
      ImageView unsplashPickerClearImageView,
      ImageView unsplashPickerDoneImageView, EditText unsplashPickerEditText,
      TextView unsplashPickerNoResultTextView,
      LinearLayout unsplashPickerProgressBarLayout,
      RecyclerView unsplashPickerRecyclerView,
      ImageView unsplashPickerSearchImageView,
      TextView unsplashPickerTitleTextView) {
    this.rootView = rootView;
    this.unsplashPickerBackImageView = unsplashPickerBackImageView;
    this.unsplashPickerCancelImageView = unsplashPickerCancelImageView;
    this.unsplashPickerClearImageView = unsplashPickerClearImageView;
    this.unsplashPickerDoneImageView = unsplashPickerDoneImageView;
    this.unsplashPickerEditText = unsplashPickerEditText;
    this.unsplashPickerNoResultTextView = unsplashPickerNoResultTextView;
    this.unsplashPickerProgressBarLayout = unsplashPickerProgressBarLayout;
    this.unsplashPickerRecyclerView = unsplashPickerRecyclerView;
    this.unsplashPickerSearchImageView = unsplashPickerSearchImageView;
    this.unsplashPickerTitleTextView = unsplashPickerTitleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPickerBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach false so it only supplies layout parameters;
    // the view is added on the next lines only when attachToParent is true, and the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run inside a labeled block. Each one stores its ID in id first, so a break leaves id
   * holding the ID that failed, and the code after the block turns it into a resource name for the
   * message. Each result is cast to its declared type, so a view of another class under a matching
   * ID raises ClassCastException rather than the missing-view error.
   */
  public static ActivityPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // The order here decides which ID is reported: if the back and cancel views exist but the
      // clear view does not, the message names unsplash_picker_clear_image_view and the later IDs
      // are never checked.
      id = R.id.unsplash_picker_back_image_view;
      ImageView unsplashPickerBackImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerBackImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_cancel_image_view;
      ImageView unsplashPickerCancelImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerCancelImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_clear_image_view;
      ImageView unsplashPickerClearImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerClearImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_done_image_view;
      ImageView unsplashPickerDoneImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerDoneImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_edit_text;
      EditText unsplashPickerEditText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerEditText == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_no_result_text_view;
      TextView unsplashPickerNoResultTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerNoResultTextView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_progress_bar_layout;
      LinearLayout unsplashPickerProgressBarLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_recycler_view;
      RecyclerView unsplashPickerRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_search_image_view;
      ImageView unsplashPickerSearchImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerSearchImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_title_text_view;
      TextView unsplashPickerTitleTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (unsplashPickerTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityPickerBinding((ConstraintLayout) rootView, unsplashPickerBackImageView,
          unsplashPickerCancelImageView, unsplashPickerClearImageView, unsplashPickerDoneImageView,
          unsplashPickerEditText, unsplashPickerNoResultTextView, unsplashPickerProgressBarLayout,
          unsplashPickerRecyclerView, unsplashPickerSearchImageView, unsplashPickerTitleTextView);
    }
    // Converts the numeric ID into its package:type/entry name, so the message shows which layout
    // child is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
