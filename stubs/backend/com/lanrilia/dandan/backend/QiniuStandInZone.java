package com.lanrilia.dandan.backend;

import com.qiniu.android.common.Zone;

/**
 * Stands in for Qiniu's upload zone (the hosts the Qiniu SDK uploads to, which can't be had
 * here): every upload goes to the backend stand-in, over plain HTTP, with nothing to look up first.
 */
public class QiniuStandInZone extends Zone {

    private final String host;

    public QiniuStandInZone(String root) {
        host = root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }

    @Override
    public String upHost(String token, boolean useHttps, String frozenDomain) {
        return host;
    }

    @Override
    public void frozenDomain(String upHostUrl) {
    }

    @Override
    public void preQuery(String token, QueryHandler complete) {
        complete.onSuccess();
    }

    @Override
    public boolean preQuery(String token) {
        return true;
    }
}
