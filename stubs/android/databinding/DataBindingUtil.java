// Stand-in for the data-binding runtime (android.databinding.DataBindingUtil): inflates a binding
// layout and finds the binding for a view through the app's generated mapper.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        DataBinderMapper appMapper = new com.renlano.ar.android.DataBinderMapperImpl();
        MAPPERS.add(appMapper);
        MAPPERS.addAll(appMapper.collectDependencies());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Only the last child is bound, and a null parent fails here; the library checks for a
            // null parent and also binds a merge layout that adds several children.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root, layoutId);
    }

    /** Returns the view's binding, creating it from the root's "layout/<name>_<n>" tag if needed. */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int end = text.lastIndexOf('_');
        if (!text.startsWith("layout/") || end < "layout/".length()) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = text.substring("layout/".length(), end);
        // The layout id comes from the resource name in the tag, where the library asks its mapper
        // for it.
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
