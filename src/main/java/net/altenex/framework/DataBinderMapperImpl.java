package net.altenex.framework;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the framework module. The framework declares no data-binding layouts
 * of its own (its widgets are used inside the wallet's layouts), so every layout lookup answers
 * "not mine" and the merged mapper goes on to the next module. Only the BR ids of this module
 * are known.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * No layout of this module has a binding, so no view is ever bound here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root (merge) layouts get the same answer, null.
        return null;
    }

    /**
     * No "layout/..._0" tag belongs to this module, so every tag gives zero.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Name of a BR id of this module; only {@link BR#_all} exists.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id that is not in sKeys.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The framework builds on the base adapters library only.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The merged mapper also asks these mappers for layouts and BR names this module does not
        // know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The only entry. Any other id has no name here.
            sKeys.put(BR._all, "_all");
        }
    }
}
