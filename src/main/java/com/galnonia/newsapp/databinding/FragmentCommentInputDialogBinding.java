/*
 * Binds the comment input dialog layout R.layout.Y0 to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up four required children and then builds the holder. The
 * root must be a DialogGrayFragment and every child must be present, otherwise bind throws before
 * any holder exists. Callers then read the public fields or getRoot().
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class FragmentCommentInputDialogBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText edit;

  private FragmentCommentInputDialogBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView confirm, @NonNull RelativeLayout container, @NonNull TextView count,
      @NonNull EditText edit) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.container = container;
    this.count = count;
    this.edit = edit;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentInputDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left early it still names
    // the first view that was not found. For example, if confirm, container and count resolve but
    // edit does not, the error names R.id.n3.
    int id;
    missingId: {
      id = R.id.z2;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.F2;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.R2;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.n3;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new FragmentCommentInputDialogBinding((DialogGrayFragment) rootView, confirm,
          container, count, edit);
    }
    // getResourceName turns the numeric id into its resource name, so the crash message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCommentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root that bind expects; true
    // would return parent instead. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
