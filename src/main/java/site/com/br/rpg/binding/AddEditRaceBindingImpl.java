/*
 * Binds the race add/edit form to an AddEditRaceViewModel in both directions. The constructor
 * finds the views with mapBindings and then calls invalidateAll, so the first binding pass writes
 * every value and attaches the listeners. Property changes from the view model reach
 * onFieldChange, which sets one bit in mDirtyFlags per field. executeBindings takes and clears
 * those bits and rewrites only the views whose mask matches. Edits in the four text inputs flow
 * back through InverseBindingListeners into view model setters, and a click on btnAdd calls
 * finishEditing; mDirtyFlags is only read or written under the object's lock.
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
import site.com.br.rpg.viewmodels.AddEditRaceViewModel;

/**
 * Also acts as the ViewClickListener handler, so clicks on btnAdd arrive in onViewClicked.
 */
public class AddEditRaceBindingImpl extends AddEditRaceBinding implements ViewClickListener.ViewHandler {

  /**
   * No included layouts, so mapBindings resolves no child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds one entry: R.id.btn_close goes to binding slot 9, so mapBindings can place that view by
   * id. The other slots are filled by mapBindings from the layout itself.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 9);
  }

  private final CoordinatorLayout rootLayout;
  private final NestedScrollView scrollView;
  private final BaseTextInputEditText nameInput;
  private final BaseTextInputEditText descriptionInput;
  private final BaseTextInputEditText hintInput;
  private final BaseTextInputEditText notesInput;
  private final BaseButton btnAdd;
  /**
   * Built once in the constructor with source index 1. It is attached to btnAdd only during a
   * full-refresh pass.
   */
  private final View.OnClickListener clickListener;
  /**
   * Runs when nameInput's text changes and copies the text into setRaceName. If no view model is
   * set, the edit is dropped.
   */
  private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueNamenull = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      AddEditRaceViewModel viewModel = AddEditRaceBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setRaceName(valueNamenull);
      }
    }
  };
  /**
   * Copies descriptionInput's text into setDescription, the counterpart of getDescription that
   * fills the same field in executeBindings.
   */
  private android.databinding.InverseBindingListener descriptionListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueDescriptionnull = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
      AddEditRaceViewModel viewModel = AddEditRaceBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setDescription(valueDescriptionnull);
      }
    }
  };
  /**
   * Sends hintInput's text to setSpeed. executeBindings fills hintInput from getSpeed, so this
   * input round-trips that property.
   */
  private android.databinding.InverseBindingListener hintListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueNotesnull = android.databinding.adapters.TextViewBindingAdapter.getTextString(hintInput);
      AddEditRaceViewModel viewModel = AddEditRaceBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setSpeed(valueNotesnull);
      }
    }
  };
  /**
   * Sends notesInput's text to setHeight, matching getHeight, which fills notesInput in
   * executeBindings.
   */
  private android.databinding.InverseBindingListener notesListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String valueNotesnull = android.databinding.adapters.TextViewBindingAdapter.getTextString(notesInput);
      AddEditRaceViewModel viewModel = AddEditRaceBindingImpl.this.mViewModel;

      if (viewModel != null) {
        viewModel.setHeight(valueNotesnull);
      }
    }
  };
  /**
   * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 0x40 before any binding
   * pass.
   */
  private long mDirtyFlags = -1;

  /**
   * mapBindings walks the root and returns an array of 10 views indexed by binding slot, which the
   * private constructor unpacks.
   */
  public AddEditRaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AddEditRaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the view model, observed at slot 0, matching updateRegistration(0, viewModel) in
    // setViewModel and case 0 in a.
    super(bindingComponent, root, 1
        , (site.com.br.rpg.utils.customs.BaseButton) bindings[9]
        , (site.com.br.rpg.utils.customs.BaseButton) bindings[7]
        , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[6]
    );
    // Each setTag(null) clears the tag on a view found through the layout. btnClose, which is
    // found by id, is not cleared.
    this.btnSave.setTag(null);
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.nameInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[2];
    this.nameInput.setTag(null);
    this.descriptionInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[3];
    this.descriptionInput.setTag(null);
    this.hintInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4];
    this.hintInput.setTag(null);
    this.notesInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[5];
    this.notesInput.setTag(null);
    this.btnAdd = (site.com.br.rpg.utils.customs.BaseButton) bindings[8];
    this.btnAdd.setTag(null);
    this.spinnerOptions.setTag(null);
    // Records this binding on the root view so the data binding library can find the binding from
    // that view later.
    setRootTag(root);
    // The source index 1 is passed back to onViewClicked, which ignores it because btnAdd is the
    // only click source.
    this.clickListener = new ViewClickListener(this, 1);
    // Only schedules the first pass; the constructor writes no values itself.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is the full-refresh bit. Every mask in executeBindings() includes it, so all values are reread, and
      // only it installs the text and click listeners. This assignment replaces pending bits
      // rather than adding to them.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending, including the 0x40 set at construction. No child bindings
    // are checked because there are no includes.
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
    // Only variable id 95 is accepted; any other id returns false and leaves the view model
    // unchanged. A value of another type makes the cast throw ClassCastException.
    if (95 == variableId) {
      setViewModel((AddEditRaceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AddEditRaceViewModel viewModel) {
    // Moves the slot-0 observer from the old view model to the new one, so the old instance's
    // notifications stop reaching onFieldChange. Passing null only unregisters.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 is in every mask in executeBindings(), so setting a new or null view model rereads and rewrites
      // every bound value.
      mDirtyFlags |= 1;
    }
    // Tells observers of this binding that variable 95 changed, then schedules a pass.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed slot. Notifications for any other slot return false and schedule
    // nothing.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((site.com.br.rpg.viewmodels.AddEditRaceViewModel) object, fieldId);
    }
    return false;
  }

  // Each observable field id of the view model marks its own dirty bit.
  private boolean onChangeViewModel(site.com.br.rpg.viewmodels.AddEditRaceViewModel ViewModel,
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
      // Example: field 105 sets 0x4. In executeBindings, 0x4 & 0x45 is nonzero, so the description
      // is reread and descriptionInput is rewritten. Meanwhile 0x4 & 0x43 is 0, so nameInput keeps
      // its text.
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Unknown field ids return false, so no rebind is requested for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshots and clears the bits together under the lock. A notification arriving during the
      // rest of this pass sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // These defaults are what the views receive when mViewModel is null: null texts, valid false
    // and color 0.
    java.lang.String notes = null;
    boolean valid = false;
    java.lang.String hint = null;
    int buttonsBackgroundColor = 0;
    java.lang.String description = null;
    int buttonsForegroundColor = 0;
    java.lang.String name = null;
    // Read once, so every getter in this pass uses the same instance even if setViewModel runs
    // meanwhile.
    site.com.br.rpg.viewmodels.AddEditRaceViewModel viewModel = mViewModel;

    // 0x7f is the union of all seven bits, so this guard skips the reads only when nothing is
    // dirty.
    if ((dirtyFlags & 0x7f) != 0) {

      // Each mask pairs one field bit with 0x1 and 0x40. For example, 0x49 is 0x8 (field 108) plus
      // the view-model and full-refresh bits.
      if (((dirtyFlags & 0x49) != 0)
          && (viewModel != null)) {
        hint = viewModel.getSpeed();
      }
      if (((dirtyFlags & 0x43) != 0)
          && (viewModel != null)) {
        name = viewModel.getRaceName();
      }
      if (((dirtyFlags & 0x61) != 0)
          && (viewModel != null)) {
        // 0x61 combines bit 0x20 (field 11) with 0x1 and 0x40, and the result drives btnSave's
        // visibility below.
        valid = viewModel.isComplete();
      }
      if (((dirtyFlags & 0x45) != 0)
          && (viewModel != null)) {
        description = viewModel.getDescription();
      }
      if (((dirtyFlags & 0x51) != 0)
          && (viewModel != null)) {
        notes = viewModel.getHeight();
      }
      if (((dirtyFlags & 0x41) != 0)
          && (viewModel != null)) {
        // Both locals get the same getBackgroundColor value. No field id maps to a color bit, so
        // only bits 0x1 or 0x40 reread it.
        buttonsForegroundColor = viewModel.getBackgroundColor();
        buttonsBackgroundColor = viewModel.getBackgroundColor();
      }
    }

    if ((dirtyFlags & 0x61) != 0) {
      // btnSave follows isComplete. With no view model, valid stays false.
      BindingAdaptersKt.setVisible(this.btnSave, valid);
    }

    if ((dirtyFlags & 0x41) != 0) {
      // With a null view model, color 0 still becomes a transparent ColorDrawable and is applied.
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, android.databinding.adapters.Converters.convertColorToDrawable(buttonsForegroundColor));
      // The spinner popup background is set only when getBuildSdkInt() is at least 16. Below that, the scroll
      // view still gets its color.
      if (getBuildSdkInt() >= 16) {
        this.spinnerOptions.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(buttonsBackgroundColor));
      }
    }

    if ((dirtyFlags & 0x43) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, name);
    }

    // Runs only on the full-refresh bit, so each TextWatcher and the click listener are installed
    // once per invalidateAll, not on every field change.
    if ((dirtyFlags & 0x40) != 0) {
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
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintInput
          , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
          , hintListener);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesInput
          , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
          , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
          , notesListener);
      this.btnAdd.setOnClickListener(clickListener);
    }

    if ((dirtyFlags & 0x45) != 0) {
      // descriptionInput pairs with descriptionListener: getDescription fills the field, and
      // setDescription receives edits.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, description);
    }
    // hintInput shows getSpeed, the same property hintListener writes.
    if ((dirtyFlags & 0x49) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.hintInput, hint);
    }
    // notesInput shows getHeight, the same property notesListener writes.
    if ((dirtyFlags & 0x51) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.notesInput, notes);
    }
  }

  @Override
  public final void onViewClicked(int sourceIndex, View callbackArg0) {
    // sourceIndex and the clicked view are unused. A click with no view model set does nothing.
    site.com.br.rpg.viewmodels.AddEditRaceViewModel viewModel = mViewModel;

    if (viewModel != null) {
      viewModel.finishEditing();
    }
  }
}
