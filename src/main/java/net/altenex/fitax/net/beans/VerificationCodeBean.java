package net.altenex.fitax.net.beans;

/**
 * Payload of the "send SMS code" answer. The callers read only the envelope's code and message,
 * so no payload field is mapped.
 */
public class VerificationCodeBean {
}
