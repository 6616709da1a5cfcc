package com.company.common.event;

/**
 * A notice for the resumed screen: type "1" shows content in a hint dialog, any other type asks
 * the screen to refresh.
 */
public class NavigationEvent {
    public String type;
    public String content;
}
