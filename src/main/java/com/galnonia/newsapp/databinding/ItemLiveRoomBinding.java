/*
 * Binds the item_live_room layout, whose FrameLayout root is exposed both as the root and as the
 * room field, and which holds a required ImageView, room_image, and a TextView, room_name. inflate
 * builds the tree and delegates to bind. bind casts the root, finds both children in order, and
 * either constructs the binding or throws, naming the first id it could not resolve.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemLiveRoomBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout room;

	@NonNull
	public final ImageView roomImage;

	@NonNull
	public final TextView roomName;

	private ItemLiveRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout room,
			@NonNull ImageView roomImage, @NonNull TextView roomName) {
		this.rootView = rootView;
		this.room = room;
		this.roomImage = roomImage;
		this.roomName = roomName;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with the parent but without attaching gives the root its layout params; any
		// attach is done once, by addView, on a parent that must then be non-null.
		View root = inflater.inflate(R.layout.item_live_room, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLiveRoomBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			// The root is cast directly because the child lookups search only below it. A root
			// that is not a FrameLayout fails at this line, before the children are checked.
			FrameLayout room = (FrameLayout) rootView;

			id = R.id.room_image;
			// With room_image present and room_name absent, id holds R.id.room_name at the break,
			// and the error names room_name.
			ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
			if (roomImage == null) {
				break missingId;
			}

			id = R.id.room_name;
			TextView roomName = ViewBindings.findChildViewById(rootView, id);
			if (roomName == null) {
				break missingId;
			}

			// room and rootView are the same FrameLayout instance.
			return new ItemLiveRoomBinding((FrameLayout) rootView, room, roomImage, roomName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
