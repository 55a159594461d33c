/*
 * A stateless marker; the byte constructor gives package code access past the private one.
 */
package net.mivorio.dev497254.app461507;

public final class SentinelToken {

    private SentinelToken() {
    }

    SentinelToken(final byte unused) {
        this();
    }
}
