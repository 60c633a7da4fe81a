package net.altenex.fitax.net.beans;

/**
 * Payload of the order serial-number answer of the order platform. No caller reads the payload,
 * so no field is mapped.
 */
public class XDYOrderInfo {
}
