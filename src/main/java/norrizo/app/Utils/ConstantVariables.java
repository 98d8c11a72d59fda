package norrizo.app.Utils;

/**
 * Constants shared by screens.
 */
public class ConstantVariables {

    /**
     * Which picker a screen opens once the permission it asked for is granted: the camera (PHOTOS)
     * or the gallery / file picker (GAllERY).
     */
    public enum REQUEST_FOR_PERMITION {
        PHOTOS,
        GAllERY
    }
}
