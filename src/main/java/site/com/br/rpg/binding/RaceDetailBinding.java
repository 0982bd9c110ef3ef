/*
 * Binds a RaceViewHolder to an expandable race row: a radio button, a name button that toggles a
 * details panel with a description, and previous, next and select buttons. It observes two
 * objects: slot 0 is the holder given to setRace, and slot 1 is the Race its getRace returns,
 * registered during executeBindings. A change in either sets dirty bits, and executeBindings
 * reruns only the matching getters. Clicks reach onViewClicked by listener id and call one holder
 * action per button. Bit 0x20 marks a full rebind and installs the listeners and arrow drawable.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.RaceViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Race;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class RaceDetailBinding extends RaceRadioBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    // bit flags of the pending binding updates
    private long dirtyFlags = -1L;
    // views
    private final BaseButton nextButton;
    private final BaseButton prevButton;
    private final LinearLayout container;
    private final BaseButton raceNameButton;
    private final BaseButton selectButton;
    private final LinearLayout detailsLayout;
    private final BaseTextView descriptionView;

    // click listeners
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener prevClickListener;
    private final View.OnClickListener radioClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener selectClickListener;

    @Override
    protected void executeBindings() {
        long _flags;
        // The flags are copied and cleared under the lock, so a change that lands during the pass
        // sets bits for another pass instead of being lost.
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Defaults used when race is null: unchecked, collapsed, prev and select hidden, and no
        // name or description.
        RaceViewHolder race = this.race;
        boolean raceModelRaceSelected = false;
        boolean raceDataCustomized = false;
        String raceName = null;
        String description = null;
        boolean raceModelExpanded = false;

        // Bits: 0x1 whole holder, 0x2 holder field 124 or any change on the Race, 0x4 field 198,
        // 0x8 field 31, 0x10 field 163, 0x20 full rebind. For example, a Race change gives 0x2,
        // which only mask 0x23 contains, so the name and description reload while selection,
        // expansion and button visibility stay as they are.
        if ((_flags & 0x3fL) != 0) {
                if ((_flags & 0x29L) != 0 && race != null) {
                        raceModelExpanded = race.isExpanded();
                }
                if ((_flags & 0x31L) != 0) {
                        // safeUnbox turns a null Boolean into false, including when race itself is
                        // null, so prev and select end up hidden.
                        raceDataCustomized = ViewDataBinding.safeUnbox(race != null ? race.isCustomized() : null);
                }
                if ((_flags & 0x23L) != 0) {
                        Race raceData = null;
                        if (race != null) {
                                raceData = race.getRace();
                        }
                        // Registering slot 1 on each matching pass moves the listener to whichever
                        // Race the holder now returns. A null Race removes the registration and
                        // leaves the name and description null.
                        updateRegistration(1, raceData);
                        if (raceData != null) {
                                raceName = raceData.getName();
                                description = raceData.getDescription();
                        }
                }
                if ((_flags & 0x25L) != 0 && race != null) {
                        raceModelRaceSelected = race.isRaceSelected();
                }
        }
        // Only a full rebind reaches here, so the listeners and arrow icon are installed once.
        if ((_flags & 0x20L) != 0) {

            BindingAdaptersKt.setDrawableRightByName(this.raceNameButton, "ic_keyboard_arrow_down_accent");
            this.raceNameButton.setOnClickListener(nameClickListener);
            this.prevButton.setOnClickListener(prevClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
            this.selectButton.setOnClickListener(selectClickListener);
            this.radioButton.setOnClickListener(radioClickListener);
        }
        if ((_flags & 0x25L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, raceModelRaceSelected);
        }
        if ((_flags & 0x29L) != 0) {

                BindingAdaptersKt.setVisible(this.detailsLayout, raceModelExpanded);
        }
        if ((_flags & 0x31L) != 0) {

                // Only prev and select follow isCustomized; next is not tied to any property here.
                BindingAdaptersKt.setVisible(this.prevButton, raceDataCustomized);
            BindingAdaptersKt.setVisible(this.selectButton, raceDataCustomized);
        }
        if ((_flags & 0x23L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.raceNameButton, raceName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
        if (162 == variableId) {
            setRace((RaceViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public RaceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout has 8 views, indexed as 0 container, 1 radio, 2 name button, 3 details, 4
        // description, 5 prev, 6 next, 7 select.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    private RaceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots are reserved: 0 for the holder and 1 for the nested Race.
        super(bindingComponent, view, 2
            , (BaseRadioButton) bindings[1]
        );
        this.nextButton = (BaseButton) bindings[6];
        this.nextButton.setTag(null);
        this.prevButton = (BaseButton) bindings[5];
        this.prevButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.raceNameButton = (BaseButton) bindings[2];
        this.raceNameButton.setTag(null);
        this.selectButton = (BaseButton) bindings[7];
        this.selectButton.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.descriptionView = (BaseTextView) bindings[4];
        this.descriptionView.setTag(null);
        this.radioButton.setTag(null);

        setRootTag(view);
        // Ids map to holder actions in onViewClicked: 1 radio → updateCharacterRace, 2 name →
        // toggleExpandButton, 3 prev → deleteRace, 4 next → makeCopyAndEdit, 5 select →
        // openEditor.
        this.nameClickListener = new ViewClickListener(this, 2);
        this.prevClickListener = new ViewClickListener(this, 3);
        this.radioClickListener = new ViewClickListener(this, 1);
        this.nextClickListener = new ViewClickListener(this, 4);
        this.selectClickListener = new ViewClickListener(this, 5);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onRaceDataChanged((RaceViewHolder) object, fieldId);
            }
            case 1: {
                return onRaceChanged((Race) object, fieldId);
            }
        }
        return false;
    }
    private boolean onRaceDataChanged(RaceViewHolder Object, int fieldId) {
        // Field id 0 means the whole holder changed and sets 0x1, which every mask includes.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRaceChanged(Race Object, int fieldId) {
        // Only a whole-object change on the Race counts. It reuses bit 0x2, the same bit as holder
        // field 124, because both lead to rereading the name and description.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRace(RaceViewHolder Viewholder) {
        // Moves the slot 0 listener to the new holder before storing it. Passing null just drops
        // the old one.
        updateRegistration(0, Viewholder);
        this.race = Viewholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 162, then schedules executeBindings.
        notifyPropertyChanged(162);
           super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, final View view)  {
        switch (sourceId) {
            case 1: {
                RaceViewHolder race = this.race;
                // race != null
                boolean raceJavaLangObjectNull = false;



                raceJavaLangObjectNull = (race) != (null);
                if (raceJavaLangObjectNull) {
                    race.updateCharacterRace();
                }
                break;
            }
            case 2: {
                RaceViewHolder race = this.race;
                // race != null
                boolean raceJavaLangObjectNull = false;



                raceJavaLangObjectNull = (race) != (null);
                if (raceJavaLangObjectNull) {
                    race.toggleExpandButton(view);
                }
                break;
            }
            case 3: {
                RaceViewHolder race = this.race;
                // race != null
                boolean raceJavaLangObjectNull = false;



                raceJavaLangObjectNull = (race) != (null);
                if (raceJavaLangObjectNull) {
                    race.deleteRace();
                }
                break;
            }
            case 4: {
                RaceViewHolder race = this.race;
                // race != null
                boolean raceJavaLangObjectNull = false;



                raceJavaLangObjectNull = (race) != (null);
                if (raceJavaLangObjectNull) {
                    race.makeCopyAndEdit();
                }
                break;
            }
            case 5: {
                RaceViewHolder race = this.race;
                // race != null
                boolean raceJavaLangObjectNull = false;



                raceJavaLangObjectNull = (race) != (null);
                if (raceJavaLangObjectNull) {
                    race.openEditor();
                }
                break;
            }
        }
    }
}
