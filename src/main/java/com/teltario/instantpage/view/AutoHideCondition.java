/*
 * Single query a hide timer asks before hiding; true postpones the hide.
 */
package com.teltario.instantpage.view;

public interface AutoHideCondition {

    public abstract boolean shouldDelayHide();
}
