/*
 * Turns a layout resource id and a view already inflated from that layout into the binding object
 * for the view. The data-binding library calls getDataBinder for each view it binds. Each listed
 * id gets a new binding built around the given view and component. Any other id gets an exception
 * that names the layout.
 */
package androidx.databinding;

import android.view.View;

import com.location.xiaoba.R;
import com.tordabex.databinding.AppDetailFragmentBindingImpl;
import com.tordabex.databinding.AppDetailHeaderBindingImpl;
import com.tordabex.databinding.AppDetailItemBindingImpl;
import com.tordabex.databinding.AppDetailPageFragmentBindingImpl;
import com.tordabex.databinding.AppDetailProviderItemBindingImpl;
import com.tordabex.databinding.AppFeatureItemBinding;
import com.tordabex.databinding.AppListItemBindingImpl;
import com.tordabex.databinding.DetailItemsBindingImpl;
import com.tordabex.databinding.DetailListBindingImpl;
import com.tordabex.databinding.FeatureListBindingImpl;
import com.tordabex.databinding.MainAppListFragmentBindingImpl;
import com.tordabex.databinding.PermissionListBindingImpl;
import com.tordabex.databinding.PermissionListItemBindingImpl;
import com.tordabex.databinding.UsedPermissionBindingImpl;

/**
 * The app's mapper from a data-binding layout to its binding class, as the data-binding compiler
 * generates it into this package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The ids are checked one after another and the first match returns. Each check is against a
     * different resource id, so the order of the checks does not change which binding comes back.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ce) return new AppDetailFragmentBindingImpl(component, view);
        if (layoutId == R.layout.cf) return new AppDetailPageFragmentBindingImpl(component, view);
        if (layoutId == R.layout.cj) return new MainAppListFragmentBindingImpl(component, view);
        if (layoutId == R.layout.da) return new AppDetailHeaderBindingImpl(component, view);
        if (layoutId == R.layout.db) return new DetailListBindingImpl(component, view);
        if (layoutId == R.layout.dc) return new UsedPermissionBindingImpl(component, view);
        if (layoutId == R.layout.dd) return new AppListItemBindingImpl(component, view);
        if (layoutId == R.layout.de) return new AppDetailItemBindingImpl(component, view);
        if (layoutId == R.layout.df) return new DetailItemsBindingImpl(component, view);
        if (layoutId == R.layout.dg) return new AppFeatureItemBinding(component, view);
        if (layoutId == R.layout.dh) return new PermissionListItemBindingImpl(component, view);
        if (layoutId == R.layout.di) return new AppDetailProviderItemBindingImpl(component, view);
        if (layoutId == R.layout.analyzer_feature_page) return new FeatureListBindingImpl(component, view);
        if (layoutId == R.layout.analyzer_permission_list) return new PermissionListBindingImpl(component, view);
        // Reached only for an id that none of the checks above matched. If the id names no
        // resource at all, getResourceName throws its own not-found exception before this one is
        // built.
        throw new IllegalArgumentException("Not a data-binding layout: " + view.getResources().getResourceName(layoutId));
    }
}
