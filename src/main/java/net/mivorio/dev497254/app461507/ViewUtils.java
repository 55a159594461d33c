/*
 * A static helper that passes a lookup by id on to the view's own findViewById.
 */
package net.mivorio.dev497254.app461507;

import android.view.View;

public final class ViewUtils {
    /**
     * The view with the given id in parent's tree, parent included, or null.
     */
    public static View findView(final View parent, final int id) {
        return parent.findViewById(id);
    }
}
