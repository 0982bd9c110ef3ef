/*
 * Finds a coordinator layout, a scroll view and six buttons in the inflated tree, and paints the
 * scroll view's background from an InformationsViewModel. setViewModel and observed changes set
 * bit 1 of dirtyFlags, invalidateAll sets bit 2, and executeBindings clears the flags under a lock
 * and applies the color when either bit is set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.viewmodels.InformationsViewModel;

public class InformationsBindingImpl extends InformationsBinding {
    private static final SparseIntArray viewsWithIds;
    private static final IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        viewsWithIds = new SparseIntArray();
        // These numbers are array slots for mapBindings; the constructor hands them to the buttons
        // out of order, so slot 7 becomes buttonFirst and slot 2 buttonThird.
        viewsWithIds.put(R.id.btnCompartilharAplicativo, 2);
        viewsWithIds.put(R.id.btnAvaliarAplicativo, 3);
        viewsWithIds.put(R.id.btnFacebook, 4);
        viewsWithIds.put(R.id.btnDnDLicense, 5);
        viewsWithIds.put(R.id.btnPrivacyPolicy, 6);
        viewsWithIds.put(R.id.btnAbout, 7);
    }

    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;

    public InformationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the coordinator layout at 0, the scroll view at 1, and the six buttons at 2
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewsWithIds));
    }

    private InformationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseButton) bindings[7]
                , (BaseButton) bindings[3]
                , (BaseButton) bindings[2]
                , (BaseButton) bindings[5]
                , (BaseButton) bindings[4]
                , (BaseButton) bindings[6]
        );
        this.dirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit, distinct from bit 1 used for model changes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the viewModel variable id; other ids leave state unchanged and return false.
        if (95 == variableId) {
            setViewModel((InformationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InformationsViewModel viewModel) {
        // Local field 0 observes the model, so its changes come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InformationsViewModel) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(InformationsViewModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a change arriving mid-pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelBackgroundColor = 0;
        InformationsViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both bits, so dirtyFlags 2 from invalidateAll and 1 from setViewModel
        // both reach the color update.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the color 0, which is still applied as the background.
            if (viewModel != null) {
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
    }
}
