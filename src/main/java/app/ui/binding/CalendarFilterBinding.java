/*
 * Collects typed references to the views of one layout rooted at a LinearLayoutCompat, including
 * nested TitleBarBinding, EmptyStateBinding and ContractBinding objects. The constructor is the
 * only code. It copies arguments into public final fields, and many views can be reached under two
 * or three field names, so a change made through one name shows through the others. Field names
 * often differ from the parameter that fills them, so trace the assignments, not the names, to
 * learn which view a field holds. Every field without @NonNull is a second name for a view already
 * held by an annotated field, except linearSelectionClient and txtRetatedto.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.savvi.rangedatepicker.CalendarPickerView;

public final class CalendarFilterBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as repeatInvoicingView.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Same object as calendarPicker.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final AppCompatCheckBox checkAnyTime;

  @NonNull
  public final AppCompatCheckBox checkScheduleLater;

  /**
   * Filled from frameContainer, the only FrameLayout argument.
   */
  @NonNull
  public final FrameLayout clPropertyDetails;

  /**
   * Filled from radioSingle.
   */
  @NonNull
  public final RadioButton dontRemindRadio;

  @NonNull
  public final AppCompatSpinner durationTypeSpinner;

  /**
   * Filled from startDateInput, while edtJobTitle below comes from endDateInput; both arguments
   * share a type, so swapping them at the call site still compiles.
   */
  @NonNull
  public final TextInputEditText edtJobInstruction;

  @NonNull
  public final TextInputEditText edtJobTitle;

  /**
   * Same object as firstDate.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Holds the TitleBarBinding passed as filterBinding.
   */
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final LinearLayout invoiceEstimateView;

  @NonNull
  public final AppCompatSpinner invoicingTypeSpinner;

  /**
   * Filled from resultText.
   */
  @NonNull
  public final TextView lastDate;

  /**
   * Same object as linearClientProperty, while rowTwo below is also linearHasClient.
   */
  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  /**
   * Filled from rowThree, and linearHasProperty below from rowFour.
   */
  @NonNull
  public final LinearLayoutCompat linearHasInspector;

  @NonNull
  public final LinearLayoutCompat linearHasProperty;

  /**
   * Filled from rowFive; extraRowOne, which comes between rowFour and rowFive in the signature, is
   * held by no field.
   */
  @NonNull
  public final LinearLayoutCompat linearHasTeam;

  @NonNull
  public final LinearLayoutCompat rowSix;

  /**
   * Filled from rowSeven.
   */
  @NonNull
  public final LinearLayoutCompat linearSpecificTime;

  /**
   * Filled from footerLayout, not footerPanel, and is the same object as mainScheduleView.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Same object as noData.
   */
  @NonNull
  public final EmptyStateBinding toolbarBinding;

  /**
   * Filled from radioGroupTop.
   */
  @NonNull
  public final RadioGroup noRepeateRG;

  /**
   * Filled from rowEight.
   */
  @NonNull
  public final LinearLayoutCompat nonRepeatInvoicingView;

  /**
   * Filled from allRadio.
   */
  @NonNull
  public final RadioButton onceRadio;

  /**
   * Filled from bottomBlock.
   */
  @NonNull
  public final LinearLayout proEstmatePostInpsctorView;

  @NonNull
  public final ContractBinding proFeatureContract;

  /**
   * Same object as clientRadioGroup, both filled from bottomGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Filled from startRadio, while radioYes below comes from endRadio.
   */
  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  /**
   * Same object as recyclerTeamMember.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatSpinner repeatType;

  /**
   * Filled from leftBlock and is also rlEndTime; rightPanel below comes from rightBlock and is
   * also rlStartTime.
   */
  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * Filled from topBlock, while singleDateRepeatingProcess below comes from lowerBlock.
   */
  @NonNull
  public final LinearLayout showEstInvoiceView;

  @NonNull
  public final LinearLayout singleDateRepeatingProcess;

  /**
   * Filled from titleLabel and is the same object as totalVisits.
   */
  @NonNull
  public final TextView titleText;

  /**
   * labelOne through labelFour are the same objects as txtAddClient, txtAddEstimate,
   * txtAddInspector and txtAddInvoice, in that order.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  /**
   * This field and the five after it take labelFiveView through labelTenView in order.
   */
  @NonNull
  public final AppCompatTextView txtAddProperty;

  @NonNull
  public final AppCompatTextView txtAddTeamMember;

  @NonNull
  public final AppCompatTextView txtChangeClient;

  @NonNull
  public final AppCompatTextView txtChangeInspector;

  @NonNull
  public final AppCompatTextView txtChangeTeamMember;

  @NonNull
  public final AppCompatTextView txtClearRelated;

  /**
   * Filled from labelElevenView; spareLabel, just before it in the signature, goes into no field.
   */
  @NonNull
  public final AppCompatTextView txtClientName;

  /**
   * Filled from noteField, which is also stored as txtDurationValue and durationInput, so all
   * three names refer to one input.
   */
  @NonNull
  public final TextInputEditText noteInput;

  /**
   * Filled from labelTwelveView.
   */
  @NonNull
  public final AppCompatTextView txtEndTime;

  /**
   * Filled from labelThirteen; captionLabel, just before it, goes into no field.
   */
  @NonNull
  public final AppCompatTextView txtInspectorName;

  @NonNull
  public final AppCompatTextView txtProperty;

  @NonNull
  public final AppCompatTextView txtPropertyChange;

  @NonNull
  public final AppCompatTextView txtRelatedName;

  @NonNull
  public final AppCompatTextView txtRelatedNumber;

  @NonNull
  public final AppCompatTextView labelEighteen;

  /**
   * This field and the three after it take labelNineteen through labelTwentyTwo in order.
   */
  @NonNull
  public final AppCompatTextView txtSelectionChange;

  @NonNull
  public final AppCompatTextView txtSelectionClientName;

  @NonNull
  public final AppCompatTextView txtSelectionProperty;

  @NonNull
  public final AppCompatTextView txtStartTime;

  public final TextView firstDate;

  public final LinearLayoutCompat linearClientProperty;

  public final LinearLayoutCompat linearHasClient;

  /**
   * Filled from extraRowThree; no other field holds that view.
   */
  public final LinearLayoutCompat linearSelectionClient;

  public final LinearLayout mainScheduleView;

  public final EmptyStateBinding noData;

  public final RecyclerView recyclerTeamMember;

  public final LinearLayout repeatInvoicingView;

  public final RelativeLayout rlEndTime;

  public final RelativeLayout rlStartTime;

  public final LinearLayoutCompat root;

  public final TextView totalVisits;

  public final AppCompatTextView txtAddClient;

  public final AppCompatTextView txtAddEstimate;

  public final AppCompatTextView txtAddInspector;

  public final AppCompatTextView txtAddInvoice;

  public final TextInputEditText txtDurationValue;

  /**
   * Filled from captionLabelThree; no other field holds that view.
   */
  public final AppCompatTextView txtRetatedto;

  public final CalendarPickerView calendarPicker;

  public final TextInputEditText durationInput;

  public final RadioGroup clientRadioGroup;

  /**
   * Takes every view of the layout by position. Many neighbouring parameters share a type, so a
   * call with two arguments swapped still compiles and binds the wrong view. Nothing is checked or
   * copied, and several arguments go into no field.
   */
  public CalendarFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout headerLayout, @NonNull CalendarPickerView calendarView,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatTextView singleLabel,
      @NonNull RadioButton radioSingle, @NonNull AppCompatSpinner spinnerPrimary,
      @NonNull TextInputEditText startDateInput, @NonNull TextInputEditText endDateInput,
      @NonNull TextView emptyText, @NonNull TextView detailLabelOne,
      @NonNull TextView detailLabelTwo, @NonNull TextView detailLabelThree,
      @NonNull TitleBarBinding filterBinding, @NonNull LinearLayout optionsLayout,
      @NonNull AppCompatSpinner spinnerSecondary, @NonNull TextView resultText,
      @NonNull LinearLayoutCompat rowOne, @NonNull LinearLayoutCompat rowTwo,
      @NonNull LinearLayoutCompat rowThree, @NonNull LinearLayoutCompat rowFour,
      @NonNull LinearLayoutCompat extraRowOne, @NonNull LinearLayoutCompat rowFive,
      @NonNull LinearLayoutCompat extraRowTwo, @NonNull LinearLayoutCompat extraRowThree,
      @NonNull LinearLayoutCompat rowSix, @NonNull LinearLayoutCompat rowSeven,
      @NonNull LinearLayoutCompat extraRowFour, @NonNull LinearLayoutCompat extraRowFive,
      @NonNull LinearLayoutCompat extraRowSix, @NonNull LinearLayout footerPanel,
      @NonNull LinearLayout footerLayout, @NonNull EmptyStateBinding toolbarBinding,
      @NonNull RadioGroup radioGroupTop, @NonNull LinearLayoutCompat rowEight,
      @NonNull RadioButton allRadio, @NonNull LinearLayout bottomBlock,
      @Nullable ContractBinding listBinding, @NonNull RadioGroup bottomGroup,
      @NonNull RadioButton startRadio, @NonNull RadioButton endRadio,
      @NonNull LinearLayoutCompat spareRow, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner tertiarySpinner, @NonNull RelativeLayout leftBlock,
      @NonNull RelativeLayout rightBlock, @NonNull AppCompatTextView spinnerLabel,
      @NonNull ScrollView scrollView, @NonNull LinearLayout topBlock,
      @NonNull LinearLayout lowerBlock, @NonNull AppCompatTextView titleLabelOne,
      @NonNull AppCompatTextView titleLabelTwo, @NonNull AppCompatTextView titleLabelThree,
      @NonNull TextView titleLabel, @NonNull AppCompatTextView labelOneView,
      @NonNull AppCompatTextView labelTwoView, @NonNull AppCompatTextView labelThreeView,
      @NonNull AppCompatTextView labelFourView, @NonNull AppCompatTextView labelFiveView,
      @NonNull AppCompatTextView labelSixView, @NonNull AppCompatTextView labelSevenView,
      @NonNull AppCompatTextView labelEightView, @NonNull AppCompatTextView labelNineView,
      @NonNull AppCompatTextView labelTenView, @NonNull AppCompatTextView spareLabel,
      @NonNull AppCompatTextView labelElevenView, @NonNull TextInputEditText noteField,
      @NonNull AppCompatTextView labelTwelveView, @NonNull AppCompatTextView captionLabel,
      @NonNull AppCompatTextView labelThirteen, @NonNull AppCompatTextView labelFourteen,
      @NonNull AppCompatTextView labelFifteen, @NonNull AppCompatTextView captionLabelTwo,
      @NonNull AppCompatTextView labelSixteen, @NonNull AppCompatTextView labelSeventeen,
      @NonNull AppCompatTextView labelEighteen, @NonNull AppCompatTextView captionLabelThree,
      @NonNull AppCompatTextView labelNineteen, @NonNull AppCompatTextView labelTwenty,
      @NonNull AppCompatTextView labelTwentyOne, @NonNull AppCompatTextView labelTwentyTwo,
      @NonNull AppCompatTextView captionLabelFour) {
    // Each assignment reads only its own argument, so their order has no effect.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.calendarView = calendarView;
    this.checkAnyTime = firstCheckBox;
    this.checkScheduleLater = secondCheckBox;
    this.clPropertyDetails = frameContainer;
    this.dontRemindRadio = radioSingle;
    this.durationTypeSpinner = spinnerPrimary;
    this.edtJobInstruction = startDateInput;
    this.edtJobTitle = endDateInput;
    this.emptyText = emptyText;
    this.include = filterBinding;
    this.invoiceEstimateView = optionsLayout;
    this.invoicingTypeSpinner = spinnerSecondary;
    this.lastDate = resultText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.linearHasInspector = rowThree;
    this.linearHasProperty = rowFour;
    this.linearHasTeam = rowFive;
    this.rowSix = rowSix;
    this.linearSpecificTime = rowSeven;
    this.footerLayout = footerLayout;
    this.toolbarBinding = toolbarBinding;
    this.noRepeateRG = radioGroupTop;
    this.nonRepeatInvoicingView = rowEight;
    this.onceRadio = allRadio;
    this.proEstmatePostInpsctorView = bottomBlock;
    this.proFeatureContract = listBinding;
    this.radioGroup = bottomGroup;
    this.radioNo = startRadio;
    this.radioYes = endRadio;
    this.recycler = recyclerView;
    this.repeatType = tertiarySpinner;
    this.leftPanel = leftBlock;
    this.rightPanel = rightBlock;
    this.showEstInvoiceView = topBlock;
    this.singleDateRepeatingProcess = lowerBlock;
    this.titleText = titleLabel;
    this.labelOne = labelOneView;
    this.labelTwo = labelTwoView;
    this.labelThree = labelThreeView;
    this.labelFour = labelFourView;
    this.txtAddProperty = labelFiveView;
    this.txtAddTeamMember = labelSixView;
    this.txtChangeClient = labelSevenView;
    this.txtChangeInspector = labelEightView;
    this.txtChangeTeamMember = labelNineView;
    this.txtClearRelated = labelTenView;
    this.txtClientName = labelElevenView;
    this.noteInput = noteField;
    this.txtEndTime = labelTwelveView;
    this.txtInspectorName = labelThirteen;
    this.txtProperty = labelFourteen;
    this.txtPropertyChange = labelFifteen;
    this.txtRelatedName = labelSixteen;
    this.txtRelatedNumber = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.txtSelectionChange = labelNineteen;
    this.txtSelectionClientName = labelTwenty;
    this.txtSelectionProperty = labelTwentyOne;
    this.txtStartTime = labelTwentyTwo;
    // These later assignments give second names to views already stored above, except for
    // linearSelectionClient and txtRetatedto.
    this.firstDate = emptyText;
    this.linearClientProperty = rowOne;
    this.linearHasClient = rowTwo;
    this.linearSelectionClient = extraRowThree;
    this.mainScheduleView = footerLayout;
    this.noData = toolbarBinding;
    this.recyclerTeamMember = recyclerView;
    this.repeatInvoicingView = headerLayout;
    this.rlEndTime = leftBlock;
    this.rlStartTime = rightBlock;
    this.root = rootView;
    this.totalVisits = titleLabel;
    this.txtAddClient = labelOneView;
    this.txtAddEstimate = labelTwoView;
    this.txtAddInspector = labelThreeView;
    this.txtAddInvoice = labelFourView;
    this.txtDurationValue = noteField;
    this.txtRetatedto = captionLabelThree;
    this.calendarPicker = calendarView;
    this.durationInput = noteField;
    this.clientRadioGroup = bottomGroup;
  }
}
