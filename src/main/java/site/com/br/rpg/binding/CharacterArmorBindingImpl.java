/*
 * Shows the armor class of the view model's character as text in a single input. Two objects are
 * observed: the character in slot 0 and the view model in slot 1, and each change they report ORs
 * a bit into mDirtyFlags. executeBindings takes those bits and clears them under the lock. It then
 * re-reads the character, registers it again and writes the text. The bit set only by
 * invalidateAll also runs the one-time setEndSelection call.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.models.Character;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterArmorBindingImpl extends CharacterNameBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout layoutRoot;

  // property
  private long mDirtyFlags = -1L;

  public CharacterArmorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CharacterArmorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (BaseTextInputEditText) bindings[1]
    );

    nameInput.setTag(null);
    layoutRoot = (LinearLayout) bindings[0];
    layoutRoot.setTag(null);
    setRootTag(root);

    // Replaces the initial -1 with bit 8, so the first pass both sets the text and makes the
    // end-selection call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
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
    // 95 is the only variable id this layout accepts; any other id returns false and changes
    // nothing.
    if (95 == variableId) {
      setViewModel((CharacterViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CharacterViewModel viewModel) {
    // Registers the new model in slot 1 before storing it, so its property changes reach
    // onChangeViewModel; bit 2 then forces the text to be recomputed.
    updateRegistration(1, viewModel);

    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCharacter((Character) object, fieldId);
      case 1 :
        return onChangeViewModel((CharacterViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * A whole-object change (field id 0) sets bit 1 and field id 14 sets bit 4; any other id returns
   * false, so no rebind is requested.
   */
  private boolean onChangeCharacter(Character Character, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 marks the model itself as changed (bit 2); field id 12 sets bit 1, the bit a
   * character change uses, so both lead to re-reading the character.
   */
  private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are copied and cleared under the lock, so a change reported while binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelCharacterArmorClass = 0;
    CharacterViewModel viewModel = this.viewModel;
    String viewModelCharacterArmorClassJavaLangString = null;
    Character character = null;

    if ((dirtyFlags & 15) != 0) {


      if (viewModel != null) {
        // read viewModel.character
        character = viewModel.getCharacter();
      }
      updateRegistration(0, character);


      // With a null view model or character the armor class stays 0, so the text becomes "0"; an
      // armor class of 15 becomes "15".
      if (character != null) {
        // read viewModel.character.armorClass
        viewModelCharacterArmorClass = character.getArmorClass();
      }


      // read String.valueOf(viewModel.character.armorClass)
      viewModelCharacterArmorClassJavaLangString = String.valueOf(viewModelCharacterArmorClass);
    }
    if ((dirtyFlags & 8) != 0) {

      BindingAdaptersKt.setEndSelection(this.nameInput, true);
    }
    if ((dirtyFlags & 15) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelCharacterArmorClassJavaLangString);
    }
  }
}
