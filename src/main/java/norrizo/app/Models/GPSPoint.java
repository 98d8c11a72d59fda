package norrizo.app.Models;

/**
 * One location fix handed to the tracker's listener: latitude and longitude in degrees.
 */
public class GPSPoint {
    public double latitude;
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
