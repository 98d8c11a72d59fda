package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The stand-in backend's lead status, source and team member endpoints (part of {@link StubServer});
 * each answers from {@link Store}. They serve the lead details' pickers: the company's statuses and
 * sources, its team members, adding one of each, and setting a lead's status, source or team member.
 * <p>
 * Tables: "lead_statuses" and "lead_sources" (name; a status also color, isdefault, statusorder),
 * "leads" (status/status_name, source/source_name, assigned/assigned_name set by update-lead). A
 * team member is an account of the company (Store.addStaff).
 */
final class LeadEndpoints {

    private LeadEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // SourceStatusData: the company's statuses and sources.
        server.on("get-lead-status-source", request -> {
            JsonObject data = new JsonObject();
            data.add("lead_statuses", named(store, request.account, "lead_statuses"));
            data.add("lead_sources", named(store, request.account, "lead_sources"));
            data.add("empty_data_details", empty("Nothing here yet", "Add one with the button above."));
            return StubServer.ok("Statuses and sources", data);
        });

        server.on("add-lead-status", request -> add(store, request, "lead_statuses", "status"));
        server.on("add-lead-source", request -> add(store, request, "lead_sources", "source"));

        // StaffData: the company's team members whose name or e-mail holds "search".
        server.on("get-lead-team-members", request -> {
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            JsonArray staff = new JsonArray();
            for (Store.Account member : store.accounts()) {
                if (member.tenantId != request.account.tenantId) continue;
                JsonObject item = member(member);
                if ((text(item, "first_name") + " " + text(item, "last_name") + " " + member.email)
                        .toLowerCase(Locale.ROOT).contains(search)) staff.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("staff_list", staff);
            data.add("empty_data_details", empty("No team members found", "Add a team member with the button above."));
            return StubServer.ok("Team members", data);
        });

        // A new team member of the company (first_name, last_name, email, phonenumber); AddTeamMemberData.
        server.on("add-team-member", request -> {
            String email = request.param("email").trim();
            if (request.param("first_name").trim().isEmpty() || email.isEmpty()) return StubServer.fail("The name and email fields are required.");
            // The new member sets a password from the invitation, so none is stored here.
            Store.Account member = store.addStaff(request.account, email, "");
            if (member == null) return StubServer.fail("The email has already been taken.");
            synchronized (member.profile) {
                member.profile.addProperty("first_name", request.param("first_name").trim());
                member.profile.addProperty("last_name", request.param("last_name").trim());
                member.profile.addProperty("phonenumber", request.param("phonenumber").trim());
            }
            JsonObject data = new JsonObject();
            data.add("user_details", member(member));
            return StubServer.ok("Team member added successfully.", data);
        });

        // Sets whichever of status, source and assigned (a user id) is sent, with its name.
        server.on("update-lead", request -> {
            JsonObject lead = store.find("leads", request.account, request.param("lead_id"));
            if (lead == null) return StubServer.fail("Lead not found.");
            String[][] fields = {{"status", "lead_statuses"}, {"source", "lead_sources"}};
            synchronized (store) {
                for (String[] field : fields) {
                    if (request.param(field[0]).isEmpty()) continue;
                    JsonObject picked = store.find(field[1], request.account, request.param(field[0]));
                    if (picked == null) return StubServer.fail("No such " + field[0] + ".");
                    lead.addProperty(field[0], text(picked, "id"));
                    lead.addProperty(field[0] + "_name", text(picked, "name"));
                }
                if (!request.param("assigned").isEmpty()) {
                    String name = ToolsEndpoints.staffName(store, request.param("assigned"));
                    Store.Account member = null;
                    for (Store.Account each : store.accounts()) {
                        if (String.valueOf(each.userId).equals(request.param("assigned")) && each.tenantId == request.account.tenantId) member = each;
                    }
                    if (member == null) return StubServer.fail("No such team member.");
                    lead.addProperty("assigned", request.param("assigned"));
                    lead.addProperty("assigned_name", name);
                }
            }
            return StubServer.ok("Lead updated successfully.", null);
        });
    }

    /** Adds a named status or source; answers it under key in the shape of AddStateStatus / AddSource. */
    private static JsonObject add(Store store, StubServer.Request request, String table, String key) {
        String name = request.param("name").trim();
        if (name.isEmpty()) return StubServer.fail("The name field is required.");
        for (JsonObject row : store.list(table, request.account)) {
            if (text(row, "name").equalsIgnoreCase(name)) return StubServer.fail("This " + key + " already exists.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("color", "");
        row.addProperty("isdefault", "0");
        row.addProperty("statusorder", String.valueOf(store.list(table, request.account).size() + 1));
        JsonObject data = new JsonObject();
        data.add(key, store.insert(table, request.account, row).deepCopy());
        return StubServer.ok(Character.toUpperCase(key.charAt(0)) + key.substring(1) + " added successfully.", data);
    }

    private static JsonArray named(Store store, Store.Account account, String table) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.list(table, account)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "id"));
            item.addProperty("name", text(row, "name"));
            item.addProperty("tenant_id", text(row, "tenant_id"));
            list.add(item);
        }
        return list;
    }

    /** The account in the shape of GetTeamMemberDataItem. */
    private static JsonObject member(Store.Account account) {
        JsonObject item = new JsonObject();
        item.addProperty("tenant_id", String.valueOf(account.tenantId));
        item.addProperty("is_admin", account.userId == account.tenantId);
        item.addProperty("is_tenant", account.userId == account.tenantId);
        item.addProperty("user_id", String.valueOf(account.userId));
        item.addProperty("first_name", profile(account, "first_name"));
        item.addProperty("last_name", profile(account, "last_name"));
        item.addProperty("email", account.email);
        item.addProperty("phonenumber", profile(account, "phonenumber"));
        return item;
    }
}
