/*
 * Inflates the estimate editing screen and confirms that thirty-two named children exist under its
 * root, three of them includes that get their own bindings. The lookups run top to bottom, and the
 * first null ends the chain with a NullPointerException naming that child, so later IDs are never
 * tried. Only the root, the contract include and the signature include end up in fields, and each
 * include is stored under several field names. getRoot returns the detached root so the caller can
 * place it in a window or container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;

public final class EditEstimateBinding {
  public final LinearLayoutCompat rootView;

  /**
   * The same ContractBinding object also sits in contractLayout and proFeature; all three fields
   * are set from one constructor argument, so they can never differ.
   */
  public final ContractBinding proFeatureContract;

  /**
   * signaturePad holds this same object; both fields are assigned from the signatureView argument.
   */
  public final SignatureBinding signatureLayout;

  public final ContractBinding contractLayout;

  public final ContractBinding proFeature;

  public final SignatureBinding signaturePad;

  /**
   * Of the thirty-three arguments only rootView, proFeatureContract and signatureView are kept,
   * spread over six fields; the title bar binding and every text view, input and layout are
   * dropped once the call returns.
   */
  public EditEstimateBinding(LinearLayoutCompat rootView, AppCompatTextView NotesHead, TitleBarBinding actionBarCreateLead, AppCompatTextView addDoc, AppCompatTextView addPhoto, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView7, ConstraintLayout clAddClient, ConstraintLayout clPropertyDetails, ConstraintLayout constraintLayout4, AppCompatTextView docHead, TextInputEditText edtAdminNote, TextInputEditText edtClientNote, TextInputEditText edtDescription, TextInputEditText edtTermsCondition, TextInputEditText edtTitle, LinearLayout linearLayout6, LinearLayoutCompat linearLayoutCompatTax2, LinearLayout llExpiryDate, LinearLayoutCompat llJobDescription, LinearLayoutCompat llNote, AppCompatTextView photosHead, ContractBinding proFeatureContract, SignatureBinding signatureView, AppCompatTextView txtAddClient, AppCompatTextView txtAddProperty, AppCompatTextView txtChangeClient, AppCompatTextView txtClientName, AppCompatTextView txtEstimateDate, AppCompatTextView txtExpirydate, AppCompatTextView txtProperty, AppCompatTextView txtPropertyChange) {
    this.rootView = rootView;
    this.proFeatureContract = proFeatureContract;
    this.signatureLayout = signatureView;
    this.contractLayout = proFeatureContract;
    this.proFeature = proFeatureContract;
    this.signaturePad = signatureView;
  }

  /**
   * Each call builds a fresh view tree and a new binding; nothing is cached between calls.
   */
  public static EditEstimateBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a hierarchy.
    View root = inflater.inflate(R.layout.activity_edit_normal_estimate, null, false);

    String missingId;
    // Each view is looked up only after the previous one was found
    lookup: {
      // This is the first check in the chain; if it fails, no other view is looked up and the
      // message reads "Missing required view with ID: NotesHead".
      AppCompatTextView NotesHead = root.findViewById(R.id.NotesHead);
      if (NotesHead == null) {
        missingId = "NotesHead";
        break lookup;
      }

      // Fetched as a plain View because it is an include; wrapping waits until the null check has
      // passed, so TitleBarBinding.bind is never handed null here.
      View actionBarCreateLead = root.findViewById(R.id.action_bar_create_lead);
      if (actionBarCreateLead == null) {
        missingId = "actionBarCreateLead";
        break lookup;
      }
      // This TitleBarBinding is passed to the constructor, but no field holds it.
      TitleBarBinding binding_actionBarCreateLead = TitleBarBinding.bind(actionBarCreateLead);

      AppCompatTextView addDoc = root.findViewById(R.id.add_Doc);
      if (addDoc == null) {
        missingId = "addDoc";
        break lookup;
      }

      AppCompatTextView addPhoto = root.findViewById(R.id.add_photo);
      if (addPhoto == null) {
        missingId = "addPhoto";
        break lookup;
      }

      AppCompatTextView appCompatTextView4 = root.findViewById(R.id.appCompatTextView4);
      if (appCompatTextView4 == null) {
        missingId = "appCompatTextView4";
        break lookup;
      }

      AppCompatTextView appCompatTextView5 = root.findViewById(R.id.appCompatTextView5);
      if (appCompatTextView5 == null) {
        missingId = "appCompatTextView5";
        break lookup;
      }

      AppCompatTextView appCompatTextView7 = root.findViewById(R.id.appCompatTextView7);
      if (appCompatTextView7 == null) {
        missingId = "appCompatTextView7";
        break lookup;
      }

      ConstraintLayout clAddClient = root.findViewById(R.id.cl_addClient);
      if (clAddClient == null) {
        missingId = "clAddClient";
        break lookup;
      }

      ConstraintLayout clPropertyDetails = root.findViewById(R.id.cl_property_details);
      if (clPropertyDetails == null) {
        missingId = "clPropertyDetails";
        break lookup;
      }

      ConstraintLayout constraintLayout4 = root.findViewById(R.id.constraintLayout4);
      if (constraintLayout4 == null) {
        missingId = "constraintLayout4";
        break lookup;
      }

      // Worked case: if edtTermsCondition, the fifteenth lookup, is absent, the fourteen lookups
      // before it have already succeeded and the title bar binding is already built, yet all of it
      // is discarded and the exception names edtTermsCondition.
      AppCompatTextView docHead = root.findViewById(R.id.doc_head);
      if (docHead == null) {
        missingId = "docHead";
        break lookup;
      }

      // Five text inputs follow in a row; each is checked here, but none ends up in a field.
      TextInputEditText edtAdminNote = root.findViewById(R.id.edt_adminNote);
      if (edtAdminNote == null) {
        missingId = "edtAdminNote";
        break lookup;
      }

      TextInputEditText edtClientNote = root.findViewById(R.id.edt_clientNote);
      if (edtClientNote == null) {
        missingId = "edtClientNote";
        break lookup;
      }

      TextInputEditText edtDescription = root.findViewById(R.id.edt_description);
      if (edtDescription == null) {
        missingId = "edtDescription";
        break lookup;
      }

      TextInputEditText edtTermsCondition = root.findViewById(R.id.edt_termsCondition);
      if (edtTermsCondition == null) {
        missingId = "edtTermsCondition";
        break lookup;
      }

      TextInputEditText edtTitle = root.findViewById(R.id.edt_title);
      if (edtTitle == null) {
        missingId = "edtTitle";
        break lookup;
      }

      // The next five layout containers are only checked for presence and are not kept afterwards.
      LinearLayout linearLayout6 = root.findViewById(R.id.linearLayout6);
      if (linearLayout6 == null) {
        missingId = "linearLayout6";
        break lookup;
      }

      LinearLayoutCompat linearLayoutCompatTax2 = root.findViewById(R.id.linearLayoutCompatTax2);
      if (linearLayoutCompatTax2 == null) {
        missingId = "linearLayoutCompatTax2";
        break lookup;
      }

      LinearLayout llExpiryDate = root.findViewById(R.id.ll_expiryDate);
      if (llExpiryDate == null) {
        missingId = "llExpiryDate";
        break lookup;
      }

      LinearLayoutCompat llJobDescription = root.findViewById(R.id.ll_jobDescription);
      if (llJobDescription == null) {
        missingId = "llJobDescription";
        break lookup;
      }

      LinearLayoutCompat llNote = root.findViewById(R.id.ll_note);
      if (llNote == null) {
        missingId = "llNote";
        break lookup;
      }

      AppCompatTextView photosHead = root.findViewById(R.id.photos_head);
      if (photosHead == null) {
        missingId = "photosHead";
        break lookup;
      }

      // Second include: the view must exist before ContractBinding.bind runs, and the binding it
      // returns fills three fields at once.
      View proFeatureContract = root.findViewById(R.id.pro_feature_contract);
      if (proFeatureContract == null) {
        missingId = "proFeatureContract";
        break lookup;
      }
      ContractBinding binding_proFeatureContract = ContractBinding.bind(proFeatureContract);

      // Third include; its SignatureBinding feeds both signatureLayout and signaturePad.
      View signatureView = root.findViewById(R.id.signature_view);
      if (signatureView == null) {
        missingId = "signatureView";
        break lookup;
      }
      SignatureBinding binding_signatureView = SignatureBinding.bind(signatureView);

      // The last seven lookups cover client, property and date text views; each must exist even
      // though none is stored.
      AppCompatTextView txtAddClient = root.findViewById(R.id.txt_add_client);
      if (txtAddClient == null) {
        missingId = "txtAddClient";
        break lookup;
      }

      AppCompatTextView txtAddProperty = root.findViewById(R.id.txt_add_property);
      if (txtAddProperty == null) {
        missingId = "txtAddProperty";
        break lookup;
      }

      AppCompatTextView txtChangeClient = root.findViewById(R.id.txt_change_client);
      if (txtChangeClient == null) {
        missingId = "txtChangeClient";
        break lookup;
      }

      AppCompatTextView txtClientName = root.findViewById(R.id.txt_client_name);
      if (txtClientName == null) {
        missingId = "txtClientName";
        break lookup;
      }

      AppCompatTextView txtEstimateDate = root.findViewById(R.id.txt_estimate_date);
      if (txtEstimateDate == null) {
        missingId = "txtEstimateDate";
        break lookup;
      }

      AppCompatTextView txtExpirydate = root.findViewById(R.id.txt_expirydate);
      if (txtExpirydate == null) {
        missingId = "txtExpirydate";
        break lookup;
      }

      AppCompatTextView txtProperty = root.findViewById(R.id.txt_property);
      if (txtProperty == null) {
        missingId = "txtProperty";
        break lookup;
      }

      AppCompatTextView txtPropertyChange = root.findViewById(R.id.txt_property_change);
      if (txtPropertyChange == null) {
        missingId = "txtPropertyChange";
        break lookup;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other type
      // fails here with a ClassCastException after all lookups have passed.
      return new EditEstimateBinding((LinearLayoutCompat) root, NotesHead, binding_actionBarCreateLead,
          addDoc, addPhoto, appCompatTextView4, appCompatTextView5, appCompatTextView7, clAddClient,
          clPropertyDetails, constraintLayout4, docHead, edtAdminNote, edtClientNote, edtDescription,
          edtTermsCondition, edtTitle, linearLayout6, linearLayoutCompatTax2, llExpiryDate,
          llJobDescription, llNote, photosHead, binding_proFeatureContract, binding_signatureView,
          txtAddClient, txtAddProperty, txtChangeClient, txtClientName, txtEstimateDate, txtExpirydate,
          txtProperty, txtPropertyChange);
    }
    // Reachable only through a break, so missingId always holds the name of the first child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the detached root produced by inflate, or whatever root the constructor was given.
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
