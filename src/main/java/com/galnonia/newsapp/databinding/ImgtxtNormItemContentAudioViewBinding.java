/*
 * Binds layout R.layout.n2, a LinearLayout root containing one NormDetailAudioViewCard with ID
 * R.id.X6, to a holder with that card and the root. inflate creates the tree, optionally attaches
 * it to the given parent, and hands it to bind. bind also works on an already inflated root, and
 * throws a NullPointerException naming R.id.X6 if the card is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.NormDetailAudioViewCard;

public final class ImgtxtNormItemContentAudioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormDetailAudioViewCard iniAudioView;

  private ImgtxtNormItemContentAudioViewBinding(@NonNull LinearLayout rootView,
      @NonNull NormDetailAudioViewCard iniAudioView) {
    this.rootView = rootView;
    this.iniAudioView = iniAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemContentAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemContentAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemContentAudioViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.X6;
      // With a single required child, this is the only check that can reach the missing-ID report,
      // so any failure message names R.id.X6.
      NormDetailAudioViewCard iniAudioView = ViewBindings.findChildViewById(rootView, id);
      if (iniAudioView == null) {
        break missingId;
      }

      return new ImgtxtNormItemContentAudioViewBinding((LinearLayout) rootView, iniAudioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
