/*
 * Builds a table that turns an EquipmentType ordinal into a fixed case number from 1 to 4, so a
 * switch's cases do not depend on the order the constants are declared in.
 */
package site.com.br.rpg.adapters;

import site.com.br.rpg.models.EquipmentType;

// Maps each EquipmentType ordinal to its switch case index.
public final class EquipmentTypeSwitchMap {
    /**
     * Sized from values(); slots for constants not set below stay 0.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$models$EquipmentType = new int[EquipmentType.values().length];

    static {
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.WEAPON.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.ARMOR.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.SHIELD.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$EquipmentType[EquipmentType.NORMAL.ordinal()] = 4;
    }
}
