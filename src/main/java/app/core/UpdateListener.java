package app.core;

import norrizo.app.Controller.UpdateController;

/**
 * Told the user's answer to the update prompt, with the update type ("flexible", "force" or "").
 */
public interface UpdateListener {
    void onStateChanged(UpdateController.UpdateState updateState, String updateFlowType);
}
