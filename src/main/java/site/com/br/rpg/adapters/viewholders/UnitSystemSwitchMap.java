package site.com.br.rpg.adapters.viewholders;

import site.com.br.rpg.utils.SystemUnit;

// Maps each SystemUnit ordinal to its switch case index.
public final class UnitSystemSwitchMap {
    /**
     * Indexed by ordinal: METRIC maps to 1, IMPERIAL to 2, any later constant to 0.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit = new int[SystemUnit.values().length];

    static {
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.IMPERIAL.ordinal()] = 2;
    }
}
