/*
 * Returns one fixed key string from a single static method.
 */
package com.tordabex.home.device;

public class KeyProvider {

    public static String getKey() {
        return "YOUR_KEY_HERE";
    }
}
