// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by Maven Central).
package androidx.databinding;

import android.view.View;

/**
 * Creates the binding class of a layout for its inflated root view. The project supplies
 * androidx.databinding.DataBinderMapperImpl, as the data-binding compiler would.
 */
public abstract class DataBinderMapper {
    /**
     * The library's mapper also declares a view-array overload.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
