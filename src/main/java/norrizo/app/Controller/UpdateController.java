package norrizo.app.Controller;

/**
 * The app update prompt's states, as reported to an {@link app.core.UpdateListener}.
 */
public class UpdateController {

    /**
     * The order is part of the contract: HomeActivity switches on the ordinal (0 opens the store,
     * 1 reports the refusal, 2 goes straight on to the next dialog).
     */
    public enum UpdateState {
        /** The user chose to update now. */
        READY_FOR_UPDATE,
        /** The user declined the offered update. */
        NO_THANKS,
        /** No update is offered. */
        NO_UPDATE
    }
}
