package com.tordabex.network;

import android.text.TextUtils;

import com.tordabex.bean.ConfigBean;
import com.tordabex.config.SessionStore;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * Custom lookup only for api.service.example. Every other host, and any failure, goes to Dns.SYSTEM.
 */
public class ApiDnsResolver implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if ("api.service.example".equals(hostname)) {
                ConfigBean config = SessionStore.getConfig();

                // A missing or empty IP list in the config falls back to FallbackIps. A null
                // config throws, and that throw falls through to the system lookup below.
                String[] ips = !TextUtils.isEmpty(config.getIps()) ? config.getIps().split(",") : FallbackIps.fallbackIps;

                // System-resolved addresses come first, then the configured IPs are appended. A
                // failed system lookup leaves the configured IPs alone.
                List<InetAddress> addresses = new ArrayList<>();
                try {
                    addresses.addAll(Dns.SYSTEM.lookup(hostname));
                } catch (UnknownHostException ignored) {
                }

                for (String ip : ips)
                    addresses.add(InetAddress.getByName(ip));

                // order the addresses by the timings stored for them
                Collections.sort(addresses, (address1, address2) -> {
                    try {
                        // Timing buckets are -1, 0 and positive. A lower positive time sorts
                        // first, e.g. t1=120, t2=300 gives -1, so address1 goes first.
                        long t1 = SessionStore.getNetTestIpTime(address1.getHostAddress()), t2 = SessionStore.getNetTestIpTime(address2.getHostAddress());
                        if (t2 == -1)
                            return t1 != -1 ? -1 : 1;
                        if (t2 == 0)
                            return t1 > 0 ? -1 : 1;
                        if (t2 > 0) {
                            if (t1 > 0)
                                return t2 > t1 ? -1 : 1;
                            else if (t1 == 0 && t2 > 5000)
                                return -1;
                        }
                    } catch (Throwable ignored) {

                    }
                    // Every case not matched above, and any exception, orders address2 first.
                    return 1;
                });

                return addresses;
            }
        } catch (Throwable ex) {
            // fall back to the system resolver
        }

        return Dns.SYSTEM.lookup(hostname);
    }
}
