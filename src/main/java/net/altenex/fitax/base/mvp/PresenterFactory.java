package net.altenex.fitax.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter of an MVP page from the type arguments its class gives to the MVP base
 * class, e.g. {@code AboutApp extends DggMVPBaseActivity<AboutAppView, AboutAppPresenter>} gets a
 * new {@code AboutAppPresenter}. Pages therefore need no presenter factory method of their own.
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    /**
     * Walks up from {@code pageClass} to the class that extends {@code baseClass} and instantiates
     * its presenter type argument (index {@code index}) through the no-argument constructor.
     *
     * @return the new presenter, or null when the page leaves the type argument open (raw or
     * generic subclass) or the presenter cannot be instantiated
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<?> pageClass, Class<?> baseClass, int index) {
        Class<?> cls = pageClass;
        // Stops at the class whose direct superclass is baseClass. Passing Object ends in null,
        // meaning baseClass is not an ancestor. For AboutApp it stops at AboutApp itself.
        while (cls != null && cls.getSuperclass() != baseClass) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type type = cls.getGenericSuperclass();
        // A raw subclass, one that names the base class without type arguments, yields a plain
        // Class here.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or a parameterized type such as List<X> is not a Class and yields null.
        if (arguments.length <= index || !(arguments[index] instanceof Class)) {
            return null;
        }
        try {
            // An exception thrown by the presenter's constructor is not caught here and reaches
            // the caller.
            return (T) ((Class<?>) arguments[index]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // Abstract presenters or presenters without a public no-argument constructor.
            return null;
        }
    }
}
