/*
 * Binds a ClasseViewHolder to a panel of buttons, a checkbox and two text views, and routes the
 * panel's clicks back to the model. Setting the model, or a change the model reports, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads only
 * the model properties whose masks they hit, and pushes the values into the views. The Classe read
 * from the model is observed as well, so its own changes refresh the name and description. Each
 * click listener carries a numeric source id that onViewClicked maps to one model method.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ClasseViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Classe;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class ClassePanelBindingImpl extends ClassePanelBinding implements ViewClickListener.ViewHandler  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container2;
    private final BaseCheckBox checkBox;
    private final BaseButton copyButton;
    private final BaseButton editClasseButton;
    private final BaseButton editButton;
    private final BaseTextView descriptionText;
    private final BaseButton deleteButton;
    private final BaseImageButtom upButton;
    private final BaseImageButtom downButton;
    private final BaseTextView titleText;
    private final LinearLayout infoContainer;
    private final android.view.View.OnClickListener expandClickListener;
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener upClickListener;
    private final android.view.View.OnClickListener copyClickListener;
    private final android.view.View.OnClickListener downClickListener;
    private final android.view.View.OnClickListener editClickListener;
    private final android.view.View.OnClickListener saveClickListener;
    /**
     * Bits traced from the masks below: 0x1 classe, 0x2 whole model, 0x4 hasCharacterClass, 0x8
     * level text, 0x10 expanded, 0x20 customized, and 0x40 the one-time listener and drawable
     * setup. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ClassePanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the inflated layout's views into an array of 12 slots, which the
        // private constructor picks out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ClassePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 holds the Classe and 1 holds the model, matching the
        // cases in onFieldChange. Index 7 is passed up as the public container.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            );
        this.container.setTag((Object)null);
        this.container2 = (LinearLayout)bindings[0];
        this.container2.setTag((Object)null);
        this.checkBox = (BaseCheckBox)bindings[1];
        this.checkBox.setTag((Object)null);
        this.copyButton = (BaseButton)bindings[10];
        this.copyButton.setTag((Object)null);
        this.editClasseButton = (BaseButton)bindings[11];
        this.editClasseButton.setTag((Object)null);
        this.infoContainer = (LinearLayout)bindings[2];
        this.infoContainer.setTag((Object)null);
        this.titleText = (BaseTextView)bindings[3];
        this.titleText.setTag((Object)null);
        this.upButton = (BaseImageButtom)bindings[4];
        this.upButton.setTag((Object)null);
        this.downButton = (BaseImageButtom)bindings[5];
        this.downButton.setTag((Object)null);
        this.editButton = (BaseButton)bindings[6];
        this.editButton.setTag((Object)null);
        this.descriptionText = (BaseTextView)bindings[8];
        this.descriptionText.setTag((Object)null);
        this.deleteButton = (BaseButton)bindings[9];
        this.deleteButton.setTag((Object)null);
        setRootTag(root);
        // listeners
        this.expandClickListener = new ViewClickListener(this, 4);
        this.deleteClickListener = new ViewClickListener(this, 5);
        this.upClickListener = new ViewClickListener(this, 2);
        this.copyClickListener = new ViewClickListener(this, 6);
        this.downClickListener = new ViewClickListener(this, 3);
        this.editClickListener = new ViewClickListener(this, 7);
        this.saveClickListener = new ViewClickListener(this, 1);
        // Until the requested executeBindings runs, no listener is attached and no text is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x40 is set, yet every mask tested in executeBindings includes 0x40. A full
                // invalidation therefore re-reads every model property and reattaches the
                // listeners.
                mDirtyFlags = 0x40L;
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
        // Only variable id 162 is accepted and passed to setModel; any other id leaves the binding
        // unchanged and returns false.
        if (162 == variableId) {
            setModel((ClasseViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setModel(ClasseViewHolder Model) {
        // Observes the new model in slot 1, replacing any earlier model there, so its property
        // notifications reach onFieldChange.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 is part of every read mask, so a new model refreshes all model-derived
            // views. The listener block (0x40 only) is not rerun.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the Classe registered in executeBindings and slot 1 is the model registered in
        // setModel. A true return tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onClasseFieldChanged((Classe) object, fieldId);
            case 1 :
                return onModelFieldChanged((ClasseViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onClasseFieldChanged(Classe Classe, int fieldId) {
        // Only field id 0 from the Classe counts. It marks 0x1, which re-reads the classe together
        // with its name and description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelFieldChanged(ClasseViewHolder Model, int fieldId) {
        // Each field id maps to one bit: 0 to 0x2 (everything), 198 to 0x4, 205 to 0x8, 122 to
        // 0x1, 31 to 0x10 and 163 to 0x20. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while this method
            // runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean customizedModel = false;
        boolean expandedModel = false;
        java.lang.String levelString = null;
        int iconColorRes = 0;
        java.lang.String classeName = null;
        boolean hasCharacter = false;
        java.lang.String classeDescription = null;
        ClasseViewHolder model = this.model;
        Classe classeClasse = null;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


                // For example, a customized change sets 0x20. 0x20 & 0x62 is nonzero while 0x20 &
                // 0x52, 0x4a, 0x42, 0x43 and 0x46 are all zero, so only customized is read and
                // only the edit and delete buttons are updated.
                if ((dirtyFlags & 0x62L) != 0) {
                        java.lang.Boolean modelCustomized = null;
                        if (model != null) {
                            // read model.customized
                            modelCustomized = model.getCustomized();
                        }
                    // read ViewDataBinding.safeUnbox(model.customized)
                    customizedModel = ViewDataBinding.safeUnbox(modelCustomized);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if (model != null) {
                            // read model.expanded
                            expandedModel = model.isExpanded();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                        if (model != null) {
                            // read model.levelString
                            levelString = model.getLevelText();
                        }
                }
                if ((dirtyFlags & 0x42L) != 0) {
                        if (model != null) {
                            // read model.iconColorRes
                            iconColorRes = model.getAccentColor();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                        if (model != null) {
                            // read model.classe2
                            classeClasse = model.getClasse();
                        }
                    // observe the classe for changes
                    updateRegistration(0, classeClasse);

                        if (classeClasse != null) {
                            // read classe.name
                            classeName = classeClasse.getName();
                            // read classe.description
                            classeDescription = classeClasse.getDescription();
                        }


                }
                if ((dirtyFlags & 0x46L) != 0) {
                        if (model != null) {
                            // read model.hasCharacterClass
                            hasCharacter = model.getHasCharacterClass();
                        }
                }
        }
        // With a null model, false is passed for the container.
        if ((dirtyFlags & 0x52L) != 0) {

            BindingAdaptersKt.setVisible(this.container, expandedModel);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasCharacter);
            BindingAdaptersKt.setVisible(this.infoContainer, hasCharacter);
        }
        // Only the one-time bit 0x40 attaches listeners and the drawable, so setModel alone never
        // reattaches them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkBox.setOnClickListener(this.saveClickListener);
            this.copyButton.setOnClickListener(this.copyClickListener);
            this.editClasseButton.setOnClickListener(this.editClickListener);
            this.upButton.setOnClickListener(this.upClickListener);
            this.downButton.setOnClickListener(this.downClickListener);
            // editButton carries the expand listener (id 4) and its arrow drawable, while
            // editClasseButton carries the edit listener (id 7).
            BindingAdaptersKt.setDrawableRightByName(this.editButton, "ic_keyboard_arrow_down_accent");
            this.editButton.setOnClickListener(this.expandClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdaptersKt.setVisible(this.editClasseButton, customizedModel);
            BindingAdaptersKt.setVisible(this.deleteButton, customizedModel);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, levelString);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // setImageTintList exists only from API 21, so older builds skip the tint on both
            // arrow buttons.
            if (getBuildSdkInt() >= 21) {
                this.upButton.setImageTintList(Converters.convertColorToColorStateList(iconColorRes));
                this.downButton.setImageTintList(Converters.convertColorToColorStateList(iconColorRes));
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // editButton shows the classe name; the level text goes to titleText instead.
            TextViewBindingAdapter.setText(this.editButton, classeName);
            TextViewBindingAdapter.setText(this.descriptionText, classeDescription);
        }
    }
// Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ClasseViewHolder model = this.model;


        // Each case calls its model method only when a model is set, so a click before setModel,
        // or after a null model, does nothing. The clicked view is passed on only for the expand
        // action.
        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.levelUp();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.levelDown();
                }
                break;
            }
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 7: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.editClasse();
                }
                break;
            }
            case 6: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.makeCopyAndEdit();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // A checkbox tap (id 1) calls setClasse rather than setting a value directly.
                    // The checked state shown comes from hasCharacterClass on the next bind that
                    // includes bit 0x4 or 0x2.
                    model.setClasse();
                }
                break;
            }
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.deleteClasse();
                }
                break;
            }
        }
    }
}
