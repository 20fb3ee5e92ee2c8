/*
 * Declares a single constant holding a permission name string.
 */
package com.ellerex.domino99;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ellerex.domino99.permission.C2D_MESSAGE";
    }
}
