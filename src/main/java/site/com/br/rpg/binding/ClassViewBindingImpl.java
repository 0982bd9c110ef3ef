/*
 * Binds a ClassViewModel to a sheet with a spinner, a filter input, an image button, a confirm
 * button and a content panel. Replacing the model sets bit 1, its property 149 sets bit 2, and
 * invalidateAll sets bit 4; executeBindings takes and clears these under the lock. Mask 5 applies
 * the hint tint to both image buttons and the accent colour to the spinner popup, and mask 7 the
 * panel visibility. Bit 4 alone attaches the text watcher and the confirm-button listener. A
 * confirm click calls toggleSheet, and each edit goes to onFilterTextChanged.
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
import site.com.br.rpg.viewmodels.ClassViewModel;

public class ClassViewBindingImpl extends ClassViewBinding implements ViewClickListener.ViewHandler, EditableChangeListener.EditableHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the recycler view is found by id, at slot 6 of the seven-entry bindings array; slots 0
    // to 5 are tagged views.
    sViewsWithIds.put(R.id.recyclerViewItens, 6);
  }

  // views
  private final LinearLayout layoutRoot;

  private final BaseImageButtom buttonConfirm;

  private final LinearLayout layoutContent;

  private final View.OnClickListener clickListener;

  private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;

  // property
  private long mDirtyFlags = -1L;

  public ClassViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ClassViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: the view model in slot 0.
    super(bindingComponent, root, 1
        , (BaseImageButtom) bindings[2]
        , (BaseTextInputEditText) bindings[4]
        , (RecyclerView) bindings[6]
        , (BaseSpinner) bindings[5]
    );

    imageButton.setTag(null);
    textInput.setTag(null);
    layoutRoot = (LinearLayout) bindings[0];
    layoutRoot.setTag(null);
    buttonConfirm = (BaseImageButtom) bindings[1];
    buttonConfirm.setTag(null);
    layoutContent = (LinearLayout) bindings[3];
    layoutContent.setTag(null);
    spinner.setTag(null);
    setRootTag(root);

    // The click listener is built with source id 1 and the text listener with 2; the handler
    // methods below ignore these ids.
    clickListener = new ViewClickListener(this, 1);
    textWatcher = new EditableChangeListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is in every mask, so the first pass applies colours, visibility and listeners together.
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
      setViewModel((ClassViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ClassViewModel viewModel) {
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
        return onChangeViewModel((ClassViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ClassViewModel ViewModel, int fieldId) {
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
    ClassViewModel viewModel = this.viewModel;

    int androidColorHint = 0;
    int androidColorHighlight = 0;
    boolean viewModelSheetVisible = false;

    if ((dirtyFlags & 7) != 0) {


      // Both colours are read under mask 5, so a property 149 change (bit 2) skips them. 2 & 5 is
      // zero while 2 & 7 is not, so only sheetVisible is re-read.
      if ((dirtyFlags & 5) != 0) {
        if (viewModel != null) {
          // read viewModel.hintColorRes
          androidColorHint = viewModel.getTextColorSecondary();
          // read viewModel.highlightColorRes
          androidColorHighlight = viewModel.getAccentColor();
        }
      }


      if (viewModel != null) {
        // read viewModel.sheetVisible
        viewModelSheetVisible = viewModel.isSheetVisible();
      }
    }
    // The two API checks are separate. On API 16 to 20 the spinner popup is coloured but the
    // buttons keep their default tint, and below 16 neither changes.
    if ((dirtyFlags & 5) != 0) {
      // api target 21
      if (getBuildSdkInt() >= 21) {
        imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(androidColorHint));
        buttonConfirm.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(androidColorHint));
      }
      // api target 16
      if (getBuildSdkInt() >= 16) {
        spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(androidColorHighlight));
      }
    }
    if ((dirtyFlags & 4) != 0) {

      // Only the after-text-changed callback is supplied; the other text-watcher slots and the
      // inverse listener are null.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)null);
      this.buttonConfirm.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 7) != 0) {

      BindingAdaptersKt.setVisible(this.layoutContent, viewModelSheetVisible);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClicked(int sourceId, View view) {
    ClassViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {



      viewModel.toggleSheet();
    }
  }
  @Override
  public final void onEditableChanged(int sourceId, Editable editable) {
    // The model is read once into a local, so the null check and the call use the same reference.
    ClassViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {



      viewModel.onFilterTextChanged(editable);
    }
  }
}
