/*
 * Stand-in for the androidx data-binding runtime: ViewDataBinding, the base class of the
 * generated bindings (see com.altenex.wallet.databinding). Views are found by walking the
 * inflated tree: the root goes into slot 0, every view whose id is listed in the binding's
 * id table goes into that id's slot, and a view tagged "binding_N" goes into slot N.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the root view of a bound layout and schedules the binding passes that the generated
 * subclass runs in executeBindings.
 */
public abstract class ViewDataBinding {

    /** Prefix of the tag that marks a view for a numbered slot. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The component the binding was built with; null when the app uses the default. */
    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private final Handler mUIThreadHandler;

    /** True while a rebind is posted and has not yet run. */
    private boolean mPendingRebind;

    /** True while executeBindings runs, so a nested request is posted instead of re-entering. */
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * @param bindingComponent a DataBindingComponent or null
     * @param root             the root view of the bound layout
     * @param localFieldCount  number of observable fields the binding tracks (none in this app)
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * @return true when some expression changed since the last executeBindings
     */
    public abstract boolean hasPendingBindings();

    /**
     * Sets a layout variable by its BR id.
     *
     * @return true when the layout declares that variable
     */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Called when a tracked observable field changes.
     *
     * @return true when the change needs a rebind
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Evaluates the dirty expressions and writes them to the views.
     */
    protected abstract void executeBindings();

    /**
     * Runs the pending binding pass now, on the calling (UI) thread.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Posts one binding pass to the UI thread; further requests before it runs are merged into it.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub always posts through a Handler; androidx on API 16 and later waits for the
        // next Choreographer frame callback instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * @return the outermost view of the bound layout
     */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Records this binding on its root view, so binding the same view again returns it.
     */
    protected void setRootTag(View view) {
        // This stub keeps the binding in the view's plain tag, replacing whatever tag was there;
        // androidx stores it under the keyed tag R.id.dataBinding.
        view.setTag(this);
    }

    /**
     * @return the binding recorded on a root view by setRootTag, or null
     */
    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /**
     * Inflates a layout and builds its binding; used by the generated static inflate methods.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Builds the binding of an inflated layout; used by the generated static bind methods.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
                layoutId);
    }

    /**
     * Collects the views of a layout into their slots: slot 0 is the root; a view tagged
     * "binding_N" fills slot N; a view whose id is a key of viewsWithIds fills the slot mapped to
     * it. The first view found (depth first, in child order) wins a slot. The subtree of a view
     * that already carries another binding belongs to that binding and is not searched.
     *
     * @param includes layouts included with their own bindings; the bindings of this app include
     *                 none, so it is always null
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored here; androidx uses it to bind layouts included with bindings of
        // their own.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        if (isRoot) {
            if (bindings[0] == null) {
                bindings[0] = view;
            }
        } else {
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                int index = parseTagInt((String) tag, BINDING_TAG_PREFIX.length());
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
            int id = view.getId();
            if (id != View.NO_ID && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * Reads the decimal number that ends a tag, or -1 when the tail is not a number.
     */
    private static int parseTagInt(String str, int startIndex) {
        if (startIndex >= str.length()) {
            return -1;
        }
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "The provided bindingComponent parameter must be an instance of "
                            + "DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Describes layouts included into a bound layout with bindings of their own. The generated
     * bindings of this app pass null (they include no such layouts).
     */
    protected static class IncludedLayouts {
    }
}
