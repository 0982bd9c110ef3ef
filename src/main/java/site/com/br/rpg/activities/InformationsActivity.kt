/*
 * Builds the information screen. Six buttons each hand work to another app or open a dialog: one
 * shares the app's link as plain text, one opens the store listing, two open web pages, one shows
 * a license text, and one shows an about layout. No state is kept beyond the binding and view
 * model, and each click handler acts on its own.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import site.com.br.rpg.binding.InformationsBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.InformationsViewModel

class InformationsActivity : BaseActivity() {

    private lateinit var binding: InformationsBinding
    private var viewModel: InformationsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_informations)
        setToolbarTitle(getString(R.string.informations))
        viewModel = ViewModelProviders.of(this).get(InformationsViewModel::class.java)
        binding.viewModel = viewModel
        // ACTION_SEND with the text/plain type lets the system offer any app that accepts shared
        // text. The text comes from the link string resource.
        binding.buttonThird.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, ResourceHelper.getString(this, R.string.link))
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }
        binding.buttonSecond.setOnClickListener {
            // The market scheme is handled only by store apps. The catch keeps the click from
            // crashing when none is installed, and in that case nothing happens.
            val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=site.com.br.rpg.demo"))
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // No app on this device handles the market scheme.
            }
        }
        // ACTION_VIEW with an https address is resolved by whichever app handles web links,
        // usually a browser.
        binding.buttonFifth.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.facebook.example/SamplePage/")
            startActivity(intent)

        }
        binding.buttonFourth.setOnClickListener {
            val dialog = ThemedAlertDialog(this)
            dialog.setTitle(R.string.dungeons_n_dragons_license)
            dialog.setMessage(R.string.dungeons_n_dragons_license_message)
            // The positive button gets no click handler of its own, so it only closes the dialog.
            dialog.setPositiveButton(R.string.close, null)
            dialog.create().show()
        }
        binding.buttonSixth.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://short.example/sample")
            startActivity(intent)
        }
        binding.buttonFirst.setOnClickListener {
            val dialog = ThemedAlertDialog(this)
            // The layout is inflated with a null parent because the dialog supplies its own
            // container when it shows the view.
            dialog.setView(this@InformationsActivity.layoutInflater.inflate(R.layout.dialog_fragment_about, null))
            dialog.setPositiveButton(R.string.close, null)
            dialog.create().show()
        }
    }
}
