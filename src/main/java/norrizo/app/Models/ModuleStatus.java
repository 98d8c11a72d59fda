/*
 * Holds the per-module status lists that Gson reads from JSON: estimates, invoices, payments, post
 * inspections and jobs. Each list holds CountriesList entries, and there is one Integer field as
 * well. The class is not Parcelable. Any list whose key is missing stays null, so callers must
 * check for null before iterating.
 */
package norrizo.app.Models;

import norrizo.app.Models.ClientModel.CountriesList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModuleStatus {
    @SerializedName("estimates")
    public ArrayList<CountriesList> estimates = null;
    @SerializedName("invoices")
    public ArrayList<CountriesList> invoices = null;
    @SerializedName("payments")
    public ArrayList<CountriesList> payments = null;
    @SerializedName("post_inspections")
    public ArrayList<CountriesList> postInspections = null;
    @SerializedName("jobs")
    public ArrayList<CountriesList> jobs = null;
    @SerializedName("is_reward_animation_to_show")
    public Integer isRewardAnimationToShow;

    public ArrayList<CountriesList> getEstimates() {
        return estimates;
    }

    public ArrayList<CountriesList> getInvoices() {
        return invoices;
    }

    /**
     * May return null; unboxing the result into an int without a check can throw.
     */
    public Integer getIsRewardAnimationToShow() {
        return isRewardAnimationToShow;
    }

    public ArrayList<CountriesList> getJobs() {
        return jobs;
    }

    public ArrayList<CountriesList> getPayments() {
        return payments;
    }

    public ArrayList<CountriesList> getPostInspections() {
        return postInspections;
    }

    public void setEstimates(ArrayList<CountriesList> estimates) {
        this.estimates = estimates;
    }

    public void setInvoices(ArrayList<CountriesList> invoices) {
        this.invoices = invoices;
    }

    public void setIsRewardAnimationToShow(Integer isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setJobs(ArrayList<CountriesList> jobs) {
        this.jobs = jobs;
    }

    public void setPayments(ArrayList<CountriesList> payments) {
        this.payments = payments;
    }

    public void setPostInspections(ArrayList<CountriesList> postInspections) {
        this.postInspections = postInspections;
    }
}
