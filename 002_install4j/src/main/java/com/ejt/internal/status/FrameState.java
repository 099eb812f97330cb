package com.ejt.internal.status;

/**
 * The licence state that the project windows show in their status bars.
 */
public enum FrameState {
    UNLICENSED, EVAL, TEMPORARY, LICENSED
}
