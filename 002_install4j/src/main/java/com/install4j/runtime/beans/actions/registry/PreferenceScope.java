package com.install4j.runtime.beans.actions.registry;

public enum PreferenceScope {
    USER, SYSTEM
}
