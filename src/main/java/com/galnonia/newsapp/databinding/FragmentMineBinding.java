/*
 * Holds typed references to the thirty child views of the fragment_mine layout under a
 * ConstraintLayout root, including a SmartRefreshLayout, a BetterNestedScrollView, a
 * ShapeableImageView, a ShapeTextView and many text views and linear layouts. Each inflate
 * overload ends in bind, which looks every child up by id in ASCII order of the id names, stops at
 * the first one that is absent and throws with its resource name. When every lookup succeeds, bind
 * passes all thirty views plus the cast root to the private constructor, which stores them in
 * final fields, so one binding always mirrors one inflated tree.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.BetterNestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which returns it as a ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutThepaper;

  @NonNull
  public final TextView accountSecurity;

  @NonNull
  public final ConstraintLayout avatarParent;

  @NonNull
  public final TextView cache;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView collection;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout functionParent;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final TextView history;

  @NonNull
  public final ShapeTextView iconAvatarMore;

  /**
   * The field is declared as ShapeableImageView, so the layout must place that class or a subclass
   * at ivAvatar, or the implicit cast in bind fails.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llFontSetting;

  /**
   * The refresh layout is found by id below the root, so it is a descendant and never the root
   * itself.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView mineAct;

  @NonNull
  public final TextView oneKeyConfirm;

  @NonNull
  public final TextView opinionFeedback;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView privacySetting;

  @NonNull
  public final TextView pushSetting;

  @NonNull
  public final BetterNestedScrollView scrollView;

  @NonNull
  public final TextView settingItem;

  @NonNull
  public final ImageView shoulderBackgroundImage;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView userInstructions;

  /**
   * The constructor takes the root first and then the thirty children in the same order bind finds
   * them. Bind is its only caller, so a new view must be added to the field list, this parameter
   * list and the call in bind together.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutThepaper,
      @NonNull TextView accountSecurity, @NonNull ConstraintLayout avatarParent,
      @NonNull TextView cache, @NonNull LinearLayout clearCache, @NonNull TextView collection,
      @NonNull View firstLine, @NonNull TextView follow, @NonNull LinearLayout functionParent,
      @NonNull ImageView headerBackgroundImage, @NonNull TextView history,
      @NonNull ShapeTextView iconAvatarMore, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llFontSetting, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TextView mineAct, @NonNull TextView oneKeyConfirm,
      @NonNull TextView opinionFeedback, @NonNull LinearLayout optionsLayout,
      @NonNull TextView privacySetting, @NonNull TextView pushSetting,
      @NonNull BetterNestedScrollView scrollView, @NonNull TextView settingItem,
      @NonNull ImageView shoulderBackgroundImage, @NonNull View stateBar, @NonNull TextView tvFont,
      @NonNull TextView tvMessage, @NonNull TextView tvUnread, @NonNull TextView tvUsername,
      @NonNull TextView userInstructions) {
    this.rootView = rootView;
    this.aboutThepaper = aboutThepaper;
    this.accountSecurity = accountSecurity;
    this.avatarParent = avatarParent;
    this.cache = cache;
    this.clearCache = clearCache;
    this.collection = collection;
    this.firstLine = firstLine;
    this.follow = follow;
    this.functionParent = functionParent;
    this.headerBackgroundImage = headerBackgroundImage;
    this.history = history;
    this.iconAvatarMore = iconAvatarMore;
    this.ivAvatar = ivAvatar;
    this.llFontSetting = llFontSetting;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mineAct = mineAct;
    this.oneKeyConfirm = oneKeyConfirm;
    this.opinionFeedback = opinionFeedback;
    this.optionsLayout = optionsLayout;
    this.privacySetting = privacySetting;
    this.pushSetting = pushSetting;
    this.scrollView = scrollView;
    this.settingItem = settingItem;
    this.shoulderBackgroundImage = shoulderBackgroundImage;
    this.stateBar = stateBar;
    this.tvFont = tvFont;
    this.tvMessage = tvMessage;
    this.tvUnread = tvUnread;
    this.tvUsername = tvUsername;
    this.userInstructions = userInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent is used only to build layout params for the root. With true,
   * parent must be non-null because addView is called on it, and the root is added after inflation
   * but before bind runs.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root and not parent, which it would
    // return when attaching. Attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw below, with id still holding the id just searched.
    missingId: {
      id = R.id.aboutThepaper;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view of
      // another class under this id throws ClassCastException here, not NullPointerException.
      TextView aboutThepaper = ViewBindings.findChildViewById(rootView, id);
      if (aboutThepaper == null) {
        break missingId;
      }

      id = R.id.accountSecurity;
      TextView accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      // avatarParent is a nested ConstraintLayout found below the root, and it is a separate view
      // from the root even though both have that class.
      ConstraintLayout avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.functionParent;
      LinearLayout functionParent = ViewBindings.findChildViewById(rootView, id);
      if (functionParent == null) {
        break missingId;
      }

      id = R.id.headerBackgroundImage;
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iconAvatarMore;
      ShapeTextView iconAvatarMore = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarMore == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llFontSetting;
      LinearLayout llFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (llFontSetting == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      // Nesting does not matter for this lookup. findChildViewById calls findViewById on each
      // direct child of the root, and that call searches the child's whole subtree.
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mineAct;
      TextView mineAct = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacks mineAct but every earlier id is found, the block breaks
      // here with id set to R.id.mineAct. The later lookups never run, and the exception names
      // mineAct even if other views are also missing.
      if (mineAct == null) {
        break missingId;
      }

      id = R.id.oneKeyConfirm;
      TextView oneKeyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyConfirm == null) {
        break missingId;
      }

      id = R.id.opinionFeedback;
      TextView opinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (opinionFeedback == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.privacySetting;
      TextView privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      TextView pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.scrollView;
      BetterNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingItem;
      TextView settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.shoulderBackgroundImage;
      ImageView shoulderBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (shoulderBackgroundImage == null) {
        break missingId;
      }

      // stateBar is kept as a plain View, so any view class at this id binds without a cast
      // failure.
      id = R.id.stateBar;
      View stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userInstructions;
      TextView userInstructions = ViewBindings.findChildViewById(rootView, id);
      if (userInstructions == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Since many arguments are
      // TextView, a swapped pair would still compile and would bind the wrong view to a field.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutThepaper, accountSecurity,
          avatarParent, cache, clearCache, collection, firstLine, follow, functionParent,
          headerBackgroundImage, history, iconAvatarMore, ivAvatar, llFontSetting,
          mSmartRefreshLayout, mineAct, oneKeyConfirm, opinionFeedback, optionsLayout,
          privacySetting, pushSetting, scrollView, settingItem, shoulderBackgroundImage, stateBar,
          tvFont, tvMessage, tvUnread, tvUsername, userInstructions);
    }
    // This runs only after a break. getResourceName converts the int id into a package:type/name
    // string naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for instance, when tvUnread is the
    // first absent view, it ends in id/tvUnread.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
