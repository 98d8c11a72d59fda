package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in backend's endpoints for a lead's conversations, the ideas board and a module's
 * photo/document attachments (part of {@link StubServer}). Each answers from {@link Store}.
 * <p>
 * Tables read and written: "lead_conversations" (lead_id, type, conversation, staff_id, firstname,
 * lastname, conversation_date), "conversation_types" (display_name, value; seeded at sign-up, read only), "leads"
 * (read for the status shown on a conversation), "ideas" (content, staff_id, user_name, date,
 * is_pinned, departments), "module_files" (module_id, module_name, kind "photo" or "document",
 * file_name, title, description, dateadded, file_url).
 */
final class ConversationIdeaEndpoints {

    private static final int IDEAS_PER_PAGE = 10;

    private ConversationIdeaEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ConversationData: the lead's conversations, newest first, under data.list.
        server.on("get-lead-conversations", request -> {
            String leadId = request.param("lead_id");
            JsonObject lead = store.find("leads", request.account, leadId);
            if (lead == null) return StubServer.fail("Lead not found.");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list("lead_conversations", request.account)) {
                if (text(row, "lead_id").equals(leadId)) rows.add(row);
            }
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("type", text(row, "type"));
                item.addProperty("type_name", typeName(store, request.account, text(row, "type")));
                item.addProperty("conversation_icon", "");
                item.addProperty("conversation", text(row, "conversation"));
                item.addProperty("firstname", text(row, "firstname"));
                item.addProperty("lastname", text(row, "lastname"));
                item.addProperty("conversation_date", text(row, "conversation_date"));
                item.addProperty("status_name", text(lead, "status_name"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("empty_data_details", empty("No conversations yet", "Conversations you add show up here."));
            return StubServer.ok("Conversations", data);
        });

        server.on("get-conversation-types", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : store.list("conversation_types", request.account)) {
                JsonObject item = new JsonObject();
                item.addProperty("display_name", text(row, "display_name"));
                item.addProperty("value", text(row, "value"));
                list.add(item);
            }
            return StubServer.ok("Conversation types", list);
        });

        server.on("add-lead-conversation", request -> {
            if (store.find("leads", request.account, request.param("lead_id")) == null) return StubServer.fail("Lead not found.");
            String conversation = request.param("conversation").trim();
            if (request.param("type").isEmpty()) return StubServer.fail("The type field is required.");
            if (conversation.isEmpty()) return StubServer.fail("The conversation field is required.");
            JsonObject row = new JsonObject();
            row.addProperty("lead_id", request.param("lead_id"));
            row.addProperty("type", request.param("type"));
            row.addProperty("conversation", conversation);
            row.addProperty("staff_id", request.param("user_id"));
            row.addProperty("firstname", text(request.account.profile, "first_name"));
            row.addProperty("lastname", text(request.account.profile, "last_name"));
            row.addProperty("conversation_date", LocalDate.now().toString());
            JsonObject stored = store.insert("lead_conversations", request.account, row);
            return StubServer.ok("Conversation added.", stored.deepCopy());
        });

        // Pinned ideas first, then newest first; pages of IDEAS_PER_PAGE.
        server.on("get-all-ideas", request -> {
            String me = request.param("staff_id");
            List<JsonObject> pinned = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject row : store.list("ideas", request.account)) {
                if ("1".equals(text(row, "is_pinned"))) pinned.add(row); else others.add(row);
            }
            Collections.reverse(pinned);
            Collections.reverse(others);
            List<JsonObject> rows = new ArrayList<>(pinned);
            rows.addAll(others);
            int page;
            try {
                page = Math.max(1, Integer.parseInt(request.param("page_number")));
            } catch (NumberFormatException e) {
                page = 1;
            }
            JsonArray ideas = new JsonArray();
            for (int i = (page - 1) * IDEAS_PER_PAGE; i < Math.min(rows.size(), page * IDEAS_PER_PAGE); i++) {
                ideas.add(idea(rows.get(i), me));
            }
            JsonObject data = new JsonObject();
            data.add("ideas", ideas);
            data.addProperty("page_count", (rows.size() + IDEAS_PER_PAGE - 1) / IDEAS_PER_PAGE);
            data.add("empty_data_details", empty("No ideas yet", "Ideas you and your team share show up here."));
            return StubServer.ok("Ideas", data);
        });

        server.on("get-idea-details", request -> {
            JsonObject row = store.find("ideas", request.account, request.param("idea_id"));
            if (row == null) return StubServer.fail("Idea not found.");
            return StubServer.ok("Idea", idea(row, String.valueOf(request.account.userId)));
        });

        // Adds an idea, or with type "edit" changes the text and departments of the owner's idea.
        server.on("add-idea", request -> {
            String content = request.param("content").trim();
            if (content.isEmpty()) return StubServer.fail("The content field is required.");
            JsonElement departments = request.json != null && request.json.has("departments")
                    ? request.json.get("departments") : new JsonArray();
            if (request.param("type").equalsIgnoreCase("edit")) {
                JsonObject row = store.find("ideas", request.account, request.param("idea_id"));
                if (row == null) return StubServer.fail("Idea not found.");
                if (!text(row, "staff_id").equals(request.param("staff_id"))) return StubServer.fail("Only the owner can edit this idea.");
                synchronized (store) {
                    row.addProperty("content", content);
                    row.add("departments", departments);
                }
                return StubServer.ok("Idea updated successfully.", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("content", content);
            row.addProperty("staff_id", request.param("staff_id"));
            row.addProperty("user_name", (text(request.account.profile, "first_name") + " "
                    + text(request.account.profile, "last_name")).trim());
            row.addProperty("date", LocalDate.now().toString());
            row.addProperty("is_pinned", "0");
            row.add("departments", departments);
            store.insert("ideas", request.account, row);
            return StubServer.ok("Idea shared successfully.", null);
        });

        server.on("delete-idea", request -> {
            JsonObject row = store.find("ideas", request.account, request.param("idea_id"));
            if (row == null) return StubServer.fail("Idea not found.");
            if (!text(row, "staff_id").equals(request.param("staff_id"))) return StubServer.fail("Only the owner can delete this idea.");
            store.delete("ideas", request.account, request.param("idea_id"));
            return StubServer.ok("Idea deleted successfully.", null);
        });

        server.on("pin-unpin-idea", request -> {
            JsonObject row = store.find("ideas", request.account, request.param("idea_id"));
            if (row == null) return StubServer.fail("Idea not found.");
            String type = request.param("type");
            if (!type.equals("pin") && !type.equals("unpin")) return StubServer.fail("Unknown type.");
            synchronized (store) {
                row.addProperty("is_pinned", type.equals("pin") ? "1" : "0");
            }
            return StubServer.ok(type.equals("pin") ? "Idea pinned." : "Idea unpinned.", null);
        });

        registerFiles(server);
    }

    private static void registerFiles(StubServer server) {
        Store store = server.store;

        // ProPhotosAttachmentResponse: the module's documents under attachments, its photos under photos.
        server.on("get-photos-attachments", request -> {
            JsonArray documents = new JsonArray();
            JsonArray photos = new JsonArray();
            for (JsonObject row : store.list("module_files", request.account)) {
                if (!text(row, "module_id").equals(request.param("module_id"))
                        || !text(row, "module_name").equalsIgnoreCase(request.param("module_name"))) continue;
                (text(row, "kind").equals("photo") ? photos : documents).add(file(row));
            }
            JsonObject data = new JsonObject();
            data.add("attachments", documents);
            data.add("photos", photos);
            data.add("empty_data_details_for_attachments", empty("No documents yet", "Documents you add show up here."));
            data.add("empty_data_details_for_photos", empty("No photos yet", "Photos you add show up here."));
            return StubServer.ok("Attachments", data);
        });

        for (String module : new String[]{"estimate", "invoice"}) {
            // One uploaded file (multipart "file") for the estimate or invoice named by <module>_id;
            // "type" add keeps it unlinked until the record it is sent with (photo_ids,
            // attachment_ids) is stored, see linkFiles.
            server.on(module + "-file-upload", request -> {
                String fileName = request.param("file");
                if (fileName.isEmpty()) return StubServer.fail("The file field is required.");
                String moduleId = request.param(module + "_id");
                if (moduleId.isEmpty() && !request.param("type").equals("add")) return StubServer.fail("The " + module + " id is required.");
                if (!moduleId.isEmpty() && store.find(module + "s", request.account, moduleId) == null) return StubServer.fail("The " + module + " was not found.");
                boolean photo = request.param("is_photo_or_attachment").equalsIgnoreCase("photo");
                JsonObject row = new JsonObject();
                row.addProperty("module_id", moduleId);
                row.addProperty("module_name", module);
                row.addProperty("kind", photo ? "photo" : "document");
                row.addProperty("file_name", fileName);
                row.addProperty("dateadded", LocalDate.now().toString());
                JsonObject stored = store.insert("module_files", request.account, row);
                String url = server.keep(request, "file", stored.get("id").getAsString() + "/" + fileName);
                synchronized (store) {
                    stored.addProperty("file_url", url);
                }
                return StubServer.ok("File uploaded successfully.", file(stored));
            });

            server.on("delete-" + module + "-file", request -> {
                if (!store.delete("module_files", request.account, request.param("file_id"))) return StubServer.fail("File not found.");
                return StubServer.ok("File deleted successfully.", new JsonObject());
            });

            // The title and description typed for one of the module's files.
            server.on("update-" + module + "-file-details", request -> {
                JsonObject row = store.find("module_files", request.account, request.param("file_id"));
                if (row == null) return StubServer.fail("File not found.");
                synchronized (store) {
                    row.addProperty("title", request.param("title"));
                    row.addProperty("description", request.param("description"));
                    return StubServer.ok("File details updated.", file(row));
                }
            });
        }
    }

    /** Links the files named in the request's photo_ids and attachment_ids to the module's new record. */
    static void linkFiles(Store store, StubServer.Request request, String module, String moduleId) {
        for (String key : new String[]{"photo_ids", "attachment_ids"}) {
            JsonElement ids = request.json != null ? request.json.get(key) : null;
            if (ids == null || !ids.isJsonArray()) continue;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = id.isJsonPrimitive() ? store.find("module_files", request.account, id.getAsString()) : null;
                if (row == null || !text(row, "module_id").isEmpty()) continue;
                synchronized (store) {
                    row.addProperty("module_id", moduleId);
                    row.addProperty("module_name", module);
                }
            }
        }
    }

    /** A CommonAttachmentModel (and AttachedFileModel) for a stored file. */
    static JsonObject file(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.addProperty("file_id", text(row, "id"));
        item.addProperty("file_name", text(row, "file_name"));
        item.addProperty("original_file_name", text(row, "file_name"));
        item.addProperty("title", text(row, "title").isEmpty() ? text(row, "file_name") : text(row, "title"));
        item.addProperty("description", text(row, "description"));
        item.addProperty("dateadded", text(row, "dateadded"));
        item.addProperty("file_url", text(row, "file_url"));
        item.addProperty("thumb_url", text(row, "file_url"));
        item.addProperty("mobile_filetype", text(row, "kind").equals("photo") ? "image" : "document");
        return item;
    }

    /** An IdeasListItemModule for the row; is_owner says whether staffId shared it. */
    private static JsonObject idea(JsonObject row, String staffId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.addProperty("user_logo", "");
        item.addProperty("content", text(row, "content"));
        item.addProperty("user_name", text(row, "user_name"));
        item.addProperty("date", text(row, "date"));
        item.addProperty("time_ago", text(row, "date").equals(LocalDate.now().toString()) ? "Today" : text(row, "date"));
        item.addProperty("is_owner", text(row, "staff_id").equals(staffId) ? "1" : "0");
        item.addProperty("is_pinned", text(row, "is_pinned").isEmpty() ? "0" : text(row, "is_pinned"));
        item.addProperty("no_of_attachment", "0");
        item.add("attachments", new JsonArray());
        return item;
    }

    private static String typeName(Store store, Store.Account account, String value) {
        for (JsonObject type : store.list("conversation_types", account)) {
            if (text(type, "value").equals(value)) return text(type, "display_name");
        }
        return "";
    }
}
