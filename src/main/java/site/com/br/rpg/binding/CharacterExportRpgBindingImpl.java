/*
 * Binds a CharacterExportRpgViewModel to the export screen. The title shows the status text, and
 * the save button and progress bar switch visibility with the exporting flag. The progress value
 * is applied, and the export button is tinted. Each observed property has its own dirty bit (27 →
 * 2, 80 → 4, 61 → 8), bit 1 means the whole model changed, and bit 16 comes only from
 * invalidateAll. executeBindings calls only the getters whose mask meets the pending bits. A
 * save-button click ends in exportRpg on the current model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.CharacterExportRpgViewModel;

public class CharacterExportRpgBindingImpl extends CharacterExportRpgBinding implements ViewClickListener.ViewHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler view has no binding tag, so it is found by id and put at slot 5 of the
    // six-entry bindings array; slots 0 to 4 come from tags.
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  private final LinearLayout layoutRoot;

  private final BaseTextView textTitle;

  private final BaseButton buttonSave;

  private final ProgressBar progressBar;

  private final View.OnClickListener clickListener;

  // property
  private long mDirtyFlags = -1L;

  public CharacterExportRpgBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CharacterExportRpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: the view model in slot 0.
    super(bindingComponent, root, 1
        , (BaseImageButtom) bindings[2]
        , (RecyclerView) bindings[5]
    );

    buttonExport.setTag(null);
    layoutRoot = (LinearLayout) bindings[0];
    layoutRoot.setTag(null);
    textTitle = (BaseTextView) bindings[1];
    textTitle.setTag(null);
    buttonSave = (BaseButton) bindings[3];
    buttonSave.setTag(null);
    progressBar = (ProgressBar) bindings[4];
    progressBar.setTag(null);
    setRootTag(root);

    // The listener is built with this binding as handler and source id 1; onViewClicked gets the
    // click but does not check the id.
    clickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 marks a full bind and is part of every mask below. The first pass therefore reads every
      // getter and also attaches the click listener, which no other bit does.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (95 == variableId) {
      setViewModel((CharacterExportRpgViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CharacterExportRpgViewModel viewModel) {
    updateRegistration(0, viewModel);

    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CharacterExportRpgViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Each known property id adds its own bit. Unknown ids return false, so no rebind is scheduled
   * for them.
   */
  private boolean onChangeViewModel(CharacterExportRpgViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 80) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized (this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelExporting = false;
    boolean viewModelExportingViewVISIBLEViewGONE = false;
    int viewModelProgress = 0;
    int androidColorHint = 0;
    CharacterExportRpgViewModel viewModel = this.viewModel;
    java.lang.String viewModelStatusText = null;

    // 31 is 1|2|4|8|16, so this block is skipped only when nothing is pending. Example: a change
    // to field 80 leaves dirtyFlags at 4. 4 & 21 is nonzero, but 4 & 17, 4 & 19 and 4 & 25 are
    // zero. So only exporting is re-read and only the two visibility calls run.
    if ((dirtyFlags & 31) != 0) {


      if ((dirtyFlags & 17) != 0) {
        if (viewModel != null) {
          // read viewModel.hintColorRes
          androidColorHint = viewModel.getTextColorSecondary();
        }
      }

      // The save button gets the inverse of exporting, so it and the progress bar always get
      // opposite flags. With a null view model, exporting stays false and the save button gets
      // true.
      if ((dirtyFlags & 21) != 0) {

        if (viewModel != null) {
          // read viewModel.exporting
          viewModelExporting = viewModel.getExporting();
        }
        // read !viewModel.exporting
        viewModelExportingViewVISIBLEViewGONE = !viewModelExporting;
      }
      if ((dirtyFlags & 19) != 0) {
        if (viewModel != null) {
          // read viewModel.statusText
          viewModelStatusText = viewModel.getStatusText();
        }
      }
      if ((dirtyFlags & 25) != 0) {
        if (viewModel != null) {
          // read viewModel.progress
          viewModelProgress = viewModel.getProgress();
        }
      }
    }
    // setImageTintList exists from API 21, so on older devices the export button keeps its default
    // tint.
    if ((dirtyFlags & 17) != 0) {
      // api target 21

      if (getBuildSdkInt() >= 21) {
        this.buttonExport.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(androidColorHint));
      }
    }
    if ((dirtyFlags & 19) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelStatusText);
    }
    if ((dirtyFlags & 21) != 0) {

      BindingAdaptersKt.setVisible(this.buttonSave, viewModelExportingViewVISIBLEViewGONE);
      BindingAdaptersKt.setVisible(this.progressBar, viewModelExporting);
    }
    if ((dirtyFlags & 16) != 0) {

      this.buttonSave.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 25) != 0) {

      this.progressBar.setProgress(viewModelProgress);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClicked(int sourceId, View view) {
    // The model is read into a local once, so the null check and the call use the same reference.
    CharacterExportRpgViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {



      viewModel.exportRpg();
    }
  }
}
