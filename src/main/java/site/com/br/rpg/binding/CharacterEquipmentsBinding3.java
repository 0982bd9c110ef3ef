/*
 * Declares the abstract base binding for an equipment screen. It holds the view-model reference
 * and four views (a button, two layouts and a RecyclerView) that a concrete subclass passes in.
 * Only the subclass can replace the view model through setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel;

public abstract class CharacterEquipmentsBinding3 extends ViewDataBinding {

    // variables
    protected CharacterEquipmentsViewModel viewModel;
    // views
    public final BaseButton primaryButton;
    public final LinearLayout headerLayout;
    public final LinearLayout equipmentLayout;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass will register. The views are stored as given, without null checks.
     */
    protected CharacterEquipmentsBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BaseButton primaryButton
        , LinearLayout headerLayout
        , LinearLayout equipmentLayout
        , RecyclerView recyclerView
         ) {
        super(bindingComponent, root, localFieldCount);
            this.primaryButton = primaryButton;
            this.headerLayout = headerLayout;
            this.equipmentLayout = equipmentLayout;
            this.recyclerView = recyclerView;
    }

        /**
         * Implementations are expected to store the value in the protected viewModel field.
         */
        public abstract void setViewModel(CharacterEquipmentsViewModel viewModel);

        /**
         * Returns null until setViewModel has stored a value.
         */
        public CharacterEquipmentsViewModel getViewModel() {
            return viewModel;
        }

}
