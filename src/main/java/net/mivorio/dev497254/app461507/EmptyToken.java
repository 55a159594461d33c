/*
 * A stateless marker class; the byte constructor lets package code create one even though the
 * no-argument constructor is private.
 */
package net.mivorio.dev497254.app461507;

public final class EmptyToken {

    private EmptyToken() {
    }

    EmptyToken(final byte unused) {
        this();
    }
}
