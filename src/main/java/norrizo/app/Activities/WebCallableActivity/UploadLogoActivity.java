/*
 * Shows the stored company logo, opens the image picker from the gallery button, previews the
 * picked file and uploads it as a multipart POST carrying the tenant and staff ids. The RxJava
 * chain sends on the io scheduler and delivers to UploadLogoObserver on the main thread.
 * saveUploadedLogo is static and takes the activity so that observers can call it; it writes the
 * logo into the stored user details and closes the screen. uploadLogo and logTag are public so
 * that a subclass such as MyBusinessLogo can swap the observer and its tag.
 */
package norrizo.app.Activities.WebCallableActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.NotesModel.AttachedFileModel;
import norrizo.app.R;

import app.logo.upload.UploadLogoObserver;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.ui.binding.ImageLoadingBinding;
import app.util.CommonUtils;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Lets a tenant replace the company logo shown in the drawer header: the picked picture is
 * uploaded, and the logo the server keeps becomes the stored one.
 */
public class UploadLogoActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult.
     */
    public static final int PICK_IMAGE = 4101;

    /**
     * Set per class; MyBusinessLogo's constructor replaces it.
     */
    public String logTag = "UploadLogoActivity";
    public ImageLoadingBinding binding;
    public AppPreferences session;
    public AppCompatImageView logoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a ConstraintLayout because ImageLoadingBinding takes the root; the cast fails if
        // the layout's root element changes type.
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_upload_image, null, false);
        setContentView(root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Company Logo");

        logoImage = findViewById(R.id.img_main);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        binding = new ImageLoadingBinding(root, logoImage, progressBar);
        session = new AppPreferences(this);

        // TextUtils.isEmpty covers null as well as "".
        String logo = session.getUserDetails().getCompany_logo();
        // The Object cast makes both branches use Glide's load(Object); a stored address that
        // fails to load shows the placeholder.
        Glide.with(this).load(TextUtils.isEmpty(logo) ? (Object) R.drawable.img_add_logo : logo)
                .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder))
                .into(logoImage);

        findViewById(R.id.btn_gallary).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a content address, is ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String logoPath = CommonUtils.getFilePathFromUri(this, data.getData());
            // An unreadable pick shows a toast and is not uploaded.
            if (TextUtils.isEmpty(logoPath)) {
                Toast.makeText(this, "The picture can't be read.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview shows the local file at once, before the upload answers.
            Glide.with(this).load(new File(logoPath)).into(logoImage);
            // Called through the overridable method so a subclass's upload and observer are used.
            uploadLogo(logoPath);
        }
    }

    public void uploadLogo(String logoPath) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // The ids go as text parts, the picture as the part named "file".
        params.put("tenant_id", CommonUtils.createTextRequestBody(session.getTenantId()));
        params.put("staff_id", CommonUtils.createTextRequestBody(session.getStaffId()));
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        // Subscribing starts the request; nothing here keeps the subscription.
        service.postMultipartToUrl("https://api.backend.example/api/upload-company-logo", ApiClient.getHeaders(this, true),
                params, CommonUtils.createImagePart("file", new File(logoPath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadLogoObserver(this, logoPath));
    }

    /**
     * Keeps the uploaded logo in the stored login details (the server's address for it, or the
     * local file when the server gives none), so the drawer header shows it on return.
     */
    public static void saveUploadedLogo(UploadLogoActivity activity, AttachedFileModel attachedFileModel, String logoPath) {
        // Read, change one field, write back: the other login details are saved unchanged.
        LoginResponseData userDetails = activity.session.getUserDetails();
        String fileUrl = attachedFileModel != null ? attachedFileModel.getFileUrl() : null;
        userDetails.setCompany_logo(!TextUtils.isEmpty(fileUrl) ? fileUrl : Uri.fromFile(new File(logoPath)).toString());
        activity.session.setUserDetails(userDetails);
        Toast.makeText(activity, "Logo updated", Toast.LENGTH_SHORT).show();
        // The activity passed in is the one closed.
        activity.finish();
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
