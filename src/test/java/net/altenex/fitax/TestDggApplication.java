package net.altenex.fitax;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import com.alibaba.android.arouter.utils.Consts;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host glue, used by the tests and the start command alike: starts the stand-in server (which points
 * DomainConfig's setting at it) before the app reads its hosts. Robolectric application (see robolectric.properties). ARouter.init normally finds the
 * arouter-compiler classes (com.alibaba.android.arouter.routes.*) by opening the APK's dex files,
 * which do not exist under Robolectric (the scan finds nothing, navigation() then silently
 * does nothing). When ARouter is not in debug mode and the app version is unchanged, it reads
 * the class names from its SharedPreferences cache instead, so we fill that cache from the
 * JVM class path before ARouter.init runs.
 */
public class TestDggApplication extends DggApplication {
    @Override
    public void onCreate() {
        // Each test's application starts from the server's seeded state.
        stubserver.StubServer.start().reset();
        try {
            // The stored version equals the installed one, so ARouter treats the app as unchanged
            // and reads routes from the cache.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses())
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
            // Must run before super.onCreate, where ARouter.init would otherwise be skipped as
            // already done.
            resetARouter();
            enableButterKnifeClicks();
            freshProcess();
            grantNormalPermissions();
        } catch (Exception e) {
            // A reflection failure stops the start instead of leaving an earlier test's state in
            // place.
            throw new IllegalStateException(e);
        }
        // Last of all, so every cache and static above is ready when the app starts.
        super.onCreate();
        // The finance screens' user singleton can't be dropped (a final holder): reload it from this
        // application's (empty) preferences instead.
        net.altenex.fitax.ui.fitax.common.singleton.User.getInstance().initArgs();
        net.altenex.fitax.ui.fitax.common.singleton.User.getInstance().saveEnterprises(null);
    }

    /**
     * A test's end (Robolectric terminates its application): its windows go away at once, so that no frame of
     * theirs is left to lay out while the next test starts, before it has an application.
     */
    @Override
    public void onTerminate() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // true removes each window at once instead of on a later frame.
            windows.removeView(windows.getRootView(name), true);
        }
        super.onTerminate();
    }

    /**
     * Each test's application stands for a new process, but the JVM keeps the app's singletons: the user
     * and city in memory, the activity stack (registered on an earlier application), the event bus with
     * the subscribers of earlier tests, the windows of earlier activities. Drops them so they are made
     * again for this application.
     */
    private static void freshProcess() throws Exception {
        // The windows of an earlier test's activities would still lay out on the shared Choreographer.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        clear("com.altenex.library.data.userinfo.DggUserHelper", "instance");
        clear("com.altenex.library.data.userinfo.CityHelper", "cityHelper");
        clear("net.altenex.fitax.uitls.AppTaskManager", "instance");
        clear("net.altenex.fitax.dgghelper.ServiceHelper", "instance");
        // With defaultInstance null, EventBus.getDefault() builds a new bus without the earlier
        // tests' subscribers.
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
    }

    /**
     * A device grants the manifest's normal permissions at install; Robolectric grants none. Grants the
     * requested ones that the framework's manifest declares normal; dangerous ones stay for a test to grant.
     */
    private void grantNormalPermissions() throws Exception {
        List<String> requested = Arrays.asList(getPackageManager()
                .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        List<String> normal = new ArrayList<>();
        String android = "http://schemas.android.com/apk/res/android";
        // The framework's own manifest declares every platform permission with its protection
        // level.
        XmlResourceParser framework = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        while (framework.next() != XmlResourceParser.END_DOCUMENT) {
            if (framework.getEventType() == XmlResourceParser.START_TAG && "permission".equals(framework.getName())
                    && requested.contains(framework.getAttributeValue(android, "name"))
                    && (framework.getAttributeIntValue(android, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_NORMAL) {
                normal.add(framework.getAttributeValue(android, "name"));
            }
        }
        framework.close();
        // Only normal permissions are granted; dangerous ones stay ungranted.
        org.robolectric.Shadows.shadowOf(this).grantPermissions(normal.toArray(new String[0]));
    }

    /**
     * Sets a static field to null; a missing class or field throws, and onCreate wraps that.
     */
    private static void clear(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * ARouter keeps its "initialised" flags, its context and its route tables in statics, which outlive the
     * application of one test (each test gets a new one in the same class loader): a second ARouter.init would
     * be skipped and routes would start pages on the previous test's application. Clears them so that each
     * application initialises ARouter afresh.
     */
    private static void resetARouter() throws Exception {
        setFlag("com.alibaba.android.arouter.launcher.ARouter", "hasInit");
        setFlag("com.alibaba.android.arouter.launcher._ARouter", "hasInit");
        setFlag("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit");
        // Empties ARouter's route and provider tables so they fill again from this application.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /**
     * ButterKnife takes one click per frame: a click switches clicks off until a task on the main looper
     * switches them on again. The looper's tasks are dropped between tests, so a test that ends right
     * after a click would leave them off for the next one.
     */
    private static void enableButterKnifeClicks() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    private static void setFlag(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    static Set<String> routeClasses() throws Exception {
        // For example, "a.b" becomes "a/b/", the form class path resources use.
        String pkg = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/') + "/";
        Set<String> names = new HashSet<>();
        // Every class path entry holding the package is searched, class directories and jars
        // alike.
        Enumeration<URL> urls = TestDggApplication.class.getClassLoader().getResources(pkg);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles returns null for a path that is not a directory.
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) for (File f : files) add(names, pkg + f.getName());
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Only direct entries; subpackages are left out.
                        if (n.startsWith(pkg) && n.indexOf('/', pkg.length()) < 0) add(names, n);
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        // Only .class files are kept; "a/b/C.class" becomes "a.b.C", 6 being the length of
        // ".class".
        if (path.endsWith(".class")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
