/*
 * Holds a set of on/off flags, each filled by Gson from the JSON key named in its @SerializedName
 * annotation, with a plain getter and setter for each. There is no other logic, and the flags are
 * not linked to each other. Every field is a boxed Boolean, so any key missing from the JSON
 * leaves its field null rather than false, and callers must handle that third state. This class
 * has no Parcel support, unlike the other models alongside it.
 */
package norrizo.app.Models;

import com.google.gson.annotations.SerializedName;

public class ShowCaseState {

    /**
     * Null when the key is absent. Unboxing a null, as an if test on the getter's result does,
     * throws NullPointerException, while Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("intro_video")
    public Boolean intro_video;

    @SerializedName("add_product_service")
    public Boolean add_product_service;

    @SerializedName("add_property_address")
    public Boolean add_property_address;

    @SerializedName("get_tax")
    public Boolean get_tax;

    @SerializedName("expense_details")
    public Boolean expense_details;

    /**
     * create_expense_btn and create_expense come from separate keys, so one can be true while the
     * other is false or null.
     */
    @SerializedName("create_expense_btn")
    public Boolean create_expense_btn;

    @SerializedName("create_expense")
    public Boolean create_expense;

    @SerializedName("post_insp_details")
    public Boolean post_insp_details;

    @SerializedName("client_detail")
    public Boolean client_detail;

    @SerializedName("get_client")
    public Boolean get_client;

    @SerializedName("create_client")
    public Boolean create_client;

    /**
     * client_add_btn, create_client and client_property_add are three independent keys; setting
     * one does not change the others.
     */
    @SerializedName("client_add_btn")
    public Boolean client_add_btn;

    @SerializedName("client_property_add")
    public Boolean client_property_add;

    @SerializedName("create_invoice")
    public Boolean create_invoice;

    /**
     * Like the other *_btn flags, this is read from its own key and is not derived from
     * create_invoice.
     */
    @SerializedName("create_invoice_btn")
    public Boolean create_invoice_btn;

    @SerializedName("invoice_details")
    public Boolean invoice_details;

    @SerializedName("collect_payment")
    public Boolean collect_payment;

    @SerializedName("add_estimate_button")
    public Boolean add_estimate_button;

    @SerializedName("get_property")
    public Boolean get_property;

    @SerializedName("create_detail_estimate")
    public Boolean create_detail_estimate;

    @SerializedName("detail_estimate_details")
    public Boolean detail_estimate_details;

    /**
     * Gson matches key names exactly and is case-sensitive, so the capital T in
     * "create_detail_estimate_Task_add" must match the JSON sent.
     */
    @SerializedName("create_detail_estimate_Task_add")
    public Boolean create_detail_estimate_Task_add;

    @SerializedName("create_normal_estimate")
    public Boolean create_normal_estimate;

    @SerializedName("normal_estimate_details")
    public Boolean normal_estimate_details;

    @SerializedName("unpurchase_list")
    public Boolean unpurchase_list;

    /**
     * This key mixes camel case and underscores ("shoppingList_details"), and the JSON must use
     * exactly that spelling.
     */
    @SerializedName("shoppingList_details")
    public Boolean shoppingList_details;

    @SerializedName("add_supply")
    public Boolean add_supply;

    @SerializedName("supplies_tab")
    public Boolean supplies_tab;

    @SerializedName("add_suppliers")
    public Boolean add_suppliers;

    @SerializedName("suppliers_tab")
    public Boolean suppliers_tab;

    @SerializedName("supplier_details")
    public Boolean supplier_details;

    /**
     * "create_shoppingList" and "shoppingList_btn" below also use mixed case and are matched
     * exactly.
     */
    @SerializedName("create_shoppingList")
    public Boolean create_shoppingList;

    @SerializedName("shoppingList_btn")
    public Boolean shoppingList_btn;

    @SerializedName("create_todo")
    public Boolean create_todo;

    @SerializedName("create_task")
    public Boolean create_task;

    /**
     * time_log_my and time_log_all are separate flags, so each can be set without the other.
     */
    @SerializedName("time_log_my")
    public Boolean time_log_my;

    @SerializedName("time_log_all")
    public Boolean time_log_all;

    /**
     * The JSON key "create_Jobs" ends in s but fills the field create_Job. Its accessors are
     * getCreateJob and setCreateJob, and renaming the field keeps the mapping because the
     * annotation sets the key.
     */
    @SerializedName("create_Jobs")
    public Boolean create_Job;

    @SerializedName("create_post_inspection")
    public Boolean create_post_inspection;

    @SerializedName("post_insp_task_add")
    public Boolean post_insp_task_add;

    @SerializedName("create_task_btn")
    public Boolean create_task_btn;

    @SerializedName("announcement_add")
    public Boolean announcement_add;

    @SerializedName("task_details")
    public Boolean task_details;

    @SerializedName("create_post_inspect_btn")
    public Boolean create_post_inspect_btn;

    /**
     * Each getter returns the stored Boolean as it is, so a null from a missing key reaches the
     * caller unchanged.
     */
    public Boolean getAdd_estimate_button() {
        return add_estimate_button;
    }

    public Boolean getAdd_product_service() {
        return add_product_service;
    }

    public Boolean getAdd_property_address() {
        return add_property_address;
    }

    public Boolean getAdd_suppliers() {
        return add_suppliers;
    }

    public Boolean getAdd_supply() {
        return add_supply;
    }

    public Boolean getAnnouncement_add() {
        return announcement_add;
    }

    public Boolean getClient_add_btn() {
        return client_add_btn;
    }

    public Boolean getClient_detail() {
        return client_detail;
    }

    public Boolean getClient_property_add() {
        return client_property_add;
    }

    public Boolean getCollect_payment() {
        return collect_payment;
    }

    /**
     * Returns create_Job, which is filled from the "create_Jobs" key.
     */
    public Boolean getCreateJob() {
        return create_Job;
    }

    public Boolean getCreate_client() {
        return create_client;
    }

    public Boolean getCreate_detail_estimate() {
        return create_detail_estimate;
    }

    public Boolean getCreate_detail_estimate_Task_add() {
        return create_detail_estimate_Task_add;
    }

    public Boolean getCreate_expense() {
        return create_expense;
    }

    public Boolean getCreate_expense_btn() {
        return create_expense_btn;
    }

    public Boolean getCreate_invoice() {
        return create_invoice;
    }

    public Boolean getCreate_invoice_btn() {
        return create_invoice_btn;
    }

    public Boolean getCreate_normal_estimate() {
        return create_normal_estimate;
    }

    public Boolean getCreate_post_inspect_btn() {
        return create_post_inspect_btn;
    }

    public Boolean getCreate_post_inspection() {
        return create_post_inspection;
    }

    public Boolean getCreate_shoppingList() {
        return create_shoppingList;
    }

    public Boolean getCreate_task() {
        return create_task;
    }

    public Boolean getCreate_task_btn() {
        return create_task_btn;
    }

    public Boolean getCreate_todo() {
        return create_todo;
    }

    public Boolean getDetail_estimate_details() {
        return detail_estimate_details;
    }

    public Boolean getExpense_details() {
        return expense_details;
    }

    public Boolean getGet_client() {
        return get_client;
    }

    public Boolean getGet_property() {
        return get_property;
    }

    public Boolean getGet_tax() {
        return get_tax;
    }

    /**
     * May return null even on a freshly parsed object if the JSON left out "intro_video".
     */
    public Boolean getIntro_video() {
        return intro_video;
    }

    public Boolean getInvoice_details() {
        return invoice_details;
    }

    public Boolean getNormal_estimate_details() {
        return normal_estimate_details;
    }

    public Boolean getPost_insp_details() {
        return post_insp_details;
    }

    public Boolean getPost_insp_task_add() {
        return post_insp_task_add;
    }

    public Boolean getShoppingList_btn() {
        return shoppingList_btn;
    }

    public Boolean getShoppingList_details() {
        return shoppingList_details;
    }

    public Boolean getSupplier_details() {
        return supplier_details;
    }

    public Boolean getSuppliers_tab() {
        return suppliers_tab;
    }

    public Boolean getSupplies_tab() {
        return supplies_tab;
    }

    public Boolean getTask_details() {
        return task_details;
    }

    public Boolean getTime_log_all() {
        return time_log_all;
    }

    public Boolean getTime_log_my() {
        return time_log_my;
    }

    public Boolean getUnpurchase_list() {
        return unpurchase_list;
    }

    /**
     * Each setter stores its argument as it is, including null. By default Gson leaves null fields
     * out when it writes JSON, so a flag set to null disappears from the output instead of being
     * written as false.
     */
    public void setAdd_estimate_button(Boolean add_estimate_button) {
        this.add_estimate_button = add_estimate_button;
    }

    public void setAdd_product_service(Boolean add_product_service) {
        this.add_product_service = add_product_service;
    }

    public void setAdd_property_address(Boolean add_property_address) {
        this.add_property_address = add_property_address;
    }

    public void setAdd_suppliers(Boolean add_suppliers) {
        this.add_suppliers = add_suppliers;
    }

    public void setAdd_supply(Boolean add_supply) {
        this.add_supply = add_supply;
    }

    public void setAnnouncement_add(Boolean announcement_add) {
        this.announcement_add = announcement_add;
    }

    public void setClient_add_btn(Boolean client_add_btn) {
        this.client_add_btn = client_add_btn;
    }

    public void setClient_detail(Boolean client_detail) {
        this.client_detail = client_detail;
    }

    public void setClient_property_add(Boolean client_property_add) {
        this.client_property_add = client_property_add;
    }

    public void setCollect_payment(Boolean collect_payment) {
        this.collect_payment = collect_payment;
    }

    /**
     * Writes create_Job; when Gson serializes this object, the value goes out under the key
     * "create_Jobs".
     */
    public void setCreateJob(Boolean create_Job) {
        this.create_Job = create_Job;
    }

    public void setCreate_client(Boolean create_client) {
        this.create_client = create_client;
    }

    public void setCreate_detail_estimate(Boolean create_detail_estimate) {
        this.create_detail_estimate = create_detail_estimate;
    }

    public void setCreate_detail_estimate_Task_add(Boolean create_detail_estimate_Task_add) {
        this.create_detail_estimate_Task_add = create_detail_estimate_Task_add;
    }

    public void setCreate_expense(Boolean create_expense) {
        this.create_expense = create_expense;
    }

    public void setCreate_expense_btn(Boolean create_expense_btn) {
        this.create_expense_btn = create_expense_btn;
    }

    public void setCreate_invoice(Boolean create_invoice) {
        this.create_invoice = create_invoice;
    }

    public void setCreate_invoice_btn(Boolean create_invoice_btn) {
        this.create_invoice_btn = create_invoice_btn;
    }

    public void setCreate_normal_estimate(Boolean create_normal_estimate) {
        this.create_normal_estimate = create_normal_estimate;
    }

    public void setCreate_post_inspect_btn(Boolean create_post_inspect_btn) {
        this.create_post_inspect_btn = create_post_inspect_btn;
    }

    public void setCreate_post_inspection(Boolean create_post_inspection) {
        this.create_post_inspection = create_post_inspection;
    }

    public void setCreate_shoppingList(Boolean create_shoppingList) {
        this.create_shoppingList = create_shoppingList;
    }

    public void setCreate_task(Boolean create_task) {
        this.create_task = create_task;
    }

    public void setCreate_task_btn(Boolean create_task_btn) {
        this.create_task_btn = create_task_btn;
    }

    public void setCreate_todo(Boolean create_todo) {
        this.create_todo = create_todo;
    }

    public void setDetail_estimate_details(Boolean detail_estimate_details) {
        this.detail_estimate_details = detail_estimate_details;
    }

    public void setExpense_details(Boolean expense_details) {
        this.expense_details = expense_details;
    }

    public void setGet_client(Boolean get_client) {
        this.get_client = get_client;
    }

    public void setGet_property(Boolean get_property) {
        this.get_property = get_property;
    }

    public void setGet_tax(Boolean get_tax) {
        this.get_tax = get_tax;
    }

    /**
     * Setting this to false differs from setting it to null: false is written to JSON by default,
     * while null is left out.
     */
    public void setIntro_video(Boolean intro_video) {
        this.intro_video = intro_video;
    }

    public void setInvoice_details(Boolean invoice_details) {
        this.invoice_details = invoice_details;
    }

    public void setNormal_estimate_details(Boolean normal_estimate_details) {
        this.normal_estimate_details = normal_estimate_details;
    }

    public void setPost_insp_details(Boolean post_insp_details) {
        this.post_insp_details = post_insp_details;
    }

    public void setPost_insp_task_add(Boolean post_insp_task_add) {
        this.post_insp_task_add = post_insp_task_add;
    }

    public void setShoppingList_btn(Boolean shoppingList_btn) {
        this.shoppingList_btn = shoppingList_btn;
    }

    public void setShoppingList_details(Boolean shoppingList_details) {
        this.shoppingList_details = shoppingList_details;
    }

    public void setSupplier_details(Boolean supplier_details) {
        this.supplier_details = supplier_details;
    }

    public void setSuppliers_tab(Boolean suppliers_tab) {
        this.suppliers_tab = suppliers_tab;
    }

    public void setSupplies_tab(Boolean supplies_tab) {
        this.supplies_tab = supplies_tab;
    }

    public void setTask_details(Boolean task_details) {
        this.task_details = task_details;
    }

    public void setTime_log_all(Boolean time_log_all) {
        this.time_log_all = time_log_all;
    }

    public void setTime_log_my(Boolean time_log_my) {
        this.time_log_my = time_log_my;
    }

    /**
     * The last setter; it behaves like the others, with no validation and no change to any other
     * flag.
     */
    public void setUnpurchase_list(Boolean unpurchase_list) {
        this.unpurchase_list = unpurchase_list;
    }
}
