/*
 * Two-way binding between a UserViewModel and a form screen of cards, text inputs, buttons and
 * text views. In the model-to-view direction, setViewModel and property change events set bits in
 * mDirtyFlags, and executeBindings calls only the getters whose bits are set and writes the
 * results into the views. In the view-to-model direction, seven InverseBindingListener fields copy
 * edited text back through the model's setters, and eight ViewClickListener instances feed
 * onViewClicked, which calls the matching model action. Listeners are attached only on a full
 * rebind, and invalidateAll at the end of the constructor requests one for the first pass.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.SignInButton;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.UserViewModel;

/**
 * Implementing ViewHandler lets this binding be handed to each ViewClickListener; onViewClicked
 * switches on the same numbers, 1 to 8, that the constructor gives those listeners.
 */
public class UserScreenBinding extends SignInBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the Google sign-in button is looked up by id, landing in slot 25 of the 26-slot
        // array, from where the base class receives it.
        sViewsWithIds.put(R.id.btn_sign_in_google, 25);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final BaseButton loginButton;
    @NonNull
    private final BaseCardView headerCard;
    @NonNull
    private final BaseTextInputEditText nameInput;
    @NonNull
    private final BaseTextInputEditText emailInput;
    @NonNull
    private final BaseTextView titleView;
    @NonNull
    private final BaseButton cancelButton;
    @NonNull
    private final BaseButton saveButton;
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final BaseCardView footerCard;
    @NonNull
    private final BaseTextInputEditText confirmNameInput;
    @NonNull
    private final BaseCardView middleCard;
    @NonNull
    private final BaseTextInputEditText phoneInput;
    @NonNull
    private final BaseTextInputEditText confirmEmailInput;
    @NonNull
    private final BaseTextInputEditText addressInput;
    @NonNull
    private final BaseButton registerButton;
    @NonNull
    private final BaseButton helpButton;
    @NonNull
    private final BaseTextView hintView;
    @NonNull
    private final BaseTextInputEditText notesInput;
    @NonNull
    private final LinearLayout buttonsLayout;
    @NonNull
    private final BaseTextView captionView;
    @NonNull
    private final BaseButton backButton;
    @NonNull
    private final BaseButton closeButton;
    @NonNull
    private final BaseCardView bottomCard;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener registerClick;

    @Nullable
    private final android.view.View.OnClickListener loginClick;

    @Nullable
    private final android.view.View.OnClickListener backClick;

    @Nullable
    private final android.view.View.OnClickListener closeClick;

    @Nullable
    private final android.view.View.OnClickListener helpClick;

    @Nullable
    private final android.view.View.OnClickListener nextClick;

    @Nullable
    private final android.view.View.OnClickListener deleteClick;

    @Nullable
    private final android.view.View.OnClickListener cancelClick;

    /**
     * Copies nameInput's text into the model with setEmail; confirmNameInput shows the same
     * getEmail value and also writes through setEmail, so the two fields share one model value.
     * The model is read when the change happens, so after setViewModel edits go to the new model,
     * and with no model the edit stays only in the view.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String nameText = TextViewBindingAdapter.getTextString(nameInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(nameText);
            }
        }
    };
    /**
     * Writes emailInput's text through setPassword; confirmEmailInput shows the same getPassword
     * value and also writes through setPassword.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String emailText = TextViewBindingAdapter.getTextString(emailInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword(emailText);
            }
        }
    };
    /**
     * Second writer to setEmail, this time from confirmNameInput; the write is skipped when no
     * model is set.
     */
    private InverseBindingListener confirmNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String confirmNameTextString = TextViewBindingAdapter.getTextString(confirmNameInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(confirmNameTextString);
            }
        }
    };
    /**
     * phoneInput's text goes to setEmailConfirm, the property whose getter fills this field.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String phoneText = TextViewBindingAdapter.getTextString(phoneInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setEmailConfirm(phoneText);
            }
        }
    };
    /**
     * confirmEmailInput's text goes to setPassword, mirroring emailTextListener.
     */
    private InverseBindingListener confirmEmailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String confirmEmailTextString = TextViewBindingAdapter.getTextString(confirmEmailInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword(confirmEmailTextString);
            }
        }
    };
    /**
     * addressInput's text goes to setPasswordConfirm, matching the getPasswordConfirm value used
     * to fill it.
     */
    private InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String addressText = TextViewBindingAdapter.getTextString(addressInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setPasswordConfirm(addressText);
            }
        }
    };
    /**
     * notesInput's text goes to setUserName, matching the getUserName value shown in it.
     */
    private InverseBindingListener notesTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the view model
            String notesText = TextViewBindingAdapter.getTextString(notesInput);
            UserViewModel viewModel = UserScreenBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModel.setUserName(notesText);
            }
        }
    };

    /**
     * Maps the inflated layout into 26 slots, numbered 0 to 25, and hands them to the private
     * constructor.
     */
    public UserScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private UserScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 is the single observed slot, the view model; slot 25, the sign-in
        // button, goes to the base class field.
        super(bindingComponent, root, 1
                , (SignInButton) bindings[25]
        );
        // Each view is cast from its fixed slot and its lookup tag cleared. Slot numbers do not
        // follow field order (middleCard is slot 2, loginButton slot 10), so any layout change
        // must keep them in step with the array mapBindings fills.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.loginButton = (BaseButton) bindings[10];
        this.loginButton.setTag(null);
        this.headerCard = (BaseCardView) bindings[11];
        this.headerCard.setTag(null);
        this.nameInput = (BaseTextInputEditText) bindings[12];
        this.nameInput.setTag(null);
        this.emailInput = (BaseTextInputEditText) bindings[13];
        this.emailInput.setTag(null);
        this.titleView = (BaseTextView) bindings[14];
        this.titleView.setTag(null);
        this.cancelButton = (BaseButton) bindings[15];
        this.cancelButton.setTag(null);
        this.saveButton = (BaseButton) bindings[16];
        this.saveButton.setTag(null);
        this.extraLayout = (LinearLayout) bindings[17];
        this.extraLayout.setTag(null);
        this.footerCard = (BaseCardView) bindings[18];
        this.footerCard.setTag(null);
        this.confirmNameInput = (BaseTextInputEditText) bindings[19];
        this.confirmNameInput.setTag(null);
        this.middleCard = (BaseCardView) bindings[2];
        this.middleCard.setTag(null);
        this.phoneInput = (BaseTextInputEditText) bindings[20];
        this.phoneInput.setTag(null);
        this.confirmEmailInput = (BaseTextInputEditText) bindings[21];
        this.confirmEmailInput.setTag(null);
        this.addressInput = (BaseTextInputEditText) bindings[22];
        this.addressInput.setTag(null);
        this.registerButton = (BaseButton) bindings[23];
        this.registerButton.setTag(null);
        this.helpButton = (BaseButton) bindings[24];
        this.helpButton.setTag(null);
        this.hintView = (BaseTextView) bindings[3];
        this.hintView.setTag(null);
        this.notesInput = (BaseTextInputEditText) bindings[4];
        this.notesInput.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[5];
        this.buttonsLayout.setTag(null);
        this.captionView = (BaseTextView) bindings[6];
        this.captionView.setTag(null);
        this.backButton = (BaseButton) bindings[7];
        this.backButton.setTag(null);
        this.closeButton = (BaseButton) bindings[8];
        this.closeButton.setTag(null);
        this.bottomCard = (BaseCardView) bindings[9];
        this.bottomCard.setTag(null);
        setRootTag(root);
        // listeners
        registerClick = new ViewClickListener(this, 3);
        loginClick = new ViewClickListener(this, 4);
        backClick = new ViewClickListener(this, 8);
        closeClick = new ViewClickListener(this, 1);
        helpClick = new ViewClickListener(this, 2);
        nextClick = new ViewClickListener(this, 7);
        deleteClick = new ViewClickListener(this, 5);
        cancelClick = new ViewClickListener(this, 6);
        // Called after every final field and listener exists, because the rebind it schedules
        // attaches these listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 15 alone. Every mask in executeBindings includes
            // 0x8000, so this one bit rereads all getters, rewrites all views and attaches the
            // click and text listeners, which no other bit does.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, until executeBindings clears them.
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
        // Accepts only variable id 95, the view model, and returns false for other ids. A value
        // that is not a UserViewModel fails the cast.
        if (95 == variableId) {
            setViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        // Re-registers slot 0 on the new model and drops the old model's listener, so property
        // events from the replaced model no longer reach onFieldChange. A null model is allowed,
        // and the next pass then writes the default values into the views.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 is part of every per-property mask, so a new model refreshes every bound
            // property; it does not re-attach listeners, which only bit 15 does.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that variable 95 changed before the rebind is
        // queued.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
        // Turns a property id into one dirty bit: 0 means the whole model changed and sets bit 0,
        // each of the fourteen listed ids sets one of bits 1 to 14, and unknown ids return false
        // and schedule nothing. For example, id 202 sets 0x2, which among the per-property tests
        // only the 0x8003 mask matches, so the rebind rereads isLoggedIn and updates only
        // middleCard's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 199) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set by events during this
            // pass survive for the next one instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        UserViewModel viewModel = UserScreenBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The defaults 0, null and false reach the views only when the model is null, because each
        // getter below runs under the same mask as the write that uses its value.
        int viewModelActionIconColor = 0;
        String viewModelTitleName = null;
        boolean viewModelConfirmNameVisible = false;
        String viewModelConfirmNameText = null;
        boolean viewModelPhoneVisible = false;
        String viewModelConfirmEmailText = null;
        String viewModelAddressText = null;
        boolean viewModelNotesVisible = false;
        boolean viewModelHasAddress = false;
        boolean viewModelConfirmEmailVisible = false;
        boolean viewModelHasConfirm = false;
        String viewModelEmailText = null;
        String viewModelCaption = null;
        boolean viewModelContinueVisible = false;
        String viewModelHint = null;

        // only read the view model properties whose flags are dirty
        if ((dirtyFlags & 0xffffL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Each mask is one property bit plus bit 0 (new model) and bit 15 (full rebind).
                // For example, 0x8101 is bit 8, set by field id 49, so getEmail is read only for
                // that event, a model swap or invalidateAll.
                if ((dirtyFlags & 0x8101L) != 0) {
                    viewModelTitleName = viewModel.getEmail();
                }
                if ((dirtyFlags & 0xc001L) != 0) {
                    // 0xc001 combines bit 14 (field id 210) with bits 15 and 0.
                    viewModelConfirmNameVisible = viewModel.getCanCreateAccount();
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    viewModelConfirmNameText = viewModel.getEmailConfirm();
                }
                if ((dirtyFlags & 0x8041L) != 0) {
                    viewModelPhoneVisible = viewModel.getShowBuyPremium();
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    viewModelConfirmEmailText = viewModel.getPasswordConfirm();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    viewModelAddressText = viewModel.getUserName();
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    viewModelNotesVisible = viewModel.getPremiumAccount();
                }
                if ((dirtyFlags & 0x8003L) != 0) {
                    viewModelHasAddress = viewModel.isLoggedIn();
                }
                if ((dirtyFlags & 0x8401L) != 0) {
                    viewModelConfirmEmailVisible = viewModel.getCanSignIn();
                }
                if ((dirtyFlags & 0x8081L) != 0) {
                    viewModelHasConfirm = viewModel.isGuestSession();
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                    viewModelEmailText = viewModel.getPassword();
                }
                if ((dirtyFlags & 0x8021L) != 0) {
                    viewModelCaption = viewModel.getPremiumExpiryText();
                }
                if ((dirtyFlags & 0x8801L) != 0) {
                    viewModelContinueVisible = viewModel.getSheetExpanded();
                }
                if ((dirtyFlags & 0x8005L) != 0) {
                    viewModelHint = viewModel.getUserIdText();
                }
                if ((dirtyFlags & 0x8001L) != 0) {
                    viewModelActionIconColor = viewModel.getAccentColor();
                }
            }
        }

        if ((dirtyFlags & 0x8001L) != 0) {
            // A null model yields color 0, which is converted into a ColorDrawable of that color.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(viewModelActionIconColor));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only under bit 15, once per full rebind, and they stay in
            // place through later partial passes. The pairings by number: titleView gets
            // loginClick (4, forgotPassword), cancelButton gets deleteClick (5, expandSheet) and
            // saveButton gets cancelClick (6, signIn).
            this.loginButton.setOnClickListener(registerClick);
            // Only the final InverseBindingListener is passed and the other three callbacks are
            // null, so a text change just triggers the listener that writes the text to the model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailTextListener);
            this.titleView.setOnClickListener(loginClick);
            this.cancelButton.setOnClickListener(deleteClick);
            this.saveButton.setOnClickListener(cancelClick);
            TextViewBindingAdapter.setTextWatcher(this.confirmNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEmailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmEmailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addressTextListener);
            this.registerButton.setOnClickListener(nextClick);
            this.helpButton.setOnClickListener(backClick);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, notesTextListener);
            // backButton leads to case 1, signOut with the view; closeButton leads to case 2,
            // updateProfileName with no view.
            this.backButton.setOnClickListener(closeClick);
            this.closeButton.setOnClickListener(helpClick);
        }
        // headerCard and extraLayout are both driven by isGuestSession, so they always receive the
        // same visibility value.
        if ((dirtyFlags & 0x8081L) != 0) {
            BindingAdaptersKt.setVisible(this.headerCard, viewModelHasConfirm);
            BindingAdaptersKt.setVisible(this.extraLayout, viewModelHasConfirm);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // getEmail fills both nameInput and confirmNameInput. setText leaves a field untouched
            // when its content already matches, so text the inverse listener has just pushed does
            // not loop back into the field.
            TextViewBindingAdapter.setText(this.nameInput, viewModelTitleName);
            TextViewBindingAdapter.setText(this.confirmNameInput, viewModelTitleName);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailText);
            TextViewBindingAdapter.setText(this.confirmEmailInput, viewModelEmailText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // The save button's enabled state follows getCanSignIn.
            this.saveButton.setEnabled(viewModelConfirmEmailVisible);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            BindingAdaptersKt.setVisible(this.footerCard, viewModelContinueVisible);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            // Bit 1, from field id 202, drives only this visibility.
            BindingAdaptersKt.setVisible(this.middleCard, viewModelHasAddress);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelConfirmNameText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, viewModelConfirmEmailText);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // helpButton's enabled state follows getCanCreateAccount.
            this.helpButton.setEnabled(viewModelConfirmNameVisible);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // hintView shows getUserIdText under bit 2, which field id 46 sets.
            TextViewBindingAdapter.setText(this.hintView, viewModelHint);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, viewModelAddressText);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            BindingAdaptersKt.setVisible(this.buttonsLayout, viewModelNotesVisible);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, viewModelCaption);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // bottomCard's visibility follows getShowBuyPremium, under bit 6 from field id 121.
            BindingAdaptersKt.setVisible(this.bottomCard, viewModelPhoneVisible);
        }
    }

    /**
     * Reads the model at click time and dispatches on the listener's number; a null model or a
     * number outside 1 to 8 does nothing. Cases 1, 3, 4, 6 and 8 pass the clicked view to the
     * model, while cases 2, 5 and 7 call without it.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UserViewModel viewModel = UserScreenBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signOut(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateProfileName();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.buyPremiumAccount(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.forgotPassword(callbackArg_0);
                }
                break;
            }
            // Case 5 is reached from cancelButton through deleteClick.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.expandSheet();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signIn(callbackArg_0);
                }
                break;
            }
            // Case 7 is reached from registerButton through nextClick.
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.collapseSheet();
                }
                break;
            }
            // Case 8 is reached from helpButton through backClick, which is built with 8.
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.createAccount(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: view model changed, bits 1-14: single properties, bit 15: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}
