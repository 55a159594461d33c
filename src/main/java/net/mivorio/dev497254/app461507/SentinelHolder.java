/*
 * Holds one shared SentinelToken, created when this class is initialized.
 */
package net.mivorio.dev497254.app461507;

final class SentinelHolder {
    public static final SentinelToken sentinel = new SentinelToken((byte) 0);
}
