// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served): finds a view by id
// below the given root.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return rootView.findViewById(id);
    }
}
