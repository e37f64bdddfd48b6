/*
 * Declares a final class that has no body, with only Java's implicit public no-argument
 * constructor.
 */
package com.selmetix.tikoplayer;

public final class EmptyDelta {
}
