/*
 * Binds a ClassFeatureViewModel to a sheet with two spinners, a filter input and a closable
 * content panel. Replacing the model sets bit 1, its property 149 sets bit 2, and invalidateAll
 * sets bit 4. Mask 7 drives the panel visibility and mask 5 the accent colour on both spinner
 * popups. Bit 4 alone attaches the text watcher and the close-button listener. A close click calls
 * toggleSheet, and each text edit goes to applyTextFilter.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.EditableChangeListener;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.ClassFeatureViewModel;

public class ClassFeatureBindingImpl extends ClassFeatureBinding implements ViewClickListener.ViewHandler, EditableChangeListener.EditableHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 6);
    // Two views have no tag and are found by id, filling slots 6 and 7 of the eight-entry bindings
    // array; slots 0 to 5 come from tags.
    sViewsWithIds.put(R.id.recyclerViewItens, 7);
  }

  // views
  private final LinearLayout layoutRoot;

  private final BaseImageButtom buttonClose;

  private final LinearLayout layoutContent;

  private final View.OnClickListener clickListener;

  private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;

  // property
  private long mDirtyFlags = -1L;

  public ClassFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ClassFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // imageButton is the untagged view at slot 6. The close button that gets the click listener is
    // the tagged view at slot 2.
    super(bindingComponent, root, 1
        , (BaseImageButtom) bindings[6]
        , (BaseTextInputEditText) bindings[4]
        , (RecyclerView) bindings[7]
        , (BaseSpinner) bindings[1]
        , (BaseSpinner) bindings[5]
    );

    textInput.setTag(null);
    layoutRoot = (LinearLayout) bindings[0];
    layoutRoot.setTag(null);
    buttonClose = (BaseImageButtom) bindings[2];
    buttonClose.setTag(null);
    layoutContent = (LinearLayout) bindings[3];
    layoutContent.setTag(null);
    spinner.setTag(null);
    secondarySpinner.setTag(null);
    setRootTag(root);

    clickListener = new ViewClickListener(this, 1);
    // The click listener gets source id 1 and the text listener 2, though neither onViewClicked
    // nor onEditableChanged checks its id.
    textWatcher = new EditableChangeListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is the only bit that attaches the listeners, so they are set on the first pass and
      // not wired again on later property changes.
      mDirtyFlags = 4L;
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
      setViewModel((ClassFeatureViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ClassFeatureViewModel viewModel) {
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
        return onChangeViewModel((ClassFeatureViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ClassFeatureViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 149) {
      synchronized (this) {
        mDirtyFlags |= 2L;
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
    ClassFeatureViewModel viewModel = this.viewModel;

    boolean viewModelSheetVisible = false;
    int androidColorHighlight = 0;

    // Example: a property 149 change leaves dirtyFlags at 2. 2 & 7 is nonzero, so sheetVisible is
    // re-read and visibility applied again. 2 & 5 is zero, so the spinner colours are left
    // unchanged.
    if ((dirtyFlags & 7) != 0) {


      if (viewModel != null) {
        // read viewModel.sheetVisible
        viewModelSheetVisible = viewModel.isSheetVisible();
      }
      if ((dirtyFlags & 5) != 0) {
        if (viewModel != null) {
          // read viewModel.highlightColorRes
          androidColorHighlight = viewModel.getAccentColor();
        }
      }
    }
    if ((dirtyFlags & 4) != 0) {

      // Only the after-text-changed slot is filled; the before-change, on-change and
      // inverse-binding slots are passed as null.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)null);
      this.buttonClose.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 7) != 0) {

      BindingAdaptersKt.setVisible(this.layoutContent, viewModelSheetVisible);
    }
    // setPopupBackgroundDrawable exists from API 16, so on older devices both spinners keep their
    // default popup background.
    if ((dirtyFlags & 5) != 0) {
      // api target 16

      if (getBuildSdkInt() >= 16) {
        this.spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(androidColorHighlight));
        this.secondarySpinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(androidColorHighlight));
      }
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClicked(int sourceId, View view) {
    ClassFeatureViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {



      viewModel.toggleSheet();
    }
  }
  @Override
  public final void onEditableChanged(int sourceId, Editable editable) {
    ClassFeatureViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {



      viewModel.applyTextFilter(editable);
    }
  }
}
