package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;

/**
 * The stand-in backend's endpoints (part of {@link StubServer}): each answers from {@link Store}.
 */
final class Endpoints {

    /** Endpoints that answer without a logged-in account. */
    static final Set<String> PUBLIC = Set.of("login/auth", "validate-secret-key", "registration-config",
            "user/registration_step_1", "social-login", "search-tenants", "login-staff-list", "login-as-staff");

    private Endpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("login/auth", request -> {
            String email = request.param("email");
            String password = request.param("password");
            if (email.isEmpty() || password.isEmpty()) return StubServer.fail("The email and password fields are required.");
            Store.Account account = store.account(email);
            if (account == null || !account.password.equals(password)) return StubServer.fail("These credentials do not match our records.");
            return StubServer.ok("Login successful.", ShellEndpoints.logIn(request, account));
        });

        server.on("users-logout", request -> StubServer.ok("Logged out.", null));
        LoginEndpoints.register(server);
        HomeEndpoints.register(server);
        ClientEndpoints.register(server);
        ToolsEndpoints.register(server);
        ToolDetailsEndpoints.register(server);
        ScheduleEndpoints.register(server);
        JobEndpoints.register(server);
        TaskEndpoints.register(server);
        DetailsEndpoints.register(server);
        NotesEndpoints.register(server);
        TorraBexEndpoints.register(server);
        TorraBexListEndpoints.register(server);
        TimeLogEndpoints.register(server);
        SignatureEndpoints.register(server);
        MailEndpoints.register(server);
        InvoiceEndpoints.register(server);
        InvoiceAnnouncementEndpoints.register(server);
        EstimateTaskEndpoints.register(server);
        TaxEndpoints.register(server);
        DetailEstimateEndpoints.register(server);
        ProductShoppingEndpoints.register(server);
        JobEstimateListEndpoints.register(server);
        SuppliesEndpoints.register(server);
        SmallDrawerEndpoints.register(server);
        DeleteEndpoints.register(server);
        ToDoEndpoints.register(server);
        ConversationIdeaEndpoints.register(server);
        LogoGalleryEndpoints.register(server);
        CategoryShoppingEndpoints.register(server);
        LineItemEndpoints.register(server);
        EstimateEndpoints.register(server);
        LeadEndpoints.register(server);

        // Secret keys are issued by the real backend only; the stand-in accepts none.
        server.on("validate-secret-key", request -> StubServer.fail("Invalid secret key."));
    }

    /** The login answer's data: the account's profile with its token and ids, its plan and what the main screen shows. */
    static JsonObject userDetails(Store.Account account) {
        JsonObject data = account.profile.deepCopy();
        data.addProperty("user_id", account.userId);
        data.addProperty("tenant_id", account.tenantId);
        data.addProperty("email", account.email);
        data.addProperty("api_token", account.token);
        data.addProperty("api_token_prefix", "Bearer");
        data.addProperty("is_registered", true);
        LoginEndpoints.addPlan(account, data);
        ShellEndpoints.addShell(account, data);
        // The company's taxes (as add-tax stores them), which the tax picker lists.
        JsonArray taxes = new JsonArray();
        for (JsonObject row : account.store.list("taxes", account)) taxes.add(row.deepCopy());
        data.add("taxes", taxes);
        return data;
    }
}
