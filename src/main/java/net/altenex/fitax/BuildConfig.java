package net.altenex.fitax;

/**
 * The build's constants (an Android build generates this class; this Maven build keeps it as source).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
