package com.jidesoft.grid;

/**
 * STAND-IN for JIDE's commercial grid Row (not in jide-oss): a row object of a table model.
 */
public interface Row {
}
