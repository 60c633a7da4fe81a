/*
 * Holds a single public title string, which the constructor sets.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb;

public class Title {

    public String title;

    public Title(String title) {
        this.title = title;
    }
}
