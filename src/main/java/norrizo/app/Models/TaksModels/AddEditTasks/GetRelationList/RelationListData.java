/*
 * Holds one page of relation results read by Gson: the item list under "relation_data" and the
 * "page_count" number, with plain accessors. toString prints both under the label Data, calling
 * each item's own toString.
 */
package norrizo.app.Models.TaksModels.AddEditTasks.GetRelationList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationListData{

	@SerializedName("page_count")
	public int pageCount;

	@SerializedName("relation_data")
	public List<RelationDataItem> relationData;

	public int getPageCount(){
		return pageCount;
	}

	public List<RelationDataItem> getRelationData(){
		return relationData;
	}

	public void setPageCount(int pageCount){
		this.pageCount = pageCount;
	}

	public void setRelationData(List<RelationDataItem> relationData){
		this.relationData = relationData;
	}

	@Override
 	public String toString(){
		return 
			"Data{" +
			"relation_data = '" + relationData + '\'' + 
			",page_count = '" + pageCount + '\'' + 
			"}";
		}
}
