/*
 * Stand-in for the virtual-app engine's native runtime switch that turns the JIT off (native host
 * code, not rebuilt): a JVM has no ART JIT to turn off.
 */
package com.app.lib.c;

public class usm {

    public static void disableJit(int sdkInt) {
    }
}
