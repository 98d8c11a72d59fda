package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import norrizo.app.Models.AvailableToolsDataModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.DisplayNameValue;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Supplies.ProTagProp;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.callbacks.LabelCallback;
import app.callbacks.SequenceCallback;
import app.callbacks.StringCallback;
import app.callbacks.TextCallback;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.EmptyScreenBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shared helpers of the screens: the progress dialog, empty checks, money rounding and tax
 * maths, date texts, multipart request parts, the common dialogs and the empty-screen panel.
 * Money is rounded half up (away from zero) to two decimals on the decimal text of the value,
 * so 2.125 gives 2.13, 1.005 gives 1.01 and -2.125 gives -2.13.
 */
public class CommonUtils {

    /** The one progress dialog the show and dismiss calls share. */
    private static Dialog progressDialog;

    // ---------------------------------------------------------------- progress dialog

    /**
     * Shows a modal spinner, replacing one still showing. Nothing is shown when the context
     * does not lead to a running Activity, since a dialog needs an Activity window.
     */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            progressDialog = dialog;
        } catch (RuntimeException e) {
            // the window went away between the check and show
            progressDialog = null;
        }
    }

    public static void showProgress(Context context) {
        showProgressDialog(context);
    }

    public static void showLoader(Context context) {
        showProgressDialog(context);
    }

    public static void onRequestStart(Context context) {
        showProgressDialog(context);
    }

    /**
     * Closes the progress dialog if one is showing. Safe to call when none is.
     */
    public static void dismissProgressDialog() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the Activity was destroyed while the request ran
            }
        }
    }

    // ---------------------------------------------------------------- empty checks, strings

    public static boolean isNotEmptyList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return isNotEmptyList(list);
    }

    /**
     * True for a list with at least one item, the only case in which the read-only list is shown.
     */
    public static boolean optimizeReadOnlyList(Collection<?> list) {
        return isNotEmptyList(list);
    }

    public static boolean isNotEmptyString(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return nullToEmpty(value);
    }

    public static String safeString(String value) {
        return nullToEmpty(value);
    }

    /**
     * Returns fallback for null or "".
     */
    public static String defaultIfEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static String valueOrDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * "1" and "true" (any case) are true; anything else, null included, is false.
     */
    public static boolean isTrueValue(String value) {
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }

    /**
     * Counts the characters that are not whitespace, so "a b" gives 2 and "   " gives 0.
     */
    public static int countNonSpaces(String text) {
        if (text == null) return 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) count++;
        }
        return count;
    }

    /**
     * Input text as sent to the server: the "$" sign removed and the ends trimmed.
     */
    public static String formatInput(String text) {
        return nullToEmpty(text).replace("$", "").trim();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Flags every blank field (whitespace only counts as blank) with an error and returns true
     * only when none is blank.
     */
    public static boolean validateFieldsNotBlank(Context context, List<? extends EditText> fields) {
        boolean valid = true;
        if (fields == null) return true;
        for (EditText field : fields) {
            if (field == null) continue;
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError("This field is required");
                valid = false;
            } else {
                field.setError(null);
            }
        }
        return valid;
    }

    /**
     * The field's trimmed text.
     */
    public static String getEditTextValue(TextView field) {
        return field.getText().toString().trim();
    }

    /**
     * The field's trimmed text, or "0" when it is empty.
     */
    public static String getEditTextValueOrZero(TextView field) {
        String value = getEditTextValue(field);
        return value.isEmpty() ? "0" : value;
    }

    /**
     * Joins the non-blank parts street 1, street 2, city, state, zip and country with ", ".
     * Gives "" when every part is blank.
     */
    public static String formatAddress(PropertiesList property) {
        if (property == null) return "";
        String[] parts = {property.getStreet1(), property.getStreet_2(), property.getCity(),
                property.getState(), property.getZip(), property.getCountry()};
        StringBuilder address = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) continue;
            if (address.length() > 0) address.append(", ");
            address.append(part.trim());
        }
        return address.toString();
    }

    /**
     * Label for a task count: "1 Task", "3 Tasks", "0 Tasks".
     */
    public static String totalTasksLabel(int count) {
        return count + (count == 1 ? " Task" : " Tasks");
    }

    /**
     * Hours for the time tracked box, two digits at least: "5" gives "05". Text that is not a
     * whole number is shown as it is, and an empty value as "00".
     */
    public static String formatHoursText(String hours) {
        return padTwoDigits(hours);
    }

    /**
     * Minutes for the time tracked box, formatted like formatHoursText.
     */
    public static String formatMinutesText(String minutes) {
        return padTwoDigits(minutes);
    }

    private static String padTwoDigits(String value) {
        if (TextUtils.isEmpty(value)) return "00";
        try {
            return String.format(Locale.US, "%02d", Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The discount type spinner's entries. Index 0 is a percent, index 1 a fixed amount.
     */
    public static String[] getDiscountTypes() {
        return new String[]{"%", "$"};
    }

    /**
     * The invoice reminder choices of a recurring job, as value and display name.
     */
    public static ArrayList<DisplayNameValue> getReminderOptions() {
        ArrayList<DisplayNameValue> options = new ArrayList<>();
        options.add(new DisplayNameValue("as_needed", "As needed - no reminders"));
        options.add(new DisplayNameValue("after_each_visit", "After each visit"));
        options.add(new DisplayNameValue("monthly", "Monthly on the last day of the month"));
        options.add(new DisplayNameValue("job_closed", "Once when the job is closed"));
        return options;
    }

    // ---------------------------------------------------------------- money and tax

    /**
     * Parses amount text and rounds it half up to two decimals. The text is trimmed first and
     * must be a plain decimal number (sign and exponent allowed); null, blank or anything else,
     * such as "12.5x" or "$3", gives 0.
     */
    public static double parseRoundedDouble(String value) {
        if (value == null) return 0;
        String text = value.trim();
        if (text.isEmpty()) return 0;
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rounds half up (away from zero) to two decimals, working on the value's shortest decimal
     * text so that 1.005 gives 1.01. NaN and the infinities come back unchanged.
     */
    public static double roundToTwoDecimals(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds through the value's text form, String.valueOf then parseRoundedDouble, which gives
     * the same result as roundToTwoDecimals. NaN and the infinities come back unchanged.
     */
    public static double roundToTwoDecimalsText(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return parseRoundedDouble(String.valueOf(value));
    }

    /**
     * percent % of amount, unrounded: percentOf(15, 240) is 36.
     */
    public static double percentOf(double percent, double amount) {
        return amount * percent / 100;
    }

    public static double calculatePercentage(double percent, double amount) {
        return percentOf(percent, amount);
    }

    /**
     * Tax on amount at a rate in percent, unrounded. The rate is a float, so a rate such as 7.7
     * carries float precision into the result until the caller rounds it.
     */
    public static double taxAmountForRate(float rate, double amount) {
        return amount * rate / 100;
    }

    /**
     * Tax on amount at the model's rate, unrounded; a model without a rate taxes nothing.
     */
    public static double taxAmount(TaxModel tax, double amount) {
        if (tax == null || tax.getTaxRate() == null) return 0;
        return taxAmountForRate(tax.getTaxRate(), amount);
    }

    // ---------------------------------------------------------------- dates and times

    /**
     * A picked date as the server takes it, "yyyy-MM-dd".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String formatToday(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Turns a shown date "dd MMM yyyy" ("05 Mar 2024") into "yyyy-MM-dd" ("2024-03-05"). Text in
     * any other shape, such as a date already stored by the server, is returned trimmed but
     * otherwise as it is.
     */
    public static String reformatDate(String shownDate) {
        String text = nullToEmpty(shownDate).trim();
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        shown.setLenient(false);
        try {
            Date date = shown.parse(text);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * 24-hour clock values as a 12-hour text: (0, 5) gives "12:05 AM", (13, 30) "01:30 PM".
     */
    public static String formatTime12h(int hourOfDay, int minute) {
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        return String.format(Locale.US, "%02d:%02d %s", hour, minute, hourOfDay < 12 ? "AM" : "PM");
    }

    // ---------------------------------------------------------------- request bodies

    /**
     * A plain text form field; null is sent as "".
     */
    public static RequestBody createTextRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), nullToEmpty(value));
    }

    public static RequestBody toRequestBody(String value) {
        return createTextRequestBody(value);
    }

    /**
     * An image file part under the given form name, sent with the file's own name.
     */
    public static MultipartBody.Part createImagePart(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * A file part whose media type comes from the file extension, or
     * application/octet-stream when the extension is unknown.
     */
    public static MultipartBody.Part createFilePart(String name, File file) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (!TextUtils.isEmpty(extension)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        }
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * The MIME type of a picked file: the content resolver's type for content uris, otherwise
     * the one for the extension. Null when neither is known.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /**
     * A readable file path for a picked uri. A file uri gives its own path; a content uri is
     * copied into the app's cache under its display name, and that copy's path is returned.
     * Gives "" when the content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) return "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        } finally {
            if (cursor != null) cursor.close();
        }
        if (TextUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return "";
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return "";
        }
        return copy.getAbsolutePath();
    }

    /**
     * True when the file is below maxKb kilobytes (1 KB = 1024 bytes); a file of exactly the
     * limit is not.
     */
    public static boolean isFileSmallerThanKb(File file, long maxKb) {
        return file.length() < maxKb * 1024;
    }

    /**
     * Reads a server reply {"success": ..., "message": ...}. Success is a true or "true" flag.
     * The message is toasted on failure, and on success only when showMessage is set. A reply
     * that is not JSON counts as a failure.
     */
    public static boolean handleCommonResponse(Context context, String response, boolean showMessage) {
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.optString("success").equalsIgnoreCase("true");
            String message = json.optString("message");
            if ((!success || showMessage) && !TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return success;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- device and intents

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * How many 120dp wide columns fit across the screen, at least one.
     */
    public static int calculateGridColumns(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (widthDp / 120));
    }

    /**
     * Opens the map app at the given coordinates.
     */
    public static void openMap(Context context, String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://maps.google.com/maps?q=" + latitude + "," + longitude)));
        }
    }

    /**
     * Opens a document link, such as a PDF download, in Google Docs' online viewer.
     */
    public static void openGoogleDoc(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "Document not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse("https://docs.google.com/viewer?url=" + Uri.encode(url));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens this app's Play Store page, in the store app when there is one.
     */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // ---------------------------------------------------------------- text styling

    public static void setNoDataText(TextView view, String text) {
        view.setTextAppearance(view.getContext(), R.style.no_data_available_style);
        view.setText(text);
    }

    public static void setAvailableText(TextView view, String text) {
        view.setTextAppearance(view.getContext(), R.style.data_available_style);
        view.setText(text);
    }

    /**
     * Shows fullText with the first occurrence of linkText made clickable by span. When linkText
     * is not in fullText the text is shown plain.
     */
    public static void setClickableSpan(TextView view, String fullText, String linkText, ClickableSpan span) {
        SpannableString text = new SpannableString(fullText);
        int start = TextUtils.isEmpty(linkText) ? -1 : fullText.indexOf(linkText);
        if (start >= 0) {
            text.setSpan(span, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Colours of a QuickBooks sync status as {"background": colour, "textColor": colour}:
     * green for synced, red for failed, amber for pending and grey for anything else.
     */
    public static JsonObject getStatusColors(String status) {
        String value = nullToEmpty(status).trim().toLowerCase(Locale.US);
        int background;
        switch (value) {
            case "synced":
            case "success":
            case "completed":
                background = Color.parseColor("#43A047");
                break;
            case "failed":
            case "error":
                background = Color.parseColor("#D32F2F");
                break;
            case "pending":
            case "queued":
                background = Color.parseColor("#FB8C00");
                break;
            default:
                background = Color.parseColor("#757575");
                break;
        }
        JsonObject colors = new JsonObject();
        colors.addProperty("background", background);
        colors.addProperty("textColor", Color.WHITE);
        return colors;
    }

    public static JsonObject getStatusStyle(String status) {
        return getStatusColors(status);
    }

    /**
     * Green text for "Found" (any case), red for any other scan state.
     */
    public static void setFoundStatusStyle(TextView view, String status) {
        view.setTextColor("Found".equalsIgnoreCase(nullToEmpty(status).trim())
                ? Color.parseColor("#43A047") : Color.parseColor("#D32F2F"));
    }

    /**
     * Tints a task status label: green for completed, blue for in progress, amber for pending or
     * not started, grey otherwise; the text is white.
     */
    public static void setStatusBadge(TextView view, String status) {
        String value = nullToEmpty(status).trim().toLowerCase(Locale.US).replace('_', ' ');
        int color;
        if (value.equals("completed") || value.equals("complete") || value.equals("done")) {
            color = Color.parseColor("#43A047");
        } else if (value.equals("in progress") || value.equals("inprogress") || value.equals("started")) {
            color = Color.parseColor("#1E88E5");
        } else if (value.equals("pending") || value.equals("not started") || value.equals("open")) {
            color = Color.parseColor("#FB8C00");
        } else {
            color = Color.parseColor("#757575");
        }
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        view.setTextColor(Color.WHITE);
    }

    /**
     * Shows text in a small bubble next to anchor, below it for Gravity.BOTTOM and above it for
     * Gravity.TOP. A touch outside closes it.
     */
    public static void showTooltip(View anchor, int gravity, String text) {
        Context context = anchor.getContext();
        TextView bubble = new TextView(context);
        int padding = dp(context, 10);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setText(nullToEmpty(text));
        bubble.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6212121"));
        background.setCornerRadius(dp(context, 6));
        bubble.setBackground(background);
        bubble.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(context, 32));

        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOnClickListener(v -> popup.dismiss());
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + bubble.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * Message dialog with a positive and, when its text is not empty, a negative button. Both
     * report to listener with the button's DialogInterface constant.
     */
    public static void showAlertDialog(Context context, String message, String positiveText, String negativeText,
                                       DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, listener);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, listener);
        }
        builder.show();
    }

    /**
     * Yes/No question; only Yes calls back.
     */
    public static void showConfirmationDialog(Context context, String message, ConfirmCallback callback) {
        showYesNo(context, message, "Yes", "No", callback, true);
    }

    /**
     * Question with a custom confirm button and a Cancel button; only the confirm button calls
     * back.
     */
    public static void showSaveConfirmationDialog(Context context, String message, String confirmText,
                                                  ConfirmCallback callback, boolean cancelable) {
        showYesNo(context, message, confirmText, "Cancel", callback, cancelable);
    }

    public static void showConfirmDialog(Context context, String message, String confirmText,
                                         ConfirmCallback callback, boolean cancelable) {
        showSaveConfirmationDialog(context, message, confirmText, callback, cancelable);
    }

    public static void showConfirmDialog(Context context, ConfirmCallback callback) {
        showYesNo(context, "Are you sure?", "Yes", "No", callback, true);
    }

    /**
     * Asks before leaving, whether that is signing out or closing an edit screen.
     */
    public static void showLogoutDialog(Context context, ConfirmCallback callback) {
        showYesNo(context, "Are you sure you want to exit?", "Yes", "No", callback, true);
    }

    public static void showDiscardDialog(Context context, ConfirmCallback callback) {
        showYesNo(context, "Discard your changes?", "Discard", "Keep editing", callback, true);
    }

    public static void showCancelDialog(Context context, ConfirmCallback callback) {
        showYesNo(context, "Are you sure you want to cancel?", "Yes", "No", callback, true);
    }

    private static void showYesNo(Context context, String message, String yes, String no,
                                  ConfirmCallback callback, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onConfirm();
                })
                .setNegativeButton(no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Upgrade prompt for a pro feature: Upgrade calls onEnd, Not now or cancelling calls
     * onStart.
     */
    public static void showUpgradeDialog(Context context, String message, SequenceCallback callback) {
        showUpgradePrompt(context, message, "Upgrade", callback);
    }

    public static void showProFeatureDialog(Context context, String message, SequenceCallback callback) {
        showUpgradePrompt(context, message, "Upgrade", callback);
    }

    public static void showMembershipDialog(Context context, String message, SequenceCallback callback) {
        showUpgradePrompt(context, message, "Upgrade", callback);
    }

    public static void showOutsideMessageDialog(Context context, String message, SequenceCallback callback) {
        showUpgradePrompt(context, message, "Upgrade", callback);
    }

    /**
     * Upgrade prompt built from a pro tag: its description is the message and its button title,
     * when there is one, the upgrade button's text.
     */
    public static void showUpgradeDialogWithTag(Context context, ProTagProp tag, SequenceCallback callback) {
        String message = tag != null ? nullToEmpty(tag.getDescriptionText()) : "";
        String button = tag != null ? defaultIfEmpty(tag.getButtonTitle(), "Upgrade") : "Upgrade";
        showUpgradePrompt(context, message, button, callback);
    }

    private static void showUpgradePrompt(Context context, String message, String upgradeText,
                                          SequenceCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle("Upgrade required")
                .setMessage(nullToEmpty(message))
                .setPositiveButton(upgradeText, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onEnd();
                })
                .setNegativeButton("Not now", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onStart())
                .show();
    }

    /**
     * Maintenance notice that cannot be dismissed: the buttons report "Yes" or "No".
     */
    public static void showMaintenanceDialog(Context context, String title, String message, TextCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> callback.onText("Yes"))
                .setNegativeButton("No", (dialog, which) -> callback.onText("No"))
                .show();
    }

    /**
     * Asks the user by first name what could be better; reports "sure" or "No_thanks".
     */
    public static void showAskImprovementDialog(Context context, String firstName, TextCallback callback) {
        String message = String.format("Hi %s, we would love to hear how we can make the app better for you. Would you tell us?",
                nullToEmpty(firstName));
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Sure", (dialog, which) -> callback.onText("sure"))
                .setNegativeButton("No thanks", (dialog, which) -> callback.onText("No_thanks"))
                .show();
    }

    /**
     * Asks for a category name with hint as the field's hint. Add hands the trimmed name to the
     * callback; an empty name is refused and keeps the dialog open.
     */
    public static void showAddCategoryDialog(Context context, String hint, StringCallback callback) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        input.setSingleLine(true);
        LinearLayout container = new LinearLayout(context);
        int padding = dp(context, 20);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Add Category")
                .setView(container)
                .setPositiveButton("Add", null)
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                input.setError("Enter a name");
                return;
            }
            dialog.dismiss();
            callback.onString(name);
        }));
        dialog.show();
    }

    /**
     * The dialog shown while the Bluetooth scan runs. Its Finish button closes it and reports
     * "finish" to the callback. The caller keeps the returned dialog to close it when the scan
     * ends on its own.
     */
    public static Dialog showScanDialog(Context context, TextCallback callback) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 20);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Scanning for nearby tools...");
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("Finish", (d, which) -> {
                    d.dismiss();
                    callback.onText("finish");
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The scan result. When tools can be added (all_found) the buttons report "done", "scan_again"
     * or "sure" (no); otherwise "scan_again" or "sure".
     */
    public static Dialog showFinishScanDialog(Context context, AvailableToolsDataModel data, LabelCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(data != null ? nullToEmpty(data.getTitle()) : "")
                .setCancelable(false);
        if (data != null && data.isAll_found()) {
            builder.setPositiveButton("Yes", (d, which) -> callback.onLabel("done"))
                    .setNeutralButton("Scan again", (d, which) -> callback.onLabel("scan_again"))
                    .setNegativeButton("No", (d, which) -> callback.onLabel("sure"));
        } else {
            builder.setPositiveButton("Scan again", (d, which) -> callback.onLabel("scan_again"))
                    .setNegativeButton("Close", (d, which) -> callback.onLabel("sure"));
        }
        return builder.show();
    }

    // ---------------------------------------------------------------- empty screen

    /**
     * Shows the empty panel when the adapter is missing or has no rows, else hides it.
     */
    public static void bindEmptyScreenIfEmpty(Context context, EmptyScreenData data, EmptyScreenBinding binding,
                                              RecyclerView.Adapter<?> adapter, View.OnClickListener onAction,
                                              View.OnClickListener onRetry) {
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.rootView.setVisibility(View.GONE);
        } else {
            bindEmptyScreen(context, data, binding, onAction, onRetry);
        }
    }

    public static void bindEmptyScreen(Context context, EmptyScreenData data, EmptyScreenBinding binding,
                                       RecyclerView.Adapter<?> adapter, View.OnClickListener onAction,
                                       View.OnClickListener onRetry) {
        bindEmptyScreenIfEmpty(context, data, binding, adapter, onAction, onRetry);
    }

    /**
     * Shows and fills the empty panel: without a connection a no-internet message whose button
     * calls onRetry, otherwise the title, description, image and button of data, the button
     * calling onAction. Without data and with a connection it offers a retry.
     */
    public static void bindEmptyScreen(Context context, EmptyScreenData data, EmptyScreenBinding binding,
                                       View.OnClickListener onAction, View.OnClickListener onRetry) {
        binding.rootView.setVisibility(View.VISIBLE);
        fillEmptyScreen(context, data, binding.title, binding.description, binding.imageAnim,
                binding.imageLottie, binding.actionButton, onAction, onRetry);
    }

    /**
     * For a panel inside container: with rows container is hidden, otherwise it is shown and the
     * card filled as in bindEmptyScreen.
     */
    public static void bindEmptyScreenView(Context context, EmptyScreenData data, ActionCardBinding card,
                                           RecyclerView.Adapter<?> adapter, View container,
                                           View.OnClickListener onAction, View.OnClickListener onRetry) {
        if (adapter != null && adapter.getItemCount() > 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        card.rootView.setVisibility(View.VISIBLE);
        fillEmptyScreen(context, data, card.title, card.description, card.imageAnim, card.imageLottie,
                card.actionButton, onAction, onRetry);
    }

    private static void fillEmptyScreen(Context context, EmptyScreenData data, TextView title, TextView description,
                                        ImageView image, LottieAnimationView lottie, TextView button,
                                        View.OnClickListener onAction, View.OnClickListener onRetry) {
        if (!isNetworkConnected(context)) {
            title.setText(R.string.Nointernet);
            description.setText("Check your connection and try again.");
            image.setVisibility(View.GONE);
            lottie.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setText("Retry");
            button.setOnClickListener(onRetry);
            return;
        }
        if (data == null) {
            title.setText("Nothing here yet");
            description.setText("");
            image.setVisibility(View.GONE);
            lottie.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setText("Retry");
            button.setOnClickListener(onRetry);
            return;
        }
        title.setText(nullToEmpty(data.getTitle()));
        description.setText(nullToEmpty(data.getDescription()));
        String imageUrl = data.getImage();
        if (TextUtils.isEmpty(imageUrl)) {
            image.setVisibility(View.GONE);
            lottie.setVisibility(View.GONE);
        } else if (imageUrl.toLowerCase(Locale.US).endsWith(".json")) {
            image.setVisibility(View.GONE);
            lottie.setVisibility(View.VISIBLE);
            lottie.setAnimationFromUrl(imageUrl);
            lottie.playAnimation();
        } else {
            lottie.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(image);
        }
        if (data.getButtonData() != null && !TextUtils.isEmpty(data.getButtonData().getTitle())) {
            button.setVisibility(View.VISIBLE);
            button.setText(data.getButtonData().getTitle());
            button.setOnClickListener(onAction);
        } else {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }
    }

    // ---------------------------------------------------------------- internals

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
