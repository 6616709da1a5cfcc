/*
 * Permission name strings are kept as compile-time constants in one nested class, so other code
 * can refer to each permission by field instead of repeating the literal.
 */
package com.lormetor.richislands;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.lormetor.richislands.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.lormetor.richislands.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.lormetor.richislands.permission.MIPUSH_RECEIVE";
        public static final String bridge = "com.lormetor.richislands.andpermission.bridge";
    }
}
