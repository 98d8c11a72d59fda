/*
 * Holds one page of estimate entries together with the total page count, both filled by Gson from
 * the detail_estimates and page_count keys; the class only stores them.
 */
package norrizo.app.Models.ShoppingList.LoadEstimateList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadEstimatesData{

	@SerializedName("detail_estimates")
	public List<LoadEstimateDetailEstimatesItem> detailEstimates;

	@SerializedName("page_count")
	public int pageCount;

	public List<LoadEstimateDetailEstimatesItem> getDetailEstimates(){
		return detailEstimates;
	}

	public int getPageCount(){
		return pageCount;
	}

	public void setDetailEstimates(List<LoadEstimateDetailEstimatesItem> detailEstimatesItems) {
		this.detailEstimates = detailEstimatesItems;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"detail_estimates = '" + detailEstimates + '\'' + 
			",page_count = '" + pageCount + '\'' + 
			"}";
		}
}
