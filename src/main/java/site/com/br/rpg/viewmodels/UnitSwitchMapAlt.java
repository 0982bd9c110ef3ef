/*
 * Holds two identical static tables giving case numbers for UnitSystem ordinals, METRIC as 1 and
 * IMPERIAL as 2, so switches on a unit system branch on those values.
 */
package site.com.br.rpg.viewmodels;

import site.com.br.rpg.utils.UnitSystem;

/**
 * Maps {@link UnitSystem} ordinals to switch case indexes.
 */
public final class UnitSwitchMapAlt {
    /**
     * Any UnitSystem constant besides METRIC and IMPERIAL keeps the default 0 in either table.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$UnitSystem = new int[UnitSystem.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$utils$UnitSystem$;

    static {
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$ = new int[UnitSystem.values().length];
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$[UnitSystem.IMPERIAL.ordinal()] = 2;
    }
}
