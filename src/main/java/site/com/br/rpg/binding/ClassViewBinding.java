/*
 * Abstract base for the class sheet binding. It exposes the image button, filter input, list and
 * spinner that ClassViewBindingImpl resolves, along with the ClassViewModel that subclass stores
 * and observes.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.ClassViewModel;

public abstract class ClassViewBinding extends ViewDataBinding {
  public final BaseImageButtom imageButton;

  public final BaseTextInputEditText textInput;

  /**
   * In ClassViewBindingImpl this list is the one view found by id rather than by tag.
   */
  public final RecyclerView recyclerView;

  public final BaseSpinner spinner;

  protected ClassViewModel viewModel;

  protected ClassViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseImageButtom imageButton, BaseTextInputEditText textInput, RecyclerView recyclerView,
      BaseSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textInput = textInput;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  /**
   * getViewModel returns null until this has been called.
   */
  public abstract void setViewModel(ClassViewModel viewModel);

  public ClassViewModel getViewModel() {
      return viewModel;
  }
}
