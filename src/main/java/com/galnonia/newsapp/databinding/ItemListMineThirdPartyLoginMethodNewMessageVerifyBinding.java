/*
 * Binds the children of the item_list_mine_third_party_login_method_new_message_verify layout to
 * typed fields. This layout shares qq_login, weibo_login and weixin_login with the
 * account-password variant and adds message_verify. Either inflate overload builds the tree and
 * passes its root to bind. bind checks the four children one after another and returns a binding
 * only when every one exists; otherwise it throws a NullPointerException naming the first id that
 * is missing.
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

public final class ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView messageVerify;

	@NonNull
	public final ImageView qqLogin;

	@NonNull
	public final ImageView weiboLogin;

	@NonNull
	public final ImageView weixinLogin;

	private ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding(@NonNull LinearLayout rootView,
			@NonNull TextView messageVerify, @NonNull ImageView qqLogin, @NonNull ImageView weiboLogin,
			@NonNull ImageView weixinLogin) {
		this.rootView = rootView;
		this.messageVerify = messageVerify;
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
	public static ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attach set to false lets the inflater size the root for that
		// parent without adding it. Any attach happens once, through addView.
		View root = inflater.inflate(R.layout.item_list_mine_third_party_login_method_new_message_verify, parent, false);
		if (attachToParent) {
			// A true attachToParent with a null parent calls addView on null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			id = R.id.message_verify;
			// Lookups run in this order and stop at the first miss. For example, if message_verify
			// exists but qq_login does not, id already holds R.id.qq_login when the block is left,
			// so the message names qq_login.
			TextView messageVerify = ViewBindings.findChildViewById(rootView, id);
			if (messageVerify == null) {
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

			return new ItemListMineThirdPartyLoginMethodNewMessageVerifyBinding((LinearLayout) rootView,
					messageVerify, qqLogin, weiboLogin, weixinLogin);
		}
		// getResourceName gives the full resource name of the id, and it throws if the id is not
		// known to the root's resources.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
