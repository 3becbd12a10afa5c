/*
 * Holds typed references to the sixteen named child views of one FrameLayout-rooted layout, so a
 * fragment can reach its widgets without repeated lookups. inflate builds the view tree from
 * R.layout.H1, can attach it to a parent, and hands the root to bind. bind finds every required
 * child by id and then calls the private constructor, which only stores the references. Callers
 * can go through inflate or call bind directly on a view tree they already own. In both paths a
 * missing child ends in an exception rather than a partly filled binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.view.VideoPreviewView;
import com.galnonia.newsapp.ui.mine.leaknews.widget.ScrollEditText;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentNewsleakBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the given root to FrameLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final ImageView chooseVideo;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final LinearLayout inputAssist;

  @NonNull
  public final EditText leakContact;

  @NonNull
  public final ScrollEditText leakContent;

  @NonNull
  public final VideoPreviewView leakPreview;

  @NonNull
  public final EditText leakTitle;

  @NonNull
  public final TextView topCancel;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView topSubmit;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * final fields is ever null.
   */
  private FragmentNewsleakBinding(@NonNull FrameLayout rootView, @NonNull ImageView chooseImage,
      @NonNull LinearLayout chooseLayout, @NonNull ImageView chooseVideo,
      @NonNull TextView complete, @NonNull TextView count, @NonNull RecyclerView imageRecycler,
      @NonNull LinearLayout inputAssist, @NonNull EditText leakContact,
      @NonNull ScrollEditText leakContent, @NonNull VideoPreviewView leakPreview,
      @NonNull EditText leakTitle, @NonNull TextView topCancel, @NonNull FrameLayout topLayout,
      @NonNull TextView topSubmit, @NonNull TextView topTitle,
      @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.chooseLayout = chooseLayout;
    this.chooseVideo = chooseVideo;
    this.complete = complete;
    this.count = count;
    this.imageRecycler = imageRecycler;
    this.inputAssist = inputAssist;
    this.leakContact = leakContact;
    this.leakContent = leakContent;
    this.leakPreview = leakPreview;
    this.leakTitle = leakTitle;
    this.topCancel = topCancel;
    this.topLayout = topLayout;
    this.topSubmit = topSubmit;
    this.topTitle = topTitle;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor; adding it to or removing it from a
    // parent is left to the caller.
    return rootView;
  }

  @NonNull
  public static FragmentNewsleakBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will place the root themselves: no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsleakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater use parent only to build
    // the root's layout parameters, while the attach step stays explicit below.
    View root = inflater.inflate(R.layout.H1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsleakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. A break leaves the block with id still naming the
    // view that was not found, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.w1;
      // findChildViewById searches only beneath rootView. Its generic return type is assigned
      // straight to ImageView, so a view of another type under this id would fail with
      // ClassCastException.
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.x1;
      LinearLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView chooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideo == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.R2;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.t6;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.Z6;
      LinearLayout inputAssist = ViewBindings.findChildViewById(rootView, id);
      if (inputAssist == null) {
        break missingId;
      }

      id = R.id.W8;
      EditText leakContact = ViewBindings.findChildViewById(rootView, id);
      if (leakContact == null) {
        break missingId;
      }

      id = R.id.X8;
      ScrollEditText leakContent = ViewBindings.findChildViewById(rootView, id);
      if (leakContent == null) {
        break missingId;
      }

      id = R.id.Z8;
      VideoPreviewView leakPreview = ViewBindings.findChildViewById(rootView, id);
      if (leakPreview == null) {
        break missingId;
      }

      id = R.id.a9;
      EditText leakTitle = ViewBindings.findChildViewById(rootView, id);
      if (leakTitle == null) {
        break missingId;
      }

      id = R.id.Lh;
      TextView topCancel = ViewBindings.findChildViewById(rootView, id);
      if (topCancel == null) {
        break missingId;
      }

      id = R.id.Qh;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.Zh;
      TextView topSubmit = ViewBindings.findChildViewById(rootView, id);
      if (topSubmit == null) {
        break missingId;
      }

      id = R.id.ai;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.hl;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentNewsleakBinding((FrameLayout) rootView, chooseImage, chooseLayout,
          chooseVideo, complete, count, imageRecycler, inputAssist, leakContact, leakContent,
          leakPreview, leakTitle, topCancel, topLayout, topSubmit, topTitle, videoRecycler);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
