/*
 * Binds the children of the item_list_mine_third_party_login_method_new_account_password layout to
 * typed fields, so callers need no id lookups of their own. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up four required children in a fixed order and either
 * returns a binding that holds them or throws, naming the first child it could not find. Every
 * field is final and set once by the private constructor, so a binding can only come out of bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView accountPassword;

	@NonNull
	public final ImageView qqLogin;

	@NonNull
	public final ImageView weiboLogin;

	@NonNull
	public final ImageView weixinLogin;

	private ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding(@NonNull LinearLayout rootView,
			@NonNull TextView accountPassword, @NonNull ImageView qqLogin, @NonNull ImageView weiboLogin,
			@NonNull ImageView weixinLogin) {
		this.rootView = rootView;
		this.accountPassword = accountPassword;
		this.qqLogin = qqLogin;
		this.weiboLogin = weiboLogin;
		this.weixinLogin = weixinLogin;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can give the root layout params that suit that
		// parent. Attaching is left to the explicit addView below, so the root is added at most
		// once.
		View root = inflater.inflate(R.layout.item_list_mine_third_party_login_method_new_account_password, parent, false);
		if (attachToParent) {
			// With attachToParent true the parent must be non-null, because addView is called on
			// it directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			id = R.id.account_password;
			// ViewBindings.findChildViewById infers its return type from the variable, so a view
			// with this id but of another class fails with a ClassCastException here rather than
			// with the missing-view error.
			TextView accountPassword = ViewBindings.findChildViewById(rootView, id);
			if (accountPassword == null) {
				break missingId;
			}

			id = R.id.qq_login;
			ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
			if (qqLogin == null) {
				break missingId;
			}

			id = R.id.weibo_login;
			ImageView weiboLogin = ViewBindings.findChildViewById(rootView, id);
			if (weiboLogin == null) {
				break missingId;
			}

			id = R.id.weixin_login;
			ImageView weixinLogin = ViewBindings.findChildViewById(rootView, id);
			if (weixinLogin == null) {
				break missingId;
			}

			// The root is cast only after all four children are found, so a root that is not a
			// LinearLayout surfaces as a ClassCastException at this point.
			return new ItemListMineThirdPartyLoginMethodNewAccountPasswordBinding((LinearLayout) rootView,
					accountPassword, qqLogin, weiboLogin, weixinLogin);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
