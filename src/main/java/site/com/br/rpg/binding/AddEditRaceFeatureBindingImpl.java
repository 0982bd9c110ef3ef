/*
 * Binds the race feature form to an AddEditRaceFeatureViewModel. It follows the race form's flow
 * with fewer fields: two text inputs, two spinners, and the save and add buttons. The constructor
 * maps nine views and calls invalidateAll. View model notifications set bits in mDirtyFlags, and
 * executeBindings takes and clears them to rewrite only the views whose masks match. Text edits
 * return through two InverseBindingListeners, a click on btnAdd calls finishEditing, and all
 * access to mDirtyFlags is under the object's lock.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel;

public class AddEditRaceFeatureBindingImpl extends AddEditRaceFeatureBinding implements ViewClickListener.ViewHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 8 is filled by looking up btn_close by id. The other slots come from mapBindings' scan of
   * the layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 8);
  }

  private final CoordinatorLayout rootLayout;
  private final NestedScrollView scrollView;
  private final BaseTextInputEditText nameInput;
  private final BaseTextInputEditText descriptionInput;
  private final BaseButton btnAdd;
  private final View.OnClickListener clickListener;
  /**
   * Copies nameInput's text into setFeatureName. Edits are ignored while no view model is set.
   */
  private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueNamenull = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      AddEditRaceFeatureViewModel viewModel = AddEditRaceFeatureBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setFeatureName(valueNamenull);
      }
    }
  };
  /**
   * Copies descriptionInput's text into setDescription, the counterpart of getDescription in
   * executeBindings.
   */
  private android.databinding.InverseBindingListener descriptionListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueNamenull = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
      AddEditRaceFeatureViewModel viewModel = AddEditRaceFeatureBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setDescription(valueNamenull);
      }
    }
  };
  /**
   * Every bit is set at construction. The constructor's invalidateAll replaces this with 0x10
   * before any pass.
   */
  private long mDirtyFlags = -1;

  public AddEditRaceFeatureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings returns nine views indexed by binding slot for the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AddEditRaceFeatureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (site.com.br.rpg.utils.customs.BaseButton) bindings[8]
        , (site.com.br.rpg.utils.customs.BaseButton) bindings[6]
        , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[5]
        , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[4]
    );
    // Clears the tag on each view found through the layout. btnClose, found by id, keeps its tag.
    this.btnSave.setTag(null);
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.nameInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[2];
    this.nameInput.setTag(null);
    this.descriptionInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[3];
    this.descriptionInput.setTag(null);
    this.btnAdd = (site.com.br.rpg.utils.customs.BaseButton) bindings[7];
    this.btnAdd.setTag(null);
    this.spinnerOptions.setTag(null);
    this.spinnerType.setTag(null);
    setRootTag(root);
    // Source index 1 is handed to onViewClicked, which ignores it.
    this.clickListener = new ViewClickListener(this, 1);
    // Schedules the first full pass instead of binding inline.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is this class's full-refresh bit. It appears in every mask in executeBindings() and alone attaches
      // the listeners. The assignment drops other pending bits.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any dirty bit means a pass is still due, including the 0x10 set in the constructor.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 95 is taken, and other ids return false. A value of another type fails the
    // cast with ClassCastException.
    if (95 == variableId) {
      setViewModel((AddEditRaceFeatureViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AddEditRaceFeatureViewModel viewModel) {
    // Moves the slot-0 observer from the old view model to this one. Null just unregisters.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 is in every mask in executeBindings(), so any view model swap, including to null, rewrites all
      // bound values.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed; anything else returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel(
            (site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel) object, fieldId);
    }
    return false;
  }

  // Each observable field id of the view model marks its own dirty bit.
  private boolean onChangeViewModel(
      site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 105) {
      // Example: field 105 sets 0x4. Because 0x4 & 0x15 is nonzero, description is reread and
      // written. Because 0x4 & 0x13 and 0x4 & 0x19 are both 0, nameInput and btnSave are left
      // untouched.
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Unknown field ids return false and request no pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits together under the lock means a notification arriving
      // mid-pass is handled in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    boolean valid = false;
    java.lang.String description = null;
    int buttonsBackgroundColor = 0;
    int buttonsForegroundColor = 0;
    java.lang.String name = null;
    // The locals keep their defaults when mViewModel is null. The writes below then clear the
    // texts, hide btnSave and apply color 0.
    site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel viewModel = mViewModel;

    // 0x1f covers all five bits, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0x1f) != 0) {

      if (((dirtyFlags & 0x13) != 0)
          && (viewModel != null)) {
        name = viewModel.getFeatureName();
      }
      if (((dirtyFlags & 0x19) != 0)
          && (viewModel != null)) {
        // 0x19 joins bit 0x8 (field 11) with 0x1 and 0x10. isComplete is therefore reread when
        // field 11 changes or the whole model is refreshed.
        valid = viewModel.isComplete();
      }
      if (((dirtyFlags & 0x15) != 0)
          && (viewModel != null)) {
        description = viewModel.getDescription();
      }
      if (((dirtyFlags & 0x11) != 0)
          && (viewModel != null)) {
        // Both color locals take the same getBackgroundColor value, reread only on bit 0x1 or
        // 0x10.
        buttonsForegroundColor = viewModel.getBackgroundColor();
        buttonsBackgroundColor = viewModel.getBackgroundColor();
      }
    }

    if ((dirtyFlags & 0x19) != 0) {
      // btnSave's visibility tracks isComplete.
      BindingAdaptersKt.setVisible(this.btnSave, valid);
    }

    if ((dirtyFlags & 0x11) != 0) {
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, android.databinding.adapters.Converters.convertColorToDrawable(buttonsForegroundColor));
      // Both spinner popups are skipped when getBuildSdkInt() is below 16. The scroll view color still applies.
      if (getBuildSdkInt() >= 16) {
        this.spinnerOptions.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(buttonsBackgroundColor));
        this.spinnerType.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(buttonsBackgroundColor));
      }
    }

    if ((dirtyFlags & 0x13) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, name);
    }

    // The text watchers and the click handler are attached only on the full-refresh bit, once per
    // invalidateAll.
    if ((dirtyFlags & 0x10) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput
          , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
          , nameListener);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput
          , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
          , descriptionListener);
      this.btnAdd.setOnClickListener(clickListener);
    }

    if ((dirtyFlags & 0x15) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, description);
    }
  }

  @Override
  public final void onViewClicked(int sourceIndex, View callbackArg0) {
    // sourceIndex and the view are unused. With no view model, the click does nothing.
    site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel viewModel = mViewModel;

    if (viewModel != null) {
      viewModel.finishEditing();
    }
  }
}
