/*
 * Keeps two equal tables mapping a SystemUnit ordinal to a case number, METRIC 1 and IMPERIAL 2,
 * so two switches each read their own.
 */
package site.com.br.rpg.adapters.viewholders;

import site.com.br.rpg.utils.SystemUnit;

// Maps each SystemUnit ordinal to its switch case index, once per switch.
public final class UnitSystemSwitchMapSecond {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit = new int[SystemUnit.values().length];
    /**
     * Blank final filled in the static block; ordinals of constants not listed there stay 0.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit$;

    static {
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.IMPERIAL.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$ = new int[SystemUnit.values().length];
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$[SystemUnit.IMPERIAL.ordinal()] = 2;
    }
}
