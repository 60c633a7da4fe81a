/*
 * Holds string dictionary keys, each equal to its own constant name.
 */
package net.altenex.fitax.ui.fitax.common.constant;

/**
 * 字典key
 *
 */
public class DictionaryCode {
    public static final String FEEDBACK_TYPE = "FEEDBACK_TYPE";
    public static final String CS_CITY = "CS_CITY";

}
