package com.install4j.api.context;

/**
 * Shows the progress of an unattended installation.
 */
public interface UnattendedProgressInterface {
}
