package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.viewmodels.CharacterViewModel;

/**
 * Wires the main activity layout: a root coordinator holds a toolbar, an ads area, a dice-rolling
 * panel and a view pager. Three child bindings come from included layouts, and this binding hands
 * the shared CharacterViewModel down to two of them. Each of its own passes also runs the pending
 * passes of all three children. Invalidation and pending checks fan out to the children, so the
 * whole tree rebinds as one unit. Dirty bits: 1 and 2 for changes on the observed child bindings,
 * 4 for a new view model, and 8 for a full rebind.
 */
public class MainActivityBinding extends CharacterPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;
    private final ToolbarMainBinding mToolbarBinding;
    private final FrameLayout mBottomLayout;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots in total: slots 0 to 2 come from layout tags, 3 to 5 are included bindings,
        // and 6 and 7 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes adBinding, slot 5 becomes tabBinding, and slot 7 becomes the roll-dice
        // frame; the superclass stores these.
        super(bindingComponent, root, 3, (CharacterAdBinding) bindings[4], (RecyclerViewBinding) bindings[5], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[7], (ViewPager) bindings[6]);
        this.coordinator.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mToolbarBinding = (ToolbarMainBinding) bindings[3];
        // Registers the toolbar binding as contained by this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mToolbarBinding);
        this.mBottomLayout = (FrameLayout) bindings[2];
        this.mBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        // Each child is invalidated as well, so a full rebind also refreshes every included
        // layout.
        this.mToolbarBinding.invalidateAll();
        this.adBinding.invalidateAll();
        this.tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, in toolbar, ads, tabs order; the
        // first pending one returns true.
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.adBinding.hasPendingBindings()) {
            return true;
        }
        return this.tabBinding.hasPendingBindings();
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
        // Local field 2 is the view model; fields 0 and 1 are used for adBinding and tabBinding.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewModel((CharacterAdBinding) object, fieldId);
            case 1:
                return onChangeRollDicesViewModel((RecyclerViewBinding) object, fieldId);
            case 2:
                return onChangeViewModel((CharacterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only whole-object changes (field id 0) are reported; these set bit 1, which no mask in
     * executeBindings tests, so they only lead to the children's passes.
     */
    private boolean onChangeToolbarViewModel(CharacterAdBinding ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRollDicesViewModel(RecyclerViewBinding RollDicesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharacterViewModel viewModel = this.viewModel;
        // Mask 12 covers a new view model (4) or a full rebind (8). The tab binding is not given
        // the view model here.
        if ((dirtyFlags & 12) != 0) {
            this.adBinding.setViewModel(viewModel);
            this.mToolbarBinding.setViewModel(viewModel);
        }
        // Children run unconditionally, after the view model is pushed down, so they bind against
        // the current model in the same pass.
        executeBindingsOn(mToolbarBinding);
        executeBindingsOn(adBinding);
        executeBindingsOn(tabBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The frame in slot 2 includes fragment_rolagem_dados into slot 5.
        sIncludes.setIncludes(2, new String[]{"fragment_rolagem_dados"}, new int[]{5}, new int[]{R.layout.fragment_rolagem_dados});
        // The layout in slot 1 includes app_toolbar_main into slot 3 and app_ads into slot 4.
        sIncludes.setIncludes(1, new String[]{"app_toolbar_main", "app_ads"}, new int[]{3, 4}, new int[]{R.layout.app_toolbar_main, R.layout.app_ads});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.layoutRollDices, 7);
    }
}
