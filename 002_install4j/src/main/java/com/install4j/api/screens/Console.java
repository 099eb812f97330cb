package com.install4j.api.screens;

/**
 * The console of a console-mode installation; passed to console handler scripts.
 */
public interface Console {
}
