/*
 * Callback that receives a Bundle to fill with arguments.
 */
package app.timelog2;

import android.os.Bundle;

public interface TimeLogBundleWriter {

    void writeArguments(Bundle bundle);
}
