/*
 * Selects how a status switch treats content already in the container.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.change;

/**
 * 在执行切换的过程中可能有两种状态
 * 1. 将容器里面的内容全部替换
 * 2. 将已有的内容覆盖
 */
public enum Mode {
    REPLACE,
    COVER
}
