package com.rm.freedrawview;

/**
 * Stand-in for the FreeDrawView library's listener of the same name (com.rm:freedrawview, not
 * served by the registries): told when a stroke starts and when it is finished.
 */
public interface PathDrawnListener {
    void onNewPathDrawn();

    void onPathStart();
}
