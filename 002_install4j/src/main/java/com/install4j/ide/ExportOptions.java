package com.install4j.ide;

/**
 * The export settings handed to bean and property customizers.
 */
public class ExportOptions {
}
