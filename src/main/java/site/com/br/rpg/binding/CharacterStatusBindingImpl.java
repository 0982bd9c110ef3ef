/*
 * Writes a CharacterStatusViewModel's experience text into one text input. The view model is the
 * only observed object (slot 0). Replacing it sets bit 1, its property 192 sets bit 2, and
 * invalidateAll sets bit 4. executeBindings clears the bits under the lock and re-reads the text
 * when any of the three is set. The one-time setEndSelection call runs only with bit 4.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public class CharacterStatusBindingImpl extends CharacterStatusBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout layoutRoot;

  // property
  private long mDirtyFlags = -1L;

  public CharacterStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CharacterStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two views are mapped but only the view model is observed, so the local field count is 1.
    super(bindingComponent, root, 1
        , (BaseTextInputEditText) bindings[1]
    );

    statusInput.setTag(null);
    layoutRoot = (LinearLayout) bindings[0];
    layoutRoot.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial -1 with 4, the bit both masks in executeBindings share, so the first
      // pass sets the text and the end selection.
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
      setViewModel((CharacterStatusViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CharacterStatusViewModel viewModel) {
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
        return onChangeViewModel((CharacterStatusViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Field 192 gets its own bit 2. That bit falls inside mask 7, so it refreshes the text without
   * repeating the end-selection call.
   */
  private boolean onChangeViewModel(CharacterStatusViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 192) {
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
    java.lang.String viewModelExperienceText = null;
    CharacterStatusViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 7) != 0) {


      // With a null view model the text stays null, and null is passed to setText.
      if (viewModel != null) {
        // read viewModel.experienceText
        viewModelExperienceText = viewModel.getExperienceText();
      }
    }
    if ((dirtyFlags & 4) != 0) {

      BindingAdaptersKt.setEndSelection(this.statusInput, true);
    }
    if ((dirtyFlags & 7) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.statusInput, viewModelExperienceText);
    }
  }
}
