/*
 * Binds a CharacterExportPdfViewModel to an export screen. A title text shows the status message,
 * an action button and a progress bar switch visibility with the exporting state, the progress bar
 * shows getProgress, and theme colours tint the PDF button and the spinner popup. The view model
 * is observed in slot 0, and onChangeViewModel turns each field id into its own dirty bit, so
 * executeBindings re-reads and rewrites only the views tied to that bit. Tapping the action button
 * calls exportPdf through a ViewClickListener that only the full bind attaches.
 */
package site.com.br.rpg.binding;

import android.view.View;

public class ExportPdfBindingImpl extends CharacterExportPdfBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the recycler view's id to index 6 of the bindings array.
        sViewsWithIds.put(site.com.br.rpg.demo.R.id.recycler_view, 6);
    }
    // views
    private final android.widget.LinearLayout container;
    private final site.com.br.rpg.utils.customs.BaseTextView titleText;
    private final site.com.br.rpg.utils.customs.BaseButton actionButton;
    private final android.widget.ProgressBar progressBar;
    // variables
    private final android.view.View.OnClickListener clickListener;

    public ExportPdfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 container, 1 title, 2 PDF image button, 3 spinner, 4 action button, 5
        // progress bar and 6 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExportPdfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observer slot, for the view model. Indices 2, 6 and 3 go to the base
        // constructor, and the base fields buttonPdf and spinner are then used below as those
        // views.
        super(bindingComponent, root, 1
            , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[3]
            );
        this.buttonPdf.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[4];
        this.actionButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings (0x11, 0x13, 0x15, 0x19 and
                // 0x1f), so this one bit refreshes all views; it is also the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; other ids return false.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.CharacterExportPdfViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterExportPdfViewModel ViewModel) {
        // Observes the view model in slot 0, so its changes come back through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in all four property masks, so a new view model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterExportPdfViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterExportPdfViewModel ViewModel, int fieldId) {
        // Each field id gets its own bit: 0 sets 0x1 (everything), 239 sets 0x2 (title), 80 sets
        // 0x4 (visibility) and 61 sets 0x8 (progress). Unknown ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so later notifications start a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusMessage = null;
        int viewModelProgress = 0;
        boolean exporting = false;
        int viewModelHintColorRes = 0;
        boolean viewModelIsNotExporting = false;
        site.com.br.rpg.viewmodels.CharacterExportPdfViewModel viewModel = mViewModel;
        int viewModelHighlightColorRes = 0;

        // Each inner mask is the view-model bit 0x1 plus the full-bind bit 0x10 plus at most one
        // property bit, so a single property change reads only that property.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The colours have no property bit of their own; they are re-read only for a new view
            // model or a full rebind.
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hintColorRes
                        viewModelHintColorRes = viewModel.getTextColorSecondary();
                        // read viewModel.highlightColorRes
                        viewModelHighlightColorRes = viewModel.getAccentColor();
                    }
            }
            // Example: field id 80 gives flags 0x4, which matches only 0x15, so only exporting is
            // read and only the button and progress-bar visibility is updated.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.exporting
                        exporting = viewModel.isExporting();
                    }


                    // read !viewModel.exporting
                    viewModelIsNotExporting = !exporting;
            }
            // Progress stays 0 when no view model is bound.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            // With no view model the status message stays null, and the title text is set from
            // null.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.statusMessage
                        viewModelStatusMessage = viewModel.getStatusMessage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Image tint needs API 21; older builds keep the default tint.
            if (getBuildSdkInt() >= 21) {

                this.buttonPdf.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelHintColorRes));
            }
            // setPopupBackgroundDrawable is called only from API 16 up.
            if (getBuildSdkInt() >= 16) {

                this.spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStatusMessage);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The action button and the progress bar always receive opposite values, because one
            // is the negation of the other and both are computed under the same 0x15 mask.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.actionButton, viewModelIsNotExporting);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.progressBar, exporting);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the pass that carries 0x10, which invalidateAll sets.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when 0x1, 0x8 or 0x10 is set.
            this.progressBar.setProgress(viewModelProgress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        site.com.br.rpg.viewmodels.CharacterExportPdfViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Any resulting status, exporting or progress change reaches the screen only through
            // the view model's notifications with field ids 239, 80 and 61.
            viewModel.exportPdf();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.statusMessage
        flag 2 (0x4L): viewModel.exporting
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): null
    flag mapping end*/
}
