/*
 * Shows a character's characteristics screen and lets the user pick two images from the system
 * image picker: one for the character, one for allies and organizations. onCreateView must run
 * first, because it creates the binding that onActivityCreated later attaches the view model to.
 * The fragment's own CharacterCharacteristicsViewModel is linked to the activity-scoped
 * CharacterViewModel, so both share the loaded character and the image LiveData. A picked image
 * comes back through onActivityResult, is saved in the background, and is then posted into the
 * shared image LiveData for its observers.
 */
package site.com.br.rpg.fragments

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.CharacterCharacteristicsBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class CharacterCharacteristicsFragment : Fragment() {

    lateinit var viewModel: CharacterCharacteristicsViewModel
    lateinit var parentViewModel: CharacterViewModel
    lateinit var binding: CharacterCharacteristicsBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_character_characteristics, container, false)

        // Request code 1 marks a character-image pick, and onActivityResult uses it to choose
        // where the image is saved.
        binding.secondButton.setOnClickListener(View.OnClickListener {
            val photoPickerIntent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
            startActivityForResult(photoPickerIntent, 1)
        })

        // Request code 2 sends the result to the allies and organizations image.
        binding.firstButton.setOnClickListener(View.OnClickListener {
            val photoPickerIntent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"

            }
            startActivityForResult(photoPickerIntent, 2)
        })

        return binding.root
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so sibling fragments get the same CharacterViewModel instance
        // and see the same character.
        parentViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        viewModel =  ViewModelProviders.of(this).get(CharacterCharacteristicsViewModel::class.java).apply {
            characterViewModel = this@CharacterCharacteristicsFragment.parentViewModel
        }
        binding.viewModel = viewModel

        // A null character is ignored, and the last characteristics stay in place.
        parentViewModel.characterLiveData.observe(viewLifecycleOwner, Observer { character ->
            viewModel.characteristics = character ?: return@Observer
        })
        viewModel.parentViewModel?.characterImage?.observe(viewLifecycleOwner, viewModel.getImgCharacterObserver())
        viewModel.parentViewModel?.alliesImage?.observe(viewLifecycleOwner, viewModel.getImgAlliesObserver())

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        AppSettings.unitSystemLiveData.observe(viewLifecycleOwner, viewModel.getCharacterChangedObserver())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick or a missing intent leaves both images unchanged.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when(requestCode) {
                // Awaiting the save means observers are notified only after the file is written.
                // postValue is used because this coroutine runs off the main thread.
                1 -> GlobalScope.launch {
                    Util.saveImageFileAsync(viewModel.character.imgCharacter, intent).await()
                    viewModel.parentViewModel?.characterImage?.postValue(viewModel.character.imgCharacter)
                }
                2 -> GlobalScope.launch {
                    Util.saveImageFileAsync(viewModel.character.imgAlliesOrganizations, intent).await()
                    viewModel.parentViewModel?.alliesImage?.postValue(viewModel.character.imgAlliesOrganizations)
                }
            }
        }
    }

}
