/*
 * Tells whether a URL's host is in an ad host list. On the first call the list is read from the
 * asset ad_hosts.txt, one trimmed host per line, into a static set that is kept for the process;
 * synchronized stops concurrent first calls from loading it twice.
 */
package com.neo.shici.util;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * 广告过滤：域名列表来自 assets/ad_hosts.txt
 */

public class AdBlockUtil {

    private static Set<String> adHosts;

    public static synchronized boolean isAdUrl(Context context, String url) {
        if (adHosts == null) {
            adHosts = new HashSet<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("ad_hosts.txt")))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Hosts must match exactly, so a subdomain of a listed host does not count.
                    adHosts.add(line.trim());
                }
            } catch (IOException e) {
                // On a read error the set keeps the hosts read so far and is never reloaded,
                // because it is no longer null.
                e.printStackTrace();
            }
        }
        // For a URL with no host, getHost gives null and the HashSet answers false, so such URLs
        // never count as ads; the query string plays no part.
        return adHosts.contains(Uri.parse(url).getHost());
    }
}
