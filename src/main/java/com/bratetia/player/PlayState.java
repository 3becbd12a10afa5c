package com.bratetia.player;

/**
 * Play state of a player view, as its listeners hear it.
 */
public enum PlayState {
    NORMAL,
    BEFORE,
    PREPARE,
    START,
    PAUSE,
    RESET,
    BUFFER,
    ERROR,
    COMPLETE
}
