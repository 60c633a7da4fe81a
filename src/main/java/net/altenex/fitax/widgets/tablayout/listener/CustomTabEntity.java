/*
 * Supplies each tab's title and int icon values for its selected and unselected states.
 */
package net.altenex.fitax.widgets.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
