/*
 * Holds the credentials part of a token answer; only the expiration string is exposed, returned
 * exactly as stored.
 */
package com.dravator.basic.dao.model.response.alireview;

public class AliTokenResponse {
    private Credentials credentials;

    public Credentials getCredentials() {
        return credentials;
    }

    public static class Credentials {
        private String expiration;

        public String getExpiration() {
            return expiration;
        }
    }
}
