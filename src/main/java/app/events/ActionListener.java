/*
 * Listener with a single no-argument method fired when an action happens.
 */
package app.events;

public interface ActionListener {
   void onAction();
}
