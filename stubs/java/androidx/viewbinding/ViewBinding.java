// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served): the interface the
// project's databinding/*Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
