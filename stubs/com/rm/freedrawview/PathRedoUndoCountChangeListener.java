package com.rm.freedrawview;

/**
 * Stand-in for the FreeDrawView library's listener of the same name (com.rm:freedrawview, not
 * served by the registries): told the new undo and redo counts whenever they change.
 */
public interface PathRedoUndoCountChangeListener {
    void onUndoCountChanged(int undoCount);

    void onRedoCountChanged(int redoCount);
}
