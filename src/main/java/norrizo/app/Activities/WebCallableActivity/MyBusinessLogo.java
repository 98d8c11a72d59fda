package norrizo.app.Activities.WebCallableActivity;

import norrizo.app.Models.NotesModel.AttachedFileModel;

import app.logo.upload.LogoFetchObserver;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The company logo screen the "My business" web pages open by name: the same picker and upload as
 * UploadLogoActivity, with the server's answer read as a reward (shown when it holds one) before
 * the uploaded file is kept.
 */
public class MyBusinessLogo extends UploadLogoActivity {

    public AttachedFileModel attachedFile;
    public String logoPath;

    public MyBusinessLogo() {
        logTag = "MyBusinessLogo";
    }

    @Override
    public void uploadLogo(String logoPath) {
        this.logoPath = logoPath;
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("tenant_id", CommonUtils.createTextRequestBody(session.getTenantId()));
        params.put("staff_id", CommonUtils.createTextRequestBody(session.getStaffId()));
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        service.postMultipartToUrl("https://api.backend.example/api/upload-company-logo", ApiClient.getHeaders(this, true),
                params, CommonUtils.createImagePart("file", new File(logoPath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoFetchObserver(this));
    }

    public void onFileUploaded(AttachedFileModel attachedFile) {
        saveUploadedLogo(this, attachedFile, logoPath);
    }
}
