/*
 * Wraps the single "source" object of a response body; toString nests the AddSource's own text
 * inside quotes.
 */
package norrizo.app.ResponseModels.LeadDetails.AddLeadDetailsSource;

import com.google.gson.annotations.SerializedName;

public class AddSourceData {

	@SerializedName("source")
	public AddSource source;

	public AddSource getSource(){
		return source;
	}

	public void setSource(AddSource source) {
		this.source = source;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"source = '" + source + '\'' + 
			"}";
		}
}
