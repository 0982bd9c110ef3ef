/*
 * Abstract base for the class-feature sheet binding. It exposes the image button, filter input,
 * list and two spinners that ClassFeatureBindingImpl resolves, plus the ClassFeatureViewModel it
 * binds.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.ClassFeatureViewModel;

public abstract class ClassFeatureBinding extends ViewDataBinding {
  public final BaseImageButtom imageButton;

  public final BaseTextInputEditText textInput;

  public final RecyclerView recyclerView;

  /**
   * The subclass gives this spinner and secondarySpinner the same popup background colour.
   */
  public final BaseSpinner spinner;

  public final BaseSpinner secondarySpinner;

  protected ClassFeatureViewModel viewModel;

  protected ClassFeatureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseImageButtom imageButton, BaseTextInputEditText textInput, RecyclerView recyclerView,
      BaseSpinner spinner, BaseSpinner secondarySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textInput = textInput;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.secondarySpinner = secondarySpinner;
  }

  /**
   * The subclass also registers the model for change tracking here; getViewModel returns null
   * before that.
   */
  public abstract void setViewModel(ClassFeatureViewModel viewModel);

  public ClassFeatureViewModel getViewModel() {
      return viewModel;
  }
}
