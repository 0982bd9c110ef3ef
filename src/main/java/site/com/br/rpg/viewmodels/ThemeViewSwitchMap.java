/*
 * Static lookup tables mapping Theme ordinals to case numbers, 1 for LIGHT and 2 for DARK; the two
 * arrays hold identical entries.
 */
package site.com.br.rpg.viewmodels;

import site.com.br.rpg.utils.Theme;

/**
 * Maps {@link Theme} ordinals to switch case indexes.
 */
public final class ThemeViewSwitchMap {
    /**
     * Length tracks Theme.values(), so an extra theme constant still fits but reads 0 until
     * mapped.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$Theme = new int[Theme.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$utils$Theme$;

    static {
        $SwitchMap$site$com$br$rpg$utils$Theme[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$Theme[Theme.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$Theme$ = new int[Theme.values().length];
        $SwitchMap$site$com$br$rpg$utils$Theme$[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$Theme$[Theme.DARK.ordinal()] = 2;
    }
}
