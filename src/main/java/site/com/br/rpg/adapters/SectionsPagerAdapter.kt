/*
 * Supplies the seven pages of a character screen to a ViewPager, together with their tab titles.
 * Each position from 0 to 6 maps to one fragment class in getItem and to one string resource in
 * getTitle. getCount fixes the page count at 7, so both mappings must stay in the same order and
 * cover the same range.
 */
package site.com.br.rpg.adapters

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterCharacteristicsFragment
import site.com.br.rpg.fragments.CharacterEquipmentsFragment
import site.com.br.rpg.fragments.CharacterSpecializationsFragment
import site.com.br.rpg.fragments.CharacterSpellsFragment
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.fragments.DicesFragment
import site.com.br.rpg.fragments.NotesFragment

class SectionsPagerAdapter(fm: FragmentManager,
                           private val context: Context) : FragmentPagerAdapter(fm) {

    /**
     * Returns String, which satisfies the CharSequence signature.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return getTitle(position)
    }

    /**
     * Creates a new fragment on each call. FragmentPagerAdapter calls this only when it has no
     * stored fragment for the position.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CharacterSpellsFragment()
            1 -> CharacterStatusFragment()
            2 -> CharacterEquipmentsFragment()
            3 -> CharacterSpecializationsFragment()
            4 -> CharacterCharacteristicsFragment()
            5 -> NotesFragment()
            6 -> DicesFragment()
            else -> CharacterStatusFragment()
        }
    }

    /**
     * Titles are read from the context's resources on every call, so they follow the current
     * locale.
     */
    fun getTitle(position: Int): String {
        return when (position) {
            0 -> context.resources.getString(R.string.spells)
            1 -> context.resources.getString(R.string.status)
            2 -> context.resources.getString(R.string.equipments)
            3 -> context.resources.getString(R.string.specialization)
            4 -> context.resources.getString(R.string.characteristics)
            5 -> context.resources.getString(R.string.notes)
            6 -> context.resources.getString(R.string.dices)
            else -> ""
        }
    }

    override fun getCount(): Int {
        // Must equal the number of branches before else in getItem and getTitle. Raising it
        // without adding branches would give extra status pages with empty titles.
        return 7
    }

}
