/*
 * Single callback reporting that a version check has finished.
 */
package net.altenex.fitax.uitls;

public interface ICheckVersionResult {

    void onCheckComplete();

}
