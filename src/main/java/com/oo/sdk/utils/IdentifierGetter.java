/*
 * Looks up resource ids by name in this app's own package at run time, with one method per
 * resource type: layout, id or drawable.
 */
package com.oo.sdk.utils;

import android.content.Context;

public class IdentifierGetter {
    public static int getLayoutIndentifier(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIDIndentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
