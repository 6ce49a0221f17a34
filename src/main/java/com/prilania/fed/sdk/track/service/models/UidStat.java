/*
 * Mutable per-uid record of byte totals sent and received.
 */
package com.prilania.fed.sdk.track.service.models;

/**
 * 一个 uid 的流量统计，字节
 */
public class UidStat {
    public int uid;
    public long tcp_snd;
    public long tcp_rcv;
}
