/*
 * Asks how much to invoice for a job's visits and sends that amount to the server. onCreate takes
 * the InvoicingDataHolder from the arguments, onCreateView checks and binds the layout, and
 * onViewCreated wires the amount field and buttons through setupViews. The confirm button posts a
 * request tagged 6465 through LeadNetworkCaller with this dialog as its ErrorListener, so the
 * reply returns to onMessage or onError. A successful reply is parsed into a ForNewInvoicingDetail
 * and handed to invoiceCallback, which must be set through setInvoiceCallback beforehand, and the
 * dialog then closes.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.Invoice.ForNewInvoicingDetail;
import norrizo.app.Models.JobSchedule.InvoicingDataHolder;
import norrizo.app.Models.JobSchedule.InvoicingRequest;
import norrizo.app.R;

import app.network2.LeadNetworkCaller;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.callbacks.GenericValueCallback;
import app.session.AppPreferences;
import app.ui.binding.VisitInvoiceDialogBinding;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceDialog extends DialogFragment implements ErrorListener {
	
	public String logTag = InvoiceDialog.class.getName();
	/**
	 * Taken from the INVOICE_DATA argument. It supplies the client name, visit count, visit ids
	 * and job id.
	 */
	public InvoicingDataHolder invoicingData;
	public VisitInvoiceDialogBinding binding;
	/**
	 * Receives the parsed invoice detail in onMessage. It must be set before a successful reply
	 * arrives.
	 */
	public GenericValueCallback<ForNewInvoicingDetail> invoiceCallback;

	public void setInvoiceCallback(GenericValueCallback<ForNewInvoicingDetail> invoiceCallback) {
		this.invoiceCallback = invoiceCallback;
	}
	
	
	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	) {
		// As in the other dialogs, the first missing view stops the chain and names itself in the
		// thrown exception. The root must be a ConstraintLayout.
		View inflate = this.getLayoutInflater().inflate(R.layout.visit_invoice_dialog, null, false);
		int id = R.id.btn_cancel;
		AppCompatButton btnCancel = inflate.findViewById(id);
		String missingId = null;
		if (btnCancel != null) {
			id = R.id.btn_yes;
			AppCompatButton btnYes = inflate.findViewById(id);
			if (btnYes != null) {
				id = R.id.edit_amount;
				TextInputEditText editAmount = inflate.findViewById(id);
				if (editAmount != null) {
					id = R.id.per_visit;
					RadioButton perVisit = inflate.findViewById(id);
					if (perVisit != null) {
						id = R.id.sortBy_RG;
						RadioGroup sortByRG = inflate.findViewById(id);
						if (sortByRG != null) {
							id = R.id.title;
							AppCompatTextView title = inflate.findViewById(id);
							if (title != null) {
								id = R.id.total_for_visit;
								RadioButton totalForVisit = inflate.findViewById(id);
								if (totalForVisit != null) {
									VisitInvoiceDialogBinding bind = new VisitInvoiceDialogBinding((ConstraintLayout) inflate, btnCancel, btnYes, editAmount, perVisit, sortByRG, title, totalForVisit);
									this.binding = bind;
									// Back presses and outside touches are ignored, so the dialog
									// closes only through the code's own dismiss() calls.
									this.setCancelable(false);
									return this.binding.root;
								}
								missingId = "totalForVisit";
							} else {
								missingId = "title";
							}
						} else {
							missingId = "sortByRG";
						}
					} else {
						missingId = "perVisit";
					}
				} else {
					missingId = "editAmount";
				}
			} else {
				missingId = "btnYes";
			}
		} else {
			missingId = "btnCancel";
		}
		NullPointerException nullPointerException = new NullPointerException(
			"Missing " + "required " + "view " + "with " + "ID: " + missingId);
		throw nullPointerException;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(0, R.style.FullScreenDialogStyle);
		
		// Arguments must carry an InvoicingDataHolder under "INVOICE_DATA". A missing bundle or a
		// missing entry shows "Insufficient data" and calls dismiss().
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			this.invoicingData = arguments.getParcelable("INVOICE_DATA");
			if (this.invoicingData == null) {
				this.dismiss();
				Toast.makeText(
					this.getActivity(),
					"Insufficient data",
					Toast.LENGTH_SHORT
				).show();
			}
		} else {
			this.dismiss();
			Toast.makeText(
				this.getActivity(),
				"Insufficient data",
				Toast.LENGTH_SHORT
			).show();
		}
	}
	
	public AppPreferences session;
	public Context context;
	/**
	 * Kept so the confirm handler can look up the checked radio button by its id.
	 */
	public View rootView;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		this.context = view.getContext();
		this.rootView = view;
		this.session = new AppPreferences(this.context);
		// Exceptions from setupViews are printed instead of propagated. Any steps after the one
		// that failed do not run.
		try {
			this.setupViews();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	public final void setupViews() {
		this.binding.title.setText(String.format(
			this.context.getString(R.string.what_amount_are_you_invoicing_s_for),
			CommonUtils.nullToEmpty(this.invoicingData.getClientName())
		));
		// Until the amount is edited, the label shows a total of $0.
		this.binding.perVisit.setText(String.format(
			"Per Visit (%s total for %s visits)", "$0", CommonUtils.nullToEmpty(this.invoicingData.getVisitCount())
		));
		// The field keeps a leading $, and the watcher below restores it if it is deleted.
		this.binding.editAmount.setText("$00");
		this.binding.editAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(
				CharSequence s,
				int start,
				int count,
				int after
			) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// If the $ has been deleted, the whole text is replaced by "$" (for example, "$25"
				// edited to "25" becomes "$") and the cursor moves to the end. That setText
				// re-enters this method, but "$" passes the check, so it does not loop.
				if (!s.toString().contains("$")) {
					binding.editAmount.setText("$");
					Selection.setSelection(
						binding.editAmount.getText(),
						binding.editAmount.getText().length()
					);
				}
				// Recomputed only while the field has focus, so the label follows the user's
				// edits. For example, "$25" with a visit count of "4" multiplies 25 by 4 and shows
				// 100 as the total.
				if (binding.editAmount.isFocused() && !s.toString().equalsIgnoreCase("")) {
					binding.perVisit.setText(String.format(
						"Per Visit ($%s total for %s visits)",
						(CommonUtils.parseRoundedDouble(s.toString().replace(
							"$",
							""
						))
							*
							CommonUtils.parseRoundedDouble(CommonUtils.nullToEmpty(invoicingData.getVisitCount()))),
						CommonUtils.nullToEmpty(invoicingData.getVisitCount())
					));
				}
			}
		});
		this.binding.btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The $ and the surrounding spaces are stripped, so "$ 40 " is sent as "40".
				String amount = binding.editAmount.getText().toString().replace("$", "").trim();
				// An amount that does not parse above zero marks the field with an empty error and
				// sends nothing.
				if (CommonUtils.parseRoundedDouble(amount.replace("$", "")) > 0) {
					// Needs a checked radio button that carries a tag. The tag text becomes the
					// second InvoicingRequest argument.
					RadioButton checkedRadioButton = (RadioButton) rootView.findViewById(binding.sortByRG.getCheckedRadioButtonId());
					InvoicingRequest invoicingRequest = new InvoicingRequest(
						amount, checkedRadioButton.getTag().toString()
					);
					invoicingRequest.setJobVisitIds(invoicingData.getVisitIds());
					invoicingRequest.setJobId(CommonUtils.nullToEmpty(invoicingData.getJobId()));
					invoicingRequest.setTenant_id(session.getUserDetails().getTenant_id());
					invoicingRequest.setStaff_id(session.getUserDetails().getUser_id());
					// The round trip through Gson turns the request object into a JsonObject tree
					// that uses Gson's field names.
					JsonObject requestParams = new Gson().fromJson(
						new Gson().toJson(invoicingRequest),
						JsonObject.class
					);
					LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
					// This is set on the shared INSTANCE, so it stays on for later callers too.
					networkCaller.loggingEnabled = true;
					// The context must be a ContextWrapper whose base context is an Activity. 6465
					// is the request code that onMessage checks.
					networkCaller.postLeadWithCallback(
							(Activity) ((ContextWrapper) context).getBaseContext(),
							InvoiceDialog.this,
							"get-invoice-data-for-job",
							requestParams,
							6465
						);
				} else {
					binding.editAmount.setError("");
				}
			}
		});
		binding.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	@Override
	public void onError(Throwable throwable, int requestCode) {
		// Every failure shows the same toast. The request code is not checked, and the dialog
		// stays open for another try.
		Toast.makeText(
			this.context,
			"Something went wrong please try again",
			Toast.LENGTH_SHORT
		).show();
	}
	
	@Override
	public void onMessage(String json, int requestCode) {
		// Replies with any other request code are ignored.
		if (requestCode == 6465) {
			try {
				Log.e(this.logTag, ": " + json);
				JSONObject response = new JSONObject(json);
				// optString turns a boolean true into the string "true", so both forms pass.
				if (response.optString("success").equalsIgnoreCase("true")) {
					// data is read as text and parsed again. When it is absent, optString gives an
					// empty string, which throws a JSONException and lands in the catch.
					JSONObject data = new JSONObject(response.optString("data"));
					ForNewInvoicingDetail forNewInvoicingDetail = new Gson().fromJson(
						data.optString("invoice_data"),
						ForNewInvoicingDetail.class
					);
					// Only a non-null detail triggers the callback and closes the dialog.
					// Otherwise the dialog stays open.
					if (forNewInvoicingDetail != null) {
						Log.d(this.logTag, forNewInvoicingDetail.toString());
						this.invoiceCallback.onValue(forNewInvoicingDetail);
						this.dismiss();
					}
				}
				// The server message is shown whether or not the request succeeded. It is empty
				// when the reply has no message.
				Toast.makeText(
					this.context,
					response.optString("message"),
					Toast.LENGTH_LONG
				).show();
			} catch (JSONException exception) {
				exception.printStackTrace();
				Toast.makeText(
					this.context,
					" Error :" + exception.getMessage(),
					Toast.LENGTH_SHORT
				).show();
			}
		}
	}
}
