/*
 * Shows an error message for subscribers built in ALERT mode.
 */
package net.altenex.fitax.ui.fitax.common.subscriber;

public interface IErrorDialog {

    void show(String errorMsg);
}
