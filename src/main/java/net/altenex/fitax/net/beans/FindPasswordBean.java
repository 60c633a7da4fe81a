/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package net.altenex.fitax.net.beans;

public class FindPasswordBean {
}
