/*
 * Declares the same permission name constant under this plugin's package.
 */
package com.torlevel.bqplugin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ellerex.domino99.permission.C2D_MESSAGE";
    }
}
