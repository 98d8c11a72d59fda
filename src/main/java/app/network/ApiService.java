package app.network;

import norrizo.app.Models.Email.SendMailRequest;
import norrizo.app.Models.EstimateModels.NormalEstimateRequest;
import norrizo.app.Models.EstimateModels.UpdateEstimateLineItemRequest;
import norrizo.app.Models.Invoice.AddInvoiceRequest;
import norrizo.app.Models.Invoice.CollectPaymentRequest;
import norrizo.app.Models.Invoice.UpdateInvoiceLineItemRequest;
import norrizo.app.Models.TorraBex.Request.TorraBexRequest;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface. Every method returns Call<String> or
 * Observable<ResponseBody>, so the Retrofit instance needs a converter that yields String and a call
 * adapter for Observable. Every headers argument must be non-null, and a null key or value inside it
 * throws when the request is built.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login/auth")
    Call<String> login(@HeaderMap Map<String, String> headers,
                       @Field("email") String email,
                       @Field("password") String password,

                       @Field("fcm_token") String fcm_token,
                       @Field("mobile_type") String mobile_type,

                       @Field(value = "device_info", encoded = false) String device_info,
                       @Field("device_id") String device_id
    );

    /**
     * The explicit encoded = false is also the default, so Retrofit percent-encodes keys and
     * values and a value that is already encoded gets encoded twice. A null map, or a null key or
     * value in it, throws while the request is built, before any network work.
     */
    @FormUrlEncoded
    @POST("user/registration_step_2")
    Call<String> registerStepTwo(@HeaderMap Map<String, String> headers,
                                 @FieldMap(encoded = false) Map<String, String> params);


    /**
     * This is the only GET here, and it sends no body, so the header map alone shapes the request.
     */
    @GET("get-countries")
    Call<String> getCountries(@HeaderMap Map<String, String> headers);


    /**
     * customers and customer-list are separate server paths that take the same kind of form map.
     * Both answers come back as raw String, so the caller's parsing decides how each is read.
     */
    @FormUrlEncoded
    @POST("customers")
    Call<String> getCustomers(@HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer-list")
    Call<String> listCustomers(@HeaderMap Map<String, String> headers,
                               @FieldMap Map<String, String> params);

    /**
     * The customer is named only by whatever key the caller puts in params, since this interface
     * adds no fields of its own.
     */
    @FormUrlEncoded
    @POST("customer-details")
    Call<String> getCustomerDetails(@HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer-edit")
    Call<String> editCustomer(@HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> params);

    /**
     * Deletion is a POST like every other write here. Retrofit does not retry it, so a caller that
     * retries must clone the Call and accept a possible second delete.
     */
    @FormUrlEncoded
    @POST("customer-delete")
    Call<String> deleteCustomer(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * client-list is a different path from customer-list, though the argument shape is the same.
     */
    @FormUrlEncoded
    @POST("client-list")
    Call<String> listClients(@HeaderMap Map<String, String> headers,
                             @FieldMap Map<String, String> params);


    /**
     * The user is picked by the caller's form fields and headers, since no id parameter appears in
     * the signature.
     */
    @FormUrlEncoded
    @POST("get-user-details")
    Call<String> getUserDetails(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * This list and the referred-users list below both take a form map and return the raw response
     * text.
     */
    @FormUrlEncoded
    @POST("staff-list")
    Call<String> listStaff(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);

    /**
     * The path spelling must match the server exactly, because Retrofit sends it unchanged after
     * the base URL.
     */
    @FormUrlEncoded
    @POST("staff-reffered-users")
    Call<String> listStaffReferredUsers(@HeaderMap Map<String, String> headers,
                                        @FieldMap Map<String, String> params);


    /**
     * As with registerStepTwo, the explicit encoded = false leaves encoding to Retrofit, so
     * provider tokens must be passed raw.
     */
    @FormUrlEncoded
    @POST("social-login")
    Call<String> socialLogin(@HeaderMap Map<String, String> headers,
                             @FieldMap(encoded = false) Map<String, String> params);


// todos section.........

    @POST("todos-list")
    Call<String> listTodos(@HeaderMap Map<String, String> headers,
                           @Body JsonObject params);

    @POST("todos-add-edit")
    Call<String> saveTodo(@HeaderMap Map<String, String> headers,
                          @Body JsonObject params);

    /**
     * Unlike the form endpoints, the status change goes as a converted JsonObject body, not as fields.
     */
    @POST("todo-change-status")
    Call<String> changeTodoStatus(@HeaderMap Map<String, String> headers,
                                  @Body JsonObject param);


    @POST("todos-delete")
    Call<String> deleteTodo(@HeaderMap Map<String, String> headers,
                            @Body JsonObject params);


// notifications section...
    @POST("notifications")
    Call<String> listNotifications(@HeaderMap Map<String, String> headers,
                                   @Body JsonObject params);

    /**
     * The status update reuses the JsonObject body shape of listNotifications, so the caller
     * supplies every key the server reads.
     */
    @POST("notification/update/status")
    Call<String> updateNotificationStatus(@HeaderMap Map<String, String> headers,
                                          @Body JsonObject params);


// task section.......

    @POST("task-list")
    Call<String> listTasks(@HeaderMap Map<String, String> headers,
                           @Body JsonObject params);


    @POST
    Call<String> postPayloadToUrl(@Url String url,
                                  @HeaderMap Map<String, String> headers,
                                  @Body JsonObject params);

    @FormUrlEncoded
    @POST
    Call<String> postFormToUrl(@Url String url,
                               @HeaderMap Map<String, String> headers,
                               @FieldMap Map<String, String> params);

    /**
     * The annotations and parameters match postFormToUrl, so for equal arguments both build the
     * same request.
     */
    @FormUrlEncoded
    @POST
    Call<String> postFormUrlAlt(@Url String url,
                                @HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * The annotations and parameters match postPayloadToUrl, so for equal arguments both build the
     * same request.
     */
    @POST
    Call<String> postPayloadUrlAlt(@Url String url,
                                   @HeaderMap Map<String, String> headers,
                                   @Body JsonObject params);

    @Multipart
    @POST("my-supplier")
    Call<String> addSupplier(@HeaderMap Map<String, String> headers,
                             @PartMap Map<String, RequestBody> params,
                             @Part MultipartBody.Part image);

    /**
     * The return type is not Call, so the call adapter for Observable must be registered. Without it,
     * Retrofit fails when it first resolves this method.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postMultipartToUrl(@Url String url,
                                         @HeaderMap Map<String, String> headers,
                                         @PartMap Map<String, RequestBody> params,
                                         @Part MultipartBody.Part returnFileKey);

    // property section...

    @FormUrlEncoded
    @POST("property-list")
    Call<String> listProperties(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * The store call takes the same form-map shape as the property list and delete calls.
     */
    @FormUrlEncoded
    @POST("property-store")
    Call<String> storeProperty(@HeaderMap Map<String, String> headers,
                               @FieldMap Map<String, String> params);

    /**
     * The property to delete is named only by the caller's map entries.
     */
    @FormUrlEncoded
    @POST("property-delete")
    Call<String> deleteProperty(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * This sits among the property calls but posts to its own client-project path with a form map.
     */
    @FormUrlEncoded
    @POST("client-project-list")
    Call<String> listClientProjects(@HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> params);

    /**
     * The app configuration is fetched by POST with form fields, not GET, so params may be empty
     * but not null.
     */
    @FormUrlEncoded
    @POST("get-app-config")
    Call<String> getAppConfig(@HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> params);


// client module info section...


    @POST("client-module-detail-list")
    Call<String> listClientModules(@HeaderMap Map<String, String> headers,
                                   @Body JsonObject params);


// note section...

    @FormUrlEncoded
    @POST("note-list")
    Call<String> listNotes(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);

    /**
     * Each element of fileIds becomes its own file_ids[] field, so ["4","9"] gives file_ids[]=4
     * and file_ids[]=9 with the brackets percent-encoded. A null or empty list adds no such field,
     * and any null element is skipped.
     */
    @FormUrlEncoded
    @POST("note")
    Call<String> createNote(@HeaderMap Map<String, String> headers,
                            @FieldMap Map<String, String> params,
                            @Field("file_ids[]") List<String> fileIds);

    /**
     * This needs the same Observable call adapter as postMultipartToUrl. A null image leaves out the file
     * part.
     */
    @Multipart
    @POST("note-file")
    Observable<ResponseBody> uploadNoteFile(@HeaderMap Map<String, String> headers,
                                     @PartMap Map<String, RequestBody> params,
                                     @Part MultipartBody.Part image);

    /**
     * Deleting a note and deleting one of its files are separate form requests on separate paths.
     */
    @FormUrlEncoded
    @POST("delete-note")
    Call<String> deleteNote(@HeaderMap Map<String, String> headers,
                            @FieldMap Map<String, String> params);


    /**
     * The file to remove is named only by the caller's map entries.
     */
    @FormUrlEncoded
    @POST("delete-note-file")
    Call<String> deleteNoteFile(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

//  category section....

    @FormUrlEncoded
    @POST("category-list")
    Call<String> listCategories(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);

    /**
     * Adding a category uses form fields, while supplier categories further down use a JsonObject
     * body.
     */
    @FormUrlEncoded
    @POST("add-category")
    Call<String> addCategory(@HeaderMap Map<String, String> headers,
                             @FieldMap Map<String, String> params);


// delete task file....

    @FormUrlEncoded
    @POST("delete-task-file")
    Call<String> deleteTaskFile(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> params);


    // post inspection section.....

    @POST("post-inspection-load-from-detail-estimate")
    Call<String> loadTorraBexFromEstimate(@HeaderMap Map<String, String> headers,
                                                @Body JsonObject params);

    /**
     * Listing post inspections uses form fields, while loading one from an estimate sends a
     * JsonObject body.
     */
    @FormUrlEncoded
    @POST("post-inspection-list")
    Call<String> listPostInspections(@HeaderMap Map<String, String> headers,
                                     @FieldMap Map<String, String> params);

    /**
     * The details call returns raw text, and its fields are picked by the caller's map.
     */
    @FormUrlEncoded
    @POST("post-inspection-details")
    Call<String> getTorraBexDetails(@HeaderMap Map<String, String> headers,
                                          @FieldMap Map<String, String> params);

    /**
     * Starting and stopping a timer are separate requests. This interface keeps no timer state, so
     * pairing a start with its stop is left to the caller and the server.
     */
    @POST("start-timer")
    Call<String> startTimer(@HeaderMap Map<String, String> headers,
                            @Body JsonObject params);

    /**
     * The JSON body shape matches startTimer, and the keys come entirely from the caller.
     */
    @POST("stop-timer")
    Call<String> stopTimer(@HeaderMap Map<String, String> headers,
                           @Body JsonObject params);

    /**
     * The three time-log listings differ only in path, and each takes a JsonObject body.
     */
    @POST("todays-all-time-log")
    Call<String> listTodaysTimeLogs(@HeaderMap Map<String, String> headers,
                                    @Body JsonObject params);

    /**
     * Past logs come from their own path, with any filters carried in the JSON body.
     */
    @POST("my-all-past-time-log")
    Call<String> listAllPastTimeLogs(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);

    /**
     * The body shape is the same as the other log listings.
     */
    @POST("my-time-log")
    Call<String> listMyTimeLogs(@HeaderMap Map<String, String> headers,
                                @Body JsonObject params);


    /**
     * The update sends the caller's whole JsonObject, so any field the server needs must be
     * present in it.
     */
    @POST("update-time-log")
    Call<String> updateTimeLog(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);

    /**
     * The rewards list takes a JsonObject body, unlike referAndEarn just below, which takes form
     * fields.
     */
    @POST("rewards-list")
    Call<String> listRewards(@HeaderMap Map<String, String> headers,
                             @Body JsonObject params);


    /**
     * Referral data goes as form fields, so values are percent-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("refer-and-earn")
    Call<String> referAndEarn(@HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> params);


// tax section....
    @POST("add-tax")
    Call<String> addTax(@HeaderMap Map<String, String> headers,
                        @Body JsonObject params);


// estimate section...

    @POST("estimate-list")
    Call<String> listEstimates(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);


    /**
     * The invoice status change sends a JsonObject body, while changeEstimateStatus further down
     * sends multipart parts with an optional image.
     */
    @POST("invoice-change-status")
    Call<String> changeInvoiceStatus(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);


    /**
     * The estimate discount and the invoice discount take the same body shape on different paths.
     */
    @POST("estimate-edit-discount")
    Call<String> editEstimateDiscount(@HeaderMap Map<String, String> headers,
                                      @Body JsonObject params);

    /**
     * Only the path tells this call apart from editEstimateDiscount.
     */
    @POST("invoice-edit-discount")
    Call<String> editInvoiceDiscount(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);

// post inspection section...


    @POST("post-inspection-add")
    Call<String> addTorraBex(@HeaderMap Map<String, String> headers,
                                   @Body TorraBexRequest params);

    /**
     * The update goes as form fields, while adding a post inspection sends a TorraBexRequest
     * body. Callers must build a different argument for each.
     */
    @FormUrlEncoded
    @POST("post-inspection-update")
    Call<String> updateTorraBex(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> params);

    /**
     * Areas and tasks are added as form fields. Task images go by id through
     * addTorraBexTask, not as file parts.
     */
    @FormUrlEncoded
    @POST("post-inspection-add-area")
    Call<String> addTorraBexArea(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> params);

    /**
     * imageIds follow the same rule as createNote's fileIds: each element becomes a separate
     * image_ids[] field, and a null list adds none.
     */
    @FormUrlEncoded
    @POST("post-inspection-add-task")
    Call<String> addTorraBexTask(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> params,
                                       @Field("image_ids[]") List<String> fileIds);

    /**
     * Deleting and changing the status of a post inspection take an JsonObject body. Deleting an area or
     * task takes form fields.
     */
    @POST("post-inspection-delete")
    Call<String> deleteTorraBex(@HeaderMap Map<String, String> headers,
                                      @Body JsonObject params);


    /**
     * A status change takes a JsonObject body like deleteTorraBex.
     */
    @POST("post-inspection-change-status")
    Call<String> changeTorraBexStatus(@HeaderMap Map<String, String> headers,
                                            @Body JsonObject params);

    /**
     * Areas and tasks are removed by form fields holding whatever ids the caller sets.
     */
    @FormUrlEncoded
    @POST("post-inspection-delete-area")
    Call<String> deleteTorraBexArea(@HeaderMap Map<String, String> headers,
                                          @FieldMap Map<String, String> params);


    /**
     * The contract is the same as deleteTorraBexArea, on the task path.
     */
    @FormUrlEncoded
    @POST("post-inspection-delete-task")
    Call<String> deleteTorraBexTask(@HeaderMap Map<String, String> headers,
                                          @FieldMap Map<String, String> params);


// products services section....

    @POST("get-products-services")
    Call<String> getProductsServices(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);

    /**
     * Adding and deleting products or services both take JsonObject bodies, like the fetch above.
     */
    @POST("add-products-services")
    Call<String> addProductsServices(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);


    /**
     * The rows to delete are named only inside the caller's JSON.
     */
    @POST("delete-products-services")
    Call<String> deleteProductsServices(@HeaderMap Map<String, String> headers,
                                        @Body JsonObject params);

// email section...

    @POST("get-mail-template")
    Call<String> getMailTemplate(@HeaderMap Map<String, String> headers,
                                 @Body JsonObject params);

    /**
     * SendMailRequest is written by the request converter, so the JSON key names follow that
     * model's fields and the converter's naming rules.
     */
    @POST("send-mail")
    Call<String> sendMail(@HeaderMap Map<String, String> headers,
                          @Body SendMailRequest body);


// create estimate...


    @POST("estimate-store")
    Call<String> storeEstimate(@HeaderMap Map<String, String> headers,
                               @Body NormalEstimateRequest params);


    /**
     * This call reuses NormalEstimateRequest from storeEstimate, and only the path differs, so the
     * model must carry whatever field the server uses to find the estimate being updated.
     */
    @POST("estimate-details-update")
    Call<String> updateEstimateDetails(@HeaderMap Map<String, String> headers,
                                       @Body NormalEstimateRequest params);

    /**
     * A line-item edit uses its own request model, separate from the whole-estimate model.
     */
    @POST("estimate-edit-line-item")
    Call<String> editEstimateLineItem(@HeaderMap Map<String, String> headers,
                                      @Body UpdateEstimateLineItemRequest params);

    /**
     * Details are fetched by POST with a JSON body rather than by GET.
     */
    @POST("estimate-get-details")
    Call<String> getEstimateDetails(@HeaderMap Map<String, String> headers,
                                    @Body JsonObject params);


    /**
     * This is multipart, unlike the other estimate calls. A null image drops the file part, and
     * the PartMap entries still go as form-data.
     */
    @Multipart
    @POST("estimate-change-status")
    Call<String> changeEstimateStatus(@HeaderMap Map<String, String> headers,
                                      @PartMap Map<String, RequestBody> params,
                                      @Part MultipartBody.Part image);

    /**
     * Deleting takes a JsonObject body, unlike the form-based deletes elsewhere.
     */
    @POST("estimate-delete")
    Call<String> deleteEstimate(@HeaderMap Map<String, String> headers,
                                @Body JsonObject params);

    /**
     * Conversion is a single request, and what the server creates from it comes back only in the
     * raw response text.
     */
    @POST("estimate-convert-to-invoice")
    Call<String> convertEstimateToInvoice(@HeaderMap Map<String, String> headers,
                                          @Body JsonObject params);


// invoice...

    @POST("invoice-store")
    Call<String> storeInvoice(@HeaderMap Map<String, String> headers,
                              @Body AddInvoiceRequest params);

    /**
     * As with estimates, store and update share AddInvoiceRequest and differ only in path.
     */
    @POST("invoice-details-update")
    Call<String> updateInvoiceDetails(@HeaderMap Map<String, String> headers,
                                      @Body AddInvoiceRequest params);

    /**
     * Payments use their own model, sent through the same request converter as the other models.
     */
    @POST("record-payment")
    Call<String> recordPayment(@HeaderMap Map<String, String> headers,
                               @Body CollectPaymentRequest params);


    /**
     * The body shape matches getEstimateDetails on the invoice path.
     */
    @POST("invoice-get-details")
    Call<String> getInvoiceDetails(@HeaderMap Map<String, String> headers,
                                   @Body JsonObject params);


    /**
     * Invoice line items have a model separate from estimate line items, even though the two paths
     * run in parallel.
     */
    @POST("invoice-edit-line-item")
    Call<String> editInvoiceLineItem(@HeaderMap Map<String, String> headers,
                                     @Body UpdateInvoiceLineItemRequest params);

    /**
     * Filters or paging go inside the caller's JsonObject.
     */
    @POST("invoice-list")
    Call<String> listInvoices(@HeaderMap Map<String, String> headers,
                              @Body JsonObject params);


    /**
     * The delete takes a JsonObject body, like deleteEstimate.
     */
    @POST("invoice-delete")
    Call<String> deleteInvoice(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);


// supplier section...

    @POST("my-supplier-list")
    Call<String> listSuppliers(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);


    /**
     * The cp-supplier lists and the my-supplier lists are separate paths with the same JSON body
     * shape.
     */
    @POST("cp-supplier-list")
    Call<String> listCpSuppliers(@HeaderMap Map<String, String> headers,
                                 @Body JsonObject params);

    /**
     * Categories for the cp list take a JSON body like the other supplier listings.
     */
    @POST("cp-supplier-category-list")
    Call<String> listCpSupplierCategories(@HeaderMap Map<String, String> headers,
                                          @Body JsonObject params);


    /**
     * This lists my-supplier categories, the counterpart of listCpSupplierCategories.
     */
    @POST("my-supplier-category-list")
    Call<String> listSupplierCategories(@HeaderMap Map<String, String> headers,
                                        @Body JsonObject params);


    /**
     * Adding a supplier category sends JSON, while addCategory sends form fields.
     */
    @POST("my-supplier-category")
    Call<String> addSupplierCategory(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject params);


    /**
     * Device registration sends a JsonObject body, while login sends its device fields as form
     * fields.
     */
    @POST("users-register-device")
    Call<String> registerDevice(@HeaderMap Map<String, String> headers,
                                @Body JsonObject params);


    /**
     * Logout is a server request only, and nothing here clears the headers a caller keeps.
     */
    @POST("users-logout")
    Call<String> logoutUser(@HeaderMap Map<String, String> headers,
                            @Body JsonObject params);


    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("registration-config")
    Call<String> getRegistrationConfig(@HeaderMap Map<String, String> headers);

    /**
     * The filter data and the supplies list take the same JSON body shape.
     */
    @POST("supplier-supplies-filterdata")
    Call<String> getSupplierSuppliesFilterData(@HeaderMap Map<String, String> headers,
                                               @Body JsonObject params);

    /**
     * Filters come from the caller's JSON, which may use values returned by
     * getSupplierSuppliesFilterData.
     */
    @POST("supplier-supplies-list")
    Call<String> listSupplierSupplies(@HeaderMap Map<String, String> headers,
                                      @Body JsonObject params);

    /**
     * Annotation order does not matter to Retrofit, so this is multipart like addSupplier, with
     * the same handling of a null image.
     */
    @POST("my-supplier-supply")
    @Multipart
    Call<String> addSupplierSupply(@HeaderMap Map<String, String> headers,
                                   @PartMap Map<String, RequestBody> params,
                                   @Part MultipartBody.Part image);

    /**
     * Each non-null element of images becomes its own part, and null elements are skipped. A null
     * or empty list sends only the PartMap parts.
     */
    @Multipart
    @POST
    Call<String> postMultipartListToUrl(@Url String url,
                                        @HeaderMap Map<String, String> headers,
                                        @PartMap Map<String, RequestBody> params,
                                        @Part List<MultipartBody.Part> images);

    /**
     * The category is picked by the caller's JSON keys.
     */
    @POST("list-supplies-on-category")
    Call<String> listSuppliesOnCategory(@HeaderMap Map<String, String> headers,
                                        @Body JsonObject params);


    /**
     * The delete takes an JsonObject body, while the other expense calls below use form fields or parts.
     */
    @POST("expense-delete")
    Call<String> deleteExpense(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);


// expense...


    @FormUrlEncoded
    @POST("expense-list")
    Call<String> listExpenses(@HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> params);


    /**
     * Expense details and listing both use form fields.
     */
    @FormUrlEncoded
    @POST("expense-details")
    Call<String> getExpenseDetails(@HeaderMap Map<String, String> headers,
                                   @FieldMap Map<String, String> params);


    /**
     * A receipt is removed by form fields, separate from deleting the whole expense.
     */
    @FormUrlEncoded
    @POST("expense-delete-receipt")
    Call<String> deleteExpenseReceipt(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> params);

    /**
     * Creating an expense sends several file parts through one list, with the same null rules as
     * postMultipartListToUrl.
     */
    @Multipart
    @POST("expense")
    Call<String> createExpense(@HeaderMap Map<String, String> headers,
                               @PartMap Map<String, RequestBody> params,
                               @Part List<MultipartBody.Part> images);

    /**
     * Conversion takes a JsonObject body, like convertEstimateToInvoice.
     */
    @POST("expense-convert-to-invoice")
    Call<String> convertExpenseToInvoice(@HeaderMap Map<String, String> headers,
                                         @Body JsonObject params);

//employee section.........


    @POST("all-employee")
    Call<String> listEmployees(@HeaderMap Map<String, String> headers,
                               @Body JsonObject params);

    /**
     * Saves the drawn signatures of a record (rel_type, rel_id); answers with the usual envelope.
     */
    @Multipart
    @POST("signature-save")
    Call<String> saveSignatures(@HeaderMap Map<String, String> headers,
                                @PartMap Map<String, RequestBody> params,
                                @Part List<MultipartBody.Part> files);


}
