/*
 * The playback states: stopped, preparing, playing and paused.
 */
package net.mivorio.dev497254.app461507;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
