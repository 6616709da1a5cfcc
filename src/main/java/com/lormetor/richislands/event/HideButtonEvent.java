package com.lormetor.richislands.event;

/**
 * Posted by the role page when it is hidden (true) or shown again (false), so its activity hides
 * or shows its floating buttons.
 */
public class HideButtonEvent {
    private boolean hideButton;

    public HideButtonEvent(boolean hideButton) {
        this.hideButton = hideButton;
    }

    public boolean isHideBUtton() {
        return hideButton;
    }
}
