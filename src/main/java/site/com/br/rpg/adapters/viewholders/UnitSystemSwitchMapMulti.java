/*
 * Builds three equal tables, one per switch, each mapping a SystemUnit ordinal to 1 for METRIC and
 * 2 for IMPERIAL; any other constant reads 0.
 */
package site.com.br.rpg.adapters.viewholders;

import site.com.br.rpg.utils.SystemUnit;

// Maps each SystemUnit ordinal to its switch case index, once per switch.
public final class UnitSystemSwitchMapMulti {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit = new int[SystemUnit.values().length];
    /**
     * This table and the next are blank finals, each assigned once in the static block after the
     * table before it is filled.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit$$;

    static {
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.IMPERIAL.ordinal()] = 2;
        // Each table is sized from values(), so it always has one slot per constant.
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$ = new int[SystemUnit.values().length];
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$[SystemUnit.IMPERIAL.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$$ = new int[SystemUnit.values().length];
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$$[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit$$[SystemUnit.IMPERIAL.ordinal()] = 2;
    }
}
