/*
 * Plain holder for one finance entry: a type code, a display name and a drawable resource id.
 */
package net.altenex.fitax.ui.fitax.finance.entity;

public class FinanceDataItem {
    public int type;
    public String name;
    public int drawableResId;

    public FinanceDataItem(int type, String name, int drawableResId) {
        this.type = type;
        this.name = name;
        this.drawableResId = drawableResId;
    }
}
