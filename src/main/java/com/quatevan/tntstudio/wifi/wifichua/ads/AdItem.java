/*
 * Immutable value holding one listed app's name, app link and icon link; all three are set once in
 * the constructor and never change.
 */
package com.quatevan.tntstudio.wifi.wifichua.ads;

public class AdItem {
    private final String appName;
    private final String appLink;
    private final String iconLink;

    public AdItem(String appName, String appLink, String iconLink) {
        this.appName = appName;
        this.appLink = appLink;
        this.iconLink = iconLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getIconLink() {
        return iconLink;
    }
}
