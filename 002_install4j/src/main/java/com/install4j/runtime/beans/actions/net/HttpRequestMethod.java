package com.install4j.runtime.beans.actions.net;

/**
 * The method of an HTTP request; POST and PUT send the form data in the request body.
 */
public enum HttpRequestMethod {
    GET(false), POST(true), PUT(true), DELETE(false), HEAD(false);

    private final boolean bodyFormData;

    HttpRequestMethod(boolean bodyFormData) {
        this.bodyFormData = bodyFormData;
    }

    public boolean isBodyFormData() {
        return bodyFormData;
    }
}
