package com.prireto.fc.bean;

/**
 * Qiniu upload token and the domain the uploaded files are served from.
 */
public class TokenBean {
    private String token;
    /**
     * Named as the server sends it; renaming breaks filling it.
     */
    private String domain_url;

    public String getToken() {
        return token;
    }

    public String getDomain_url() {
        return domain_url;
    }
}
