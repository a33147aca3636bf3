/*
 * Holds the views of one screen as passed in by the caller, doing no lookup itself. Five fields
 * keep view types; the rest are plain Objects that readers must cast back to the constructor's
 * parameter types.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.google.android.material.button.MaterialButton;


/**
 * The views of activity_bg_image (BGImageActivity), in the order of its lookups.
 */
public final class ScreenBinding {
  public final RelativeLayout rootLayout;

  public final Object contentEditor;

  public final AutoCompleteSearchView searchView;

  public final Object emptyView;

  public final RecyclerView recyclerView;

  public final Object layoutBottomButton;

  public final Object logo;

  public final Object previewImage;

  public final Object previewLayout;

  public final Object previewResult;

  public final Object screen1;

  public final Object selectForEdit;

  /**
   * Filled from selectForNative; selectForEdit goes to its own Object field.
   */
  public final FrameLayout contentLayout;

  public final Object selectImage;

  public final Object showtextLayout;

  public final ProgressBar progressBar;

  public final Object toolbar;

  public final Object toolbar1;

  public final Object txtLayoutTitle;

  /**
   * Most parameters go to a field of the same name; edittextSearch becomes searchView, fontList
   * recyclerView, selectForNative contentLayout and templateLoadPB progressBar.
   */
  public ScreenBinding(RelativeLayout rootView, LinearLayout contentEditor,
      AutoCompleteSearchView edittextSearch, RelativeLayout emptyView, RecyclerView fontList,
      RelativeLayout layoutBottomButton, ImageView logo, RelativeLayout mainLayout,
      ImageView previewImage, RelativeLayout previewLayout, ImageView previewResult,
      RelativeLayout screen1, FrameLayout selectForEdit, FrameLayout selectForNative,
      MaterialButton selectImage, LinearLayout showtextLayout, ProgressBar templateLoadPB,
      RelativeLayout toolbar, RelativeLayout toolbar1, TextView txtLayoutTitle) {
    this.rootLayout = rootView;
    this.contentEditor = contentEditor;
    this.searchView = edittextSearch;
    this.emptyView = emptyView;
    this.recyclerView = fontList;
    this.layoutBottomButton = layoutBottomButton;
    this.logo = logo;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewResult = previewResult;
    this.screen1 = screen1;
    this.selectForEdit = selectForEdit;
    this.contentLayout = selectForNative;
    this.selectImage = selectImage;
    this.showtextLayout = showtextLayout;
    this.progressBar = templateLoadPB;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
    this.txtLayoutTitle = txtLayoutTitle;
  }
}
