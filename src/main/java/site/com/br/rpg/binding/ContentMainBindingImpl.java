/*
 * Finds the drawer layout, two navigation views and the included pager binding in the inflated
 * tree, then paints them from a CharacterViewModel. setViewModel and observed changes set bits in
 * dirtyFlags (1 for the pager, 2 for the model, 4 for a full refresh); executeBindings takes and
 * clears them under a lock and, on bit 2 or 4, pushes colors and the model down.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class ContentMainBindingImpl extends ContentMainBinding {
    private static final IncludedLayouts viewsWithIdsHolder;
    private static final SparseIntArray viewsWithIds;

    static {
        // Four views are mapped; the view at index 0 includes app_main, whose binding lands in
        // slot 2.
        viewsWithIdsHolder = new IncludedLayouts(4);
        viewsWithIdsHolder.setIncludes(0, new String[]{"app_main"}, new int[]{2}, new int[]{R.layout.app_main});
    }

    static {
        viewsWithIds = new SparseIntArray();
        // navigationDrawer has no binding expression, so it is found by id and stored at slot 3.
        viewsWithIds.put(R.id.navigationDrawer, 3);
    }

    private long dirtyFlags;

    public ContentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, viewsWithIdsHolder, viewsWithIds));
    }

    private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CharacterPagerBinding) bindings[2]
                , (DrawerLayout) bindings[0]
                , (NavigationView) bindings[3]
                , (NavigationView) bindings[1]
        );
        // All bits set at first, then invalidateAll overwrites this with 4 a few lines later.
        this.dirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        this.navigationViewSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit; executeBindings treats it like a model change through
            // mask 0x6.
            dirtyFlags = 4;
        }
        includedAppMain.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedAppMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the id this binding uses for its viewModel variable; any other id is refused and
        // returns false.
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterViewModel viewModel) {
        // Local field 1 observes the model, so its changes reach onFieldChange with localFieldId
        // 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppMain((CharacterPagerBinding) object
                        , fieldId);
            case 1:
                return onChangeViewModel((CharacterViewModel) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeAppMain(CharacterPagerBinding AppMain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CharacterViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelNavigationTextColor = 0;
        int viewModelBackgroundColor = 0;
        CharacterViewModel viewModel = this.viewModel;
        int viewModelNavigationBackgroundColor = 0;

        // Mask 0x6 covers bits 2 and 4: dirtyFlags 4 after invalidateAll enters here, while 1
        // alone from the pager does not.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model all three colors stay 0 and the null is still passed to the
            // included binding.
            if (viewModel != null) {
                viewModelNavigationTextColor = viewModel.getTextColor();
                viewModelBackgroundColor = viewModel.getBackgroundColor();
                viewModelNavigationBackgroundColor = viewModel.getBackgroundBlackColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            includedAppMain.setViewModel(viewModel);
            ViewBindingAdapter.setBackground(this.drawerLayout, Converters.convertColorToDrawable(viewModelBackgroundColor));
            ViewBindingAdapter.setBackground(this.navigationViewSecond, Converters.convertColorToDrawable(viewModelNavigationBackgroundColor));
            this.navigationViewSecond.setItemTextColor(Converters.convertColorToColorStateList(viewModelNavigationTextColor));
        }
        // Runs the included binding's own pending work every time, even when none of this
        // binding's bits were set.
        executeBindingsOn(includedAppMain);
    }
}
