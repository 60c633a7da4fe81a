/*
 * Declares the two modes, REPLACE and COVER, as enum constants.
 */
package com.altenex.switchlayout.change;

public enum Mode {
    REPLACE,
    COVER;
}
