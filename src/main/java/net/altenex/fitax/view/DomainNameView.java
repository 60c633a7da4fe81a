/*
 * Adds nothing to BaseView; it declares no callbacks of its own.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;

public interface DomainNameView extends BaseView {
}
