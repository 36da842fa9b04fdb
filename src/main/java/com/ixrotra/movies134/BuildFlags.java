package com.ixrotra.movies134;

/**
 * Holds a constant boolean flag.
 */
public final class BuildFlags {
    /**
     * Boxed, but assigned Boolean.TRUE once and final, so it is never null.
     */
    public static final Boolean enabled = Boolean.TRUE;
}
