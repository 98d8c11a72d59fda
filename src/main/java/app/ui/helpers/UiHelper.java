/*
 * Static helpers that pull small expressions out of screens: string and StringBuilder joins, debug
 * logging, copying input text or stored user and tenant ids into request maps and JSON objects,
 * and dialog setup. Many methods change the builder, map, set, view or dialog passed in, and some
 * also return it or its text, so the caller's object carries the result. The dialog helpers are
 * meant to run in the order create, configure the window, then copy attributes. The class has no
 * fields, so no state survives between calls.
 */
package app.ui.helpers;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.uxcam.internals.hd;
import com.uxcam.internals.he;

import norrizo.app.Controller.DataController;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TaxModel;

import app.data.Entity;
import app.listener.MessageListener;
import com.google.gson.JsonObject;
import app.schedule.adapter.JobTimeSlotAdapter;
import app.session.AppPreferences;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class UiHelper {
    /**
     * The selected item's toString is compared ignoring case, so "Manager" matches "manager".
     */
    public static boolean isSpinnerValue(Spinner spinnerRole, String project_manager) {
        return spinnerRole.getSelectedItem().toString().equalsIgnoreCase(project_manager);
    }

    public static String concatFragment(String project_id, Fragment fragment, String project_name) {
        // The fragment is joined through its toString output, which lands between the two strings.
        return project_id + fragment + project_name;
    }

    public static void setTextColorFromResource(Context ctx, int textColor, TextView title) {
        // textColor is a color resource id that is resolved through the context's resources, so
        // passing a raw color value here would be looked up as an id.
        title.setTextColor(ctx.getResources().getColor(textColor));
    }

    public static void logException(Exception e, StringBuilder error, String profile_id_block) {
        // The message is appended to the caller's builder, so repeated calls accumulate text; a
        // null message appends the text "null". The log uses the third argument as its tag.
        error.append(e.getMessage());
        Log.d(profile_id_block, error.toString());
    }

    public static he newKeyValueEvent(int user_id, String user_id1, int company_id, String company_id1) {
        // Calls a twice on a new he, first with the user pair and then with the company pair, and
        // returns the result of the second call.
        return new he().a(user_id, user_id1)
                .a(company_id, company_id1);
    }

    public static hd buildKeyValueEvent(he keyCollector, int user_id, String user_id1, int company_id, String company_id1) {
        // Does the same as newKeyValueEvent but on a collector the caller supplies, and ends with
        // the no-argument a(), whose result is returned.
        return keyCollector.a(user_id, user_id1)
                .a(company_id, company_id1).a();
    }

    public static void addAllToSet(HashSet missingPermissions, String android_permission_access_coarse_location, String android_permission_access_fine_location, String android_permission_access_coarse_location1, String android_permission_access_fine_location1) {
        // The set drops duplicates, so the same permission passed twice leaves one entry.
        missingPermissions.add(android_permission_access_coarse_location);
        missingPermissions.add(android_permission_access_fine_location);
        missingPermissions.add(android_permission_access_coarse_location1);
        missingPermissions.add(android_permission_access_fine_location1);
    }

    public static ArrayList addAndCreateList(ArrayList itemToCart, String freeTrail, int PARCEL_PLANS, HashMap purchaseCartItemList, ArrayList plansList, int item) {
        // Does three separate things: it adds freeTrail to the cart list, maps the boxed
        // PARCEL_PLANS to plansList, and returns a new list whose initial capacity is item; with
        // item 5 the returned list has size 0.
        itemToCart.add(freeTrail);
        purchaseCartItemList.put(PARCEL_PLANS, plansList);
        return new ArrayList(item);
    }

    public static ArrayList putAndCreateList(int item_id, HashMap purchaseCartCPItmDataList,  ArrayList planDataList, int answersList, String answerMetaData) {

        // The map keeps the list that was passed in, and reassigning the parameter afterwards does
        // not touch that entry. The returned list is new, uses answersList as its capacity, and
        // holds only answerMetaData, so its size is 1.
        purchaseCartCPItmDataList.put(item_id, planDataList);
        planDataList = new ArrayList(answersList);
        planDataList.add(answerMetaData);
        return planDataList;
    }

    public static String concatLong(String s, long minWager) {
        return s + minWager;
    }

    public static float interpolateValue(float y, float y2, float y01, float y12) {
        // Linear map: y 5, y2 3, y01 2 and y12 1 give (5 - 3) * 2 + 1 = 5.
        return ((y - y2) * y01 + y12);
    }

    public static int scaleAndOffset(int x, int actualWidth, int width2, int x1) {
        // The multiply comes before the integer divide to keep precision: x 3, actualWidth 10 and
        // width2 4 give 30 / 4 = 7, plus x1. A width2 of 0 throws ArithmeticException, and a large
        // product can overflow int.
        return (x * actualWidth / width2 + x1);
    }

    public static String concatInt(String s, int activityType) {
        return s + activityType;
    }

    public static String concatIntTextInt(String s, int first, String s1, int second) {
        return s + first + s1 + second;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatType(String s, Type type) {
        return s + type;
    }

    public static String concatEntity(String s, Entity entity) {
        return s + entity;
    }

    public static Dialog createDialogWithFeature(Context context, int featureNoTitle) {
        // Window features must be requested before any content is set, so this step comes before
        // configureDialogWindow.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(featureNoTitle);
        return d;
    }

    public static View inflateLayout(ViewGroup parent, int layout, ViewGroup parent1, boolean attachToRoot) {
        // The view is inflated with the first parent's context. It is attached to parent1 only
        // when attachToRoot is true; otherwise parent1 only supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent1, attachToRoot);
    }

    public static WindowManager.LayoutParams configureDialogWindow(Dialog d, int android_color_transparent, int popup_box) {
        // Sets a transparent-style background from a resource id and sets the content layout, then
        // returns blank LayoutParams for copyWindowAttributes to fill.
        d.getWindow().setBackgroundDrawableResource(android_color_transparent);
        d.setContentView(popup_box);
        return new WindowManager.LayoutParams();
    }

    public static void copyWindowAttributes(Dialog d, WindowManager.LayoutParams params) {
        // Copies the window's current attributes, so edits made to params afterwards start from
        // the window's existing values.
        params.copyFrom(d.getWindow().getAttributes());
    }

    public static String appendParserPosition(XmlPullParser inputStreamReader, StringBuilder temp, String charset) {
        // Appends the parser's position description and then the suffix, and returns everything
        // the builder holds, including earlier text.
        temp.append(inputStreamReader.getPositionDescription());
        temp.append(charset);
        return temp.toString();
    }

    public static String appendStringCharString(StringBuilder inputStreamReader, String content, char charset, String temp) {
        inputStreamReader.append(content);
        inputStreamReader.append(charset);
        inputStreamReader.append(temp);
        return inputStreamReader.toString();
    }

    public static String appendTwoStrings(StringBuilder inputStreamReader, String temp, String id) {
        inputStreamReader.append(temp);
        inputStreamReader.append(id);
        return inputStreamReader.toString();
    }

    public static String concatChar(String note_id, char charset) {
        return note_id + charset;
    }

    public static String appendSimpleNames(Class jsonObjectClass, StringBuilder note_id, String api, String charset) {
        // The simple class name appears twice, once on each side of api, and the suffix follows.
        note_id.append(jsonObjectClass.getSimpleName());
        note_id.append(api);
        note_id.append(jsonObjectClass.getSimpleName());
        note_id.append(charset);
        return note_id.toString();

    }

    public static String appendIntAndText(StringBuilder note_id, int projectId, String s) {
        note_id.append(projectId);
        note_id.append(s);
        return note_id.toString();
    }

    public static void appendAndLog(StringBuilder note_id, String message, String api) {
        note_id.append(message);
        // Logs the whole accumulated builder, not only the new message.
        Log.d(api, note_id.toString());
    }

    public static String concatThreeStrings(String note_api, String note, String charset) {
        return note_api + note + charset;
    }

    public static int lengthPlus(String note, int time) {
        // String.valueOf turns a null note into "null", so the result is 4 + time instead of an
        // exception.
        return String.valueOf(note).length() + time;
    }

    public static StringBuilder newBuilder(String insertFail) {
        return new StringBuilder().append(insertFail);
    }

    public static StringBuilder newBuilderStringIntString(String message, int time, String api){
        return new StringBuilder().append(message) .append(time).append(api);
    }

    public static String concatStrings(String s, String s1) {
        return s + s1;
    }

    public static void logStringInt(String message, int time, String note_api) {
        Log.d(note_api, message + time);
    }

    public static String concatIntText(String s, int time, String time1) {
        return s + time + time1;
    }

    public static StringBuilder newBuilderTwo(String content, String s) {
        return new StringBuilder().append(content).append(s);
    }

    public static void appendBoolCharString(StringBuilder note, boolean contains, char charset, String cropZoneNote) {
        // The boolean is appended as "true" or "false", followed by the char and then the string.
        note.append(contains);
        note.append(charset);
        note.append(cropZoneNote);
    }

    public static void sendMessage(String improper_parameters, String message, MessageListener messageListener) {
        // The listener receives the two strings joined with no separator.
        messageListener.onMessage(improper_parameters + message);
    }

    public static void appendStringChar(StringBuilder s, String s1, char charset, String s2) {
        s.append(s1);
        s.append(charset);
        s.append(s2);
    }

    public static boolean isTextEmpty(TextInputEditText et_task_title) {
        // Trimming first makes whitespace-only input count as empty, so "  " returns true.
        return TextUtils.isEmpty(et_task_title.getText().toString().trim());
    }

    public static boolean isViewEmpty(AppCompatTextView tv_plan_cost) {
        return TextUtils.isEmpty(tv_plan_cost.getText().toString().trim());
    }

    public static StringBuilder newBuilderThree(String content, String errorMessage, String urlInvalid) {
        return new StringBuilder().append(content).append(errorMessage).append(urlInvalid);
    }

    public static void putTextField(TextInputEditText etTestedName, HashMap purchaseParams, String tested_name) {
        // Stores the raw, untrimmed text; putTrimmedTextField trims it first.
        purchaseParams.put(tested_name, etTestedName.getText().toString());
    }

    /**
     * Multipart form version of putTextField: the untrimmed text goes in as a text/plain part.
     */
    public static void putParsedText(TextInputEditText input, HashMap parts, String key) {
        parts.put(key, CommonUtils.createTextRequestBody(input.getText().toString()));
    }

    public static void putFormattedTextField(TextInputEditText etValue, HashMap params, String key) {
        // Stores whatever CommonUtils.formatInput returns for the raw text.
        params.put(key, CommonUtils.formatInput(etValue.getText().toString()));
    }

    public static void setFormattedDate(Calendar newDate, SimpleDateFormat sdf, AppCompatTextView tvDate) {
        // Formats the calendar's instant with the formatter's own pattern and time zone.
        tvDate.setText(sdf.format(newDate.getTime()));
    }

    public static void navigateToLinkData(EmptyScreenData buttonData, Context context, NavController navController) {
        // Navigates with the link data found inside the button data, through DataController.
        DataController.navigate(context, navController, buttonData.getButtonData().getLinkNavigationData());
    }

    public static Bundle createBundle(String urlSuccess, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(urlSuccess, action);
        return bundle;
    }

    public static void putUserIdAndPair(AppPreferences preferences, JsonObject params, String user_id, String email_new, String number_new) {
        // Adds the stored user id under user_id, then adds number_new under the key named
        // email_new, so the caller supplies both the key and the value of the second property.
        params.addProperty(user_id, preferences.getUserDetails().getUser_id());
        params.addProperty(email_new, number_new);
    }

    public static void logFragment(StringBuilder optionListInstance, Fragment newInstance, String temp) {
        optionListInstance.append(newInstance);
        Log.d(temp, optionListInstance.toString());
    }

    public static void putTrimmedTextField(TextInputEditText etDate, HashMap divisionParams, String dob) {
        divisionParams.put(dob, etDate.getText().toString().trim());
    }

    public static void putTenantIdToMap(AppPreferences preferences, HashMap bundle, String tenant_id) {
        // This map variant and the JSON and user-id variants below all read from the stored user
        // details at call time.
        bundle.put(tenant_id, preferences.getUserDetails().getTenant_id());
    }

    public static void putTenantId(AppPreferences preferences, JsonObject bundle, String tenant_id) {
        bundle.addProperty(tenant_id, preferences.getUserDetails().getTenant_id());
    }

    public static void putUserIdToMap(AppPreferences preferences, HashMap paramsPasswordChange, String userId) {
        paramsPasswordChange.put(userId, preferences.getUserDetails().getUser_id());
    }

    public static void putUserId(AppPreferences preferences, JsonObject params, String user_id) {
        params.addProperty(user_id, preferences.getUserDetails().getUser_id());
    }

    public static void logConcat(String urlSuccess, int code, String message, int local_code, String code_message) {
        // The parts are joined with no separators, so "ok", 200, "x" and 1 give "ok200x1", which
        // is logged under code_message.
        String temp = urlSuccess + code + message + local_code;
        Log.d(code_message, temp);
    }

    public static double addTaxToAmount(TaxModel model, double sale_invoice_subtotal_amount) {
        // The tax amount string is parsed through CommonUtils.parseRoundedDouble and then added to
        // the subtotal.
        double objTax = CommonUtils.parseRoundedDouble(model.getCalculatedAmount());
        return objTax + sale_invoice_subtotal_amount;
    }

    public static Double formatDouble(double parFactor) {
        // The double goes through its decimal text before parsing, so 1.5 is passed as "1.5".
        return CommonUtils.parseRoundedDouble(String.valueOf(parFactor));
    }

    public static StringBuilder newBuilderStringIntInt(String appTaxes, int message, String inactive_employee, int second, String tail) {
        return new StringBuilder().append(appTaxes).append(message).append(inactive_employee).append(second).append(tail);
    }

    public static StringBuilder newBuilderFourStrings(int length, String project_description, String project_attachment, String project_products, String tag) {
        // length only sets the builder's initial capacity and does not appear in the text.
        return new StringBuilder(length).append(project_description).append(project_attachment).append(project_products).append(tag);
    }

    public static String buildLongLabel(int time, String inactive_employee, int employeeId, String message, int local_code) {
        // time is the builder's capacity, not part of its content, so time 16 with "a", 7, "b" and
        // 2 gives "a7b2"; the three label builders below work the same way.
        return new StringBuilder(time).append(inactive_employee).append(employeeId).append(message).append(local_code).toString();
    }

    public static String buildTripleLabel(int time, String inactive_employee, String from_name, String a) {
        return new StringBuilder(time).append(inactive_employee).append(from_name).append(a).toString();
    }

    public static String buildPairLabel(int time, String first_name, String last_name) {
        return new StringBuilder(time).append(first_name).append(last_name).toString();
    }

    public static String buildLabel(int time, String message, int local_code) {
        return new StringBuilder(time).append(message).append(local_code).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder temp) {
        // Appends the view, its adapter, its layout manager and its context as their toString
        // text, each with a label.
        temp.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return temp.toString();
    }

    public static String getTrimmedText(TextInputEditText etDate) {
        return etDate.getText().toString().trim();
    }

    public static View resolveRootView(JobTimeSlotAdapter.ScheduleViewHolder viewHolder, JobTimeSlotAdapter.ScheduleViewHolder viewHolder1, JobTimeSlotAdapter.ScheduleViewHolder viewHolder2, JobTimeSlotAdapter.ScheduleViewHolder viewHolder3, JobTimeSlotAdapter.ScheduleViewHolder viewHolder4, JobTimeSlotAdapter.ScheduleViewHolder viewHolder5, JobTimeSlotAdapter.ScheduleViewHolder viewHolder6, JobTimeSlotAdapter.ScheduleViewHolder viewHolder7, JobTimeSlotAdapter.ScheduleViewHolder viewHolder8, JobTimeSlotAdapter.ScheduleViewHolder viewHolder9, JobTimeSlotAdapter.ScheduleViewHolder viewHolder10, JobTimeSlotAdapter.ScheduleViewHolder viewHolder11, JobTimeSlotAdapter.ScheduleViewHolder viewHolder12, JobTimeSlotAdapter.ScheduleViewHolder viewHolder13, JobTimeSlotAdapter.ScheduleViewHolder viewHolder14, JobTimeSlotAdapter.ScheduleViewHolder viewHolder15, JobTimeSlotAdapter.ScheduleViewHolder viewHolder16, JobTimeSlotAdapter.ScheduleViewHolder viewHolder17, JobTimeSlotAdapter.ScheduleViewHolder viewHolder18, JobTimeSlotAdapter.ScheduleViewHolder viewHolder19, JobTimeSlotAdapter.ScheduleViewHolder viewHolder20, JobTimeSlotAdapter.ScheduleViewHolder viewHolder21, JobTimeSlotAdapter.ScheduleViewHolder viewHolder22, JobTimeSlotAdapter.ScheduleViewHolder viewHolder23, JobTimeSlotAdapter.ScheduleViewHolder viewHolder24) {
        // Returns the line23 view of the first holder; each of the other holders has one hour
        // field read, and a null holder throws NullPointerException at that read.
        View line23 = viewHolder.line23;
        RecyclerView time00 = viewHolder1.time00;
        RecyclerView time01 = viewHolder2.time01;
        RecyclerView time02 = viewHolder3.time02;
        RecyclerView time03 = viewHolder4.time03;
        RecyclerView time04 = viewHolder5.time04;
        RecyclerView time05 = viewHolder6.time05;
        RecyclerView time06 = viewHolder7.time06;
        RecyclerView time07 = viewHolder8.time07;
        RecyclerView time08 = viewHolder9.time08;
        RecyclerView time09 = viewHolder10.time09;
        RecyclerView time10 = viewHolder11.time10;
        RecyclerView time11 = viewHolder12.time11;
        RecyclerView time12 = viewHolder13.time12;
        RecyclerView time13 = viewHolder14.time13;
        RecyclerView time14 = viewHolder15.time14;
        RecyclerView time15 = viewHolder16.time15;
        RecyclerView time16 = viewHolder17.time16;
        RecyclerView time17 = viewHolder18.time17;
        RecyclerView time18 = viewHolder19.time18;
        RecyclerView time19 = viewHolder20.time19;
        RecyclerView time20 = viewHolder21.time20;
        RecyclerView time21 = viewHolder22.time21;
        RecyclerView time22 = viewHolder23.time22;
        RecyclerView time23 = viewHolder24.time23;
        return line23;
    }
}
