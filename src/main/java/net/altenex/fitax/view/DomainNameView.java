package net.altenex.fitax.view;

import net.altenex.fitax.base.mvp.BaseView;

public interface DomainNameView extends BaseView {
}
