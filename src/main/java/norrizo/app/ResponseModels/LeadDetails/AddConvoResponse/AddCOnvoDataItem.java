/*
 * Holds one conversation entry as plain text fields. Each field can be reached directly as a
 * public field or through a getter and setter that read or write that same field with no checks or
 * conversion. No field carries a serialized-name annotation, so a mapper that binds by field name
 * needs keys spelled exactly like statusName and staffId. toString renders every field for
 * logging.
 */
package norrizo.app.ResponseModels.LeadDetails.AddConvoResponse;

public class AddCOnvoDataItem {

	public String firstname;

	public String statusName;

	public String staffId;

	public String conversationDate;

	public String id;

	public String type;

	public String conversation;

	public String status;

	public String lastname;

	public String getConversation(){
		return conversation;
	}

	public String getConversationDate(){
		return conversationDate;
	}

	public String getFirstname(){
		return firstname;
	}

	public String getId(){
		return id;
	}

	public String getLastname(){
		return lastname;
	}

	public String getStaffId(){
		return staffId;
	}

	public String getStatus(){
		return status;
	}

	public String getStatusName(){
		return statusName;
	}

	public String getType(){
		return type;
	}

	public void setConversation(String conversation) {
		this.conversation = conversation;
	}

	public void setConversationDate(String conversationDate) {
		this.conversationDate = conversationDate;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Builds the text in a fixed order, firstname first and lastname last, wrapping each value in
	 * single quotes; a null field appears as 'null' because string concatenation turns null into
	 * that word.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"firstname = '" + firstname + '\'' + 
			",status_name = '" + statusName + '\'' + 
			",staff_id = '" + staffId + '\'' + 
			",conversation_date = '" + conversationDate + '\'' + 
			",id = '" + id + '\'' + 
			",type = '" + type + '\'' + 
			",conversation = '" + conversation + '\'' + 
			",status = '" + status + '\'' + 
			",lastname = '" + lastname + '\'' + 
			"}";
		}
}
