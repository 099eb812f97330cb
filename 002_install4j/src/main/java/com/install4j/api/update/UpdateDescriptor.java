package com.install4j.api.update;

/**
 * The information on available updates, as downloaded by the update check.
 */
public class UpdateDescriptor {
}
