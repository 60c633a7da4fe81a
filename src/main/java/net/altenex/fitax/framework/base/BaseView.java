package net.altenex.fitax.framework.base;

/**
 * 基类View
 */
public interface BaseView {
}
