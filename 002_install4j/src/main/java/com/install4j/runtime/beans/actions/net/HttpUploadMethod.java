package com.install4j.runtime.beans.actions.net;

/**
 * The method of an HTTP file upload.
 */
public enum HttpUploadMethod {
    PUT, POST
}
