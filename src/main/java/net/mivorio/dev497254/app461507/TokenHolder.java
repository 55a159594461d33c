/*
 * Holds one shared EmptyToken, created when this class is initialized.
 */
package net.mivorio.dev497254.app461507;

final class TokenHolder {
    public static final EmptyToken token = new EmptyToken((byte) 0);
}
