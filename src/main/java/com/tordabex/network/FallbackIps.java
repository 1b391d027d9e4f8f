/*
 * Addresses that ApiDnsResolver uses for its API host when the stored config has no IP list.
 */
package com.tordabex.network;

public class FallbackIps {
    public static final String[] fallbackIps = {"203.0.113.10"};
}
