package app.callbacks;

/**
 * Declares no methods, so implementing it adds no behavior at all.
 */
public interface MarkerCallback {
}
