/*
 * Declares an empty class with no fields or methods.
 */
package net.altenex.fitax.uitls;

public class FileScanHepler {
}
