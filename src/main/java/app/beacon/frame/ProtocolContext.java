/*
 * Bundles one FrameDispatcher and one GattController, both created along with the context.
 */
package app.beacon.frame;

public class ProtocolContext {
    public FrameDispatcher frameDispatcher = new FrameDispatcher();
    public GattController gattController = new GattController();
}
