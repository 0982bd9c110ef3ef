/*
 * Binds a DicesViewModel to a dice roller row in both directions: the roll expression is shown in
 * nameInput, each edit there is written back with setRollExpression, and a tap on actionButton
 * calls rollCustomDice. setViewModel observes the model as local field 0, onFieldChange marks bits
 * in dirtyFlags, and executeBindings applies them. Bit 0x4 marks the first pass, which adds the
 * text watcher, the button icon and the click listener.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.demo.R;

public class DicesItemBinding extends DicesBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    public DicesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the RecyclerView at 3 is found by id, and the root, input and button at 0 to
        // 2 are matched by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 4, includedLayouts, viewsWithIds));
    }
    private DicesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.support.v7.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        this.actionButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        // The click listener has just been created with source id 1 and this binding as handler,
        // and invalidateAll queues the first pass with bit 0x4.
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slot 3 here matches the RecyclerView cast in the private constructor.
        viewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText nameInput;
    private final site.com.br.rpg.utils.customs.BaseButton actionButton;
    // listeners
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // On each change to nameInput's text, copies it into setRollExpression; with no model
            // bound, the edit is dropped.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.DicesViewModel viewModel = DicesItemBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRollExpression(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which the 0x7 mask includes, so the next pass
            // rereads the expression and also reinstalls the watcher and the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted and passed to setViewModel, and other ids return false.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.DicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.DicesViewModel viewModel) {
        // Switches observation to the new model, and bit 0x1 makes the next pass reread
        // getRollExpression.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.DicesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.DicesViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x1 and 140 sets 0x2, and both fall inside mask 0x7. For example,
        // fieldId 140 leaves dirtyFlags at 0x2: 0x2 & 0x7 is nonzero, so getRollExpression is read
        // and shown, while 0x2 & 0x4 is zero, so the watcher and listener are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelRollExpression = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        site.com.br.rpg.viewmodels.DicesViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRollExpression()
                    viewModelRollExpression = viewModel.getRollExpression();
                }
        }
        // All three bits share mask 0x7, so every pass sets the text, and a null model sets null
        // text.
        if ((dirtyFlags & 0x7L) != 0) {

            // On the very first pass, the text is set before the watcher below is added, so that
            // initial value is not echoed back into setRollExpression.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelRollExpression);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , nameTextListener);
            // The dice icon is placed on the right of the button by resource name, and the click
            // listener is attached once per invalidation.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_d20_accent");
            this.actionButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // viewModel
        site.com.br.rpg.viewmodels.DicesViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Calls rollCustomDice on the model bound at tap time. sourceId is not checked, and
            // nothing happens without a model.
            viewModel.rollCustomDice();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.rollExpression
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
