package norrizo.app.Activities.WebCallableActivity;

import android.content.Intent;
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

import app.logo.upload.UploadProfileObserver;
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
 * Lets the user replace the profile picture shown in the drawer header: the picked picture is
 * uploaded, and the picture the server keeps becomes the stored one.
 */
public class UploadProfileActivity extends AppCompatActivity {

    public static final int PICK_IMAGE = 4102;

    public String logTag = "UploadProfileActivity";
    public ImageLoadingBinding binding;
    public AppPreferences session;
    public AppCompatImageView profileImage;
    /**
     * The file the server answered the upload with.
     */
    public AttachedFileModel attachedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_upload_image, null, false);
        setContentView(root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profile Picture");

        profileImage = findViewById(R.id.img_main);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        binding = new ImageLoadingBinding(root, profileImage, progressBar);
        session = new AppPreferences(this);

        String picture = session.getUserDetails().getProfile_picture();
        Glide.with(this).load(TextUtils.isEmpty(picture) ? (Object) R.drawable.profile_place_holder : picture)
                .apply(new RequestOptions().placeholder(R.drawable.profile_place_holder).error(R.drawable.profile_place_holder))
                .into(profileImage);

        findViewById(R.id.btn_gallary).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = CommonUtils.getFilePathFromUri(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "The picture can't be read.", Toast.LENGTH_SHORT).show();
                return;
            }
            Glide.with(this).load(new File(path)).into(profileImage);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("tenant_id", CommonUtils.createTextRequestBody(session.getTenantId()));
            params.put("staff_id", CommonUtils.createTextRequestBody(session.getStaffId()));
            ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
            service.postMultipartToUrl("https://api.backend.example/api/upload-profile-picture", ApiClient.getHeaders(this, true),
                    params, CommonUtils.createImagePart("file", new File(path)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadProfileObserver(this));
        }
    }

    /**
     * Keeps the uploaded picture in the stored login details, so the drawer header shows it on
     * return.
     */
    public void onFileUploaded(AttachedFileModel file) {
        LoginResponseData userDetails = session.getUserDetails();
        userDetails.setProfile_picture(file.getFileUrl());
        session.setUserDetails(userDetails);
        Toast.makeText(this, "Profile picture updated", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
