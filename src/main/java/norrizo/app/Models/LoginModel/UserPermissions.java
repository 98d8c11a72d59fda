/*
 * Holds, per app area, a list of strings that Gson reads from the JSON key named in each
 * @SerializedName, such as "invoices" or "credit_notes". It uses Java Serializable rather than
 * Parcelable, so it can be carried in an Intent or Bundle as a Serializable extra, with every
 * field written by default serialization. Each getter hands out the stored list itself and each
 * setter stores the given reference, so this object and its callers share the same lists. A key
 * absent from the JSON leaves its field null.
 */
package norrizo.app.Models.LoginModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field changes it and bytes serialized before that change no longer
 * deserialize.
 */
public class UserPermissions implements Serializable {

    /**
     * A null list and an empty list differ: null means the key was missing or null in the JSON,
     * while an empty list means an empty array was sent.
     */
    @SerializedName("proposals")
    public ArrayList<String> proposals;

    @SerializedName("contracts")
    public ArrayList<String> contracts;

    /**
     * Returns the live list; a caller that adds or removes entries changes the list held here too.
     */
    public ArrayList<String> getInvoices() {
        return invoices;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list show through
     * getInvoices.
     */
    public void setInvoices(ArrayList<String> invoices) {
        this.invoices = invoices;
    }

    /**
     * Gson maps by the annotated key, so this field sitting after its accessors has no effect on
     * parsing.
     */
    @SerializedName("invoices")
    public ArrayList<String> invoices;

    @SerializedName("leads")
    public ArrayList<String> leads;

    @SerializedName("settings")
    public ArrayList<String> settings;

    @SerializedName("customers")
    public ArrayList<String> customers;

    @SerializedName("expenses")
    public ArrayList<String> expenses;

    @SerializedName("reports")
    public ArrayList<String> reports;

    @SerializedName("bulk_pdf_exporter")
    public ArrayList<String> bulk_pdf_exporter;

    @SerializedName("estimates")
    public ArrayList<String> estimates;

    @SerializedName("items")
    public ArrayList<String> items;

    @SerializedName("subscriptions")
    public ArrayList<String> subscriptions;

    @SerializedName("projects")
    public ArrayList<String> projects;

    @SerializedName("staff")
    public ArrayList<String> staff;

    @SerializedName("payments")
    public ArrayList<String> payments;

    @SerializedName("tasks")
    public ArrayList<String> tasks;

    @SerializedName("roles")
    public ArrayList<String> roles;

    /**
     * The JSON key, not the Java name, is what Gson matches; the underscored field name carries
     * into accessors such as getCredit_notes.
     */
    @SerializedName("credit_notes")
    public ArrayList<String> credit_notes;

    @SerializedName("checklist_templates")
    public ArrayList<String> checklist_templates;

    @SerializedName("email_templates")
    public ArrayList<String> email_templates;

    @SerializedName("knowledge_base")
    public ArrayList<String> knowledge_base;

    public ArrayList<String> getContracts() {
        return contracts;
    }

    public void setContracts(ArrayList<String> contracts) {
        this.contracts = contracts;
    }

    public ArrayList<String> getProposals() {
        return proposals;
    }

    public void setProposals(ArrayList<String> proposals) {
        this.proposals = proposals;
    }

    public ArrayList<String> getEmail_templates() {
        return email_templates;
    }

    public void setEmail_templates(ArrayList<String> email_templates) {
        this.email_templates = email_templates;
    }

    public ArrayList<String> getChecklist_templates() {
        return checklist_templates;
    }

    public void setChecklist_templates(ArrayList<String> checklist_templates) {
        this.checklist_templates = checklist_templates;
    }

    public ArrayList<String> getCredit_notes() {
        return credit_notes;
    }

    public void setCredit_notes(ArrayList<String> credit_notes) {
        this.credit_notes = credit_notes;
    }

    public ArrayList<String> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public ArrayList<String> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<String> tasks) {
        this.tasks = tasks;
    }

    public ArrayList<String> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<String> payments) {
        this.payments = payments;
    }

    public ArrayList<String> getStaff() {
        return staff;
    }

    public void setStaff(ArrayList<String> staff) {
        this.staff = staff;
    }

    public ArrayList<String> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<String> projects) {
        this.projects = projects;
    }

    public ArrayList<String> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(ArrayList<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayList<String> getEstimates() {
        return estimates;
    }

    public void setEstimates(ArrayList<String> estimates) {
        this.estimates = estimates;
    }

    public ArrayList<String> getBulk_pdf_exporter() {
        return bulk_pdf_exporter;
    }

    public void setBulk_pdf_exporter(ArrayList<String> bulk_pdf_exporter) {
        this.bulk_pdf_exporter = bulk_pdf_exporter;
    }

    public ArrayList<String> getReports() {
        return reports;
    }

    public void setReports(ArrayList<String> reports) {
        this.reports = reports;
    }

    public ArrayList<String> getExpenses() {
        return expenses;
    }

    public ArrayList<String> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<String> customers) {
        this.customers = customers;
    }

    public ArrayList<String> getSettings() {
        return settings;
    }

    public void setSettings(ArrayList<String> settings) {
        this.settings = settings;
    }

    public ArrayList<String> getLeads() {
        return leads;
    }

    public void setLeads(ArrayList<String> leads) {
        this.leads = leads;
    }

    public ArrayList<String> getKnowledge_base() {
        return knowledge_base;
    }

    public void setKnowledge_base(ArrayList<String> knowledge_base) {
        this.knowledge_base = knowledge_base;
    }

    @SerializedName("post_inspections")
    public ArrayList<String> post_inspections;

    /**
     * Returns null when the response had no "post_inspections" key, so callers must check before
     * iterating or calling contains.
     */
    public ArrayList<String> getPost_inspections() {
        return post_inspections;
    }
}
