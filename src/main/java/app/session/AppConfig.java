/*
 * Keeps one shared set of boolean flags, grouped by module, behind a lazily created instance. Each
 * setter takes a single permission value and copies it into one to four public fields, so screens
 * that test different names for the same permission stay in step. For example,
 * setTimeLogEdit(true) turns on timeLogEditPermission, timeLogConfig, isOwner and isOwnerView
 * together. Only proEnabled is private; it is read through getProEnabled and written only by
 * setContractsAllowedInPlan. The other fields are public and writable, so a direct assignment
 * changes one name without its partners.
 */
package app.session;

/**
 * The signed-in user's module permissions for this process. HomeActivity writes them through the
 * setters each time it applies the permissions from the login data, and the screens read the
 * public flags. Every flag starts false, so a module that HomeActivity never applies stays denied.
 * Client flags are kept in PreferenceFlags instead.
 */
public class AppConfig {

    /**
     * Static and public, so every caller of getInstance shares this object until the field is
     * reassigned.
     */
    public static AppConfig instance;

    // Job scheduling
    public boolean myJobsEnabled = false;
    /**
     * Paired with myJobsEnabled: setJobScheduleView writes both, so they differ only after a
     * direct assignment.
     */
    public boolean canSearchJobList = false;
    public boolean allJobsEnabled = false;
    public boolean canSearchJobAdmin = false;
    public boolean canAddJob = false;
    public boolean canAddTrainingJobs = false;
    public boolean jobScheduleEdit = false;
    public boolean jobScheduleDelete = false;
    /** Job scheduling is reachable from the drawer; its trial banner and expiry panel follow this. */
    public boolean trialEnabled = false;
    /**
     * Written only by setJobScheduleSidebarVisible, together with trialEnabled, so it carries the
     * job scheduling sidebar value.
     */
    public boolean isPaidState = false;

    // Announcements
    public boolean announcementEnabled = false;
    /**
     * Set by setAnnouncementViewGlobal, which is separate from setAnnouncementView, so the two
     * view flags can differ.
     */
    public boolean allAnnouncementsEnabled = false;
    public boolean canAddAnnouncement = false;
    public boolean announcementEdit = false;
    public boolean announcementDelete = false;

    // Leads
    public boolean leadsEnabled = false;
    /**
     * Set only by setLeadsViewGlobal, so it carries the global leads view permission.
     */
    public boolean searchEnabled = false;
    public boolean leadsAdd = false;
    public boolean leadsEdit = false;
    public boolean leadsDelete = false;

    // Time logs
    /** Time logs are part of the plan; without it the screens offer the upgrade instead. */
    public boolean restrictTimeLogs = false;
    /**
     * Mirrors restrictTimeLogs; setTimeLogAllowedInPlan writes both with the same value.
     */
    public boolean hasTimeLogs = false;
    public boolean allowTimeLogs = false;
    public boolean isTimeLogsAllowed = false;
    public boolean myTimeLogPermission = false;
    public boolean showCounter = false;
    public boolean timeLogEnabled = false;
    public boolean clockInPermission = false;
    public boolean showClockButtons = false;
    public boolean showTimer = false;
    public boolean timeLogEditPermission = false;
    public boolean timeLogConfig = false;
    /**
     * Set only by setTimeLogEdit, so it carries the time log edit permission.
     */
    public boolean isOwner = false;
    public boolean isOwnerView = false;
    public boolean timeLogDelete = false;
    /** Time logs are reachable from the drawer. */
    public boolean staffAccess = false;

    // Supplies
    public boolean suppliesView = false;
    public boolean suppliesViewGlobal = false;
    public boolean supplyFabEnabled = false;
    public boolean canCreateSuppliers = false;
    public boolean canEditSupply = false;
    public boolean canDeleteSupply = false;

    // Tools
    public boolean toolsView = false;
    public boolean canViewToolsInUse = false;
    public boolean canAddTools = false;
    public boolean toolsEdit = false;
    public boolean toolsDelete = false;
    public boolean canCheckInOutTools = false;
    public boolean hasToolsStaffPermission = false;
    public boolean checkInToolsCode = false;

    // Shopping lists
    public boolean shoppingListEnabled = false;
    public boolean shoppingListViewGlobal = false;
    /**
     * Written by setShoppingListAdd; startShoppingEnabled below follows setShoppingListEdit.
     */
    public boolean createEnabled = false;
    public boolean startShoppingEnabled = false;
    public boolean shoppingListDelete = false;

    // To-dos
    public boolean todoView = false;
    public boolean todoViewGlobal = false;
    public boolean todoEnabled = false;
    public boolean canEditTodo = false;
    public boolean canDeleteTodo = false;

    // Post-inspections (TorraBex)
    public boolean canViewOwnTorraBex = false;
    public boolean torraBexAccess = false;
    public boolean canViewAllTorraBex = false;
    /**
     * Written only by setTorraBexViewGlobal, so it carries that permission and no connection
     * state.
     */
    public boolean isOnline = false;
    public boolean canCreateTorraBex = false;
    public boolean canEditTorraBex = false;
    public boolean canDeleteTorraBex = false;
    public boolean torraBexSidebarVisible = false;

    // Tasks
    public boolean canViewMyTasks = false;
    /**
     * Alias of canViewMyTasks; setTaskView writes both.
     */
    public boolean canViewMine = false;
    public boolean canViewAllTasks = false;
    public boolean canViewAll = false;
    public boolean canCreateTask = false;
    public boolean canAddTask = false;
    public boolean canEditTask = false;
    public boolean canDeleteTask = false;

    // Expenses
    public boolean canViewMyExpenses = false;
    public boolean canViewOwnExpenses = false;
    public boolean canViewAllExpenses = false;
    public boolean canAddExpense = false;
    public boolean expenseEdit = false;
    public boolean expenseDelete = false;

    // Estimates
    public boolean myEstimatesAllowed = false;
    public boolean canViewOwnEstimates = false;
    public boolean allEstimatesAllowed = false;
    public boolean canViewAllEstimates = false;
    public boolean canAddEstimate = false;
    public boolean canDuplicate = false;
    public boolean canEditEstimate = false;
    public boolean canDeleteEstimate = false;
    public boolean estimateSidebarVisible = false;

    // Contracts
    /** Contracts are part of the plan; without it the contract rows show the pro tag instead. */
    public boolean isPro = false;
    /**
     * One of four plan flags written together by setContractsAllowedInPlan.
     */
    public boolean hasProAccess = false;
    public boolean isSuperSubscribed = false;
    /**
     * Private, unlike its three partners, so outside code reads it through getProEnabled.
     */
    private boolean proEnabled = false;
    public boolean contractsAdd = false;
    public boolean canEditContract = false;
    public boolean canDeleteContract = false;

    // Payments
    public boolean paymentView = false;
    public boolean paymentViewGlobal = false;
    public boolean canRecordPayment = false;
    public boolean canEditPayment = false;
    public boolean canDeletePayment = false;

    // Products and services
    public boolean canView = false;
    public boolean canSearch = false;
    public boolean canCreate = false;
    public boolean canEdit = false;
    public boolean canDelete = false;

    // Invoices
    public boolean canViewMyInvoices = false;
    public boolean canViewInvoice = false;
    public boolean canViewAllInvoices = false;
    public boolean canAddInvoice = false;
    /**
     * Set by setInvoiceAdd rather than by any TorraBex setter, so it follows the invoice add
     * permission.
     */
    public boolean torraBexEnabled = false;
    public boolean canConvertToInvoice = false;
    /**
     * The only flag setInvoiceEdit writes; there is no other invoice edit field.
     */
    public boolean canSyncQuickBooks = false;
    public boolean invoiceDelete = false;
    public boolean invoiceSidebarVisible = false;

    // Dashboard and client profile flags that no permission module sets: the dashboard's cards
    // show unless something turns them off.
    public boolean showSummaryCard = true;
    public boolean showCpClubCard = true;
    public boolean showTasksCard = true;
    /**
     * Unlike the three cards above, it starts false, and no setter here changes it.
     */
    public boolean coachmarksEnabled = false;

    /**
     * Created on the first call and reused afterwards.
     */
    public static AppConfig getInstance() {
        // Creation happens only when the field is null, so after instance is set to null the next
        // call returns a new object with every default restored.
        if (instance == null)
            instance = new AppConfig();

        return instance;
    }

    /**
     * Returns the value last passed to setContractsAllowedInPlan, or false if that was never
     * called; it agrees with isPro unless isPro was assigned directly.
     */
    public boolean getProEnabled() {
        return proEnabled;
    }

    public void setJobScheduleView(boolean value) {
        myJobsEnabled = value;
        canSearchJobList = value;
    }

    public void setJobScheduleViewGlobal(boolean value) {
        allJobsEnabled = value;
        canSearchJobAdmin = value;
    }

    public void setJobScheduleAdd(boolean value) {
        canAddJob = value;
        canAddTrainingJobs = value;
    }

    public void setJobScheduleEdit(boolean value) {
        jobScheduleEdit = value;
    }

    public void setJobScheduleDelete(boolean value) {
        jobScheduleDelete = value;
    }

    public void setJobScheduleSidebarVisible(boolean value) {
        // Both flags follow the sidebar value, so setJobScheduleSidebarVisible(false) also clears
        // isPaidState.
        trialEnabled = value;
        isPaidState = value;
    }

    public void setAnnouncementView(boolean value) {
        announcementEnabled = value;
    }

    public void setAnnouncementViewGlobal(boolean value) {
        allAnnouncementsEnabled = value;
    }

    public void setAnnouncementAdd(boolean value) {
        canAddAnnouncement = value;
    }

    public void setAnnouncementEdit(boolean value) {
        announcementEdit = value;
    }

    public void setAnnouncementDelete(boolean value) {
        announcementDelete = value;
    }

    public void setLeadsView(boolean value) {
        leadsEnabled = value;
    }

    public void setLeadsViewGlobal(boolean value) {
        searchEnabled = value;
    }

    public void setLeadsAdd(boolean value) {
        leadsAdd = value;
    }

    public void setLeadsEdit(boolean value) {
        leadsEdit = value;
    }

    public void setLeadsDelete(boolean value) {
        leadsDelete = value;
    }

    public void setTimeLogAllowedInPlan(boolean value) {
        // Example: setTimeLogAllowedInPlan(false) sets both restrictTimeLogs and hasTimeLogs to
        // false.
        restrictTimeLogs = value;
        hasTimeLogs = value;
    }

    public void setTimeLogView(boolean value) {
        // One view permission drives four names; setTimeLogView(false) clears showCounter along
        // with the three view aliases.
        allowTimeLogs = value;
        isTimeLogsAllowed = value;
        myTimeLogPermission = value;
        showCounter = value;
    }

    public void setTimeLogViewGlobal(boolean value) {
        timeLogEnabled = value;
    }

    public void setTimeLogAdd(boolean value) {
        // The add permission also writes showClockButtons and showTimer, so the three flags differ
        // only after a direct assignment.
        clockInPermission = value;
        showClockButtons = value;
        showTimer = value;
    }

    public void setTimeLogEdit(boolean value) {
        // Edit also grants timeLogConfig, isOwner and isOwnerView, so a user with edit rights
        // passes any check on those three names.
        timeLogEditPermission = value;
        timeLogConfig = value;
        isOwner = value;
        isOwnerView = value;
    }

    public void setTimeLogDelete(boolean value) {
        timeLogDelete = value;
    }

    public void setTimeLogSidebarVisible(boolean value) {
        staffAccess = value;
    }

    public void setSuppliesView(boolean value) {
        suppliesView = value;
    }

    public void setSuppliesViewGlobal(boolean value) {
        suppliesViewGlobal = value;
    }

    public void setSuppliesAdd(boolean value) {
        supplyFabEnabled = value;
        canCreateSuppliers = value;
    }

    public void setSuppliesEdit(boolean value) {
        canEditSupply = value;
    }

    public void setSuppliesDelete(boolean value) {
        canDeleteSupply = value;
    }

    public void setToolsView(boolean value) {
        toolsView = value;
    }

    public void setToolsViewGlobal(boolean value) {
        canViewToolsInUse = value;
    }

    public void setToolsAdd(boolean value) {
        canAddTools = value;
    }

    public void setToolsEdit(boolean value) {
        toolsEdit = value;
    }

    public void setToolsDelete(boolean value) {
        toolsDelete = value;
    }

    /**
     * Checking tools in and out for oneself.
     */
    public void setToolsCheckinCheckout(boolean value) {
        canCheckInOutTools = value;
    }

    /**
     * Checking tools in and out on behalf of other staff.
     */
    public void setToolsCheckinCheckoutForOther(boolean value) {
        // Two names for one permission; canCheckInOutTools is a separate flag set by
        // setToolsCheckinCheckout, so a user may hold one without the other.
        hasToolsStaffPermission = value;
        checkInToolsCode = value;
    }

    public void setShoppingListView(boolean value) {
        shoppingListEnabled = value;
    }

    public void setShoppingListViewGlobal(boolean value) {
        shoppingListViewGlobal = value;
    }

    public void setShoppingListAdd(boolean value) {
        createEnabled = value;
    }

    public void setShoppingListEdit(boolean value) {
        // The shopping list edit permission is stored as startShoppingEnabled; no field here is
        // named for editing lists.
        startShoppingEnabled = value;
    }

    public void setShoppingListDelete(boolean value) {
        shoppingListDelete = value;
    }

    public void setToDoView(boolean value) {
        todoView = value;
    }

    public void setToDoViewGlobal(boolean value) {
        todoViewGlobal = value;
    }

    public void setToDoAdd(boolean value) {
        todoEnabled = value;
    }

    public void setToDoEdit(boolean value) {
        canEditTodo = value;
    }

    public void setToDoDelete(boolean value) {
        canDeleteTodo = value;
    }

    public void setTorraBexView(boolean value) {
        canViewOwnTorraBex = value;
        torraBexAccess = value;
    }

    public void setTorraBexViewGlobal(boolean value) {
        canViewAllTorraBex = value;
        // The global view also sets isOnline, so checks on isOnline follow this permission.
        isOnline = value;
    }

    public void setTorraBexAdd(boolean value) {
        canCreateTorraBex = value;
    }

    public void setTorraBexEdit(boolean value) {
        canEditTorraBex = value;
    }

    public void setTorraBexDelete(boolean value) {
        canDeleteTorraBex = value;
    }

    public void setTorraBexSidebarVisible(boolean value) {
        torraBexSidebarVisible = value;
    }

    public void setTaskView(boolean value) {
        canViewMyTasks = value;
        canViewMine = value;
    }

    public void setTaskViewGlobal(boolean value) {
        canViewAllTasks = value;
        canViewAll = value;
    }

    public void setTaskAdd(boolean value) {
        canCreateTask = value;
        canAddTask = value;
    }

    public void setTaskEdit(boolean value) {
        canEditTask = value;
    }

    public void setTaskDelete(boolean value) {
        canDeleteTask = value;
    }

    public void setExpenseView(boolean value) {
        canViewMyExpenses = value;
        canViewOwnExpenses = value;
    }

    public void setExpenseViewGlobal(boolean value) {
        canViewAllExpenses = value;
    }

    public void setExpenseAdd(boolean value) {
        canAddExpense = value;
    }

    public void setExpenseEdit(boolean value) {
        expenseEdit = value;
    }

    public void setExpenseDelete(boolean value) {
        expenseDelete = value;
    }

    public void setEstimateView(boolean value) {
        myEstimatesAllowed = value;
        canViewOwnEstimates = value;
    }

    public void setEstimateViewGlobal(boolean value) {
        allEstimatesAllowed = value;
        canViewAllEstimates = value;
    }

    /**
     * Duplicating an estimate creates a new one, so it needs the add permission.
     */
    public void setEstimateAdd(boolean value) {
        canAddEstimate = value;
        canDuplicate = value;
    }

    public void setEstimateEdit(boolean value) {
        canEditEstimate = value;
    }

    public void setEstimateDelete(boolean value) {
        canDeleteEstimate = value;
    }

    public void setEstimateSidebarVisible(boolean value) {
        estimateSidebarVisible = value;
    }

    public void setContractsAllowedInPlan(boolean value) {
        // All four plan flags take one value; for example, setContractsAllowedInPlan(true) makes
        // isPro, hasProAccess, isSuperSubscribed and getProEnabled() all true.
        isPro = value;
        hasProAccess = value;
        isSuperSubscribed = value;
        proEnabled = value;
    }

    public void setContractsAdd(boolean value) {
        contractsAdd = value;
    }

    public void setContractsEdit(boolean value) {
        canEditContract = value;
    }

    public void setContractsDelete(boolean value) {
        canDeleteContract = value;
    }

    public void setPaymentView(boolean value) {
        paymentView = value;
    }

    public void setPaymentViewGlobal(boolean value) {
        paymentViewGlobal = value;
    }

    public void setPaymentAdd(boolean value) {
        canRecordPayment = value;
    }

    public void setPaymentEdit(boolean value) {
        canEditPayment = value;
    }

    public void setPaymentDelete(boolean value) {
        canDeletePayment = value;
    }

    public void setProductView(boolean value) {
        // Product view is stored in the generic name canView, which no other module's setter
        // writes.
        canView = value;
    }

    public void setProductViewGlobal(boolean value) {
        // The global product view permission is stored as canSearch.
        canSearch = value;
    }

    public void setProductAdd(boolean value) {
        canCreate = value;
    }

    public void setProductEdit(boolean value) {
        canEdit = value;
    }

    public void setProductDelete(boolean value) {
        canDelete = value;
    }

    public void setInvoiceView(boolean value) {
        canViewMyInvoices = value;
        canViewInvoice = value;
    }

    public void setInvoiceViewGlobal(boolean value) {
        canViewAllInvoices = value;
    }

    /**
     * Also covers converting a billable expense into an invoice.
     */
    public void setInvoiceAdd(boolean value) {
        canAddInvoice = value;
        // Invoice add also writes torraBexEnabled, which sits outside the TorraBex group.
        torraBexEnabled = value;
        canConvertToInvoice = value;
    }

    public void setInvoiceEdit(boolean value) {
        canSyncQuickBooks = value;
    }

    public void setInvoiceDelete(boolean value) {
        invoiceDelete = value;
    }

    public void setInvoiceSidebarVisible(boolean value) {
        // Drawer visibility for invoices, set apart from the view flags, so a user may see the
        // menu entry without viewing invoices.
        invoiceSidebarVisible = value;
    }
}
