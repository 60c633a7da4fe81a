/*
 * Bus event that carries one integer for refreshing the account book.
 */
package net.altenex.fitax.ui.fitax.data.rx;

/**
 * 刷新账本信息，展开收起状态
 */

public class RefreshAccountbook {
    public int show;

    public RefreshAccountbook(int show) {
        this.show = show;
    }
}
