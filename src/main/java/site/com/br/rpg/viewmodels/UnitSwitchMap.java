/*
 * Static tables mapping UnitSystem ordinals to case numbers: METRIC becomes 1 and IMPERIAL becomes
 * 2, so a switch on a unit system branches on these fixed values.
 */
package site.com.br.rpg.viewmodels;

import site.com.br.rpg.utils.UnitSystem;

/**
 * Maps {@link UnitSystem} ordinals to switch case indexes.
 */
public final class UnitSwitchMap {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$UnitSystem = new int[UnitSystem.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$utils$UnitSystem$;

    static {
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
        // Created here rather than at its declaration, since a final static field may be assigned
        // once in the static block; its entries match the first table's.
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$ = new int[UnitSystem.values().length];
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$UnitSystem$[UnitSystem.IMPERIAL.ordinal()] = 2;
    }
}
