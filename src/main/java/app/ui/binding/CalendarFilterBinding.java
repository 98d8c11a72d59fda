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

/**
 * Holds the views of a calendar filter layout whose root is a LinearLayoutCompat. Twenty-two
 * constructor arguments are dropped, and many stored ones are renamed. Each field's source is the
 * argument in its assignment, not a same-named parameter.
 */
public final class CalendarFilterBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final AppCompatSpinner spinnerPrimary;

  @NonNull
  public final TextInputEditText startDateInput;

  @NonNull
  public final TextInputEditText endDateInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TitleBarBinding filterBinding;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppCompatSpinner spinnerSecondary;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final LinearLayoutCompat rowThree;

  @NonNull
  public final LinearLayoutCompat rowFour;

  @NonNull
  public final LinearLayoutCompat rowFive;

  @NonNull
  public final LinearLayoutCompat rowSix;

  @NonNull
  public final LinearLayoutCompat rowSeven;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final EmptyStateBinding toolbarBinding;

  @NonNull
  public final RadioGroup radioGroupTop;

  @NonNull
  public final LinearLayoutCompat rowEight;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ContractBinding listBinding;

  @NonNull
  public final RadioGroup radioGroupBottom;

  @NonNull
  public final RadioButton radioStart;

  @NonNull
  public final RadioButton radioEnd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatSpinner spinnerTertiary;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatTextView labelEleven;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final AppCompatTextView labelTwelve;

  @NonNull
  public final AppCompatTextView labelThirteen;

  @NonNull
  public final AppCompatTextView labelFourteen;

  @NonNull
  public final AppCompatTextView labelFifteen;

  @NonNull
  public final AppCompatTextView labelSixteen;

  @NonNull
  public final AppCompatTextView labelSeventeen;

  @NonNull
  public final AppCompatTextView labelEighteen;

  @NonNull
  public final AppCompatTextView labelNineteen;

  @NonNull
  public final AppCompatTextView labelTwenty;

  @NonNull
  public final AppCompatTextView labelTwentyOne;

  @NonNull
  public final AppCompatTextView labelTwentyTwo;

  /**
   * Arguments are positional and mostly share types: AppCompatTextView, LinearLayoutCompat,
   * RadioButton, AppCompatSpinner. Reordering a call compiles but binds the wrong views. The
   * extraRow, detailLabel, titleLabelOne..Three, caption, spare, singleLabel, spinnerLabel,
   * footerPanel and scrollView arguments are all dropped.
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
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.calendarView = calendarView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.frameContainer = frameContainer;
    this.radioSingle = radioSingle;
    this.spinnerPrimary = spinnerPrimary;
    this.startDateInput = startDateInput;
    this.endDateInput = endDateInput;
    this.emptyText = emptyText;
    // filterBinding is an included TitleBarBinding. Further down, toolbarBinding is an
    // EmptyStateBinding, not a toolbar view.
    this.filterBinding = filterBinding;
    this.optionsLayout = optionsLayout;
    this.spinnerSecondary = spinnerSecondary;
    this.resultText = resultText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    // rowFive follows extraRowOne in the argument list. Extra rows are interleaved with the
    // numbered rows and none of them are kept.
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    // This takes the footerLayout argument, not footerPanel, which comes just before it and has
    // the same type.
    this.footerLayout = footerLayout;
    this.toolbarBinding = toolbarBinding;
    this.radioGroupTop = radioGroupTop;
    this.rowEight = rowEight;
    // From here on, most fields take differently named arguments. For example, radioAll comes from
    // allRadio, bottomLayout from bottomBlock and bottomPanel from lowerBlock.
    this.radioAll = allRadio;
    this.bottomLayout = bottomBlock;
    this.listBinding = listBinding;
    this.radioGroupBottom = bottomGroup;
    this.radioStart = startRadio;
    this.radioEnd = endRadio;
    this.recycler = recyclerView;
    this.spinnerTertiary = tertiarySpinner;
    this.leftPanel = leftBlock;
    this.rightPanel = rightBlock;
    this.topPanel = topBlock;
    this.bottomPanel = lowerBlock;
    // titleText takes titleLabel, the plain TextView. titleLabelOne to titleLabelThree are
    // AppCompatTextViews and are dropped.
    this.titleText = titleLabel;
    // labelOne to labelTwelve come from the matching ...View arguments. spareLabel, between
    // labelTenView and labelElevenView, is skipped.
    this.labelOne = labelOneView;
    this.labelTwo = labelTwoView;
    this.labelThree = labelThreeView;
    this.labelFour = labelFourView;
    this.labelFive = labelFiveView;
    this.labelSix = labelSixView;
    this.labelSeven = labelSevenView;
    this.labelEight = labelEightView;
    this.labelNine = labelNineView;
    this.labelTen = labelTenView;
    this.labelEleven = labelElevenView;
    // noteInput takes noteField, the only TextInputEditText among the trailing label arguments.
    this.noteInput = noteField;
    this.labelTwelve = labelTwelveView;
    // labelThirteen to labelTwentyTwo keep their argument names. The captionLabel arguments placed
    // between them are skipped, so field numbering counts only the kept labels.
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.labelTwentyOne = labelTwentyOne;
    this.labelTwentyTwo = labelTwentyTwo;
  }
}
