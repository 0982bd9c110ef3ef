/*
 * Enumerates five cost units, each built with an Android string resource id.
 */
package site.com.br.rpg.models

import site.com.br.rpg.demo.R

enum class CostType(stringRes: Int) {
    CP(R.string.cp), SP(R.string.sp), EP(R.string.ep), GP(R.string.gp), PP(R.string.pp)
}
