/*
 * Subclass of FileProvider adding no behaviour of its own.
 */
package net.altenex.fitax.uitls.updata;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
