/*
 * Looks up the views of a contract row inside a LinearLayoutCompat root and exposes them as final
 * fields, several under two or three names. bind searches the given view for seven IDs in a fixed
 * order, stops at the first one not found and throws a NullPointerException naming it; otherwise
 * it passes every view to the constructor. The constructor copies the views into the primary
 * fields and their aliases, so an alias and its primary field always point at the same view
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import norrizo.app.R;

public final class ContractBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView contractHead;

  @NonNull
  public final TextView contractLabel;

  @NonNull
  public final AppCompatImageView contractTooltip;

  @NonNull
  public final AppCompatImageView forwordArrow;

  @NonNull
  public final LinearLayoutCompat proFeatureContract;

  @NonNull
  public final AppCompatTextView selectedContract;

  public final LinearLayoutCompat root;

  public final LinearLayoutCompat contractLayout;

  public final TextView proTag;

  public final TextView tagView;

  public final AppCompatTextView contractTitleView;

  public final LinearLayoutCompat proFeatureView;

  public final AppCompatTextView selectedContractText;

  public final AppCompatImageView forwardArrow;

  /**
   * Every alias is assigned from the same argument as a primary field: root from rootView,
   * contractLayout and proFeatureView from proFeatureContract, proTag and tagView from
   * contractLabel, contractTitleView and selectedContractText from selectedContract, and
   * forwardArrow from forwordArrow.
   */
  public ContractBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView contractHead, @NonNull TextView contractLabel,
      @NonNull AppCompatImageView contractTooltip, @NonNull AppCompatImageView forwordArrow,
      @NonNull LinearLayoutCompat helpLicense, @NonNull LinearLayoutCompat proFeatureContract,
      @NonNull AppCompatTextView selectedContract) {
    this.rootView = rootView;
    this.contractHead = contractHead;
    this.contractLabel = contractLabel;
    this.contractTooltip = contractTooltip;
    this.forwordArrow = forwordArrow;
    this.proFeatureContract = proFeatureContract;
    this.selectedContract = selectedContract;
    this.root = rootView;
    this.contractLayout = proFeatureContract;
    this.proTag = contractLabel;
    this.tagView = contractLabel;
    this.contractTitleView = selectedContract;
    this.proFeatureView = proFeatureContract;
    this.selectedContractText = selectedContract;
    this.forwardArrow = forwordArrow;
  }

  /**
   * Requires rootView itself to be a LinearLayoutCompat, because the final step casts it; a view
   * of another type throws ClassCastException even when all seven children are present.
   */
  @NonNull
  public static ContractBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so the exception can report the missing view.
    String missingId;
    // Breaking out of this labelled block skips the return and lands on the throw, with missingId
    // still holding the last name set; for example, if contract_tooltip is absent, the message
    // ends in contractTooltip and the later lookups never run.
    missingId: {
      missingId = "ContractHead";
      AppCompatTextView Contract_head = rootView.findViewById(R.id.Contract_head);
      if (Contract_head == null) {
        break missingId;
      }

      missingId = "contractLabel";
      TextView contract_label = rootView.findViewById(R.id.contract_label);
      if (contract_label == null) {
        break missingId;
      }

      missingId = "contractTooltip";
      AppCompatImageView contract_tooltip = rootView.findViewById(R.id.contract_tooltip);
      if (contract_tooltip == null) {
        break missingId;
      }

      missingId = "forwordArrow";
      AppCompatImageView forword_arrow = rootView.findViewById(R.id.forword_arrow);
      if (forword_arrow == null) {
        break missingId;
      }

      missingId = "helpLicense";
      LinearLayoutCompat help_License = rootView.findViewById(R.id.help_License);
      if (help_License == null) {
        break missingId;
      }

      missingId = "proFeatureContract";
      LinearLayoutCompat pro_feature_contract = rootView.findViewById(R.id.pro_feature_contract);
      if (pro_feature_contract == null) {
        break missingId;
      }

      missingId = "selectedContract";
      AppCompatTextView selected_contract = rootView.findViewById(R.id.selected_contract);
      if (selected_contract == null) {
        break missingId;
      }

      return new ContractBinding((LinearLayoutCompat) rootView, Contract_head, contract_label,
          contract_tooltip, forword_arrow, help_License, pro_feature_contract, selected_contract);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
