/*
 * Shared, mutable request timeout: 30 units of timeUnit, seconds by default.
 */
package app.session;

import java.util.concurrent.TimeUnit;

public class RequestTimeouts {
    public static int timeout = 30;
    public static TimeUnit timeUnit = TimeUnit.SECONDS;
}
