package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in backend's endpoints for the "My business" gallery and logo (part of {@link StubServer}):
 * the company's pictures are listed, added, described and deleted; the logo designs it approved
 * from its design orders are listed and one is applied as the company logo. Each answers from
 * {@link Store}.
 * <p>
 * Tables: "business_gallery" (link, title, description), "approved_logo_designs" (logo_url,
 * order_no, order_date; only the logo design service adds rows, the stand-in never does).
 */
final class LogoGalleryEndpoints {

    private LogoGalleryEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("my-business-gallery/get-images", request -> {
            JsonArray images = new JsonArray();
            for (JsonObject row : store.list("business_gallery", request.account)) images.add(image(row));
            return StubServer.ok("Gallery", images);
        });

        server.on("my-business-gallery/add-image", request -> {
            String fileName = request.param("file");
            if (fileName.isEmpty()) return StubServer.fail("The file field is required.");
            JsonObject row = new JsonObject();
            row.addProperty("title", "");
            row.addProperty("description", "");
            JsonObject stored = store.insert("business_gallery", request.account, row);
            synchronized (store) {
                stored.addProperty("link", server.keep(request, "file", stored.get("id").getAsString() + "/" + fileName));
            }
            return StubServer.ok("Image added.", image(stored));
        });

        server.on("my-business-gallery/edit-image-details", request -> {
            JsonObject row = store.find("business_gallery", request.account, request.param("id"));
            if (row == null) return StubServer.fail("Image not found.");
            synchronized (store) {
                row.addProperty("title", request.param("title"));
                row.addProperty("description", request.param("description"));
            }
            return StubServer.ok("Image details updated.", image(row));
        });

        server.on("my-business-gallery/delete-image", request -> {
            if (!store.delete("business_gallery", request.account, request.param("file_id"))) return StubServer.fail("Image not found.");
            return StubServer.ok("Image deleted.", null);
        });

        registerApprovedLogos(server);
    }

    private static void registerApprovedLogos(StubServer server) {
        Store store = server.store;

        server.on("logo-design/approved-logos", request -> {
            JsonArray designs = new JsonArray();
            for (JsonObject row : store.list("approved_logo_designs", request.account)) {
                JsonObject design = new JsonObject();
                design.addProperty("order_id", row.get("id").getAsString());
                design.add("order_no", row.get("order_no"));
                design.add("order_date", row.get("order_date"));
                design.add("logo_url", row.get("logo_url"));
                designs.add(design);
            }
            return StubServer.ok("Approved logos", designs);
        });

        server.on("logo-design/apply-approved-logo", request -> {
            JsonObject row = store.find("approved_logo_designs", request.account, request.param("order_id"));
            if (row == null) return StubServer.fail("Logo design not found.");
            String logoUrl = row.get("logo_url").getAsString();
            synchronized (store) {
                request.account.profile.addProperty("company_logo", logoUrl);
            }
            JsonObject data = new JsonObject();
            data.addProperty("company_logo", logoUrl);
            return StubServer.ok("Logo applied.", data);
        });
    }

    private static JsonObject image(JsonObject row) {
        JsonObject image = new JsonObject();
        image.addProperty("id", row.get("id").getAsString());
        image.add("link", row.get("link"));
        image.add("title", row.get("title"));
        image.add("description", row.get("description"));
        return image;
    }
}
