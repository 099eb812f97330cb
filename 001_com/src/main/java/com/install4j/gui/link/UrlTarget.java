package com.install4j.gui.link;

import com.install4j.api.Util;

import java.net.URL;

/**
 * Where a link leads: a web page opened in the browser.
 */
public class UrlTarget {
    private final URL url;

    public UrlTarget(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    public void open() {
        Util.showUrl(url);
    }
}
