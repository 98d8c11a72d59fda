package app.session;

/**
 * Process-wide flags that one screen raises and another reads, mostly to make a list reload from
 * page 1 when it is shown again. Every flag starts false and lives only as long as the process.
 */
public class AppState {

    public static AppState instance;

    public boolean refreshRequired = false;
    public boolean needsRefresh = false;
    public boolean shouldRefresh = false;
    public boolean refreshNeeded = false;
    public boolean reloadRequired = false;
    public boolean jobsRefreshNeeded = false;
    public boolean refreshTimeLog = false;
    public boolean todoChanged = false;
    public boolean isReady = false;
    public boolean loggedIn = false;
    public boolean expenseDeleted = false;
    public boolean invoiceUpdated = false;
    public boolean dataChanged = false;
    public boolean dataLoaded = false;
    public boolean configLoaded = false;
    public boolean responseReceived = false;
    public boolean needToRefreshPage = false;
    public boolean loading = false;
    public boolean processing = false;
    public boolean pending = false;
    public boolean isPending = false;

    /**
     * Created on the first call and reused afterwards.
     */
    public static AppState getInstance() {
        if (instance == null)
            instance = new AppState();

        return instance;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * An edited estimate makes its details screen reload the next time it starts.
     */
    public void setEstimateUpdated(boolean estimateUpdated) {
        this.needsRefresh = estimateUpdated;
    }
}
