/*
 * Builds the frame drawables for one home tab icon animation. It composes up to 24 resource names
 * from the tab position and a two-digit frame index, resolves each name through the application's
 * Resources, and keeps only the names that resolve to a resource.
 */
package com.galnonia.newsapp.ui.main.fragment.home;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.bratetia.android.util.AppContext;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public final class HomeTabIcons {

    @NonNull
    public static ArrayList<Drawable> getTabIcons(int position) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        String resourceName = "mine";
        switch (position) {
            case 0:
                resourceName = "homepage";
                break;
            case 1:
                resourceName = "message";
                break;
            case 2:
                resourceName = "video";
                break;
            case 3:
                resourceName = "prise";
                break;
        }
        String resourceNamePrefix = resourceName + "_29x32_000";
        for (int i = 0; i < 24; i++) {
            String index = String.valueOf(i);
            // Frame numbers are padded to two digits. For example, position 0 and i = 5 give
            // "com.galnonia.newsapp:drawable/homepage_29x32_00005".
            if (i < 10) {
                index = "0" + i;
            }
            StringBuilder sb = new StringBuilder("com.galnonia.newsapp:drawable/");
            sb.append(resourceNamePrefix).append(index);
            int drawableResId = AppContext.getApplication().getResources().getIdentifier(sb.toString(), "drawable-xxhdpi", AppContext.getApplication().getPackageName());
            // getIdentifier returns 0 when no resource has that name, so a missing frame is left
            // out instead of being loaded.
            if (drawableResId != 0) {
                Drawable drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableResId);
                drawables.add(drawable);
            }
        }
        return drawables;
    }
}
