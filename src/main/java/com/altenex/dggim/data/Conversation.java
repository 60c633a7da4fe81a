/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package com.altenex.dggim.data;

public interface Conversation {}
