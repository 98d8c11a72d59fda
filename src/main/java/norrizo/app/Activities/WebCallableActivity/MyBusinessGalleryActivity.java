/*
 * Fetches the tenant's stored pictures with one POST and shows them through GalleryAdapter, which
 * shares the images list with this activity. The add button opens the system picker; a picked
 * file's local path is appended to that list, and binding its row uploads it. onMessage does not
 * look at the request code, so any successful reply is parsed as a picture list and replaces what
 * is shown. A reply that is not successful leaves the list unchanged.
 */
package norrizo.app.Activities.WebCallableActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.BusinessGallery.GalleryFile;
import norrizo.app.R;

import app.events.ErrorListener;
import app.logo.upload.GalleryListType;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.GalleryAdapter;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The company's picture gallery the "My business" web pages open by name: the stored pictures with
 * their titles and descriptions (edited and deleted in the rows), and a button that adds a picked
 * picture, which the row uploads.
 */
public class MyBusinessGalleryActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Picker request code matched in onActivityResult; distinct from UploadLogoActivity's 4101.
     */
    public static final int PICK_IMAGE = 4102;
    /**
     * Request code for the one list load sent from onCreate.
     */
    public static final int GET_IMAGES = 1;

    /**
     * Owned here and read by the adapter; changed only in place so the adapter keeps the same
     * instance.
     */
    public ArrayList<GalleryFile> images = new ArrayList<>();
    public GalleryAdapter adapter;
    public AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business_gallery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Business Gallery");
        session = new AppPreferences(this);

        RecyclerView recycler = findViewById(R.id.recycler_images);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GalleryAdapter(this, images);
        recycler.setAdapter(adapter);

        findViewById(R.id.btn_add_new).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });

        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.appservice.example/api/my-business-gallery/get-images", params, GET_IMAGES);
    }

    @Override
    public void onMessage(String message, int code) {
        try {
            JSONObject answer = new JSONObject(message);
            // The code argument is not checked, so every successful reply takes this path.
            if (answer.optString("success").equalsIgnoreCase("true")) {
                // A missing data field reads as "", for which Gson gives null; only a non-empty
                // result is added, as CommonUtils.isNotEmptyList decides, so the list may end
                // empty.
                ArrayList<GalleryFile> stored = new Gson().fromJson(answer.optString("data"), new GalleryListType(this).getType());
                images.clear();
                if (CommonUtils.isNotEmptyList(stored)) {
                    images.addAll(stored);
                }
                // The whole list may have changed, so every row is redrawn.
                adapter.notifyDataSetChanged();
            } else {
                // The server's message is shown and the current rows stay.
                Toast.makeText(this, answer.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON shows the exception's message; the list stays as it was.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, int code) {
        // Transport failures show one generic toast; nothing is retried.
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    /** A picked picture joins the list as a local file; binding its row uploads it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a content address, is ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The path can be empty when the content cannot be read as a file; then nothing is
            // added.
            String path = CommonUtils.getFilePathFromUri(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "The picture can't be read.", Toast.LENGTH_SHORT).show();
                return;
            }
            images.add(new GalleryFile(false, path));
            // Only the new last row is redrawn: with 3 stored pictures the picked one goes to
            // index 3.
            adapter.notifyItemInserted(images.size() - 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
