/*
 * Carries the index of the home tab to switch to, as a plain event object.
 */
package com.jalvitra.app.bean;

public class ChangeHomeTabEvent {

    public ChangeHomeTabEvent(int index) {
        this.index = index;
    }

    public int index;
}
