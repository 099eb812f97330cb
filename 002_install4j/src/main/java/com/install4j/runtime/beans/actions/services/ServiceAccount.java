/*
 * Four account choices for a service; InstallServiceAction starts with LOCAL_SYSTEM.
 */
package com.install4j.runtime.beans.actions.services;

public enum ServiceAccount {
    LOCAL_SYSTEM, LOCAL_SERVICE, NETWORK_SERVICE, OTHER
}
