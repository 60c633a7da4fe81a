package net.altenex.fitax.ui.fitax.data.resp;

/**
 * Payload of the "news the user collected" answer. No caller reads it yet, so no field is mapped.
 */
public class Collection {
}
