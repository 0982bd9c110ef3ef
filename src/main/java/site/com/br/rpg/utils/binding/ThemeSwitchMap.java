/*
 * Static tables turning a Theme ordinal into a case number: LIGHT gives 1, DARK gives 2, and any
 * other constant keeps the default 0.
 */
package site.com.br.rpg.utils.binding;

import site.com.br.rpg.utils.Theme;

/**
 * Maps {@link Theme} ordinals to switch case indexes.
 */
public final class ThemeSwitchMap {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$Theme = new int[Theme.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$utils$Theme$;

    static {
        $SwitchMap$site$com$br$rpg$utils$Theme[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$Theme[Theme.DARK.ordinal()] = 2;
        // Assigned once here, which satisfies its final declaration; it gets the same two entries
        // as the first table.
        $SwitchMap$site$com$br$rpg$utils$Theme$ = new int[Theme.values().length];
        $SwitchMap$site$com$br$rpg$utils$Theme$[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$Theme$[Theme.DARK.ordinal()] = 2;
    }
}
