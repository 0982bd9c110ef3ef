/*
 * Turns each EquipmentType ordinal into a case number (WEAPON 1, ARMOR 2, SHIELD 3, NORMAL 4),
 * whatever order the constants are declared in.
 */
package site.com.br.rpg.adapters;

import site.com.br.rpg.models.EquipmentType;

// Maps each EquipmentType ordinal to its switch case index.
public final class EquipmentTypeSwitchMapCopy {
    /**
     * Any constant left unset here reads 0, which none of the case numbers use.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$models$EquipmentType = new int[EquipmentType.values().length];

    static {
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.WEAPON.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.ARMOR.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.SHIELD.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.NORMAL.ordinal()] = 4;
    }
}
