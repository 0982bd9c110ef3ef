/*
 * Turns a SystemUnit ordinal into a fixed case number, METRIC 1 and IMPERIAL 2, so branching does
 * not rest on declaration order.
 */
package site.com.br.rpg.adapters.viewholders;

import site.com.br.rpg.utils.SystemUnit;

// Maps each SystemUnit ordinal to its switch case index.
public final class UnitSystemSwitchMapCopy {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$SystemUnit = new int[SystemUnit.values().length];

    static {
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.METRIC.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$SystemUnit[SystemUnit.IMPERIAL.ordinal()] = 2;
    }
}
