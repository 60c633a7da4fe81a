/*
 * Stand-in for the androidx data-binding runtime: DataBinderMapper.
 * Maps a layout id (and the root view inflated from it) to the generated binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * One mapper per module; DataBindingUtil asks the merged mapper, which asks each module's.
 */
public abstract class DataBinderMapper {

    /**
     * Builds the binding for a layout whose root is the single view given, or returns null when
     * this mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Builds the binding for a layout with several root views (a merge layout), or returns null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * Turns a root tag such as "layout/header_bar_0" into its layout id; zero when unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Name of a BR id, or null when unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on; they are asked for the layouts this one lacks.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
