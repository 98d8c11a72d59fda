/*
 * Registers sign-up, user-detail, social-login, app-config and support sign-in handlers on the
 * server, which answer from fixed lists and the Store's accounts and profiles; addPlan builds
 * module permissions, trial details, plan patch, pro tags and attachment limits from the account's
 * paid flag, and country turns a country code into an id and English name through Locale.
 */
package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's login endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * Sign-up is two calls: "user/registration_step_1" creates the account (its sign-up then stands at
 * step 2), "user/registration_step_2" completes it with the company details. The user details
 * carry the account's plan: an unpaid account gets the plan-gated modules refused, no pro
 * features and an ended job-schedule trial; a paid account's plan holds the job schedule, so it
 * has no trial of it. The support sign-in (tenant search, staff, log in as) answers only
 * while {@link Store#secretKeyAccepted} is set, which no endpoint does.
 */
final class LoginEndpoints {

    /** Modules that every account has; the others come with a paid plan only. */
    private static final List<String> FREE_MODULES = List.of("client_module", "estimate_module", "invoice_module",
            "payments", "products_services_module", "expense_module", "task_module", "post_inspection_module",
            "to_do_module", "shoppinglist_module", "announcements_module", "miscellaneous_module", "leads_module",
            "staff_module");
    private static final List<String> PAID_MODULES = List.of("tools_module", "suppliers_supplies_module",
            "timelog_module", "mileage_logs", "directory_module", "buy_leads", "term_contracts_module",
            "job_schedule_module");
    private static final List<String[]> INDUSTRIES = List.of(
            new String[]{"cleaning", "Cleaning"}, new String[]{"construction", "Construction"},
            new String[]{"electrical", "Electrical"}, new String[]{"hvac", "HVAC"},
            new String[]{"landscaping", "Landscaping"}, new String[]{"painting", "Painting"},
            new String[]{"plumbing", "Plumbing"}, new String[]{"other", "Other"});
    private static final List<String[]> UNITS = List.of(
            new String[]{"1", "Hour", "Hours"}, new String[]{"2", "Item", "Items"},
            new String[]{"3", "Square foot", "Square feet"}, new String[]{"4", "Visit", "Visits"});
    /** A new job's repeat choices: the frequencies that add-job's repeat setting understands. */
    private static final List<String[]> REPEAT_OPTIONS = List.of(
            new String[]{"daily", "Daily"}, new String[]{"weekly", "Weekly on {week_day}"},
            new String[]{"monthly", "Monthly on day {month_date}"},
            new String[]{"yearly", "Annually on {month_name} {month_date}"});

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("registration-config", request -> {
            JsonArray industries = new JsonArray();
            for (String[] industry : INDUSTRIES) {
                JsonObject item = new JsonObject();
                item.addProperty("code_name", industry[0]);
                item.addProperty("display_name", industry[1]);
                industries.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("industry_list", industries);
            return StubServer.ok("Registration config.", data);
        });

        server.on("user/registration_step_1", request -> {
            String email = request.param("email").trim();
            String password = request.param("password");
            String firstName = request.param("first_name").trim();
            String lastName = request.param("last_name").trim();
            if (email.isEmpty() || password.isEmpty() || firstName.isEmpty() || lastName.isEmpty()) {
                return StubServer.fail("The first name, last name, email and password fields are required.");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubServer.fail("The email must be a valid email address.");
            if (password.length() < 6) return StubServer.fail("The password must be at least 6 characters.");
            Store.Account account = store.register(email, password);
            if (account == null) return StubServer.fail("The email has already been taken.");
            synchronized (account.profile) {
                account.profile.addProperty("first_name", firstName);
                account.profile.addProperty("last_name", lastName);
                account.profile.addProperty("signup_state", "step_2");
            }
            return StubServer.ok("Account created.", Endpoints.userDetails(account));
        });

        server.on("user/registration_step_2", request -> {
            String company = request.param("company_name").trim();
            String phone = request.param("phonenumber").trim();
            if (company.isEmpty() || phone.isEmpty()) return StubServer.fail("The company name and phone number fields are required.");
            Store.Account account = request.account;
            synchronized (account.profile) {
                account.profile.addProperty("company_name", company);
                account.profile.addProperty("phonenumber", phone);
                account.profile.addProperty("industry", request.param("industry"));
                account.profile.addProperty("signup_state", "completed");
            }
            return StubServer.ok("Registration completed.", Endpoints.userDetails(account));
        });

        server.on("get-user-details", request -> StubServer.ok("User details.", Endpoints.userDetails(request.account)));

        server.on("social-login", request -> {
            Store.Account account = store.account(request.param("email"));
            if (account == null) return StubServer.fail("No account is registered with this email. Please sign up first.");
            return StubServer.ok("Login successful.", ShellEndpoints.logIn(request, account));
        });

        server.on("get-app-config", request -> {
            JsonArray units = new JsonArray();
            for (String[] unit : UNITS) {
                JsonObject item = new JsonObject();
                item.addProperty("id", unit[0]);
                item.addProperty("name", unit[1]);
                item.addProperty("plural_name", unit[2]);
                units.add(item);
            }
            JsonArray departments = new JsonArray();
            for (JsonObject department : store.list("departments", request.account)) departments.add(department);
            JsonObject data = new JsonObject();
            data.add("unit_types", units);
            data.add("departments", departments);
            data.add("default_country", country(profile(request.account, "country_id")));
            JsonArray repeats = new JsonArray();
            for (String[] option : REPEAT_OPTIONS) {
                JsonObject item = new JsonObject();
                item.addProperty("value", option[0]);
                item.addProperty("display_name", option[1]);
                repeats.add(item);
            }
            JsonObject schedule = new JsonObject();
            schedule.add("dropdown_for_repeat", repeats);
            data.add("job_schedule_data", schedule);
            return StubServer.ok("App config.", data);
        });

        server.on("search-tenants", request -> {
            if (!store.secretKeyAccepted) return StubServer.fail("Invalid secret key.");
            String text = request.param("search").toLowerCase(Locale.ROOT);
            JsonArray tenants = new JsonArray();
            for (Store.Account account : store.accounts()) {
                if (account.userId != account.tenantId) continue;
                String name = (profile(account, "first_name") + " " + profile(account, "last_name")).trim();
                String company = profile(account, "company_name");
                if (!(name + " " + account.email + " " + company).toLowerCase(Locale.ROOT).contains(text)) continue;
                JsonObject tenant = new JsonObject();
                tenant.addProperty("tenant_id", String.valueOf(account.tenantId));
                tenant.addProperty("name", name);
                tenant.addProperty("email", account.email);
                tenant.addProperty("company_name", company);
                tenants.add(tenant);
            }
            return StubServer.ok("Tenants.", tenants);
        });

        server.on("login-staff-list", request -> {
            if (!store.secretKeyAccepted) return StubServer.fail("Invalid secret key.");
            JsonArray staff = new JsonArray();
            for (Store.Account account : store.accounts()) {
                if (!String.valueOf(account.tenantId).equals(request.param("tenant_id"))) continue;
                JsonObject member = new JsonObject();
                member.addProperty("id", String.valueOf(account.userId));
                member.addProperty("tenant_id", String.valueOf(account.tenantId));
                member.addProperty("is_tenant", account.userId == account.tenantId);
                member.addProperty("firstname", profile(account, "first_name"));
                member.addProperty("lastname", profile(account, "last_name"));
                member.addProperty("phonenumber", profile(account, "phonenumber"));
                staff.add(member);
            }
            return StubServer.ok("Staff.", staff);
        });

        server.on("login-as-staff", request -> {
            if (!store.secretKeyAccepted) return StubServer.fail("Invalid secret key.");
            for (Store.Account account : store.accounts()) {
                if (String.valueOf(account.userId).equals(request.param("staff_id"))
                        && String.valueOf(account.tenantId).equals(request.param("tenant_id"))) {
                    return StubServer.ok("Login successful.", ShellEndpoints.logIn(request, account));
                }
            }
            return StubServer.fail("No such staff member.");
        });
    }

    /**
     * The account's role, sign-up state and plan, added to its user details: the plan-gated modules
     * and the pro features are open only to a paid account, and no trial is active.
     */
    static void addPlan(Store.Account account, JsonObject data) {
        boolean owner = account.userId == account.tenantId;
        data.addProperty("is_tenant", owner);
        data.addProperty("is_admin", owner ? "1" : "0");
        if ("step_2".equals(profile(account, "signup_state"))) data.addProperty("is_registered", false);

        JsonObject modules = new JsonObject();
        for (String module : FREE_MODULES) modules.add(module, module(true));
        for (String module : PAID_MODULES) modules.add(module, module(account.paid));
        // The role permissions are the user's, not the plan's: buy_leads (whose flags the app applies
        // after leads_module's) sends the same ones; its plan stays in is_allowed_in_plan.
        modules.getAsJsonObject("buy_leads").add("permissions", modules.getAsJsonObject("leads_module").get("permissions").deepCopy());
        data.add("user_permissions_updated", modules);

        // A paid plan holds the job schedule, so it has no trial of it; an unpaid account's trial has ended.
        JsonObject trials = new JsonObject();
        if (!account.paid) {
            JsonObject trial = new JsonObject();
            trial.addProperty("is_trial_active", false);
            trial.add("trial_message", new com.google.gson.Gson().toJsonTree(java.util.Map.of("title", "Your job schedule trial has ended", "description", "Upgrade your plan to keep scheduling jobs.", "button_text", "Upgrade", "icon", "")));
            trials.add("job_schedule_module", trial);
        }
        data.add("trial_details", trials);

        JsonObject other = new JsonObject();
        for (String key : List.of("quick_book_sync", "custom_branding_module", "custom_smtp", "notification_push_mobile")) {
            other.addProperty(key, account.paid ? "1" : "0");
        }
        data.add("other_permission", other);

        data.add("cp_membership_link_navigation_data", ShellEndpoints.webLink(account, "membership"));
        // The drawer's plan patch: an upgrade button for an unpaid account, membership management for a paid one.
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("show", account.paid ? "0" : "1");
        upgrade.addProperty("text", "Upgrade");
        upgrade.add("link_navigation_data", ShellEndpoints.webLink(account, "membership"));
        JsonObject patch = new JsonObject();
        patch.addProperty("title", account.paid ? "PRO plan" : "Free plan");
        patch.addProperty("sub_title", account.paid ? "Every module is unlocked." : "Upgrade to PRO to unlock every module.");
        patch.add("upgrade_button_details", upgrade);
        if (account.paid) {
            JsonObject manage = new JsonObject();
            manage.addProperty("show", "1");
            manage.addProperty("text", "Manage membership");
            manage.add("link_navigation_data", ShellEndpoints.webLink(account, "membership"));
            patch.add("manage_membership_details", manage);
        }
        data.add("show_pro_or_upgrade", patch);
        if (!account.paid) {

            JsonObject pro = new JsonObject();
            for (String key : List.of("tools_module", "timelog_module", "term_contracts_module", "quick_book_sync")) {
                JsonObject item = new JsonObject();
                item.addProperty("tag_title", "PRO");
                item.addProperty("count", "0");
                item.addProperty("outside_message", "This is a PRO feature. Upgrade your plan to use it.");
                item.addProperty("inside_message", "This is a PRO feature. Upgrade your plan to use it.");
                pro.add(key, item);
            }
            data.add("pro_configurations", pro);
        }
        // How many photos and documents an estimate or invoice may hold: none on the free plan.
        JsonObject limits = data.has("pro_configurations") ? data.getAsJsonObject("pro_configurations") : new JsonObject();
        for (String key : List.of("no_of_estimate_images_allowed", "no_of_estimate_files_allowed",
                "no_of_invoice_images_allowed", "no_of_invoice_files_allowed")) {
            JsonObject item = new JsonObject();
            item.addProperty("tag_title", account.paid ? "" : "PRO");
            item.addProperty("count", account.paid ? "50" : "0");
            item.addProperty("outside_message", "Upgrade your plan to attach photos and documents.");
            item.addProperty("inside_message", "Upgrade your plan to attach photos and documents.");
            limits.add(key, item);
        }
        data.add("pro_configurations", limits);
    }

    /** A country as the app's pickers read it: its ISO 3166 code and English name; none for an empty code. */
    static JsonObject country(String code) {
        if (code.isEmpty()) return null;
        JsonObject country = new JsonObject();
        country.addProperty("id", code);
        country.addProperty("name", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        return country;
    }

    private static JsonObject module(boolean allowed) {
        JsonObject permissions = new JsonObject();
        for (String key : List.of("view_all", "view_my", "add", "edit", "delete", "checkin_checkout", "checkin_checkout_for_other")) {
            permissions.addProperty(key, allowed ? "1" : "0");
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("show_tag", allowed ? "0" : "1");
        tag.addProperty("text", "PRO");
        JsonObject sidebar = new JsonObject();
        sidebar.addProperty("show", "1");
        sidebar.add("pro_upg_tagdata", tag);
        JsonObject module = new JsonObject();
        module.addProperty("is_allowed_in_plan", allowed ? "1" : "0");
        module.add("permissions", permissions);
        module.add("for_sidebar", sidebar);
        return module;
    }
}
