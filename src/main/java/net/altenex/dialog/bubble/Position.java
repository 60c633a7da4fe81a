package net.altenex.dialog.bubble;

/**
 * Side of the anchor view on which a bubble is placed.
 */
public enum Position {
    /**
     * Kept apart from BubbleLayout.Look, which names the side that carries the arrow.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
