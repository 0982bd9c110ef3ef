/*
 * Builds alert dialogs styled AlertDialogDark when AppSettings reports a dark theme, otherwise
 * AlertDialogLight.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.app.AlertDialog

import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings

class ThemedAlertDialog(context: Context) : AlertDialog.Builder(context, if (AppSettings.isDarkTheme()) R.style.AlertDialogDark else R.style.AlertDialogLight)
