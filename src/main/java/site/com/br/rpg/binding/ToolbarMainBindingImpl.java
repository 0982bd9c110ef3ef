/*
 * Fills the main toolbar from a CharacterViewModel: getVersionText goes into the title text view,
 * and getCharacterName becomes the toolbar's title. Dirty bit 1 marks a new or wholly changed view
 * model, bit 2 marks property 93, and bit 4 marks a full rebind. Because only the name is re-read
 * for bit 2, a change to property 93 updates the toolbar title without touching the text view.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseTabLayout;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class ToolbarMainBindingImpl extends ToolbarMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final AppBarLayout mAppBarLayout;
    private final BaseTextView mTitleText;

    static {
        // The tab layout is found by id into slot 3, so its tag is never cleared in the
        // constructor.
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    public ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the app bar at 0, the title text at 1, the toolbar at 2 and the tab layout
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BaseTabLayout) bindings[3], (Toolbar) bindings[2]);
        this.mAppBarLayout = (AppBarLayout) bindings[0];
        this.mAppBarLayout.setTag(null);
        this.mTitleText = (BaseTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterViewModel ViewModel) {
        // Local field 0 is the only observed slot; a null model stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((CharacterViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 93) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharacterViewModel viewModel = this.mViewModel;
        String stringViewModelAsStringValue = null;
        String viewModelName = null;
        // Both strings stay null when no view model is set, so the views are cleared rather than
        // left unchanged.
        if ((7 & dirtyFlags) != 0) {
            // Example: a property-93 change alone gives dirtyFlags 2, so 5&2 is 0 and the version
            // text is not fetched.
            if ((5 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getVersionText();
                }
            }
            if (viewModel != null) {
                stringViewModelAsStringValue = viewModel.getCharacterName();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelName);
        }
        // Runs on any dirty bit, unlike the title text, which needs bit 1 or 4.
        if ((7 & dirtyFlags) != 0) {
            this.toolbar.setTitle(stringViewModelAsStringValue);
        }
    }
}
