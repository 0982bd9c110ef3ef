/*
 * One static table mapping a UnitSystem ordinal to a case number: METRIC reads 1, IMPERIAL reads
 * 2, and any other constant reads 0.
 */
package site.com.br.rpg.viewmodels;

import site.com.br.rpg.utils.UnitSystem;

/**
 * Maps {@link UnitSystem} ordinals to switch case indexes.
 */
public final class UnitSwitchMapLite {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$UnitSystem = new int[UnitSystem.values().length];

    static {
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
    }
}
