/*
 * Declares five argument-less void callbacks that an implementing class must provide.
 */
package com.solbetra.core;

public abstract interface ActivityCore {
    public void onInstance();

    public void onComponent();

    public void onComponentController();

    public void onFillLayout();

    public void onClose();
}
