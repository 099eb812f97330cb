package com.install4j.api.beans;

/**
 * An external file with a variant per language.
 */
public class LocalizedExternalFile {
}
