/*
 * Shared setup for dialog fragments. onCreateDialog inflates the data binding for layoutId and
 * creates the inflater, themed builder and linear layout manager, storing them in lateinit fields
 * for subclasses. Subclasses must call super.onCreateDialog before reading any of them, or the
 * lateinit access throws.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager
import site.com.br.rpg.utils.customs.ThemedAlertDialog

abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

  lateinit var inflater: LayoutInflater
  lateinit var builder: ThemedAlertDialog
  lateinit var layoutManager: BaseLinearLayoutManager
  lateinit var binding: B

  abstract val layoutId: Int

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    inflater = activity!!.layoutInflater
    builder = ThemedAlertDialog(activity!!)
    layoutManager = BaseLinearLayoutManager(context!!)
    binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
    return super.onCreateDialog(savedInstanceState)
  }
}
