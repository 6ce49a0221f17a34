/*
 * Builds a list with at most one entry, holding this app's sent and received byte counts from the
 * platform's per-uid counters.
 */
package com.prilania.fed.sdk.track.service.models;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本应用 uid 的流量统计；系统不支持统计时返回空列表
 */
public class TrafficStats {

    public static List<UidStat> getStats(Context context) throws IOException {
        List<UidStat> stats = new ArrayList<>();
        int uid = context.getApplicationInfo().uid;
        long sent = android.net.TrafficStats.getUidTxBytes(uid);
        long received = android.net.TrafficStats.getUidRxBytes(uid);
        // The platform returns UNSUPPORTED when the device has no per-uid accounting. In that case
        // the list stays empty instead of holding that marker value.
        if (sent != android.net.TrafficStats.UNSUPPORTED && received != android.net.TrafficStats.UNSUPPORTED) {
            UidStat stat = new UidStat();
            stat.uid = uid;
            stat.tcp_snd = sent;
            stat.tcp_rcv = received;
            stats.add(stat);
        }
        return stats;
    }
}
