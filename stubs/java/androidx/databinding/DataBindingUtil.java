// Stand-in for androidx.databinding.DataBindingUtil (the data-binding library is not served): bind(View)
// gives the binding of a data-binding layout's root. Like the library it learns the layout from the
// root's tag "layout/<name>_0" and builds the project's databinding.<Name>Binding for it.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String layout = ((String) tag).substring("layout/".length()).replaceAll("_\\d+$", "");
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layout, e);
        }
    }
}
