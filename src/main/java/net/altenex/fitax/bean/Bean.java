/*
 * An empty class: no fields, methods or declared constructors.
 */
package net.altenex.fitax.bean;

public class Bean {
}
