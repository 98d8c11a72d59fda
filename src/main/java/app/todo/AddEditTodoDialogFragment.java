package app.todo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TodoNetworkCaller;
import app.network2.TodoSaveCallback;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEditTodoDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, ErrorListener {
    /**
     * Bundle keys read by newInstance; the same names are used as the request property names in
     * onClick.
     */
    private static final String TYPE = "type";
    private static final String TODO_ID = "todo_id";
    private static final String TODO_DESCRIPTION = "description";
    /**
     * Static, so the values from the latest newInstance call are shared by every instance,
     * including one the system recreates.
     */
    public static String todoType = "";
    public static String todoId = "";
    public static String todoDescription = "";

    private AppCompatTextView titleText;
    private TextInputEditText descriptionInput;

    private AppCompatTextView saveButton, cancelButton;
    private Context context;
    private OnTodoSavedListener callback;
    private AppPreferences sessionPrefs;

    private TodoNetworkCaller todoApiRequest;
    private ApiService apiService;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_todo_dialg, container, false);
    }

    /**
     * Each value is cast to String, so a Bundle holding another type under these keys throws
     * ClassCastException here.
     */
    public static AddEditTodoDialogFragment newInstance(Bundle args, OnTodoSavedListener listener) {
        AddEditTodoDialogFragment adefdf = new AddEditTodoDialogFragment();
        // The listener is kept only in this instance field and is not read back from the arguments.
        adefdf.callback = listener;
        todoType = (String) args.get(TYPE);
        todoId = (String) args.get(TODO_ID);
        todoDescription = (String) args.get(TODO_DESCRIPTION);
        adefdf.setArguments(args);
        return adefdf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.context = view.getContext();
        titleText = view.findViewById(R.id.title);
        // Only "edit" in any letter case gives the edit title; every other type, such as "add",
        // gets the add title.
        if (todoType.equalsIgnoreCase("edit")) {
            titleText.setText("Edit To Do Item");
        } else {
            titleText.setText("Add To Do Item");
        }

        descriptionInput = view.findViewById(R.id.edit_task);
        descriptionInput.setText(todoDescription);
        saveButton = view.findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        sessionPrefs = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Treats the view's context as a ContextWrapper whose base context is the hosting
        // Activity, which the network caller needs; another kind of context fails this cast.
        todoApiRequest = new TodoNetworkCaller((Activity)
                ((ContextWrapper) context).getBaseContext(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_save:
                // Null or zero-length text blocks the request with an error toast; text of only
                // spaces still passes.
                if (TextUtils.isEmpty(descriptionInput.getText())) {
                    ErrorToast.showErrorToast(getActivity(), getActivity().getResources()
                            .getString(R.string.task_field_required));
                } else {
                    JsonObject requestParams = new JsonObject();
                    UiHelper.putTenantId(sessionPrefs, requestParams, "tenant_id");
                    UiHelper.putUserId(sessionPrefs, requestParams, "staff_id");
                    requestParams.addProperty("type", todoType);
                    requestParams.addProperty("todo_id", todoId);
                    requestParams.addProperty("description", descriptionInput.getText().toString());
                    // The progress dialog is shown on the caller's context before the save is
                    // queued; the reply arrives in onMessage with code 1001.
                    CommonUtils.showProgressDialog(todoApiRequest.context);
                    apiService.saveTodo(ApiClient.getHeaders(todoApiRequest.context, true), requestParams)
                            .enqueue(new TodoSaveCallback(todoApiRequest, 1001));
                }
                break;
        }
    }

    @Override
    public void onMessage(String message, int status) {
        switch (status) {
            case 1001:
                try {
                    Log.e("AddEditPripertiesDialogFragment", "RegistrationConfigResponse: " + message);
                    JSONObject jsonobject = new JSONObject(message);
                    if (jsonobject.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().todoChanged = true;
                        // callback is only set through newInstance, so it is null after the
                        // system recreates the dialog.
                        if (callback != null) {
                            callback.onTodoSaved();
                        }
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                        // The sheet closes only on success; on failure it stays open with the text
                        // kept so the user can try again.
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable error, int errorCode) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Implemented by the screen that opens the dialog and called once after each successful save.
     */
    public interface OnTodoSavedListener {
        void onTodoSaved();
    }

}
